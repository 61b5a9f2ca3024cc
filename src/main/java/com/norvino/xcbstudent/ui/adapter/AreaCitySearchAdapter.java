/*
 * Backs a flat list of AreaEntity names, such as search results. It reuses the city-item row
 * layout and keeps a ViewHolder in each row's tag. The list passed in is held by reference.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.AreaEntity;

import java.util.ArrayList;

public class AreaCitySearchAdapter extends BaseAdapter {

    private ArrayList<AreaEntity> mList;
    private Context mContext;

    public AreaCitySearchAdapter(Context mContext, ArrayList<AreaEntity> list) {
        super();
        this.mContext = mContext;
        this.mList = list;

    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder=new ViewHolder();
            // This layout also contains the divider line used by AreaCityAdapter. This adapter
            // never touches it, so the line keeps its visibility from the layout.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_city_item, parent, false);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Only the name is bound; nothing else in the row changes between items.
        holder.txtName.setText(mList.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView txtName;
    }
}
