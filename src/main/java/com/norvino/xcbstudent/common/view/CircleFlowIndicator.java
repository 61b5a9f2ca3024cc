/*
 * Draws one dot per page in a row centred in the view, with the current dot in opaque white and
 * the rest in half-transparent white. setCount changes the number of dots and remeasures the view.
 * setCurrentIndex, or onScroll which only delegates to it, moves the highlight and redraws.
 * Measuring and drawing share one spacing rule: each dot gets a slot four radii wide.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图的圆点指示器：count 个圆点居中排开，当前页为实心白点
 */
public class CircleFlowIndicator extends View {

	private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private int mCount;
	private int mCurrentIndex;

	public CircleFlowIndicator(Context context) {
		this(context, null);
	}

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The radius is 3 dp in pixels. At density 2 it is 6 px, so each slot is 24 px wide.
		mRadius = 3 * getResources().getDisplayMetrics().density;
		mActivePaint.setColor(Color.WHITE);
		mInactivePaint.setColor(0x80FFFFFF);
	}

	public void setCount(int count) {
		mCount = count;
		// Resets the highlight to the first dot when the count shrinks to or below the current
		// index. With a count of 0, nothing is drawn.
		if (mCurrentIndex >= count) {
			mCurrentIndex = 0;
		}
		requestLayout();
		invalidate();
	}

	public void setCurrentIndex(int index) {
		mCurrentIndex = index;
		invalidate();
	}

	/**
	 * 页面滑动到 position 时调用
	 */
	public void onScroll(int position) {
		setCurrentIndex(position);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Desired width is the slot width times count, plus padding; for example, 5 dots at 6 px
		// radius give 120 px. Height is one diameter plus 1 px.
		int width = (int) (getPaddingLeft() + getPaddingRight() + mCount * 4 * mRadius);
		int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float spacing = 4 * mRadius;
		// Centre of the first slot in a row centred on the full view width; padding is not used
		// here. With width 200 and five 24 px slots: (200-120)/2 + 12 = 52, so the centres are 52,
		// 76, 100, 124 and 148.
		float start = (getWidth() - mCount * spacing) / 2 + spacing / 2;
		float cy = getHeight() / 2f;
		for (int i = 0; i < mCount; i++) {
			canvas.drawCircle(start + i * spacing, cy, mRadius, i == mCurrentIndex ? mActivePaint : mInactivePaint);
		}
	}
}
