/*
 * Shows a teacher's evaluations, one row per entry, each with a star rating, the comment text and
 * the evaluation time string as stored in the bean. Rows are recycled through a tagged holder, and
 * each bind reads the list passed to the constructor directly.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.RatingBar;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;

import java.util.ArrayList;

/**
 * 评论
 */
public class EvaluatedAdapter extends BaseAdapter {
	private ArrayList<EvaluatedBean> evaluatedslist; 
	private Activity context;

	 /**
	  * Holds one row's RatingBar and two text views, so they are looked up only once per inflated
	  * row.
	  */
	 class ViewEvaluatedHolder {
		RatingBar layoutStar;
		TextView txtcontent;
		TextView txtTime;		 
	}
	 
	 
	public EvaluatedAdapter(Activity context,	 ArrayList<EvaluatedBean> evaluatedslist) {
		this.context = context;
		this.evaluatedslist = evaluatedslist;
	}

	@Override
	public int getCount() { 
		return evaluatedslist.size();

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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewEvaluatedHolder hodler;
		if (convertView == null) {
			hodler = new ViewEvaluatedHolder();
			// Inflated with no parent, so layout attributes on the item's root are not applied and
			// the list view supplies the row's layout parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.teacher_evaluated_item,null, false);
			hodler.layoutStar = (RatingBar) convertView.findViewById(R.id.layout_star);
			hodler.txtcontent = (TextView) convertView.findViewById(R.id.txtcontent); 
			hodler.txtTime = (TextView) convertView.findViewById(R.id.txt_time);			
			convertView.setTag(hodler);

		} else {
			hodler = (ViewEvaluatedHolder) convertView.getTag();
		}
		EvaluatedBean bean = evaluatedslist.get(position);
		// The bean's level is passed unchanged to setStar, and the time string is shown without
		// reformatting.
		hodler.layoutStar.setStar(bean.getLevle());
		hodler.txtcontent.setText(bean.getContent());
		hodler.txtTime.setText(bean.getEvaluatetime());
		return convertView;
	}

}
