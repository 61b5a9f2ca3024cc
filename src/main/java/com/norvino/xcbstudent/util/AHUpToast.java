/*
 * A Toast whose view is a full-width bar, 40dp high, pinned to the top of the screen and showing a
 * warning text. Each constructor stores the context and optional text, then calls init. init
 * builds a LinearLayout holding one TextView, sets it as the toast view and gives it top gravity.
 * setText and setBlue restyle that same TextView later, and setPosition can move the bar below a
 * given view. Null or empty text falls back to a fixed network-unavailable message.
 */
package com.norvino.xcbstudent.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;

/**
 * 顶部通栏显示的toast
 */
public class AHUpToast extends Toast
{
    private Context context;
    
    private LinearLayout ll;
    
    /**
     * The single text bar; setText and setBlue change it, so init must have created it before they
     * are called.
     */
    private TextView view;
    
    private String warnText;
    
    public AHUpToast(Context context)
    {
        super(context);
        this.context = context;
        init();
    }
    
    public AHUpToast(Context context, String warnText, View view)
    {
        super(context);
        this.context = context;
        this.warnText = warnText;
        init();
        // setPosition runs after init, because init resets the vertical offset to 0.
        setPosition(view);
    }
    
    public AHUpToast(Context context, String warnText)
    {
        super(context);
        this.context = context;
        this.warnText = warnText;
        init();
    }
    
    private void init()
    {
        ll = new LinearLayout(context);
        ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        view = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.dpToPxInt(context, 40.0f));
        view.setLayoutParams(lp);
        view.setGravity(Gravity.CENTER);
        view.setText(TextUtils.isEmpty(warnText) ? "当前网络不可用，请检查网络设置" : warnText);
        view.setBackgroundColor(context.getResources()
                .getColor(R.color.bgcolor08));
        view.setTextColor(context.getResources().getColor(R.color.textcolor09));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0f);
        ll.addView(view);
        this.setView(ll);
        // FILL_HORIZONTAL stretches the toast across the screen width; TOP with a y offset of 0
        // places it at the very top.
        this.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP,
                0,
                0);
    }
    
    public void setText(String s)
    {
        warnText = s;
        view.setText(TextUtils.isEmpty(warnText) ? "当前网络不可用，请检查网络设置"
                : warnText);
    }
    
    public void setBlue(boolean b)
    {
        // setAlpha exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            view.setAlpha(0.96f);
        }
        // true switches the background to textcolor02; false restores the bgcolor08 background
        // that init uses. The text color is the same in both cases.
        if (b)
        {
            view.setBackgroundColor(context.getResources()
                    .getColor(R.color.textcolor02));
            view.setTextColor(context.getResources()
                    .getColor(R.color.textcolor09));
        }
        else
        {
            view.setBackgroundColor(context.getResources()
                    .getColor(R.color.bgcolor08));
            view.setTextColor(context.getResources()
                    .getColor(R.color.textcolor09));
        }
    }
    
    public void setPosition(View view)
    {
        if (view == null)
        {
            this.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP,
                    0,
                    0);
        }
        else
        {
            // The bar is offset by the given view's measured height; before that view has been
            // measured the height is 0, which gives the same result as the null case.
            this.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP,
                    0,
                    view.getMeasuredHeight());
        }
    }
}
