/*
 * Supplies date cells for a horizontally scrolling order-date list, one OrderDateItemView per
 * OrderCarDateBean. Each cell shows the bean's getDate and getWeekly values.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.OrderDateItemView;
import com.norvino.xcbstudent.ui.bean.OrderCarDateBean;

import java.util.List;

public class OrderDateHorizontalScrollViewAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<OrderCarDateBean> mDatas;
    private Context mContext;

    public OrderDateHorizontalScrollViewAdapter(Context context,
                                                List<OrderCarDateBean> mDatas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // The list is kept by reference, so the caller's later changes appear once the adapter is
        // notified.
        this.mDatas = mDatas;
    }

    /**
     * There is no null check, so mDatas must be non-null before the first getCount call.
     */
    public int getCount() {
        return mDatas.size();
    }

    public Object getItem(int position) {
        return mDatas.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        OrderCarDateBean bean = mDatas.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The cell is inflated with the parent but not attached, so the parent's layout params
            // are applied to its root.
            convertView = mInflater.inflate(R.layout.order_date_view, parent, false);
            viewHolder.mItemView = (OrderDateItemView)convertView.findViewById(R.id.order_date_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both values are set on every bind, so a recycled cell always shows the bean for its
        // current position.
        viewHolder.mItemView.setOrderDate(bean.getDate());
        viewHolder.mItemView.setOrderWeekly(bean.getWeekly());
        return convertView;
    }

    private class ViewHolder {
        OrderDateItemView mItemView;
    }

}
