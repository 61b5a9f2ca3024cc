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

/**
 * Detail rows for one shared red packet. In "km1" mode, each row is marked tested or not by its
 * position.
 */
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
        // For "km1", the `money` argument carries the count of leading km1 entries, not an amount.
        // It must parse as an int, or NumberFormatException is thrown.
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
    public Object getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int position, View arg1, ViewGroup arg2) {

        ViewHolder mHolder = null;
        if (arg1 == null) {
            mHolder = new ViewHolder();
            arg1 = LayoutInflater.from(context).inflate(R.layout.item_listview_mysharedetail, arg2, false);
            mHolder.time = ((TextView) arg1.findViewById(R.id.txt_item_time));
            mHolder.money = ((TextView) arg1.findViewById(R.id.txt_item_money));
            mHolder.phone = ((TextView) arg1.findViewById(R.id.txt_item_phone));
            arg1.setTag(mHolder);
        } else {
            mHolder = ((ViewHolder) arg1.getTag());
        }
        ShareRedPacketDetailBean bean = list.get(position);
        mHolder.phone.setText(bean.getPhone());
        // The first `len` rows are the km1 entries. With len 2, rows 0 and 1 show "未考试" and row 2
        // onward shows "已考试". For other types the money text is left as laid out.
        if (type.equals("km1")) {
            if (len > position) {
                mHolder.money.setText("未考试");
            } else {
                mHolder.money.setText("已考试");
            }
        }
        mHolder.time.setText(bean.getReceivetime());
        return arg1;
    }

    class ViewHolder {
        TextView money;
        TextView phone;
        TextView time;

    }
}
