/*
 * Lists the recipients of one shared red packet, one row per ShareRedPacketDetailBean, each
 * showing phone and receive time. For type "km1" each row also shows an exam state chosen by its
 * position. The constructor reads the money argument as a count, and rows whose index is below
 * that count show 未考试 while the rest show 已考试.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.ShareRedPacketDetailBean;

import java.util.List;

public class MyShareDetailAdapter extends BaseAdapter {
    private List<ShareRedPacketDetailBean> list;
    private Context context;
    private String money;
    private String type;
    private int len;

    public MyShareDetailAdapter(Context context, List<ShareRedPacketDetailBean> list, String money, String type) {
        super();
        this.list = list;
        this.context = context;
        this.money = money;
        this.type = type;
        // For "km1", money must be a decimal integer string, or parseInt throws
        // NumberFormatException. For example, "2" gives len 2, so rows 0 and 1 show 未考试 and rows
        // from 2 on show 已考试. Every other type sets len to 0 and never parses money.
        if (type.equals("km1")) {
            this.len = Integer.parseInt(money);
        } else {
            this.len = 0;
        }
    }

    @Override
    public int getCount() {

        if (list != null) {
            return list.size();

        } else {
            return 0;
        }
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

        // The holder is local here: it comes from the new row or from the recycled view's tag.
        ViewHolder mHolder = null;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_mysharedetail, parent, false);
            mHolder.time = ((TextView) convertView.findViewById(R.id.txt_item_time));
            mHolder.money = ((TextView) convertView.findViewById(R.id.txt_item_money));
            mHolder.phone = ((TextView) convertView.findViewById(R.id.txt_item_phone));
            convertView.setTag(mHolder);
        } else {
            mHolder = ((ViewHolder) convertView.getTag());
        }
        ShareRedPacketDetailBean bean = list.get(position);
        mHolder.phone.setText(bean.getPhone());
        // The money view's text is only written for "km1". Other types leave whatever the inflated
        // layout or the recycled row holds.
        if (type.equals("km1")) {
            if (len > position) {
                mHolder.money.setText("未考试");
            } else {
                mHolder.money.setText("已考试");
            }
        }
        mHolder.time.setText(bean.getReceivetime());
        return convertView;
    }

    class ViewHolder {
        TextView money;
        TextView phone;
        TextView time;

    }
}
