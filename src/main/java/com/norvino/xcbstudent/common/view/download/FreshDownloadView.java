/*
 * A download indicator drawn as a ring: a gray track, a white arc clockwise from the top over the
 * progress percent of the circle, and the percentage in the middle. showDownloadError switches to
 * a red ring with "!" and no arc, and the next upDateProgress or reset clears the error. Each
 * method calls invalidate, so all of them belong on the main thread.
 */
package com.norvino.xcbstudent.common.view.download;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载进度：圆环上画出 0-100 的进度弧，中间显示百分比；出错时圆环变红并显示“!”
 */
public class FreshDownloadView extends View {

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mOval = new RectF();
	private final float mCircularWidth;
	private int mProgress;
	private boolean mError;

	public FreshDownloadView(Context context) {
		this(context, null);
	}

	public FreshDownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mCircularWidth = 3 * getResources().getDisplayMetrics().density;
	}

	/**
	 * 进度 0-100
	 */
	public void upDateProgress(int progress) {
		mError = false;
		// Progress is clamped to 0..100, so 150 shows 100% and a full ring.
		mProgress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	public void showDownloadError() {
		mError = true;
		invalidate();
	}

	/**
	 * 回到 0 进度、无错误
	 */
	public void reset() {
		mError = false;
		mProgress = 0;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// The radius is inset by the full stroke width, which leaves a margin of half a stroke at
		// the edge.
		float radius = Math.min(cx, cy) - mCircularWidth;

		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(mCircularWidth);
		mPaint.setColor(mError ? Color.RED : Color.LTGRAY);
		canvas.drawCircle(cx, cy, radius, mPaint);
		if (!mError) {
			mPaint.setColor(Color.WHITE);
			mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
			// For example, progress 25 sweeps 90 degrees clockwise from -90, the top.
			canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mPaint);
		}

		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(mError ? Color.RED : Color.WHITE);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(radius / 2);
		String text = mError ? "!" : mProgress + "%";
		// The baseline is shifted by half of descent plus ascent to center the text vertically.
		canvas.drawText(text, cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
	}
}
