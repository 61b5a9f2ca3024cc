/*
 * Click listener that finishes the activity given at construction, used as a back button.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.Activity;
import android.view.View;

/**
 * 积分介绍页的返回按钮：关闭所在的页面。
 */
class BonusBackListener implements View.OnClickListener {

	private final Activity activity;

	BonusBackListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
