/*
 * An ImageView that draws a red dot inside the top-right corner of its padded area, on top of the
 * image, while setBadgeview(true) is in effect.
 */
package com.norvino.xcbstudent.common.view.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 消息图标：有未读消息时在右上角画一个红点
 */
public class MsgView extends ImageView {

	private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean mShowBadge;

	public MsgView(Context context) {
		this(context, null);
	}

	public MsgView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mBadgePaint.setColor(Color.RED);
	}

	/**
	 * 是否显示未读红点
	 */
	public void setBadgeview(boolean show) {
		mShowBadge = show;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mShowBadge) {
			float radius = 4 * getResources().getDisplayMetrics().density;
			// The radius is 4dp, and the center sits one radius in from the right and top padding
			// so the whole dot stays inside. For example, at density 2, a 48px view with no
			// padding draws an 8px-radius dot centered at (40, 8).
			canvas.drawCircle(getWidth() - getPaddingRight() - radius, getPaddingTop() + radius, radius, mBadgePaint);
		}
	}
}
