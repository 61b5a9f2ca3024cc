/*
 * Lists the red-packet shares the user has made, each row showing the packet name, issuing
 * company, share time and credited amount. The credited amount is the number of phone accounts in
 * the share's account list multiplied by its originator amount.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.RedPacketProcessBean;

import java.util.ArrayList;

public class MyShareAccountAdapter extends BaseAdapter {
    private ArrayList<RedPacketProcessBean> list;
    private Context context;

    public MyShareAccountAdapter(Context context,ArrayList<RedPacketProcessBean> list){
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return list !=null ? list.size() : 0;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_myshareaccount, parent, false);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txtstate = (TextView) convertView.findViewById(R.id.txt_share_state);
            holder.txtstatechange = (TextView) convertView.findViewById(R.id.txt_state_change);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_sharetime);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedPacketProcessBean redPacketProcessBean = list.get(position);
        holder.txtName.setText(redPacketProcessBean.getRedpacketname());
        holder.txtstate.setText("您已成功分享了"+redPacketProcessBean.getCompanyname()+"的红包");
        holder.txtTime.setText(redPacketProcessBean.getSharedatetime());
        // Credited amount = accounts × originator amount. For example, 3 phones and an originator
        // amount of 5 give "15元副券已经到账", and an empty account list gives 0.
        int i = redPacketProcessBean.getAccountphonelist().size();
        int k = redPacketProcessBean.getOriginatoramount();
        holder.txtstatechange.setText(i*k+"元副券已经到账");
        return convertView;
    }

    /**
     * Caches the four text views so recycled rows skip findViewById.
     */
    class ViewHolder{
        TextView txtName;
        TextView txtstate;
        TextView txtstatechange;
        TextView txtTime;
    }
}
