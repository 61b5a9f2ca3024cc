/*
 * Shows red packet entries, each with a name, class name, validity range, share status, an
 * optional bus label and an optional amount. The entries live in this class's own field, set
 * through setList. Count, item lookup and row binding all read that field. Rows are recycled
 * through a ViewHolder tag, and each child whose visibility depends on the data is set in both
 * directions.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.ArrayListAdapter;
import com.norvino.xcbstudent.ui.bean.RedPacketBean;

import java.util.ArrayList;

public class RedPacketMainAdapter extends ArrayListAdapter<RedPacketBean> {

	/**
	 * Stays null until setList is called. getCount dereferences it, so setList must run before the
	 * list view asks for a count.
	 */
	private ArrayList<RedPacketBean> redPacketMainItems;
	private FragmentActivity mContext;

	public RedPacketMainAdapter(FragmentActivity context) {
		super(context);
		this.mContext = context;
	}

	/**
	 * Stores the reference without copying it or notifying the list view, so the caller triggers
	 * the redraw.
	 */
	public void setList(ArrayList<RedPacketBean> list) {
		this.redPacketMainItems = list;
	}

	@Override
	public int getCount() {

		return redPacketMainItems.size();
	}

	@Override
	public RedPacketBean getItem(int position) {
		return redPacketMainItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		RedPacketBean redPacketMainItem = redPacketMainItems.get(position);

		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflated with a null parent, so layout params on the root element of
			// red_packet_item_content are not applied.
			convertView = View.inflate(mContext,
					R.layout.red_packet_item_content, null);
			viewHolder.txtFrom = (TextView) convertView
					.findViewById(R.id.txt_red_from);
			viewHolder.txtName = (TextView) convertView
					.findViewById(R.id.txt_redname);
			viewHolder.txtStatus = (TextView) convertView
					.findViewById(R.id.txt_red_status);
			viewHolder.txtValidity = (TextView) convertView
					.findViewById(R.id.txt_validity_time);
			viewHolder.txtMoney = (TextView) convertView
					.findViewById(R.id.txt_money);
			viewHolder.txtClassName = (TextView) convertView
					.findViewById(R.id.txt_red_class);
			viewHolder.txtBus = (TextView) convertView
					.findViewById(R.id.txt_red_bus);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.txtName.setText(redPacketMainItem.getName());
		viewHolder.txtClassName.setText(redPacketMainItem.getClassname());
		// Joins the start and end times, as returned, between the two literal strings, with no
		// date formatting.
		viewHolder.txtValidity.setText("有效期为"
				+ redPacketMainItem.getUsedStartTime() + "至"
				+ redPacketMainItem.getUsedEndTime());
		// Only the value 1 counts as shared. Any other value, including 0, shows the unshared
		// label.
		if (redPacketMainItem.getIsShare() == 1) {
			viewHolder.txtStatus.setText("已分享");
			viewHolder.txtStatus.setTextColor(mContext.getResources().getColor(
					R.color.textcolor01));
		} else {
			viewHolder.txtStatus.setText("未分享");
			viewHolder.txtStatus.setTextColor(mContext.getResources().getColor(
					R.color.textcolor01));
		}

		String islimousine = redPacketMainItem.getIslimousine();
		// Visibility is set in both branches because a recycled row may still show the previous
		// item's bus label.
		if (!TextUtils.isEmpty(islimousine)) {
			viewHolder.txtBus.setText(islimousine);
			viewHolder.txtBus.setVisibility(View.VISIBLE);
		} else {
			viewHolder.txtBus.setVisibility(View.GONE);
		}

		int money = redPacketMainItem.getOriginatoramount();
		// A zero or negative amount hides the field, so 0 hides it while 50 shows the text 50.
		if (money > 0) {
			viewHolder.txtMoney.setText(money + "");
			viewHolder.txtMoney.setVisibility(View.VISIBLE);
		} else {
			viewHolder.txtMoney.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Caches the seven child views of one red packet row, found once per inflated row.
	 */
	class ViewHolder {
		private TextView txtName;
		private TextView txtFrom;
		private TextView txtStatus;
		private TextView txtValidity;
		private TextView txtMoney;
		private TextView txtBus;
		private TextView txtClassName;
	}

}
