/*
 * Lists honor titles, each row showing a remote icon, the title name and its point rule text, with
 * rows recycled through a tagged ViewHolder.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.HonorBean;

import java.util.ArrayList;

public class HonorAdapter extends BaseAdapter {

	private ArrayList<HonorBean> list;
	private Context context;
	
	public HonorAdapter(Context context, ArrayList<HonorBean> list)
	{
		this.list = list;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		// The list is not null-checked here, so a non-null list must be passed to the constructor.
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
		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_honor, parent, false);
			mViewHolder.imgCar = (RemoteImageView)convertView.findViewById(R.id.img_car);
			mViewHolder.txtBonus = (TextView)convertView.findViewById(R.id.txt_bonus);
			mViewHolder.txtName = (TextView)convertView.findViewById(R.id.txt_name);
			
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		HonorBean bean = list.get(position);
		mViewHolder.txtName.setText(bean.getTitlename());
		mViewHolder.txtBonus.setText(bean.getPointrule());
		// The default picture is applied again on every bind, before the URL is set, so each row,
		// new or recycled, gets the same fallback image.
		mViewHolder.imgCar.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
		mViewHolder.imgCar.setImageUrl(bean.getTitleicon());
		return convertView;
	}

	/**
	 * One holder per inflated row, stored as the row's tag.
	 */
	class ViewHolder{
		RemoteImageView imgCar;
		TextView txtName;
		TextView txtBonus;
	}
}
