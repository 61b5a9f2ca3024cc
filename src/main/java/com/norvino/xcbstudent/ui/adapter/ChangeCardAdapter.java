/*
 * Lists bank cards as single-choice rows, reusing the check-box row layout. A row is checked when
 * its card's id equals the id of the card given at construction. Every row except the last shows
 * the bank name followed by the last four characters of the card number; the last row shows only
 * its bank name.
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
import com.norvino.xcbstudent.ui.bean.UserBankCard;

import java.util.ArrayList;

public class ChangeCardAdapter extends BaseAdapter {

	private ArrayList<UserBankCard> list;
	private UserBankCard bankcard;
	private Context context;
	
	public ChangeCardAdapter(Context context, ArrayList<UserBankCard> list, UserBankCard bankcard)
	{
		this.context = context;
		this.list = list;
		this.bankcard = bankcard;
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
		ViewHolder mViewHolder = null;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_jx_class, parent, false);
			mViewHolder.txtName = (TextView)convertView.findViewById(R.id.txt_classname);
			mViewHolder.imgSelect = (CheckBox)convertView.findViewById(R.id.img_select);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		UserBankCard card = list.get(position);
		// The last entry is labelled by its bank name alone, and its card number is not read.
		if(list.size()-1 != position){
			String bankCardStr = card.getBankcardno();
			// Needs a card number of at least four characters; for a number ending in 1234, the
			// row reads the bank name followed by " 尾号1234".
			String actStr = bankCardStr.substring(bankCardStr.length() - 4, bankCardStr.length());
			String strBankCard = card.getBankname() + " 尾号" + actStr;
			mViewHolder.txtName.setText(strBankCard);
		}else{
			mViewHolder.txtName.setText(card.getBankname());
		}
		// bankcard has no setter here, so the check follows the card passed to the constructor.
		if(bankcard.getId() == card.getId()){
			mViewHolder.imgSelect.setChecked(true);
		}else{
			mViewHolder.imgSelect.setChecked(false);
		}
		
		return convertView;
	}

	class ViewHolder{
		TextView txtName;
		CheckBox imgSelect;
	}

}
