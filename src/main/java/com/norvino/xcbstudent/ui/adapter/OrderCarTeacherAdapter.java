/*
 * Shows one row per teacher for a booking date, with name, star level, booked, full and on-leave
 * labels and a follow toggle, and opens the teacher's detail screen when the photo is tapped. A
 * follow click sends an add-or-cancel request through a FavorityAddCancelRequest whose listener is
 * this adapter. A successful reply flips the teacher's follow flag, copies it to the same teacher
 * on every other date of the calendar list, and redraws. Callers must set the calendar list and
 * the current date index before a successful reply arrives, because the sync reads both.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.ArrayListAdapter;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.StarsLayout;
import com.norvino.xcbstudent.ui.activity.TeacherActivity;
import com.norvino.xcbstudent.ui.bean.CalenderBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TeacherBean;
import com.norvino.xcbstudent.ui.dataRequest.FavorityAddCancelRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderCarTeacherAdapter extends ArrayListAdapter<TeacherBean>
		implements UIDataListener<ResultCodeBean> {

	/**
	 * Calendar entries for every date, each with its own teacher list; follow changes are copied
	 * into it. It stays null until setCanlendarList is called.
	 */
	private ArrayList<CalenderBean> mCanlenderlist;
	/**
	 * Positions of rows whose follow request succeeded. getView keeps their buttons enabled
	 * whatever currentPos holds, and positions are only ever added.
	 */
	private ArrayList<Integer> mFavorityList;

	private FavorityAddCancelRequest favorityAddCancelRequest;
	/**
	 * Index of the row whose favorite toggle is awaiting its reply, or -1 when none is pending.
	 * Clicks are ignored while a reply is pending, so the reply flips the row that was sent.
	 */
	private int currentPos = -1;

	public void setCanlendarList(ArrayList<CalenderBean> calenderlist) {
		mCanlenderlist = calenderlist;
	}

	/**
	 * Index into mCanlenderlist of the date being shown. Its date is skipped when syncing, because
	 * its teacher bean is flipped directly in onDataChanged.
	 */
	private int currentDateIndex;

	public void setCurrentIndex(int index) {
		this.currentDateIndex = index;
	}

	/**
	 * Registering this adapter as the listener of its own request means onDataChanged and
	 * onErrorHappened receive the replies to follow toggles.
	 */
	public OrderCarTeacherAdapter(Activity context) {
		super(context);

		mFavorityList = new ArrayList<Integer>();

		favorityAddCancelRequest = new FavorityAddCancelRequest(mContext);
		favorityAddCancelRequest.setUiDataListener(this);
	}

	static class Favority {
		public int postion;
		public int isadd;
	}

	/**
	 * Keeps a row's child views in the row's tag, so a recycled row does not need to look them up
	 * again.
	 */
	static class ViewHolder {
		public ImageView image;
		public TextView name;
		public StarsLayout fiveStar;
		public TextView attentionBtn;
		public TextView status;
		public TextView isFull;
		public TextView isLeave;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		final TeacherBean item = mList.get(position);
		ViewHolder holder;
		// A row is inflated only when no recycled view is passed in; otherwise its cached holder
		// is reused.
		if (row == null) {
			row = mContext.getLayoutInflater().inflate(
					R.layout.order_car_teacher_item, null);
			holder = new ViewHolder();
			holder.image = (ImageView) row
					.findViewById(R.id.order_car_header_image);
			holder.name = (TextView) row.findViewById(R.id.order_car_teacher_name);
			holder.fiveStar = (StarsLayout) row
					.findViewById(R.id.order_car_teacher_star);

			holder.attentionBtn = (TextView) row
					.findViewById(R.id.order_car_teacher_attention_btn);
			holder.status = (TextView) row.findViewById(R.id.order_car_teacher_status);
			holder.isFull = (TextView) row
					.findViewById(R.id.order_car_teacher_isfull);
			holder.isLeave = (TextView) row
					.findViewById(R.id.order_car_teacher_isleave);

			row.setTag(holder);

		} else {
			holder = (ViewHolder) row.getTag();
		}

		// Every view is reset on each call, including empty text for the full and leave labels, so
		// a recycled row keeps nothing from its previous teacher.
		holder.image.setImageResource(R.drawable.man_blue);
		holder.name.setText("" + item.getTeachername());
		holder.fiveStar.setColorAndDrawable(mContext);

		// 星级保留两位小数
		float count = (float) item.getLevel();
		// Rounds to two decimals. A level of 3.456 gives Math.round(345.6) = 346, and 346 / 100 =
		// 3.46.
		float num = (Math.round(count * 100)) / 100.0F;
		holder.fiveStar.setCounts(num);

		if (item.getIsbook() == 1) {
			holder.status.setText("已约");
			holder.status.setTextColor(mContext.getResources().getColor(
					R.color.textcolor08));
		} else {
			holder.status.setText("预约");
			holder.status.setTextColor(mContext.getResources().getColor(
					R.color.textcolor06));
		}

		if (item.getIsfull() == 1) {
			holder.isFull.setText("约满");
			holder.isFull.setTextColor(mContext.getResources().getColor(
					R.color.textcolor08));
		} else {
			holder.isFull.setText("");
			 holder.isFull.setTextColor(mContext.getResources().getColor(R.color.textcolor06));
		}

		if (item.getIsleave() == 1) {
			holder.isLeave.setText("已调休");
			holder.isLeave.setTextColor(mContext.getResources().getColor(
					R.color.textcolor08));
		} else {
			holder.isLeave.setText("");
			 holder.isLeave.setTextColor(mContext.getResources().getColor(R.color.textcolor06));
		}

		if (item.getIsfavoritues() == 1) {
			holder.attentionBtn.setText("已关注");
			holder.attentionBtn.setTextColor(mContext.getResources().getColor(
					R.color.textcolor08));
		} else {
			holder.attentionBtn.setText("关注");
			holder.attentionBtn.setTextColor(mContext.getResources().getColor(
					R.color.textcolor06));
		}

		final int teacherId = item.getTeacherid();

		// The click handler reads the row position from this tag.
		holder.attentionBtn.setTag(position);

		// The tag is a boxed Integer, so contains matches it by value. Rows with a completed
		// toggle stay enabled; any other row is disabled only while it is the row waiting for a
		// reply.
		if (mFavorityList.contains(holder.attentionBtn.getTag())) {
			holder.attentionBtn.setEnabled(true);
		} else {
			holder.attentionBtn.setEnabled(position != currentPos);
		}

		holder.attentionBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LogUtil.d("dev_tag", "关注按钮点击");
				int temp = (Integer) v.getTag();

				// 避免快速击中
				if (currentPos != -1) {
					return;
				}

				final TeacherBean bean = mList.get(temp);
				// isadd is 1 to follow a teacher who is not followed yet and 0 to cancel an
				// existing follow.
				int isadd;
				if (bean.getIsfavoritues() == 1) {
					isadd = 0;
				} else {
					isadd = 1;
				}
				// The button stays disabled until the reply arrives and the list is redrawn.
				v.setEnabled(false);
				// Recorded before sending so that the reply handlers know which row the reply
				// belongs to.
				currentPos = temp;
				sendRequestForFavoriy(bean.getTeacherid(), isadd);
			}
		});

		holder.image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, TeacherActivity.class);
				intent.putExtra("teacherid", String.valueOf(teacherId));
				mContext.startActivity(intent);

			}
		});

		return row;

	}

	/**
	 * Builds GET parameters from the logged-in student id and corp code plus the teacher id and
	 * isadd flag, and sends them to the follow add/cancel endpoint. The reply arrives in
	 * onDataChanged or onErrorHappened.
	 */
	private void sendRequestForFavoriy(final int teacherId, final int isadd) {
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("studentid", ""
				+ Storage.getLoginUserid()));
		params.add(new BasicNameValuePair("corpcode", ""
				+ Storage.getLoginCorpcode()));
		params.add(new BasicNameValuePair("teacherid", String
				.valueOf(teacherId)));
		params.add(new BasicNameValuePair("isadd", "" + isadd));

		favorityAddCancelRequest.sendGETRequest(
				SystemParams.FAVORITY_CANCEL_ADD, params);
	}

	@Override
	public void onDataChanged(ResultCodeBean data) {
		// A non-null result means the server accepted the toggle, so the local flag is flipped
		// instead of being reloaded. The bean must be fetched through currentPos before currentPos
		// is reset to -1.
		if (data != null) {
			TeacherBean bean = mList.get(currentPos);
			if (bean.getIsfavoritues() == 1) {
				bean.setIsfavoritues(0);
			} else {
				bean.setIsfavoritues(1);
			}

			syncOthersCalenderData(bean);

			// 记录关注操作已完成的position，刷新时重新启用按钮
			mFavorityList.add(currentPos);
			currentPos = -1;

			notifyDataSetChanged();
			ToastUtils.showMessage(mContext, data.getMsg(), true);

		} else {
			// A null result still clears the pending row and redraws, so its button becomes
			// clickable again.
			currentPos = -1;
			notifyDataSetChanged();
		}
	}

	/**
	 * 关注以后同步其他时间老师关注信息
	 * 
	 * @param bean
	 */
	private void syncOthersCalenderData(TeacherBean bean) {
		// Dates are compared as strings with the current date. For each other date, the first
		// teacher with the same id takes the new flag and the inner loop stops. Example: following
		// teacher 7 copies 1 to teacher 7 on every other date where that teacher appears.
		int length = mCanlenderlist.size();
		CalenderBean currentCalenderBean = mCanlenderlist.get(currentDateIndex);
		String currentDate = currentCalenderBean.getDate();
		for (int i = 0; i < length; i++) {
			CalenderBean tempBean = mCanlenderlist.get(i);
			if (!currentDate.equals(tempBean.getDate())) {
				int teachersCount = tempBean.getTeacherlist().size();
				for (int j = 0; j < teachersCount; j++) {
					TeacherBean tempTeacherBean = tempBean.getTeacherlist().get(
							j);
					if (tempTeacherBean.getTeacherid() == bean.getTeacherid()) {
						tempTeacherBean.setIsfavoritues(bean.getIsfavoritues());
						break;
					}
				}
			}
		}
	}

	@Override
	public void onErrorHappened(int errorCode, String errorMessage) {
		// After a network, format, null-response or non-zero-code error the message is shown and
		// the pending row is released. The redraw re-enables its button, and the follow flag stays
		// unchanged.
		ToastUtils.showMessage(mContext, errorMessage, false);
		currentPos = -1;
		notifyDataSetChanged();

	}

}
