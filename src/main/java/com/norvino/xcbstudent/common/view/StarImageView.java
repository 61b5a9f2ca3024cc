/*
 * Draws one rating star as three stacked layers: a background filling the view, a middle layer
 * clipped to the left mProgress fraction of the width, and a foreground on top. StarsLayout sets
 * the progress of each star, so a partly filled star shows the middle layer only up to that
 * fraction.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.norvino.xcbstudent.R;

public class StarImageView extends View{
	
	private Drawable mBackground;
	private Drawable mMiddleground;
	private Drawable mForeground;
	/**
	 * Fraction of the width covered by the middle layer: 0 shows none of it and 1 shows all of it.
	 */
	private float mProgress = 0;

	public StarImageView(Context context) {
		super(context);
		init(context);
	}
	
	public StarImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public StarImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		// A color resource loaded as a drawable fills the whole view with that color.
		mBackground = getResources().getDrawable(R.color.bgcolor04);
		mMiddleground = getResources().getDrawable(R.drawable.orange);
		mForeground = getResources().getDrawable(R.drawable.star);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		
		mBackground.setBounds(0, 0, width, height);
		mBackground.draw(canvas);
		
		// Save and restore keep the clip on the middle layer only. Example: with width 80 and
		// progress 0.5, the clip spans x from 0 to 40.
		canvas.save();
		canvas.clipRect(0,0, (int) (mProgress * width), height);
		mMiddleground.setBounds(0, 0, width, height);
		mMiddleground.draw(canvas);
		canvas.restore();
		
		mForeground.setBounds(0, 0, width, height);
		mForeground.draw(canvas);
	} 
	
	public void setProgress(float progress){
		// invalidate schedules onDraw so the new clip takes effect. The drawable setters below do
		// not call it, so their change appears at the next redraw.
		mProgress = progress;
		invalidate();
	}
	
	public void setForegoundDrawable(Drawable foregound) {
		mForeground = foregound;
	}
	
	public void setMiddlegroundDrawable(int resId) {
		mMiddleground = getResources().getDrawable(resId);
	}
	
	public void setBackgroundDrawable(int resId) {
		mBackground = getResources().getDrawable(resId);
	}
}
