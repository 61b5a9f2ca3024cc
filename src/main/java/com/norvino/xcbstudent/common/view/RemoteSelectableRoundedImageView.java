/*
 * Clips the inherited image drawing to an oval that fills the content area inside the padding, so
 * a square content area gives a circle. The path and bounds are rebuilt on every draw, so changes
 * of size or padding are followed.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.norvino.xcbstudent.common.view.image.RemoteImageView;

/**
 * Network image (see RemoteImageView) drawn inside an oval: a round avatar when the view is square.
 */
public class RemoteSelectableRoundedImageView extends RemoteImageView {

	private final Path mClipPath = new Path();
	private final RectF mBounds = new RectF();

	public RemoteSelectableRoundedImageView(Context context) {
		super(context);
	}

	public RemoteSelectableRoundedImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RemoteSelectableRoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		mBounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
		mClipPath.reset();
		mClipPath.addOval(mBounds, Path.Direction.CW);
		// Restoring to this saved count after super.onDraw keeps the oval clip limited to the
		// image drawing alone.
		int save = canvas.save();
		canvas.clipPath(mClipPath);
		super.onDraw(canvas);
		canvas.restoreToCount(save);
	}
}
