/*
 * Draws a one-pixel divider after every child of a RecyclerView. getItemOffsets reserves that
 * pixel below each item in a vertical list, or to its right in a horizontal one, and onDraw paints
 * into exactly that gap. Both methods therefore have to agree on mOrientation and mDividerHeight.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：1px 浅灰线，在每项下方（竖直列表）或右侧（水平列表）
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

	private final int mOrientation;
	private final int mDividerHeight = 1;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
	 */
	public RecycleViewDivider(Context context, int orientation) {
		// Any other value is rejected here, so the else branches below can treat everything that
		// is not VERTICAL as HORIZONTAL.
		if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
			throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
		}
		mOrientation = orientation;
		mPaint.setColor(Color.rgb(0xe5, 0xe5, 0xe5));
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (mOrientation == LinearLayoutManager.VERTICAL) {
			// Only the bottom gets space, and every item gets it, including the last, so a divider
			// also follows the final row.
			outRect.set(0, 0, 0, mDividerHeight);
		} else {
			outRect.set(0, 0, mDividerHeight, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			if (mOrientation == LinearLayoutManager.VERTICAL) {
				// The strip starts just past the child's bottom margin, where the reserved offset
				// begins, and spans the parent's width minus its left and right padding.
				int top = child.getBottom() + params.bottomMargin;
				c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
						top + mDividerHeight, mPaint);
			} else {
				// This is the same rule turned sideways: the strip sits past the right margin and
				// spans the height inside the vertical padding.
				int left = child.getRight() + params.rightMargin;
				c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight,
						parent.getHeight() - parent.getPaddingBottom(), mPaint);
			}
		}
	}
}
