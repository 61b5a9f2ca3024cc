/*
 * Backs a list of area names from AreaEntity objects. Each row also has an arrow image, which is
 * hidden when the adapter was built with isHaveNextData false. setList must supply the list before
 * the adapter is used, because getCount and getView read it directly.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.AreaEntity;

import java.util.ArrayList;

public class AreaAdapter extends BaseAdapter {

    private ArrayList<AreaEntity> areaEntities;
    private Activity mContext;
    /**
     * Fixed at construction, so each row takes the same arrow state. Hiding the arrow once per row
     * is enough, since no row ever needs it shown again.
     */
    private boolean isHaveNextData = false;

    public AreaAdapter(Activity mContext,boolean isHaveNextData) {
        this.mContext = mContext;
        this.isHaveNextData = isHaveNextData;
    }

    public void setList(ArrayList<AreaEntity> areaEntities) {
        // Only the reference is replaced; the caller must call notifyDataSetChanged for the list
        // view to redraw.
        this.areaEntities = areaEntities;
    }

    @Override
    public int getCount() {
        return areaEntities.size();
    }

    @Override
    public AreaEntity getItem(int position) {
        return areaEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The entity is read before the recycle check, so a position out of range fails before any
        // view work happens.
        AreaEntity areaEntity = areaEntities.get(position);
        if (convertView == null) {
            convertView = mContext.getLayoutInflater().inflate(R.layout.area_content_item, parent,
                    false);
            holder = new ViewHolder();
            holder.itemView = (TextView) convertView.findViewById(R.id.area_item_txt);
            holder.right_arrow = (ImageView) convertView.findViewById(R.id.area_item_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemView.setText(areaEntity.getName());
        if(!isHaveNextData) {
            holder.right_arrow.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder {
        TextView itemView;
        ImageView right_arrow;
    }

}
