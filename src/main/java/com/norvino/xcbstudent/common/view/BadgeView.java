/*
 * A TextView used as a badge. show and hide only toggle visibility, and hide uses GONE so the
 * badge frees its layout space. setBadgeMargin adjusts its right and top margins.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 角标（红点或数字），show/hide 显示隐藏
 */
public class BadgeView extends TextView {

	public BadgeView(Context context) {
		super(context);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * 角标与所在位置的边距：horizontal 为右边距，vertical 为上边距
	 */
	public void setBadgeMargin(int horizontal, int vertical) {
		ViewGroup.LayoutParams lp = getLayoutParams();
		// Margins apply only when the layout params support margins. Call this after a parent that
		// supports margins has assigned params; otherwise nothing happens.
		if (lp instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) lp).rightMargin = horizontal;
			((ViewGroup.MarginLayoutParams) lp).topMargin = vertical;
			setLayoutParams(lp);
		}
	}
}
