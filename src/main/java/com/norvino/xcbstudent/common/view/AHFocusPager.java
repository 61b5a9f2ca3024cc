/*
 * Declares a ViewPager subclass that adds nothing beyond the two standard constructors. It also
 * declares a callback interface that reports the position of a displayed page.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 焦点图翻页控件
 */
public class AHFocusPager extends ViewPager {

	/**
	 * 某张焦点图（资源）显示出来时回调，用于记录广告展示
	 */
	public interface OnDisplayImage {
		void onDisplayPosition(int position);
	}

	public AHFocusPager(Context context) {
		super(context);
	}

	public AHFocusPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
