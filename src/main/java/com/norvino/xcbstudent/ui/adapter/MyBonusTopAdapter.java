/*
 * Binds a ranked list of TopBonusBean entries to rows of item_lv_bonus_top. getView inflates a row
 * once and caches its child views in a ViewHolder stored as the row's tag. On every call, for new
 * and recycled rows alike, it rewrites all of the row's content from the bean at that position.
 * Rank text and bonus colour come from the position alone, so the list is expected to already be
 * in rank order.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.bean.TopBonusBean;

import java.util.ArrayList;

public class MyBonusTopAdapter extends BaseAdapter {
    private Context                   context;
    /**
     * Held by reference rather than copied; getCount and getView read it on every call, so caller
     * changes appear once the adapter is notified.
     */
    private ArrayList<TopBonusBean> list;

    public MyBonusTopAdapter(Context context, ArrayList<TopBonusBean> list) {
        this.context = context;
        this.list = list;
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
        // Ids are plain positions, so they do not stay stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_bonus_top, parent, false);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.layout_back);
            holder.txtBonus = (TextView) convertView.findViewById(R.id.txt_top_bonus);
            holder.txtIndex = (TextView) convertView.findViewById(R.id.txt_index);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            holder.imgHeader = (RemoteSelectableRoundedImageView) convertView.findViewById(R.id.img_header);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TopBonusBean bean = list.get(position);
        holder.txtBonus.setText(bean.getBonus());
        holder.imgHeader.setDefaultImage(R.drawable.default_header);
        holder.imgHeader.setImageUrl(bean.getHeaderimgurl());
        // The display name falls back from nickname to name to a fixed placeholder text. Every
        // branch sets the text, so a recycled row never keeps the previous user's name.
        if (!TextUtils.isEmpty(bean.getNickname())) {
            holder.txtName.setText(bean.getNickname());
        } else if (!TextUtils.isEmpty(bean.getName())) {
            holder.txtName.setText(bean.getName());
        } else {
            holder.txtName.setText("匿名");
        }
        // The rank is 1-based: position 0 shows "1" and position 9 shows "10".
        holder.txtIndex.setText((position + 1) + "");
        // The first three rows (positions 0, 1 and 2) get orange_light bonus text and all later
        // rows get hatgreen. Both branches set a colour because a recycled row may still carry the
        // other one.
        if (position < 3) {
            holder.txtBonus.setTextColor(context.getResources().getColor(R.color.orange_light));
        } else {
            holder.txtBonus.setTextColor(context.getResources().getColor(R.color.hatgreen));
        }
        return convertView;
    }

    /**
     * Caches the child views found at inflation so recycled rows skip findViewById.
     */
    class ViewHolder {
        RelativeLayout layout;
        TextView       txtIndex;
        RemoteSelectableRoundedImageView imgHeader;
        TextView txtName;
        TextView txtBonus;
    }

}
