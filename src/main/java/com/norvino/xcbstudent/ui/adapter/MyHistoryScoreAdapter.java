/*
 * Shows a list of past test results, each row giving date, time, score and test duration. The list
 * can be swapped through setList, which also refreshes the view. getList exposes the same list
 * object that the adapter reads. getView turns the duration, a string of seconds, into a
 * minutes-and-seconds label through getTimeLength.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryScoreAdapter extends BaseAdapter {
    private Context     context;
    private List<HistoryScoreBean> list;

    public MyHistoryScoreAdapter(Context context, List<HistoryScoreBean> lists) {
        this.context = context;
        this.list = lists;
    }

    /**
     * Replaces the backing list and calls notifyDataSetChanged so the attached view redraws with
     * the new rows.
     */
    public void setList(ArrayList<HistoryScoreBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<HistoryScoreBean> getList(){
        // Returns the live list, not a copy; changing it without notifying the adapter leaves the
        // view out of date.
        return list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.history_score_item,parent,false);
            holder.txtdate = (TextView) convertView.findViewById(R.id.txt_date);
            holder.txtduration = (TextView) convertView.findViewById(R.id.txt_test_timelength);
            holder.txtscore = (TextView) convertView.findViewById(R.id.txt_score);
            holder.txttime = (TextView) convertView.findViewById(R.id.txt_test_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HistoryScoreBean bean = list.get(position);
        holder.txtduration.setText(getTimeLength(bean.getDuration()));
        // Logs the row's score at debug level each time a row is bound.
        Log.d("historyscore",bean.getScore()+"");
        holder.txtscore.setText(bean.getScore()+"");
        holder.txttime.setText(bean.getTime());
        holder.txtdate.setText(bean.getDate());
        return convertView;
    }

    /***
     * 秒数转成“分秒”格式
     */
    private String getTimeLength(String s){
        // An empty string is shown as zero seconds.
        if (s.equals("")){
           s = "0" + "秒";
        }else if (StringUtil.isNumeric(s)){
            int i = Integer.parseInt(s);
            // Values up to and including 60 are shown in seconds only, so "60" gives "60秒". Larger
            // values split into whole minutes and leftover seconds, so "125" gives "2分5秒".
            if ( i <= 60){
                s = i + "秒";
            }else{
                s = i / 60 + "分";
                s = s + i % 60 + "秒";
            }
        }
        return s;
    }

    class ViewHolder {
        TextView txtdate;
        TextView txtduration;
        TextView txtscore;
        TextView txttime;
    }
}
