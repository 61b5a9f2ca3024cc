/*
 * ScrollView that reports the vertical scroll direction to one ScrollListener on every scroll
 * change larger than SCROLLLIMIT pixels. A change of exactly SCROLLLIMIT, or no vertical change,
 * reports nothing.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滑动方向的ScrollView
 * 
 */
public class AdActiveScrollView extends ScrollView {

	/** 向上滑动即ScrollView的显示部分向下移动 */
	public final static int SCROLL_UP = 0x01;
	/** 向下滑动即ScrollView的显示部分向上移动 */
	public final static int SCROLL_DOWN = 0x10;
	/** 触发回调的最小滑动距离 */
	private final static int SCROLLLIMIT = 1;
	private ScrollListener mListener;

	public AdActiveScrollView(Context context) {
		super(context);
	}

	public AdActiveScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdActiveScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// A smaller offset means the content moved back toward its top, and that is reported as
		// SCROLL_DOWN. For example, oldt 50 and t 48 differ by 2, which is more than 1, so
		// SCROLL_DOWN is sent; oldt 50 and t 49 send nothing.
		if (oldt > t && (oldt - t) > SCROLLLIMIT) {
			// 向下滑动
			if (mListener != null) {
				mListener.scrollOritention(SCROLL_DOWN);
			}

		} else if (oldt < t && (t - oldt) > SCROLLLIMIT) {
			// 向上滑动
			if (mListener != null) {
				mListener.scrollOritention(SCROLL_UP);
			}
		}
	}

	public interface ScrollListener {
		public void scrollOritention(int oritention);
	}

	public void setScrollListener(ScrollListener mListener) {
		this.mListener = mListener;
	}

}
