/*
 * Backs a plain list of area names from AreaEntity objects, with rows reused through a ViewHolder
 * kept in the view's tag. setList must be called before the adapter is used, because getCount and
 * getView read the list directly, which is null until then. getItem returns the typed AreaEntity,
 * so callers need no cast.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.AreaEntity;

import java.util.ArrayList;

public class AreaThreeAdapter extends BaseAdapter {

    private ArrayList<AreaEntity> areaEntities;
    private Activity mContext;

    public AreaThreeAdapter(Activity mContext) {
        this.mContext = mContext;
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
        AreaEntity areaEntity = areaEntities.get(position);
        if (convertView == null) {
            // Inflates the same area_content_item row as AreaAdapter. The row's arrow image is not
            // touched here, so it keeps its visibility from the layout.
            convertView = mContext.getLayoutInflater().inflate(R.layout.area_content_item, parent,
                    false);
            holder = new ViewHolder();
            holder.itemView = (TextView) convertView.findViewById(R.id.area_item_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.itemView.setText(areaEntity.getName());
        return convertView;
    }

    class ViewHolder {
        TextView itemView;
    }

}
