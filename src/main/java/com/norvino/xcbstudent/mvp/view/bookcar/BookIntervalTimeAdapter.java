/*
 * Fills a grid of time slots, each a CheckBox labelled with the slot's start and end times and, on
 * a second line, the exam source. Each row's look is picked by fixed precedence: booked, then
 * full, then not bookable (leave, over or closed), else selectable. The first match wins, so a
 * slot that is both booked and full shows as booked. Check changes go to OnSelOnClickListener with
 * the row position, and the caller keeps track of what is selected.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.IntervalListItemForBook;

import java.util.ArrayList;

public class BookIntervalTimeAdapter extends BaseAdapter{

	private ArrayList<IntervalListItemForBook> list;
	private ArrayList<IntervalListItemForBook> selllist;
	private Context context;
	/**
	 * Compared with 1 in isEnableBook. When it is 1, every slot that is neither booked nor full is
	 * shown as disabled.
	 */
	private int mIsLeaved;  //是否请假
	private String mExamsource;
	private OnSelOnClickListener mOnSelOnClickListener;

	public BookIntervalTimeAdapter(Context context, int isLeaved, ArrayList<IntervalListItemForBook> list, String examSource, OnSelOnClickListener mOnSelOnClickListener){
		this.list = list;
		this.context = context;
		this.mIsLeaved = isLeaved;
		this.mExamsource = examSource;
		this.mOnSelOnClickListener = mOnSelOnClickListener;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		IntervalViewHolder holder = null;
		if(convertView == null){
			holder = new IntervalViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.ordertime_checkbox, parent, false);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
			// The inflated background and text colours are saved once per row view. A recycled row
			// last styled as booked, full or disabled can then be restored when it shows a
			// selectable slot.
			holder.defaultBackground = holder.checkBox.getBackground();
			holder.defaultTextColors = holder.checkBox.getTextColors();
			convertView.setTag(holder);
		}else{
			holder = (IntervalViewHolder) convertView.getTag();
		}

		IntervalListItemForBook intervaltime = list.get(position);
		holder.checkBox.setText(intervaltime.getFmTime()+"-"+intervaltime.getToTime()+"\n"+mExamsource);

		// The listener is detached before the state is set. Otherwise setChecked on a recycled row
		// would fire the callback bound for the row's previous position.
		holder.checkBox.setOnCheckedChangeListener(null);
		if(isBooked(intervaltime)){
			setBookStatusViewForItem(holder);

		}else if(isBookedFull(intervaltime)){
			setFullStatusViewForItem(holder);

		}else if(!isEnableBook(intervaltime)){
			setDisanableStatusView(holder);
		}else{
			// A non-clickable box last showed a locked slot and may have been checked by the
			// booked style, so its check is cleared. A box that was already clickable keeps its
			// checked state.
			if(!holder.checkBox.isClickable()){
				holder.checkBox.setChecked(false);
			}
			holder.checkBox.setClickable(true);
			holder.checkBox.setBackgroundDrawable(holder.defaultBackground);
			holder.checkBox.setTextColor(holder.defaultTextColors);
		}

		// The listener is attached only after styling, so the state changes made during binding
		// never reach the callback. It fires for both checking and unchecking.
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mOnSelOnClickListener.onGridviewOnSel(buttonView, position);
			}
		});

		return convertView;
	}

	/**
	 * Returns true only when the student is not on leave and the slot is neither over nor closed.
	 * Each flag counts only when it is exactly 1, so isLeaved=0, isOver=0, isClose=2 is still
	 * bookable.
	 */
	private boolean isEnableBook(IntervalListItemForBook intervaltime) {
		int isLeaved = mIsLeaved;
		int isOver = intervaltime.getIsOver();
		int isClose = intervaltime.getIsClose();
		if(isLeaved != 1 && (isOver != 1) && (isClose != 1)){
			return true;
		}
		return false;
	}

	private boolean isBookedFull(IntervalListItemForBook intervaltime) {
		int isFull = intervaltime.getIsFull();
		if(isFull == 1){
			return true;
		}
		return false;
	}

	private boolean isBooked(IntervalListItemForBook intervaltime) {
		int isBooked = intervaltime.getIsBook();
		if(isBooked == 1){
			return true;
		}
		return false;
	}

	private void setFullStatusViewForItem(IntervalViewHolder holder){
		holder.checkBox.setClickable(false);
		holder.checkBox.setBackgroundResource(R.drawable.order_car_full_bg);
		holder.checkBox.setTextColor(context.getResources().getColor(R.color.textcolor04));

	}

	/**
	 * Booked slots are shown checked and locked. The text colour is left unchanged here, unlike in
	 * the full and disabled styles.
	 */
	private void setBookStatusViewForItem(IntervalViewHolder holder){
		holder.checkBox.setChecked(true);
		holder.checkBox.setBackgroundResource(R.drawable.ordered_time_bg);
		holder.checkBox.setClickable(false);

	}

	private void setDisanableStatusView(IntervalViewHolder holder){
		holder.checkBox.setClickable(false);
		holder.checkBox.setBackgroundResource(R.drawable.order_car_disenble_bg);
		holder.checkBox.setTextColor(context.getResources().getColor(R.color.textcolor04));

	}

	static class IntervalViewHolder{
		CheckBox checkBox;
		Drawable defaultBackground;
		ColorStateList defaultTextColors;
	}

	/**
	 * Called on each check change of a row. It receives the CheckBox view and its position in the
	 * list.
	 */
	public interface OnSelOnClickListener{
		void onGridviewOnSel(View mView, int position);
	}

}
