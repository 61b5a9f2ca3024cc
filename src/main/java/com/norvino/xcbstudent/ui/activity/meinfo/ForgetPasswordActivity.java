/*
 * Hosts a two-tab password-recovery screen where a phone fragment and an email fragment share the
 * R.id.layout_fragment container. onCreate removes fragments restored into that container and adds
 * only the phone fragment. Each tab label's click calls switchFragment and then restyles both
 * labels. currentTabIndex records which entry of listfragment is showing; switchFragment hides
 * that one and either adds or shows the other, so each fragment is added once and then kept while
 * hidden.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.ui.fragment.FoundPwdByEmailFragment;
import com.norvino.xcbstudent.ui.fragment.FoundPwdByPhoneFragment;

import java.util.ArrayList;

public class ForgetPasswordActivity extends BaseFragmentActivity {
	private TextView txtPhone,txtEmail;
	/**
	 * Index 0 holds the phone fragment and index 1 the email fragment, matching the values given
	 * to switchFragment.
	 */
	private ArrayList<Fragment> listfragment;
	private FoundPwdByPhoneFragment foundPwdByPhoneFragment;
	private FoundPwdByEmailFragment foundPwdByEmailFragment;
	private FragmentManager fragmentManager;
	/**
	 * First used for the initial add, then replaced by a fresh transaction on every tab switch.
	 */
	private FragmentTransaction fragmentTransaction;
	/**
	 * Starts at 0 because the phone fragment is the first one added.
	 */
	private int currentTabIndex=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget_password);
		
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txtPhone = (TextView) findViewById(R.id.txt_phone);
		txtEmail = (TextView) findViewById(R.id.txt_email);

		listfragment = new ArrayList<Fragment>();
		fragmentManager = getSupportFragmentManager();
		// The removals and the first add share this one transaction and are committed together.
		fragmentTransaction = fragmentManager.beginTransaction();
		// Fragments restored after recreation are removed so the container starts again on the phone tab.
		for (Fragment restored : fragmentManager.getFragments()) {
			// Only fragments in this container are removed, and null entries in the list are
			// skipped.
			if (restored != null && restored.getId() == R.id.layout_fragment) {
				fragmentTransaction.remove(restored);
			}
		}
		
		foundPwdByPhoneFragment = new FoundPwdByPhoneFragment();
		foundPwdByEmailFragment = new FoundPwdByEmailFragment();
		
		//将两个Fragment加入一个ArrayList中统一管理
		listfragment.add(foundPwdByPhoneFragment);
		listfragment.add(foundPwdByEmailFragment);

		// Only the phone fragment is added now; the email fragment is added on the first switch to
		// its tab.
		fragmentTransaction.add(R.id.layout_fragment,listfragment.get(0));
		fragmentTransaction.commit();
		txtEmail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The fragment is switched first, then the email label gets the filled
				// right-rounded background and the phone label returns to plain green text.
				switchFragment(1);
				txtEmail.setBackgroundResource(R.drawable.backgroundradius_hatgreen_right);
				txtEmail.setTextColor(getResources().getColor(R.color.white));
				txtPhone.setBackgroundDrawable(null);
				txtPhone.setTextColor(getResources().getColor(R.color.hatgreen));
			}
		});
		txtPhone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same as the email tab, but mirrored: the phone label gets the filled
				// left-rounded background.
				switchFragment(0);
				txtPhone.setBackgroundResource(R.drawable.backgroundradius_hatgreen_left);
				txtPhone.setTextColor(getResources().getColor(R.color.white));
				txtEmail.setBackgroundDrawable(null);
				txtEmail.setTextColor(getResources().getColor(R.color.hatgreen));
			}
		});

	}
	/**
	 * 切换显示不同的fragment页面
	 * 实现方法：先隐藏当前的fragment，而后找到它的下一个fragment，判断当前所需的fragment是否添加到fragmentTransaction中
	 * 如果没有添加则添加，如果添加了则直接显示即可，然后提交整个fragmentTransaction。
	 * @param index
	 */
	private void switchFragment(int index){
		// Tapping the tab that is already showing starts no transaction.
		if (currentTabIndex != index) {

			//开启一个Fragment事务，这是切换fragment必不可少的操作
			fragmentTransaction = fragmentManager.beginTransaction();

			Fragment fragmentNow = listfragment.get(currentTabIndex);
			Fragment fragmentNext = listfragment.get(index);

			// For example, the first switch from 0 to 1 hides phone and adds email; switching back
			// hides email and shows phone; switching to 1 again only shows email.
			if (!fragmentNext.isAdded()) {
				fragmentTransaction.hide(fragmentNow).add(R.id.layout_fragment,fragmentNext);
			}else {
				fragmentTransaction.hide(fragmentNow).show(fragmentNext);
			}

			fragmentTransaction.commit();
			// The index is updated after commit so that the next switch hides the fragment now
			// showing.
			currentTabIndex = index;
		}
	}
}
