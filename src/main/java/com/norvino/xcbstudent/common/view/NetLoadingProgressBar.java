/*
 * Progress bar whose measured size follows its background drawable: with a background, onMeasure
 * uses the drawable's intrinsic width and height and ignores the parent's measure specs. Without a
 * background, normal ProgressBar measuring applies.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class NetLoadingProgressBar extends ProgressBar {

    public NetLoadingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NetLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetLoadingProgressBar(Context context) {
        super(context);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        Drawable d = getBackground();
        if (d == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int dw = d.getIntrinsicWidth();
            int dh = d.getIntrinsicHeight();
            setMeasuredDimension(dw, dh);
        }

    }

}
