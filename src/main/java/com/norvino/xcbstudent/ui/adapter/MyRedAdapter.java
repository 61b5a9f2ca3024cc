/*
 * Adapts the people who took a shared red packet to ListView rows showing their avatar, nickname,
 * time of taking and amount. Rows are recycled through a ViewHolder stored in each view's tag, and
 * every bind sets all four fields so no value carries over from an earlier row.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.bean.RedReceiverBean;

import java.util.ArrayList;

/**
 * 红包详情页：领取了我分享的红包的好友（头像、昵称、领取时间、金额）。A null list shows no rows.
 */
public class MyRedAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<RedReceiverBean> list;

    public MyRedAdapter(Context context, ArrayList<RedReceiverBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Only the count guards against null; with a null list it returns 0, so ListView never
        // asks getItem or getView for a position.
        return list == null ? 0 : list.size();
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A row is inflated only when ListView has none to reuse, and the holder is kept as
            // its tag for later binds.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_red_detail, parent, false);
            holder.imgHeader = (RemoteSelectableRoundedImageView) convertView.findViewById(R.id.img_header);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
            holder.txtMoney = (TextView) convertView.findViewById(R.id.txt_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedReceiverBean bean = list.get(position);
        // The default avatar is set ahead of the URL on every bind, since the row may be recycled
        // from another person.
        holder.imgHeader.setDefaultImage(R.drawable.default_header);
        holder.imgHeader.setImageUrl(bean.getHeadimgurl());
        // A null or empty nickname shows as "匿名" instead of a blank name.
        holder.txtName.setText(TextUtils.isEmpty(bean.getNickname()) ? "匿名" : bean.getNickname());
        holder.txtTime.setText(bean.getGetTime());
        // The amount is joined with "元" as returned, so a value of 5 shows "5元".
        holder.txtMoney.setText(bean.getMoney() + "元");
        return convertView;
    }

    class ViewHolder {
        RemoteSelectableRoundedImageView imgHeader;
        TextView txtName;
        TextView txtTime;
        TextView txtMoney;
    }
}
