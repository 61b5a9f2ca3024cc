/*
 * Shows a list of EvaluatedBean ratings, each row with stars, a verdict label, the comment text
 * and the time slot it refers to. getView averages the bean's three level scores for the stars and
 * picks the label from their sum. It finds the slot's time range by matching the bean's
 * timedetailid against the time-detail list of the RecordCarBean given to the constructor. That
 * RecordCarBean and its time-detail list must be present before rows are drawn.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.RatingBar;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordCarBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.TimeDetailBean;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;

import java.util.ArrayList;

public class MyEvaluationShowAdapter extends BaseAdapter {
    private Context                   context;
    private ArrayList<EvaluatedBean> list;
    /**
     * Source of the time slots that every row searches to find its own time range.
     */
    private RecordCarBean            recordCarBean;


    public MyEvaluationShowAdapter(Context context, ArrayList<EvaluatedBean> list, RecordCarBean recordCarBean) {
        this.context = context;
        this.list = list;
        this.recordCarBean = recordCarBean;
    }


    @Override
    public int getCount() {
        return list.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_eva_show, parent, false);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);
            holder.txtEvaContent = (TextView) convertView.findViewById(R.id.txt_eva_content);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txtEvaStatus = (TextView) convertView.findViewById(R.id.txt_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EvaluatedBean bean = list.get(position);
        // Sums the three level scores; the sum drives the label and its third drives the stars.
        // For example, levels 5, 4 and 4 give a total of 13, so the row shows "好评" and 13 / 3.0 ≈
        // 4.33 stars.
        int total = bean.getLevel0() + bean.getLevel1() + bean.getLevel2();
        // Dividing by 3.0 rather than 3 keeps the fraction instead of truncating the average to a
        // whole number.
        double result = total / 3.0;
        // Thresholds on the sum: 12 or more gives the first label, 9 to 11 the middle one, and
        // anything lower the last one.
        if (total >= 12) {
            holder.txtEvaStatus.setText("好评");
        } else if (total >= 9) {
            holder.txtEvaStatus.setText("中评");
        } else {
            holder.txtEvaStatus.setText("差评");
        }
        holder.ratingBar.setStar(result);
        holder.txtEvaContent.setText(bean.getContent());
        ArrayList<TimeDetailBean> timedetaillist = recordCarBean.getTimedetaillist();
        int size = timedetaillist.size();
        // A linear scan for the slot with the same timedetailid; the first match sets the range
        // text as "from-to" and ends the loop. equals is called on the bean's id, so that id must
        // be non-null.
        for (int i = 0; i < size; i++) {
            TimeDetailBean timeDetailBean = timedetaillist.get(i);
            if (bean.getTimedetailid().equals(timeDetailBean.getTimedetailid())) {
                holder.txtTime.setText(timeDetailBean.getFmtime() + "-" + timeDetailBean.getTotime());
                break;
            }
        }
        return convertView;
    }

    class ViewHolder {
        RatingBar ratingBar;
        TextView txtEvaContent;
        TextView txtTime;
        TextView txtEvaStatus;
    }

}
