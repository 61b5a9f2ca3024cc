/*
 * Parses the booked lesson list. data is an array of days, each with lession_date, week and a
 * timedetail_list of slots; these become BookRecordForBookedBean and BookTimeDetailForDateBean
 * objects inside one BookRecordListBean. The slot keys here are fmtime, totime, timedetail_id and
 * is_cancel, unlike the fm_time and to_time used for bookable intervals. Code 0 delivers the list;
 * everything else ends in notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordForBookedBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordListBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookTimeDetailForDateBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取已预约列表请求
 */
public class BookRecordListRequest extends NetworkHelper<BookRecordListBean> {

	public BookRecordListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Network failures are reported as RESPONSE_ERROR with the net_error string.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				BookRecordListBean bookRecordListBean = new BookRecordListBean();
				bookRecordListBean.setCode(code);
				bookRecordListBean.setMsg(msg);
				// Unlike the other requests, data is read here as an array, so an object under
				// data fails as a format error.
				if(code==0) {
					JSONArray data = response.getJSONArray("data");
					ArrayList<BookRecordForBookedBean> arrayListBooked = new ArrayList<BookRecordForBookedBean>();
					int arrayListBookedSize = data.length();
					// An empty data array gives an empty, non-null booked list, which is still
					// delivered as a success.
					if (arrayListBookedSize > 0) {
						for (int i = 0; i < arrayListBookedSize; i++) {
							BookRecordForBookedBean bookRecordForBookedBean = new BookRecordForBookedBean();
							JSONObject jbook = data.getJSONObject(i);
							bookRecordForBookedBean.setLessionDate(jbook
									.getString("lession_date"));
							bookRecordForBookedBean.setWeek(jbook
									.getString("week"));
							JSONArray array_timedetail = jbook
									.getJSONArray("timedetail_list");
							// Each day gets its own fresh slot list; for example, two days with
							// one slot each give two beans, each holding a one-element list.
							ArrayList<BookTimeDetailForDateBean> arrayList_timedetail = new ArrayList<BookTimeDetailForDateBean>();
							int countBookTimeDetail = array_timedetail.length();
							if (countBookTimeDetail > 0) {
								for (int j = 0; j < countBookTimeDetail; j++) {
									BookTimeDetailForDateBean bookTimeDetailForDateBean = new BookTimeDetailForDateBean();
									JSONObject item = array_timedetail
											.getJSONObject(j);
									bookTimeDetailForDateBean.setFmTime(item
											.getString("fmtime"));
									bookTimeDetailForDateBean.setToTime(item
											.getString("totime"));
									// The slot id is read here with getString and stored as a
									// string, not an int.
									bookTimeDetailForDateBean.setTimeDetailId(item
											.getString("timedetail_id"));
									// is_cancel is read as an int and stored as given.
									bookTimeDetailForDateBean.setIsCancel(item
											.getInt("is_cancel"));
									arrayList_timedetail.add(bookTimeDetailForDateBean);
								}
							}
							bookRecordForBookedBean
									.setTimeDetailList(arrayList_timedetail);
							arrayListBooked.add(bookRecordForBookedBean);
						}
					}
					bookRecordListBean.setListForBooked(arrayListBooked);
					notifyDataChanged(bookRecordListBean);
				} else {
					// 如果请求失败，会调用此段函数
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// A format error in any day or slot discards every day parsed so far.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			} 
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}
}
