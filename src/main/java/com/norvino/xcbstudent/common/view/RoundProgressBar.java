/*
 * Draws a ring progress indicator in three layers: a gray full circle, a colored arc clockwise
 * from the top over progress/max of the circle, and the whole-number percentage as centered text.
 * The setters are synchronized and use postInvalidate, so they may be called off the main thread.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：灰色圆环上按 progress/max 画出进度弧，中间显示百分比
 */
public class RoundProgressBar extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();
	private final float mRoundWidth;
	private int mMax = 100;
	private int mProgress;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRoundWidth = 4 * getResources().getDisplayMetrics().density;
	}

	public synchronized void setMax(int max) {
		mMax = max;
		// The current progress is clamped again to the range 0..max, and a negative max forces it
		// to 0.
		mProgress = Math.max(0, Math.min(mProgress, mMax));
		postInvalidate();
	}

	/**
	 * 可在非主线程调用
	 */
	public synchronized void setProgress(int progress) {
		mProgress = Math.max(0, Math.min(progress, mMax));
		postInvalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The radius is pulled in by half the stroke so the stroke stays inside the view. For
		// example, a 100x80 view with an 8px stroke gives min(50, 40) - 4 = 36.
		float radius = Math.min(cx, cy) - mRoundWidth / 2;

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mRoundWidth);
		mPaint.setColor(Color.LTGRAY);
		canvas.drawCircle(cx, cy, radius, mPaint);

		mPaint.setColor(Color.rgb(0x2b, 0xb3, 0x6e));
		mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
		// A max of 0 draws no arc instead of dividing by zero. For example, progress 25 of 100
		// sweeps 90 degrees starting at -90, the top.
		float sweep = mMax == 0 ? 0 : 360f * mProgress / mMax;
		canvas.drawArc(mOval, -90, sweep, false, mPaint);

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setStrokeWidth(0);
		mPaint.setColor(Color.DKGRAY);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(radius / 2);
		int percent = mMax == 0 ? 0 : (int) (100f * mProgress / mMax);
		// Shifting the baseline by half of descent plus ascent centers the glyphs vertically on
		// cy. The percentage truncates, so 2 of 3 shows 66%.
		canvas.drawText(percent + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
	}
}
