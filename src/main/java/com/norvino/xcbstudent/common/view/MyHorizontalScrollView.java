/*
 * Horizontal strip of items built from an Adapter into one inner LinearLayout. initDatas replaces
 * all items and wires each item's click to select it through setIndexView, then notify the
 * listener with its position. setIndexView marks only the chosen child as selected and smoothly
 * scrolls to centre it where the scroll range allows.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * 横向滚动的一排条目（由 Adapter 生成）；点击条目时选中它并回调 OnItemClickListener
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

	public interface OnItemClickListener {
		void onClick(View view, int position);
	}

	private final LinearLayout mContainer;
	private OnItemClickListener mOnItemClickListener;

	public MyHorizontalScrollView(Context context) {
		this(context, null);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		mContainer = new LinearLayout(context);
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * 用 adapter 的全部条目重建这一排
	 */
	public void initDatas(Adapter adapter) {
		mContainer.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// Each item view is built fresh with no recycled view, and the adapter's count is read
			// again on every loop pass.
			View item = adapter.getView(i, null, mContainer);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					setIndexView(position);
					if (mOnItemClickListener != null) {
						mOnItemClickListener.onClick(v, position);
					}
				}
			});
			mContainer.addView(item);
		}
	}

	/**
	 * 选中第 index 个条目并滚动到能看见它
	 */
	public void setIndexView(int index) {
		for (int i = 0; i < mContainer.getChildCount(); i++) {
			mContainer.getChildAt(i).setSelected(i == index);
		}
		// An index outside the children yields null, which leaves every child unselected and skips
		// the scroll.
		final View selected = mContainer.getChildAt(index);
		if (selected != null) {
			// Posting delays the scroll until layout has run, so left and width are valid even
			// right after initDatas.
			post(new Runnable() {
				@Override
				public void run() {
					// The target centres the item: an item at left 500 with width 100 in a 300 px
					// strip gives 500 - 100 = 400. A negative target is clamped to 0.
					smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
				}
			});
		}
	}
}
