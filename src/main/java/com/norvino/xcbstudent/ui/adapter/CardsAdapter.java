/*
 * Binds cards to list rows showing the name, the value in yuan, the validity range and a status
 * label. One flag chosen at construction styles every row. When it is set, rows get gray
 * backgrounds and a visible pass-time label, and the status label shows only for cards in state 3.
 * Otherwise rows get green backgrounds and no pass-time label. The state code also picks the
 * status text through setStatus.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.CardsBean;
import com.norvino.xcbstudent.util.StringUtil;

import java.util.ArrayList;

public class CardsAdapter extends BaseAdapter {

	private ArrayList<CardsBean> mList;
	private Context mContext;

	/**
	 * Fixed for the adapter's lifetime; getView uses it to choose the gray or the green styling.
	 */
	private boolean isPass;

	public CardsAdapter(Context context, ArrayList<CardsBean> list, boolean isPass) {
		mContext = context;
		mList = list;
		this.isPass = isPass;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return mList != null ? mList.size() : 0;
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
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			holder = new ViewHolder();
			v = LayoutInflater.from(mContext).inflate(
					R.layout.item_lv_cards, parent, false);
			holder.txtName = (TextView) v.findViewById(R.id.txt_name);
			holder.txtStatus = (TextView) v.findViewById(R.id.txt_status);
			holder.txtValidityTime = (TextView) v
					.findViewById(R.id.txt_validity_time);
			holder.txtMoney = (TextView) v.findViewById(R.id.txt_money);
			holder.layoutOut = (LinearLayout) v.findViewById(R.id.layout_out);
			holder.layoutTop = (RelativeLayout)v.findViewById(R.id.layout_top);
			holder.txtPassTime = (TextView)v.findViewById(R.id.txt_pass_time);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		CardsBean bean = mList.get(position);
		int useState = bean.getUse_state();
		if(isPass){
			holder.layoutTop.setBackgroundResource(R.drawable.backgroudradius_gray);
			holder.layoutOut.setBackgroundResource(R.drawable.background_rect_gray);
			holder.txtPassTime.setVisibility(View.VISIBLE);
			// In this mode the label appears only for state 3, whose text setStatus fills in
			// below.
			if(useState == 3){
				holder.txtStatus.setVisibility(View.VISIBLE);
			}else{
				holder.txtStatus.setVisibility(View.GONE);
			}
		}else{
			holder.layoutTop.setBackgroundResource(R.drawable.backgroundradius_hatgreen);
			holder.layoutOut.setBackgroundResource(R.drawable.background_rect_hatgreen);
			holder.txtPassTime.setVisibility(View.GONE);
		}
		// The value is formatted by StringUtil and prefixed with the yuan sign.
		holder.txtMoney.setText("￥".concat(StringUtil.formateDoubleToStr(bean.getValue())));
		holder.txtName.setText(bean.getName());
		setStatus(useState, holder.txtStatus);
		// The card_validity_time string resource takes the lower validity date as its first
		// argument and the upper one as its second.
		holder.txtValidityTime.setText(mContext.getResources().getString(R.string.card_validity_time,bean.getValid_date_down(),bean.getValid_date_up()));
		return v;
	}

	/**
	 * Maps state codes 0 to 3 to their labels; any other code leaves the label's current text
	 * unchanged.
	 */
	private void setStatus(int useState,TextView txtStatus) {
		switch (useState) {
		case 0://使用
			txtStatus.setText("使用");
			break;
		case 1://审核中
			txtStatus.setText("审核中");
			break;
		case 2://未通过
			txtStatus.setText("未通过");
			break;
		case 3://已返现
			txtStatus.setText("已返现");		
			break;
		}
	}

	class ViewHolder {
		TextView txtName;
		TextView txtStatus;
		TextView txtValidityTime;
		TextView txtMoney;
		LinearLayout layoutOut;
		RelativeLayout layoutTop;
		TextView txtPassTime;
	}

}
