/*
 * A plain ViewPager subclass: both constructors only pass their arguments through, so it behaves
 * exactly as a ViewPager.
 */
package com.norvino.xcbstudent.common.view.effectview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 答题页的翻页控件（翻页时的阴影效果由页面自己根据滑动偏移画）
 */
public class SuperViewPager extends ViewPager {

	public SuperViewPager(Context context) {
		super(context);
	}

	public SuperViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
