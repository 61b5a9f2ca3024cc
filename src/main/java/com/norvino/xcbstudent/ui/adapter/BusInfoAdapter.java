/*
 * Adapts a list of shuttle-bus entries to ListView rows, each showing the line name, its stops and
 * its departure time. The list is kept by reference, so rows reflect the caller's current list
 * once it calls notifyDataSetChanged. Rows are recycled through a ViewHolder kept in each view's
 * tag.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.ShuttleBusInfoBean;

import java.util.ArrayList;

/**
 * 班车信息列表：线路名称、途经站点、发车时间。
 */
public class BusInfoAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<ShuttleBusInfoBean> list;

    public BusInfoAdapter(Context context, ArrayList<ShuttleBusInfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; unlike some adapters here, there is no empty fallback.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when ListView has none to reuse; its holder is stored as the tag
        // so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_businfo, parent, false);
            holder.txtBusName = (TextView) convertView.findViewById(R.id.txt_bus_name);
            holder.txtRoute = (TextView) convertView.findViewById(R.id.txt_bus_route);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_bus_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All three fields are set on each bind, so a recycled row never keeps text from its
        // earlier entry.
        ShuttleBusInfoBean bean = list.get(position);
        holder.txtBusName.setText(bean.getBusname());
        holder.txtRoute.setText(bean.getRoute());
        holder.txtTime.setText(bean.getTime());
        return convertView;
    }

    class ViewHolder {
        TextView txtBusName;
        TextView txtRoute;
        TextView txtTime;
    }
}
