/*
 * List view that fades the background of a bound title bar as the list scrolls. The background is
 * transparent while the first row sits at the top. It becomes fully opaque once that row has
 * scrolled up by its own height minus the bar's height. bindActionBar sets the starting alpha, and
 * each onScrollChanged call recomputes it.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 带大头部的列表：头部上滑时，bindActionBar 绑定的标题栏背景由透明逐渐变为不透明
 */
public class FlexibleListView extends ListView {

	private View mActionBar;

	public FlexibleListView(Context context) {
		super(context);
	}

	public FlexibleListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlexibleListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void bindActionBar(View actionBar) {
		mActionBar = actionBar;
		updateActionBar();
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateActionBar();
	}

	private void updateActionBar() {
		// Without a bar or a bar background there is nothing to fade.
		if (mActionBar == null || mActionBar.getBackground() == null) {
			return;
		}
		int alpha = 255;
		View first = getChildAt(0);
		if (getFirstVisiblePosition() == 0 && first != null && first.getHeight() > mActionBar.getHeight()) {
			float range = first.getHeight() - mActionBar.getHeight();
			// For example, a 400 px first row and a 100 px bar give a range of 300. With the row's
			// top at -150, alpha is 127; at -300 or beyond, it is 255. When the first row is off
			// screen or not taller than the bar, alpha stays 255.
			alpha = (int) (255 * Math.min(1f, -first.getTop() / range));
		}
		// mutate keeps the alpha change from reaching other views that share the drawable's state.
		// The max guards against a positive top, which would give a negative alpha.
		Drawable background = mActionBar.getBackground().mutate();
		background.setAlpha(Math.max(0, alpha));
	}
}
