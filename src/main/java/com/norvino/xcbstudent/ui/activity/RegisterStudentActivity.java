/*
 * Hosts the two-step student registration. Step one runs in RegisterStuOneFragment, which calls
 * back through nextStep with the phone and password; the activity then hides step one and adds
 * RegisterStuTwoFragment with those values as its arguments. Both fragments share the
 * layout_fragment container and are created in onCreate, which nextStep depends on.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.ui.fragment.RegisterStuOneFragment;
import com.norvino.xcbstudent.ui.fragment.RegisterStuTwoFragment;

public class RegisterStudentActivity extends BaseFragmentActivity implements RegisterStuOneFragment.OnNextStepListener {
	private RegisterStuOneFragment registerStuOneFragment;
	private RegisterStuTwoFragment registerStuTwoFragment;
	private FragmentManager fragmentManager;
	private FragmentTransaction fragmentTransaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_student);

		findViewById(R.id.img_register_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RegisterStudentActivity.this.finish();
			}
		});
		fragmentManager = getSupportFragmentManager();
		// A single transaction carries both the removal below and the addition of step one, so
		// both take effect together on commit.
		fragmentTransaction = fragmentManager.beginTransaction();
		// Fragments restored after a recreation are removed, so the container starts again on step one.
		for (Fragment restored : fragmentManager.getFragments()) {
			if (restored != null && restored.getId() == R.id.layout_fragment) {
				fragmentTransaction.remove(restored);
			}
		}

		registerStuOneFragment = new RegisterStuOneFragment();
		registerStuTwoFragment = new RegisterStuTwoFragment();
		fragmentTransaction.add(R.id.layout_fragment, registerStuOneFragment);
		fragmentTransaction.commit();

	}

	@Override
	public void nextStep(String phone, String pwd) {
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		bundle.putString("pwd", pwd);
		// The keyboard is closed through the decor view's window token, so it works whichever
		// field in step one had focus.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
		registerStuTwoFragment.setArguments(bundle);
		// A transaction that has been committed cannot be committed again, so a new one is begun
		// instead of reusing the one from onCreate. Step one is hidden rather than removed, and no
		// back-stack entry is added.
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.hide(registerStuOneFragment);
		fragmentTransaction.add(R.id.layout_fragment, registerStuTwoFragment);
		fragmentTransaction.commit();
	}

}
