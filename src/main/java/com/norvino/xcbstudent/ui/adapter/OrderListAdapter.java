/*
 * Supplies order rows to a list view from an ArrayList of OrderListBean. getView inflates
 * item_lv_order_list only when no recycled row is handed in. It looks up the row's text views and
 * the buy layout once, then stores them in a ViewHolder set as the row's tag so reused rows skip
 * the lookups. getCount and getItem read the same list, so its size at the time of each call
 * decides how many rows exist.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.OrderListBean;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Stored as passed, not copied, so later changes the caller makes to this list show here once
	 * the list view refreshes.
	 */
	private ArrayList<OrderListBean> list;

	public OrderListAdapter(Context context, ArrayList<OrderListBean> list) {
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
		// The position doubles as the id, so an item's id changes whenever items before it are
		// inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A null convertView means there is no row to recycle. A new row is inflated with parent
		// supplying layout params, and the false flag keeps it unattached, as the list view
		// attaches rows itself.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_lv_order_list, parent, false);
			viewHolder.orderAllDetail = (TextView) convertView
					.findViewById(R.id.txt_order_all_detail);
			viewHolder.orderCount = (TextView) convertView
					.findViewById(R.id.txt_order_count);
			viewHolder.orderJxName = (TextView) convertView
					.findViewById(R.id.txt_order_jxname);
			viewHolder.orderKemu = (TextView) convertView
					.findViewById(R.id.txt_order_kemu);
			viewHolder.orderMoney = (TextView) convertView
					.findViewById(R.id.txt_order_money);
			viewHolder.orderNo = (TextView) convertView
					.findViewById(R.id.txt_order_no);
			viewHolder.orderStatus = (TextView) convertView
					.findViewById(R.id.txt_order_status);
			viewHolder.txtBuy = (TextView) convertView
					.findViewById(R.id.txt_buy);
			viewHolder.txtCancel = (TextView) convertView
					.findViewById(R.id.txt_cancel_order);
			viewHolder.txtBuyTime = (TextView) convertView
					.findViewById(R.id.txt_buy_time);
			viewHolder.layoutBuy = (LinearLayout) convertView
					.findViewById(R.id.layout_buy);
			convertView.setTag(viewHolder);

		} else {
			// A recycled row carries the ViewHolder set above, because every row this adapter
			// creates is tagged with one.
			viewHolder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Caches the child views of one row so they are found by id once per inflated row rather than
	 * on every getView call.
	 */
	class ViewHolder {
		TextView orderCount;
		TextView orderMoney;
		TextView orderNo;
		TextView orderAllDetail;
		TextView orderJxName;
		TextView orderKemu;
		TextView orderStatus;
		TextView txtBuy;
		TextView txtCancel;
		TextView txtBuyTime;
		LinearLayout layoutBuy;
	}
}
