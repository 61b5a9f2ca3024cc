/*
 * Shows one line of warning text as a Toast, in a full-width, 40dp-high bar flush with the bottom
 * of the screen. Each constructor stores the text and calls init. init builds a LinearLayout
 * holding one TextView, substitutes a network-unavailable message for empty text, and anchors the
 * toast at the bottom. setText, setBlue and setPosition later adjust that TextView or the gravity.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.util.ScreenUtils;

/**
 * 底部提示Toast
 */
public class AHDownToast extends Toast {
	private LinearLayout ll;

	private TextView view;

	/**
	 * The context comes from the application singleton, so the toast can be built without an
	 * Activity.
	 */
	private Context context = AppContext.getInstance().getApplicationContext();

	/**
	 * 警告内容
	 */
	private String warnText;

	public AHDownToast() {
		super(AppContext.getInstance().getApplicationContext());
		init();
	}

	public AHDownToast(String warnText, View view) {
		super(AppContext.getInstance().getApplicationContext());
		this.warnText = warnText;
		// This runs before init builds the views, and init then applies the same bottom gravity
		// again.
		setPosition(view);
		init();
	}

	public AHDownToast(String warnText) {
		super(AppContext.getInstance().getApplicationContext());
		this.warnText = warnText;
		init();
	}

	private void init() {
		ll = new LinearLayout(context);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		view = new TextView(context);
		view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				ScreenUtils.dpToPxInt(context, 40.0F)));
		view.setGravity(Gravity.CENTER);
		// Null or empty text shows the default network warning instead.
		view.setText(TextUtils.isEmpty(warnText) ? "当前网络不可用，请检查网络设置" : warnText);
		view.setBackgroundColor(context.getResources().getColor(R.color.bgcolor08));
		view.setTextColor(context.getResources().getColor(R.color.textcolor09));
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		ll.addView(view);
		this.setView(ll);
		// A y offset of 0 puts the bar directly on the bottom edge, and horizontal fill stretches
		// it across the screen.
		this.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
	}

	/**
	 * 重新设置Toast内容
	 * 
	 * @param warnText
	 */
	public void setText(String warnText) {
		this.warnText = warnText;
		// Uses the same fallback as init, so clearing the text restores the default message.
		view.setText(TextUtils.isEmpty(warnText) ? "当前网络不可用，请检查网络设置" : this.warnText);
	}

	/**
	 * 在蓝色的面板上
	 * 
	 * @param flag
	 */
	public void setBlue(boolean flag) {
		// setAlpha exists only from API 11, so older devices keep full opacity; on newer ones both
		// colour choices are drawn half transparent.
		if (Build.VERSION.SDK_INT >= 11) {
			view.setAlpha(0.5F);
		}
		if (flag) {
			view.setBackgroundColor(context.getResources().getColor(R.color.blue_light));
			view.setTextColor(context.getResources().getColor(R.color.textcolor09));
		} else {
			view.setBackgroundColor(context.getResources().getColor(R.color.toast_hint_bg_color));
			view.setTextColor(context.getResources().getColor(R.color.textcolor09));
		}
	}

	/**
	 * 设置位置，目前始终显示在底部
	 * 
	 * @param v
	 *            展示的视景
	 */
	public void setPosition(View v) {
		// Both branches apply the same bottom gravity, so passing a view or null gives the same
		// position.
		if (v == null) {
			this.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
		} else {
			this.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
		}
	}

}
