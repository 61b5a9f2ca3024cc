/*
 * Lists NetDetailBean entries in a picker. Each row shows the company name, a formatted distance
 * and a selected or unselected marker. setNetId records which id counts as selected, and getView
 * compares every row's id against it, so the caller sets it and then refreshes for the marker to
 * move. Rows are recycled through a ViewHolder tag.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PwSelectNetNearAdapter extends BaseAdapter {

	private ArrayList<NetDetailBean> mList;
	/**
	 * Id of the selected entry. While it is null no row matches, because equals(null) returns
	 * false.
	 */
	private String mNetId;
	private Context mContext;

	public PwSelectNetNearAdapter(Context context, ArrayList<NetDetailBean> list) {
		this.mContext = context;
		this.mList = list;
	}

	public void setNetId(String netId) {
		this.mNetId = netId;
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
		ViewHolder mViewHolder;
		View view;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_lv_select_net_near, parent, false);
			mViewHolder.imgSelect = (ImageView) view
					.findViewById(R.id.img_select);
			mViewHolder.txtDistance = (TextView) view
					.findViewById(R.id.txt_distance);
			mViewHolder.txtNetName = (TextView) view
					.findViewById(R.id.txt_net_name);
			view.setTag(mViewHolder);

		} else {
			view = convertView;
			mViewHolder = (ViewHolder) view.getTag();
		}
		
		NetDetailBean bean = mList.get(position);
		double distance = bean.getDistance();
		// A negative distance hides the label. The else branch makes it visible again because a
		// recycled row may arrive hidden.
		if (distance < 0) {
			mViewHolder.txtDistance.setVisibility(View.GONE);
		} else {
			mViewHolder.txtDistance.setVisibility(View.VISIBLE);
			LogUtil.d("distance", distance + "");
			// The nearest label depends only on list order, not on comparing distances. A first
			// row with a distance of exactly 0 falls through to the metre branch and shows 0M.
			if (distance > 0 && position == 0) {
				mViewHolder.txtDistance.setText("距您最近");
			} else if (distance < 1000) {
				int distanceInt = (int) distance;
				mViewHolder.txtDistance.setText(String.valueOf(distanceInt)
						+ "M");
			} else {
				// From 1000 up the distance is shown in kilometres with one decimal, so 1234
				// becomes 1.234 and formats as 1.2KM.
				DecimalFormat df = new DecimalFormat("0.0");
				double km = distance / 1000;
				mViewHolder.txtDistance.setText(df.format(km) + "KM");
			}
			LogUtil.d("distance", mViewHolder.txtDistance.getText().toString());
		}
		mViewHolder.txtNetName.setText(bean.getCompanyname());

		// Both branches set a background because a recycled row may still carry the previous row's
		// marker.
		if (bean.getId().equals(mNetId)) {

			mViewHolder.imgSelect
					.setBackgroundResource(R.drawable.sex_select);
		} else {
			mViewHolder.imgSelect.setBackgroundResource(R.drawable.sex_unselect);
		}
		return view;
	}

	class ViewHolder {
		TextView txtNetName;
		TextView txtDistance;
		ImageView imgSelect;
	}

}
