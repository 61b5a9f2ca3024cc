/*
 * A vertical index bar of 27 labels, A to Z then #, each in an equal slice of the height. A touch
 * maps its Y to a slice, highlights that label in black and reports it whenever the slice changes.
 * Release or cancel clears the highlight. mChoose is the state shared by drawing and touch
 * handling.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引条：A-Z 与 #，按下或滑过某个字母时回调 OnLetterClickedListener
 */
public class SidebarView extends View {

	public interface OnLetterClickedListener {
		void onLetterClicked(String letter);
	}

	private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
			"N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnLetterClickedListener mListener;
	/**
	 * The highlighted index, or -1 when nothing is touched; onDraw reads it and onTouchEvent
	 * writes it.
	 */
	private int mChoose = -1;

	public SidebarView(Context context) {
		this(context, null);
	}

	public SidebarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setColor(Color.GRAY);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
	}

	public void setOnLetterClickedListener(OnLetterClickedListener listener) {
		mListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			mPaint.setColor(i == mChoose ? Color.BLACK : Color.GRAY);
			// Each baseline sits at three quarters of its cell. For example, a 540px bar gives
			// 20px cells and puts the label of cell 2 at y = 55.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * i + cellHeight * 0.75f, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For example, y = 270 in a 540px bar gives 270/540 × 27 = 13.5, truncated to 13, which is
		// the label N. An index outside 0..26 is ignored below.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		switch (event.getAction()) {
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mChoose = -1;
				invalidate();
				break;
			default:
				// The same slice is never reported twice in a row, so small moves within one
				// letter call the listener only once.
				if (index != mChoose && index >= 0 && index < LETTERS.length) {
					mChoose = index;
					invalidate();
					if (mListener != null) {
						mListener.onLetterClicked(LETTERS[index]);
					}
				}
				break;
		}
		// Every event is consumed, including DOWN, so the rest of the gesture keeps coming to this
		// view.
		return true;
	}
}
