/*
 * TextView that spreads characters apart by inserting a non-breaking space between each pair and
 * scaling those spaces horizontally by a factor derived from spacing. The caller's text is kept in
 * originalText and getText returns it. Every setText or setSpacing rebuilds the displayed
 * spannable from that stored text.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ScaleXSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class ShangshabanChangeTextSpaceView extends AppCompatTextView {
	public class Spacing {
		public static final float NORMAL = 0f;
	}

	//自定义设置
	private float spacing = Spacing.NORMAL;
	private CharSequence originalText;

	public ShangshabanChangeTextSpaceView(Context context) {
		super(context);
	}

	public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * @return 获取间距
	 */
	public float getSpacing() {
		return this.spacing;
	}

	/**
	 * @param spacing 设置间距
	 */
	public void setSpacing(float spacing) {
		this.spacing = spacing;

		applySpacing();
	}

	@Override
	public void setText(CharSequence text, TextView.BufferType type) {
		// Stored unspaced so a later setSpacing can rebuild from it; the displayed text comes only
		// from applySpacing.
		this.originalText = text;

		applySpacing();
	}

	@Override
	public CharSequence getText() {
		return originalText;
	}

	/**
	 * 增加文字间距，核心代码
	 */
	private void applySpacing() {
		if (null == this.originalText) {
			return;
		}
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < originalText.length(); i++) {
			builder.append(originalText.charAt(i));
			if (i + 1 < originalText.length()) {
				builder.append("\u00A0");
			}
		}
		// Example: "abc" becomes "a b c" with length 5, and the loop below scales the spaces at
		// odd indices 1 and 3. With spacing 0 each space gets scale 0.1, and with spacing 9 it
		// keeps full width.
		SpannableString finalText = new SpannableString(builder.toString());
		if (builder.toString().length() > 1) {
			for (int i = 1; i < builder.toString().length(); i += 2) {
				finalText.setSpan(new ScaleXSpan((spacing + 1) / 10),
						i,
						i + 1,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		super.setText(finalText, TextView.BufferType.SPANNABLE);
	}
}
