/*
 * Shows bookable time slots from the inherited mList, each with its fmtime~tomtime range and a
 * status button. An isbook value of 1 shows 已约 on textcolor08, and any other value shows 预约 on
 * hatgreen. Tapping the button flips isbook on the bean in mList and repaints only that button.
 * The change therefore stays in the shared list for later binds and for any code that reads it.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.ArrayListAdapter;
import com.norvino.xcbstudent.ui.bean.IntervalTimeBean;

public class OrderCarInternalTimeAdapter extends ArrayListAdapter<IntervalTimeBean> {

    public OrderCarInternalTimeAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        IntervalTimeBean bean = mList.get(position);
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.order_car_timebean_item, null);
            holder = new ViewHolder();
            holder.internalTime=((TextView)convertView.findViewById(R.id.order_car_time));
            holder.status=((TextView)convertView.findViewById(R.id.order_car_status));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.internalTime.setText(bean.getFmtime()+"~"+bean.getTomtime());
        if(bean.getIsbook()==1){
            holder.status.setText("已约");
            holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.textcolor08));
        }else{
            holder.status.setText("预约");
            holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.hatgreen));
        }
        // The position lives in the tag, so the click handler looks up the bean for the row this
        // view currently shows.
        holder.status.setTag(position);
        holder.status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos=(int)v.getTag();
                IntervalTimeBean bean=mList.get(pos);
                // The toggle uses the same text and colors as the bind above, so the button and a
                // later rebind agree without notifyDataSetChanged.
                if(bean.getIsbook()==1){
                    bean.setIsbook(0);
                    ((TextView)v).setText("预约");
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.hatgreen));
                }else{
                    bean.setIsbook(1);
                    ((TextView)v).setText("已约");
                    v.setBackgroundColor(mContext.getResources().getColor(R.color.textcolor08));
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        public TextView internalTime,status;
    }
}
