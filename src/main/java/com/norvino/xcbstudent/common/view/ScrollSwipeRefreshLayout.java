/*
 * Makes pull-to-refresh work when the list is nested deeper than a direct child. canChildScrollUp
 * asks the list given to setListView whether it can still scroll toward the top, and a pull
 * refreshes only when it cannot.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新，用于列表不是直接子控件的布局：setListView 指定的列表未滚到顶时不触发刷新
 */
public class ScrollSwipeRefreshLayout extends SwipeRefreshLayout {

	private ListView mListView;

	public ScrollSwipeRefreshLayout(Context context) {
		super(context);
	}

	public ScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView listView) {
		mListView = listView;
	}

	/**
	 * false 时不能下拉刷新
	 */
	public void setPullRefreshEnable(boolean enable) {
		setEnabled(enable);
	}

	@Override
	public boolean canChildScrollUp() {
		if (mListView != null) {
			// The argument -1 asks about scrolling toward the top, and true blocks the refresh
			// gesture. Without a list, the default check of the direct child applies.
			return mListView.canScrollVertically(-1);
		}
		return super.canChildScrollUp();
	}
}
