/*
 * Builds a horizontal counter from a minus button, a value label and a plus button, each 48 dp
 * wide. The value starts at 0 and changes by one per tap through setValue, which keeps the label
 * in step. Minus never takes it below 0, and plus stops at the int maximum. The listener is called
 * after every tap with the current value, even when the value did not change.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减控件：“-”、数值、“+”，数值从 0 起，不小于 0；每次加减后回调新的数值
 */
public class NumberAddSubView extends LinearLayout {

	public interface OnButtonClickListenter {
		void onButtonAddClick(View view, int value);

		void onButtonSubClick(View view, int value);
	}

	private static final int MIN_VALUE = 0;

	private final TextView mValueView;
	private int mValue = MIN_VALUE;
	private OnButtonClickListenter mListener;

	public NumberAddSubView(Context context) {
		this(context, null);
	}

	public NumberAddSubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

		Button sub = new Button(context);
		sub.setText("-");
		addView(sub, new LayoutParams(width, LayoutParams.WRAP_CONTENT));

		mValueView = new TextView(context);
		mValueView.setGravity(Gravity.CENTER);
		mValueView.setTextColor(Color.BLACK);
		mValueView.setText(String.valueOf(mValue));
		addView(mValueView, new LayoutParams(width, LayoutParams.WRAP_CONTENT));

		Button add = new Button(context);
		add.setText("+");
		addView(add, new LayoutParams(width, LayoutParams.WRAP_CONTENT));

		sub.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// At 0, a minus tap leaves the value unchanged but still reports 0 to the
				// listener.
				if (mValue > MIN_VALUE) {
					setValue(mValue - 1);
				}
				if (mListener != null) {
					mListener.onButtonSubClick(v, mValue);
				}
			}
		});
		add.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without this check, a tap at Integer.MAX_VALUE would wrap the value to a
				// negative number.
				if (mValue < Integer.MAX_VALUE) {
					setValue(mValue + 1);
				}
				if (mListener != null) {
					mListener.onButtonAddClick(v, mValue);
				}
			}
		});
	}

	/**
	 * Private, so only taps move the value; callers cannot preset it.
	 */
	private void setValue(int value) {
		mValue = value;
		mValueView.setText(String.valueOf(value));
	}

	public void setOnButtonClickListenter(OnButtonClickListenter listener) {
		mListener = listener;
	}
}
