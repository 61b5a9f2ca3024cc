/*
 * Backs a list of activities. Each row shows the name, an image loaded from the bean's resource
 * URL, and an introduction and time cut out of the remark. Rows are reused through a ViewHolder
 * kept in the view's tag. The list passed to the constructor is held by reference.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.bean.ActiveBean;

import java.util.ArrayList;

public class ActiveAdapter extends BaseAdapter {
    private ArrayList<ActiveBean> list;
    private Context context;

    public ActiveAdapter(Context context, ArrayList<ActiveBean> list) {
        super();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_active, parent, false);
            holder.imgIcon = (RemoteSelectableRoundedImageView) convertView.findViewById(R.id.img_active_header);
            holder.txtIntroduce = (TextView) convertView.findViewById(R.id.txt_active_introduce);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_active_name);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_active_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ActiveBean bean =list.get(position);
        holder.txtName.setText(bean.getActivityname());
        // Every bind sets the URL again, so a recycled row gets this item's image instead of the
        // previous one.
        holder.imgIcon.setImageUrl(bean.getResourceurl());
        String remark=bean.getRemark();
        // remark holds the introduction and the time, separated by "/r"
        String[] msg= remark.split("/r");
        // split takes a regex, but "/r" has no special characters, so it matches literally. For
        // example, "Spring trip/r10:00" gives ["Spring trip", "10:00"].
        holder.txtIntroduce.setText(msg[0]);
        // Without a separator the array has one element, so the time is set to empty. This also
        // clears any time left over from a recycled row.
        holder.txtTime.setText(msg.length > 1 ? msg[1] : "");
        return convertView;
    }

    class ViewHolder {
        RemoteSelectableRoundedImageView imgIcon;
        TextView txtName;
        TextView txtIntroduce;
        TextView txtTime;
    }
}
