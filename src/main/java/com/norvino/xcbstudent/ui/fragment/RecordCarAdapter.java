/*
 * Shows a list with one row per lesson date and nests, under each row, one item for every
 * RecordCarBean whose lesson date equals that row's date. Each nested item shows the teacher name,
 * a coloured status label, an evaluation label and one line per comma-separated interval time.
 * Tapping the evaluation label of a finished lesson (status 3) starts EvaluationActivity for a
 * result from the owning RecordCarFragment. The launch passes the bean and its index in
 * recordcarlist. Both lists are kept by reference, and the row count follows lessiondatelist only.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.activity.EvaluationActivity;
import com.norvino.xcbstudent.ui.bean.RecordCarBean;
import com.norvino.xcbstudent.util.DateUtil;

import java.util.ArrayList;

public class RecordCarAdapter extends BaseAdapter {

	
	private LayoutInflater mInflater;
	
	/**
	 * The owning fragment supplies the activity, the resources and startActivityForResult.
	 */
	private RecordCarFragment currentContext;
	
	private ArrayList<String> lessiondatelist;
	
	/**
	 * Holds every record for all dates; getView filters it by date for each row.
	 */
	private ArrayList<RecordCarBean> recordcarlist;


	public RecordCarAdapter(RecordCarFragment context, ArrayList<String> lessiondatelist, ArrayList<RecordCarBean> recordcarlist) {

		currentContext = context;
		mInflater = LayoutInflater.from(context.getActivity());
		this.lessiondatelist = lessiondatelist;
		this.recordcarlist = recordcarlist;
	}
	

	@Override
	public int getCount() {
		// Records whose date is not in lessiondatelist are never shown, because rows come from the
		// dates alone.
		return lessiondatelist.size();
	}


	@Override
	public Object getItem(int position) {
		return null;
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {

			holder = new ViewHolder();
			// Inflating with a null parent means the layout params on the item's root are not
			// applied.
			convertView = mInflater.inflate(R.layout.record_car_item, null);
			holder.teacherlayout = (LinearLayout) convertView.findViewById(R.id.teacherlayout);
			holder.txtlessiondate = (TextView) convertView.findViewById(R.id.txtlessiondate);
			holder.txtweekday = (TextView) convertView.findViewById(R.id.txtweekday);

			
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder)convertView.getTag();
			// A recycled row still holds the nested items of the date it showed before, so they
			// are removed before new ones are added.
			holder.teacherlayout.removeAllViews();
		}
		
		String currentlessiondate = lessiondatelist.get(position);
		holder.txtlessiondate.setText(currentlessiondate);
		holder.txtweekday.setText(DateUtil.getWeekofDateStr(currentlessiondate));
		// Every record is scanned for every row, and matches keep list order. With record dates
		// [d1, d2, d1], the d1 row shows records 0 and 2.
		for (int i = 0; i < recordcarlist.size(); i++) {
			RecordCarBean recordcarinfo = recordcarlist.get(i);
			// equals is called on the record's date, so a record must not have a null lesson date.
			if (recordcarinfo.getLessiondate().equals(currentlessiondate)) {
				View teacheritemview = mInflater.inflate(R.layout.record_car_teacher_item, null);
				TextView txtteachername = (TextView) teacheritemview.findViewById(R.id.txtteachername);
				TextView txtlessionstatus = (TextView) teacheritemview.findViewById(R.id.txtlessionstatus);
				TextView txtisevalustion = (TextView) teacheritemview.findViewById(R.id.txtisevalustion);
				LinearLayout intervertimelistview = (LinearLayout) teacheritemview.findViewById(R.id.intervertimelistview);
				txtteachername.setText(recordcarinfo.getTeachername());
				
				TextViewShowBystatus(recordcarinfo, txtlessionstatus);
				
				// i is the index in recordcarlist, not the adapter position; the evaluation screen
				// receives it.
				EvaluatedTextViewShow(recordcarinfo, txtisevalustion, i);
				
				// "08:00-09:00,09:00-10:00" yields two lines. An empty string still yields one
				// empty TextView, since split returns one empty element.
				String[] fmtimeArray = recordcarinfo.getIntervaltimes().split(",");
				for (int x = 0; x < fmtimeArray.length; x++) {
					TextView txtintervaltime = new TextView(currentContext.getActivity());
					
					txtintervaltime.setText(fmtimeArray[x]);
					
					// The single-argument setTextSize is in scaled pixels.
					txtintervaltime.setTextSize(20);
					intervertimelistview.addView(txtintervaltime);
				}

				holder.teacherlayout.addView(teacheritemview);
			}
		}
		return convertView;
	}

	private void TextViewShowBystatus(RecordCarBean recordcarinfo, TextView txtstatus)
	{
		// Codes 0 to 3 mean booked, cancelled, absent and completed. Any other value shows only an
		// error label with the item's default style, because each nested item is freshly inflated.
		if (recordcarinfo.getStatus() == 0) {//已预约
			txtstatus.setText("已预约");
			Drawable dr = currentContext.getResources().getDrawable(R.drawable.border_wait_box_background); 
			txtstatus.setBackgroundDrawable(dr);
			txtstatus.setTextColor(currentContext.getResources().getColor(R.color.waitstatustxtcolor));
		}else if (recordcarinfo.getStatus() == 1) { //已取消
			Drawable dr = currentContext.getResources().getDrawable(R.drawable.border_cancel_box_background); 
			txtstatus.setBackgroundDrawable(dr);
			txtstatus.setTextColor(currentContext.getResources().getColor(R.color.canceltxtcolor));
			txtstatus.setText("已取消");
		}else if (recordcarinfo.getStatus() == 2) { // 缺勤
			Drawable dr = currentContext.getResources().getDrawable(R.drawable.border_leave_box_background); 
			txtstatus.setBackgroundDrawable(dr);
			txtstatus.setTextColor(currentContext.getResources().getColor(R.color.hasleavetxtcolor));
			txtstatus.setText("缺勤");
		}else if (recordcarinfo.getStatus() == 3) {//已完成
			Drawable dr = currentContext.getResources().getDrawable(R.drawable.border_haddown_box_background); 
			txtstatus.setBackgroundDrawable(dr);
			txtstatus.setTextColor(currentContext.getResources().getColor(R.color.haddonetxtcolor));
			txtstatus.setText("已完成");
		}else {
			txtstatus.setText("错误状态");
		}
	}
	
	private void EvaluatedTextViewShow(RecordCarBean recordcarinfo, TextView txtisevalustion, final int currentindex)
	{
		// Final copies let the anonymous click listener below capture the record and its index.
		final RecordCarBean recordcarcurrentinfo = recordcarinfo;
		final int selectindex = currentindex;
		
		int status = recordcarinfo.getStatus();
		// Branch order matters: the unevaluated case comes first, then evaluated with a comment,
		// then evaluated only. Status 3 with hasevaluation 1 and hascomment 0 lands in the third
		// branch.
		if (status == 3 && recordcarinfo.getHasevaluation() == 0) {//已完成
			txtisevalustion.setText("评价");
			txtisevalustion.setTextColor(currentContext.getResources().getColor(R.color.hasleavetxtcolor));
		
			txtisevalustion.setBackgroundDrawable(currentContext.getResources().getDrawable(R.drawable.white_button));
		}else if (status == 3 && recordcarinfo.getHascomment() == 1 && recordcarinfo.getHasevaluation() == 1) { //已完成并且教练已评价
			txtisevalustion.setText("已互评");
			txtisevalustion.setTextColor(currentContext.getResources().getColor(R.color.canceltxtcolor));

			txtisevalustion.setBackgroundDrawable(currentContext.getResources().getDrawable(R.drawable.white_button));
		}else if (status == 3 && recordcarinfo.getHasevaluation() == 1) { // 已评完
			txtisevalustion.setText("已评");
			txtisevalustion.setTextColor(currentContext.getResources().getColor(R.color.canceltxtcolor));

			txtisevalustion.setBackgroundDrawable(currentContext.getResources().getDrawable(R.drawable.white_button));
		}else {
			// Lessons that are not finished get a blank label with no background.
			txtisevalustion.setText("");
			txtisevalustion.setBackgroundDrawable(null);
		}
		// The listener is attached for every finished lesson, including ones already evaluated.
		// Other statuses get no listener.
		if (status == 3)
		{
			txtisevalustion.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intentevaluateActivity = new Intent();
					intentevaluateActivity.setClass(currentContext.getActivity(), EvaluationActivity.class);
					Bundle bundle = new Bundle();
				    bundle.putSerializable("recordinfo", recordcarcurrentinfo); 
				    intentevaluateActivity.putExtras(bundle);
				    intentevaluateActivity.putExtra("currentindex", selectindex);
				    // Request code 1 returns the result to the fragment's onActivityResult, and
				    // the currentindex extra identifies the record in recordcarlist.
				    currentContext.startActivityForResult(intentevaluateActivity, 1);
				}
			});
		}
		
	}
	/**
	 * Caches a row's views and is stored as the row's tag, so recycled rows skip findViewById.
	 */
	public final class ViewHolder {
		public LinearLayout teacherlayout;
		public TextView txtlessiondate;
		public TextView txtweekday;
	}
}
