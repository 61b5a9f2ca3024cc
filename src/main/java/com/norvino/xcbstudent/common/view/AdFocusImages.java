/*
 * LinearLayout whose height is always a tenth of its width.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdFocusImages extends LinearLayout {
    public AdFocusImages(Context context) {
        super(context);
    }

    public AdFocusImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int measuremode = MeasureSpec.getMode(widthMeasureSpec);
        if (measuremode == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        }else {
            width =720;
        }

        int height = width / 10;
        setMeasuredDimension(width, height);
    }
}
