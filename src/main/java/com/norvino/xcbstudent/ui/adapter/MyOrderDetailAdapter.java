/*
 * Lays out appointment intervals in a grid, one cell per TeaAppointInterval, showing its time
 * range and booking state. getView checks the interval's flags in a fixed order: closed, then
 * full, then on leave. The first flag equal to 1 makes the cell grey with a matching status text.
 * When none of them is set, the cell is green and shows the booked and total counts.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.TeaAppointInterval;

import java.util.ArrayList;

public class MyOrderDetailAdapter extends BaseAdapter {
    private ArrayList<TeaAppointInterval> list;
    private Context context;

    public MyOrderDetailAdapter(Context context,ArrayList<TeaAppointInterval> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_order_detail, parent, false);
            holder.layoutTime = (LinearLayout) convertView.findViewById(R.id.layout_time);
            holder.txtCount = (TextView) convertView.findViewById(R.id.txt_count);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TeaAppointInterval interval = list.get(position);
        // The time range is written before the state checks because every branch shows it,
        // whatever the state.
        holder.txtTime.setText(interval.getFmtime() + "-" + interval.getTotime());
        // Order matters: an interval that is both closed and full shows only the closed text,
        // because the closed check comes first.
        if ( interval.getIsclose() == 1 ){
            holder.txtCount.setText("课时已关闭");
            holder.txtCount.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.layoutTime.setBackgroundResource(R.drawable.background_rect_gray);
        }else if (interval.getIsfull() == 1) {
            holder.txtCount.setText("已约满");
            holder.txtCount.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.layoutTime.setBackgroundResource(R.drawable.background_rect_gray);
        }else if (interval.getIslevae() == 1){
            holder.txtCount.setText("已调休");
            holder.txtCount.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.text_gray));
            holder.layoutTime.setBackgroundResource(R.drawable.background_rect_gray);
        }else {
            // An open interval shows booked and total counts; for example, hascount 2 and
            // totalcount 4 give "已约2人 可约4人".
            holder.txtCount.setText("已约" + interval.getHascount() + "人 可约" + interval.getTotalcount() + "人");
            // Every branch sets the status text, both text colours and the background, so a
            // recycled cell never keeps a previous interval's grey or green styling.
            holder.txtCount.setTextColor(context.getResources().getColor(R.color.hatgreen));
            holder.txtTime.setTextColor(context.getResources().getColor(R.color.textcolor04));
            holder.layoutTime.setBackgroundResource(R.drawable.background_rect_hatgreen);
        }
        return convertView;
    }

    class ViewHolder{
        LinearLayout layoutTime;
        TextView txtTime;
        TextView txtCount;
    }
}
