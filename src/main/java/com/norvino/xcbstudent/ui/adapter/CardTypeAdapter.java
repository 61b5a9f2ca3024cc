/*
 * Shows card type names as a single-choice list: each row has a name and a check box, and only the
 * row whose position equals the stored index is checked.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvino.xcbstudent.R;

import java.util.ArrayList;

/**
 * 卡类型Adapter
 */
public class CardTypeAdapter extends BaseAdapter {

	private ArrayList<String> list;

	private Context context;
	/**
	 * 当前选择哪个
	 */
	private int currentIndex = -1;

	public CardTypeAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Only stores the index, and rows pick it up on their next getView, so the caller must refresh
	 * the list for the check to move. The starting value -1 checks no row, since positions start
	 * at 0.
	 */
	public void setCurrentIndex(int index) {
		currentIndex = index;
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
		ViewHolder mHolder = null;
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_jx_class, parent, false);
			mHolder.txtName = (TextView) convertView
					.findViewById(R.id.txt_classname);
			mHolder.imgSelect = (CheckBox) convertView
					.findViewById(R.id.img_select);
			convertView.setTag(mHolder);
		} else {
			mHolder = (ViewHolder) convertView.getTag();
		}
		mHolder.txtName.setText(list.get(position));
		// The check state is set both ways, so a recycled row never keeps a stale tick.
		if (position == currentIndex)
			mHolder.imgSelect.setChecked(true);
		else
			mHolder.imgSelect.setChecked(false);
		return convertView;
	}

	class ViewHolder {
		TextView txtName;
		CheckBox imgSelect;
	}

}
