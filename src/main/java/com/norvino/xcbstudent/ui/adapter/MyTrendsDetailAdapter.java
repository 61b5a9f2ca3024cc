/*
 * Shows a timeline of posts where each row carries the post text, its HH:mm time and a
 * day-and-month header when its day differs from the row above. Day changes are found by comparing
 * the first ten characters of consecutive publish times. The list therefore needs same-day posts
 * kept together and publish times in yyyy-MM-dd HH:mm form. Connector lines are hidden at the ends
 * of the list. The flag fixed at construction shows or hides the study-time views on every row.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.TrendsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyTrendsDetailAdapter extends BaseAdapter {
	
	private ArrayList<TrendsBean> list;

	private Activity context;

	/**
	 * Set once in the constructor and applied the same way to every row's tip and study-time
	 * views.
	 */
	private boolean flag;
	
	public MyTrendsDetailAdapter(Activity context,boolean flag) {
		super();
		this.context = context;
		this.flag=flag;
	}

	public void setList(ArrayList<TrendsBean> list) {
		this.list = list;
	}

	@Override
	public int getCount() {

		if (list != null) {
			return list.size();
		} else {
			return 0;
		}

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
		TrendsBean trendsBean = list.get(position);
		if (convertView == null) {
			mHolder = new ViewHolder();
			convertView = context.getLayoutInflater().inflate(
					R.layout.item_listview_trendsdetail, null);
			mHolder.txtcontent = ((TextView) convertView
					.findViewById(R.id.txt_content));
			mHolder.txtdate = ((TextView) convertView
					.findViewById(R.id.txt_date));
			mHolder.txtmonth = ((TextView) convertView
					.findViewById(R.id.txt_month));
			mHolder.txttime = ((TextView) convertView
					.findViewById(R.id.txt_time));
			mHolder.txtStudyTime = ((TextView) convertView
					.findViewById(R.id.txt_study_time));
			mHolder.layoutMonth = ((LinearLayout) convertView
					.findViewById(R.id.layout_month));
			mHolder.lineItem = convertView.findViewById(R.id.line_item);
			mHolder.lineMonth = convertView.findViewById(R.id.line_month); 
			mHolder.txtTip01=((TextView) convertView.findViewById(R.id.txt_tip01));
			convertView.setTag(mHolder);
		} else {
			mHolder = ((ViewHolder) convertView.getTag());
		}
		
		// rp is the line's own layout params object. A rule is added to it below and it is
		// reapplied with setLayoutParams before the method returns.
		RelativeLayout.LayoutParams rp = (RelativeLayout.LayoutParams) mHolder.lineItem.getLayoutParams();
		
		ArrayList<PublishEntity> uploadList = trendsBean.getPublishEntities();

		for (int i = 0; i < uploadList.size(); i++) {

			PublishEntity entity = uploadList.get(i);

			// Only type 0 text entries are used here. If there are several, the last one decides
			// the text and visibility.
			if (entity.getType() == 0) {
				if (entity.getContent().equals("")) {
					mHolder.txtcontent.setVisibility(View.GONE);
				} else {
					String content = entity.getContent();
					mHolder.txtcontent.setVisibility(View.VISIBLE);
					mHolder.txtcontent.setText(content.replace("\\n", "\n"));
				}
			} 
		}
		String time = trendsBean.getPublishtime();
		
		// Characters 8 and 9 of a yyyy-MM-dd HH:mm string are the dd part, shown as the day
		// number.
		String currentDay=time.substring(8,10);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat formatmonth=new SimpleDateFormat("yyyy年MM月");
		Date date=null;
		try {
			// A parse failure is only printed, and date stays null.
			date = format.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// The first row has nothing above it, so the upper connector is made invisible but still
		// keeps its space.
		if(position==0){
			mHolder.lineMonth.setVisibility(View.INVISIBLE);
		}else{
			mHolder.lineMonth.setVisibility(View.VISIBLE);
		}
		if(position>0){
			
			TrendsBean preBean = list.get(position-1);
			String preTime=preBean.getPublishtime();
			// A post from the same day as the row above hides the header. For example, "yyyy-MM-dd
			// 09:00" and "yyyy-MM-dd 18:30" with equal dates share their first ten characters.
			if(time.substring(0, 10).equals(preTime.substring(0,10))){
				mHolder.layoutMonth.setVisibility(View.GONE);
			}else{
				mHolder.layoutMonth.setVisibility(View.VISIBLE);
				mHolder.txtdate.setText(currentDay);
				mHolder.txtmonth.setText(formatmonth.format(date));
			}
			// Both branches anchor the item line's bottom to txt_tip02, so the rule is the same
			// for every row.
			rp.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_tip02); 
		}else{
			mHolder.layoutMonth.setVisibility(View.VISIBLE);
			mHolder.txtdate.setText(currentDay);
			mHolder.txtmonth.setText(formatmonth.format(date));
			rp.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_tip02); 
		}
		
		SimpleDateFormat format1= new SimpleDateFormat("HH:mm");
		mHolder.txttime.setText(format1.format(date));
		mHolder.lineItem.setLayoutParams(rp);
		// The last row has no row below, so its connector line is removed.
		if(position+1==list.size()){   
			mHolder.lineItem.setVisibility(View.GONE);
		}else{
			mHolder.lineItem.setVisibility(View.VISIBLE);
		}
		
		if(flag){
			mHolder.txtTip01.setVisibility(View.VISIBLE);
			mHolder.txtStudyTime.setVisibility(View.VISIBLE);
		}else{
			mHolder.txtTip01.setVisibility(View.GONE);
			mHolder.txtStudyTime.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		TextView txtcontent;
		TextView txtdate;
		TextView txtmonth;
		TextView txttime;
		TextView txtStudyTime;
		TextView txtTip01;
		LinearLayout layoutMonth;
		View lineItem;
		View lineMonth;
	}

}
