/*
 * Compound view for one date cell: init inflates the order_date_item layout into this
 * RelativeLayout and keeps the date text, the weekday text and the line image. The setters then
 * update those views. setLineColor paints the line with the hatgreen colour and initLineColor sets
 * it back to bgcolor04.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;

public class OrderDateItemView extends RelativeLayout {

    private RelativeLayout mLayout;
    private TextView mDateTxt;
    private TextView mWeeklyTxt;
    private ImageView mImageViewLine;

    public OrderDateItemView(Context context) {
        super(context);
        init(context);
    }

    public OrderDateItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderDateItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = LayoutInflater.from(context);
        // With this view as root, inflate attaches the layout and returns the root, so the cast
        // holds and mLayout is this view itself.
        mLayout = (RelativeLayout) inflater.inflate(R.layout.order_date_item, this);
        mDateTxt = (TextView) mLayout.findViewById(R.id.order_car_date);
        mWeeklyTxt = (TextView) mLayout.findViewById(R.id.order_car_weekly);
        mImageViewLine = (ImageView) mLayout.findViewById(R.id.order_date_line_item);

    }

    public void setOrderDate(String date) {

        mDateTxt.setText(date);
    }

    public void setOrderWeekly(String weekly) {
        mWeeklyTxt.setText(weekly);
    }

    public void setLineColor() {

        // Only the line's background changes; call initLineColor to undo it.
        mImageViewLine.setBackgroundColor(getResources().getColor(R.color.hatgreen));
    }

    public void initLineColor() {

        mImageViewLine.setBackgroundColor(getResources().getColor(R.color.bgcolor04));

    }

}
