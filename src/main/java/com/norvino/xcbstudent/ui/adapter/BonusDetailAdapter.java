/*
 * Binds bonus records to timeline rows in a list view, one record per row, reusing inflated rows
 * through a tagged ViewHolder. Each row shows the record's text, a signed point amount and its
 * creation time as month/day. Its connector lines and year header depend on the row's position and
 * on the previous record's time, so the list is read as a sequence ordered by creation time.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.BonusDetailBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BonusDetailAdapter extends BaseAdapter {

	private ArrayList<BonusDetailBean> list;
	private Context context;
	
	public BonusDetailAdapter(Context context, ArrayList<BonusDetailBean> list)
	{
		this.list = list;
		this.context = context;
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
		// Rows are recycled, so each branch below sets visibility explicitly; otherwise a header
		// or line from an earlier position would stay on this row.
		ViewHolder mViewHolder;
		if (convertView == null) {
			mViewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_bonus_detail, parent, false);
			mViewHolder.txtDate = (TextView)convertView.findViewById(R.id.txt_date);
			mViewHolder.txtDetail = (TextView)convertView.findViewById(R.id.txt_bonus_detail);
			mViewHolder.txtPoint = (TextView)convertView.findViewById(R.id.txt_point);
			mViewHolder.txtYear = (TextView)convertView.findViewById(R.id.txt_year);
			mViewHolder.dot = convertView.findViewById(R.id.view_dot);
			mViewHolder.linetop = convertView.findViewById(R.id.view_line_top);
			mViewHolder.linebottom = convertView.findViewById(R.id.view_line_bottom);
			mViewHolder.layoutYear = (RelativeLayout)convertView.findViewById(R.id.layout_year);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams)mViewHolder.linetop.getLayoutParams();	
		RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams)mViewHolder.linebottom.getLayoutParams();	
		BonusDetailBean bean = list.get(position);
		mViewHolder.txtDetail.setText(bean.getPointtext());
		// Positive values get a leading plus and others print as they are: 5 shows "+5", 0 shows
		// "0" and -3 shows "-3".
		int point = bean.getPoint();
		if(point > 0)
			mViewHolder.txtPoint.setText("+"+point);
		else
			mViewHolder.txtPoint.setText(point+"");
		String createtime = bean.getCreatetime();
		// A single record has no timeline, so the year header and both lines are hidden.
		if(list.size()== 1){
			mViewHolder.layoutYear.setVisibility(View.GONE);
			mViewHolder.linetop.setVisibility(View.GONE);
			mViewHolder.linebottom.setVisibility(View.GONE);
		}else{
			mViewHolder.linebottom.setVisibility(View.VISIBLE);
			// The first row gets no top line and no year header; every later row shows a top line.
			if(position == 0){
				mViewHolder.layoutYear.setVisibility(View.GONE);
				mViewHolder.linetop.setVisibility(View.GONE);
			}else{
				mViewHolder.linetop.setVisibility(View.VISIBLE);
				String previous = list.get(position - 1).getCreatetime();
				// Both times need at least four characters. Their first four characters (the year
				// in yyyy-MM-dd form) decide whether a new year header starts at this row.
				String previousCreatetime = previous.substring(0,4);
				String curCreatetime = createtime.substring(0,4);
				if(curCreatetime.equals(previousCreatetime)){
					mViewHolder.layoutYear.setVisibility(View.GONE);
				}else{
					mViewHolder.layoutYear.setVisibility(View.VISIBLE);
					mViewHolder.txtYear.setText(curCreatetime);
				}
				// The last row drops its bottom line so the timeline ends there.
				if(position + 1 == list.size()){
					mViewHolder.linebottom.setVisibility(View.GONE);
				}
			}
		}
		// createtime must match yyyy-MM-dd HH:mm:ss. If parsing fails, the stack trace is printed
		// and txtDate keeps its previous text.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date funcDate = null;
		try {
			funcDate = formatter.parse(createtime);
			SimpleDateFormat sdf=new SimpleDateFormat("MM/dd");  
			String dateString = sdf.format(funcDate);
			mViewHolder.txtDate.setText(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}		
		
		return convertView;
	}
	
	/**
	 * Caches a row's child views on its tag, so findViewById runs only when the row is first
	 * inflated.
	 */
	class ViewHolder{
		TextView txtDate;
		TextView txtDetail;
		TextView txtYear;
		TextView txtPoint;
		View dot;
		View linetop;
		View linebottom;
		RelativeLayout layoutYear;
	} 

}
