/*
 * Adapts the user's bank cards to ListView rows showing the bank name and the card number's tail.
 * Rows are recycled through a ViewHolder kept in the view's tag. The card list is held by
 * reference and must not be null.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.UserBankCard;

import java.util.ArrayList;

/**
 * 我的银行卡列表：银行名称和卡号尾号。
 */
public class MyBankCardAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<UserBankCard> list;

	public MyBankCardAdapter(Context context, ArrayList<UserBankCard> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when none is offered for reuse, and its holder rides along as the
		// tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_bankcard, parent, false);
			holder.txtBankName = (TextView) convertView.findViewById(R.id.txt_bankname);
			holder.txtCardNo = (TextView) convertView.findViewById(R.id.txt_bankcardno);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserBankCard card = list.get(position);
		holder.txtBankName.setText(card.getBankname());
		// 只显示卡号后四位
		String no = card.getBankcardno() == null ? "" : card.getBankcardno();
		// A null number shows as an empty tail; numbers of four characters or fewer are shown
		// whole, so "12345678" shows "尾号 5678" and "123" shows "尾号 123".
		holder.txtCardNo.setText("尾号 " + (no.length() > 4 ? no.substring(no.length() - 4) : no));
		return convertView;
	}

	class ViewHolder {
		TextView txtBankName;
		TextView txtCardNo;
	}
}
