/*
 * Web view used on ad pages; it inherits everything from the shared base web view and only
 * forwards the two constructors.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 广告页的网页控件
 */
public class AdWebView extends HEBaseWebView {

	public AdWebView(Context context) {
		super(context);
	}

	public AdWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
