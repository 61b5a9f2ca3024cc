/*
 * Supplies a list with one row per booking date, each row an OrderDateItemView showing the bean's
 * date and weekday. getView reuses recycled rows through a holder kept in the row's tag, so each
 * row view is inflated and searched only once. The backing list is held by reference, not copied.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.OrderDateItemView;
import com.norvino.xcbstudent.ui.bean.OrderCarDateBean;

import java.util.ArrayList;

public class BookCarDateAdapter extends BaseAdapter {

    private ArrayList<OrderCarDateBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    public BookCarDateAdapter(Context context, ArrayList<OrderCarDateBean>  data) {
        mContext = context;
        mDatas = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {

        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The position indexes mDatas directly, so it must lie in 0..getCount()-1.
        OrderCarDateBean bean = mDatas.get(position);
        DateViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new DateViewHolder();
            convertView = mInflater.inflate(R.layout.order_date_view, parent, false);
            viewHolder.mItemView = (OrderDateItemView) convertView.findViewById(R.id.order_date_item);
            // Storing the holder in the tag lets a recycled convertView skip both inflation and
            // findViewById on later binds.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (DateViewHolder) convertView.getTag();
        }

        // Both fields are set on every bind, so a recycled row never keeps the previous date's
        // text.
        viewHolder.mItemView.setOrderDate(bean.getDate());
        viewHolder.mItemView.setOrderWeekly(bean.getWeekly());

        return convertView;
    }

    static class DateViewHolder {

        OrderDateItemView mItemView;

    }
}
