/*
 * Supplies the item rows of a sectioned location list, each showing an entity's base name. Section
 * handling is left to SimpleSectionAdapter, and items are read from it by section and position.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.pinnedheader.QuickIndexBaseEntity;
import com.norvino.xcbstudent.common.view.pinnedheader.SimpleSectionAdapter;

public class LocationMainAdapter extends SimpleSectionAdapter {

	/**
	 * Constructor
	 * @param context
	 */
	public LocationMainAdapter(Context context) {
		super(context);
	}

	@Override
	public View getItemView(int section, int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Each item must be a QuickIndexBaseEntity, or this cast fails.
		QuickIndexBaseEntity entity = (QuickIndexBaseEntity)getItem(section, position);
		if (convertView == null) {
			// context is the superclass's field, set through the constructor's super call.
			convertView = LayoutInflater.from(context).inflate(R.layout.location_main_row, null);
			holder = new ViewHolder();
			holder.name = (TextView)convertView.findViewById(R.id.location_main_row_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		holder.name.setText(entity.getBaseName());
		return convertView;
	}

	static class ViewHolder {
		TextView name;
	}

}
