/*
 * ScrollView that calls AdListener.onScrollAd when a scroll leaves the view exactly at the bottom
 * of its last child.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class AdScrollview extends ScrollView {

	private AdListener listener;

	public AdScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdScrollview(Context context) {
		super(context);
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public interface AdListener {
		public void onScrollAd();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The value is zero only when the viewport's bottom edge, height plus scrollY, meets the
		// last child's bottom, for example 2000 - (800 + 1200). In that case the listener runs
		// instead of super.onScrollChanged.
		if (getChildAt(getChildCount() - 1).getBottom()
				- (getHeight() + getScrollY()) == 0) {
			// 滚动到底
			if (listener != null) {
				listener.onScrollAd();
			}
		} else {
			super.onScrollChanged(l, t, oldl, oldt);
		}

	}
}
