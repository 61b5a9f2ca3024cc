/*
 * Sliding drawer that stops its drag from capturing touches aimed at clickable views inside a
 * registered handle. setView stores the handle. onInterceptTouchEvent declines to intercept when
 * the raw touch point falls on a visible clickable descendant, which hitsClickable finds by a
 * recursive walk in screen coordinates. Before setView is called, interception is left to
 * SlidingDrawer.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SlidingDrawer;

/**
 * 抽屉：把手上可点击的控件（返回、关闭等按钮）能收到点击，不被抽屉的拖动截走
 */
public class MySlidingDrawer extends SlidingDrawer {

	private View mHandle;

	public MySlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 抽屉的把手和内容（内容由 SlidingDrawer 自己管理，这里只用把手）
	 */
	public void setView(View handle, View content) {
		// Only the handle is kept; the content argument is not stored.
		mHandle = handle;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Raw coordinates are screen-based, which matches getLocationOnScreen in hitsClickable.
		if (mHandle != null && hitsClickable(mHandle, (int) event.getRawX(), (int) event.getRawY())) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	/** 屏幕坐标 (x, y) 是否落在 view 内某个可点击的子控件上 */
	private static boolean hitsClickable(View view, int x, int y) {
		if (view.getVisibility() != VISIBLE) {
			return false;
		}
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
		// A point outside the group's bounds ends the search for that group at once.
		if (!rect.contains(x, y)) {
			return false;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View child = group.getChildAt(i);
				// Tests a visible clickable child against its own screen bounds before searching
				// inside it.
				if (child.isClickable() && child.getVisibility() == VISIBLE) {
					child.getLocationOnScreen(location);
					rect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
					if (rect.contains(x, y)) {
						return true;
					}
				}
				// Recursion repeats the visibility and bounds checks on nested groups, so a
				// clickable view at any depth counts.
				if (child instanceof ViewGroup && hitsClickable(child, x, y)) {
					return true;
				}
			}
		}
		return false;
	}
}
