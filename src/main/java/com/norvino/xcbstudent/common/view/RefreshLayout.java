/*
 * Adds a "load more" trigger to pull-to-refresh. After the first layout, a depth-first search
 * finds the list, and dispatchTouchEvent records the down and latest Y of each gesture. On
 * release, canLoad checks several things: that a listener exists, that no load or refresh is
 * running, that the last row is visible and that the finger moved up by at least the touch slop.
 * Once it fires, isLoading stays true until the caller calls setLoading(false), so no further
 * onLoad comes before that.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新，并在列表滑到底后继续上拉时回调 OnLoadListener.onLoad（加载更多）。
 * 列表是布局中的第一个 AbsListView；加载期间（setLoading(true) 到 false）不再回调
 */
public class RefreshLayout extends SwipeRefreshLayout {

	/**
	 * 加载更多
	 */
	public interface OnLoadListener {
		void onLoad();
	}

	private final int mTouchSlop;
	private AbsListView mListView;
	private OnLoadListener mOnLoadListener;
	private boolean isLoading = false;
	private float mYDown;
	private float mLastY;

	public RefreshLayout(Context context) {
		this(context, null);
	}

	public RefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The search runs only while no list has been found, so a list added later in another
		// place is not picked up.
		if (mListView == null) {
			mListView = findListView(this);
		}
	}

	/**
	 * The search is depth-first in child order, so a list nested inside an earlier child wins over
	 * a direct list in a later child.
	 */
	private static AbsListView findListView(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof AbsListView) {
				return (AbsListView) child;
			}
			if (child instanceof ViewGroup) {
				AbsListView found = findListView((ViewGroup) child);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mYDown = event.getRawY();
				mLastY = mYDown;
				break;
			case MotionEvent.ACTION_MOVE:
				mLastY = event.getRawY();
				break;
			case MotionEvent.ACTION_UP:
				// The check happens before the event reaches super, and the event is still passed
				// on, so the refresh layout and the list also see the release.
				if (canLoad()) {
					setLoading(true);
					mOnLoadListener.onLoad();
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(event);
	}

	private boolean canLoad() {
		// mYDown - mLastY is positive for an upward swipe. For example, a press at 800 with a last
		// move at 760 gives 40, which fires when the touch slop is 40 or less.
		return mOnLoadListener != null && !isLoading && !isRefreshing() && isBottom()
				&& mYDown - mLastY >= mTouchSlop;
	}

	private boolean isBottom() {
		// A missing adapter or an empty list never counts as the bottom.
		return mListView != null && mListView.getAdapter() != null && mListView.getCount() > 0
				&& mListView.getLastVisiblePosition() == mListView.getCount() - 1;
	}

	/**
	 * Callers must set this back to false when loading ends; otherwise canLoad stays false from
	 * then on.
	 */
	public void setLoading(boolean loading) {
		isLoading = loading;
	}

	public void setOnLoadListener(OnLoadListener listener) {
		mOnLoadListener = listener;
	}
}
