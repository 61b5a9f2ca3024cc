/*
 * Shows two password-recovery fragments in found_content_layout, phone at index 0 and email at
 * index 1, and switches between them with two tabs. onCreate adds only the phone fragment.
 * showFragment hides the current fragment and adds or shows the target, so each fragment is added
 * once and afterwards only hidden or shown. currentIndex records which fragment is visible.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.ui.fragment.FoundPwdByEmailFragment;
import com.norvino.xcbstudent.ui.fragment.FoundPwdByPhoneFragment;

import java.util.ArrayList;

public class ForgetPasswordActivity extends BaseFragmentActivity {
	private ArrayList<Fragment> fragmentList;
	private int currentIndex = 0;
	private FoundPwdByPhoneFragment phoneFragment;
	private FoundPwdByEmailFragment emailFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;
	TextView phoneTab, emailTab;

	private void showFragment(int index) {
		// Tapping the active tab does nothing, so the same fragment is never hidden and shown in
		// one transaction.
		if (currentIndex != index) {
			transaction = fragmentManager.beginTransaction();
			Fragment fragment = fragmentList.get(currentIndex);
			Fragment show = fragmentList.get(index);
			// The email fragment is added on its first selection; after that it is only shown
			// again.
			if (!show.isAdded()) {
				transaction.hide(fragment).add(R.id.found_content_layout, show);
			} else {
				transaction.hide(fragment).show(show);
			}
			transaction.commit();
			currentIndex = index;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_found_password);
		findViewById(R.id.found_pwd_back_btn).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		phoneTab = (TextView) findViewById(R.id.phone_tv);
		emailTab = (TextView) findViewById(R.id.email_tv);
		fragmentList = new ArrayList<Fragment>();
		fragmentManager = getSupportFragmentManager();
		transaction = fragmentManager.beginTransaction();
		// After recreation, restored fragments in the container are removed in the same
		// transaction, so only the fresh phone fragment ends up there instead of stale copies
		// stacked under it.
		if (savedInstanceState != null) {
			for (Fragment restored : fragmentManager.getFragments()) {
				if (restored.getId() == R.id.found_content_layout) {
					transaction.remove(restored);
				}
			}
		}
		phoneFragment = new FoundPwdByPhoneFragment();
		emailFragment = new FoundPwdByEmailFragment();
		fragmentList.add(phoneFragment);
		fragmentList.add(emailFragment);
		transaction.add(R.id.found_content_layout, fragmentList.get(0));
		transaction.commit();
		emailTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tapped tab gets the filled background and blue text, and the other tab gets
				// the empty background and white text.
				emailTab.setBackgroundResource(R.drawable.bt_background);
				emailTab.setTextColor(getResources().getColor(R.color.comm_blue_text));
				phoneTab.setBackgroundResource(R.drawable.bt_backgroun_empty);
				phoneTab.setTextColor(getResources().getColor(R.color.white));
				showFragment(1);

			}
		});
		phoneTab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				emailTab.setBackgroundResource(R.drawable.bt_backgroun_empty);
				emailTab.setTextColor(getResources().getColor(R.color.white));
				phoneTab.setBackgroundResource(R.drawable.bt_background);
				phoneTab.setTextColor(getResources().getColor(R.color.comm_blue_text));
				showFragment(0);
			}
		});
	}
}
