/*
 * Shows the bonus introduction layout, and its back button hands clicks to a BonusBackListener
 * built with this activity.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

public class BonusIntroduceActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bonus_introduce);

		findViewById(R.id.btn_back).setOnClickListener(
				new BonusBackListener(this));
	}
}
