/*
 * Parses the slot list for one date into a BookIntervalListForDateBean, reading is_leave,
 * current_date and interval_list straight from data. The per-slot parsing matches the interval
 * section of BookCarMainBaseInfoRequest, so a change to the slot keys must be made in both places.
 * Code 0 delivers the bean; any other code, a missing key or a null response goes to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookIntervalListForDateBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.IntervalListItemForBook;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookIntervelListForDateRequest extends
		NetworkHelper<BookIntervalListForDateBean> {
	public BookIntervelListForDateRequest(Context context) {
		super(context);
	}

    @Override
	protected void disposeVolleyError(VolleyError error) {
		// Network failures are reported as RESPONSE_ERROR with the localized net_error text.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

    @Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				BookIntervalListForDateBean resultBean = new BookIntervalListForDateBean();
				resultBean.setCode(code);
				resultBean.setMsg(msg);
				// Non-zero codes forward the server's own code and msg untouched.
				if(code==0) {
					JSONObject jData = response.getJSONObject("data");
					resultBean.setIsLeave(jData.getInt("is_leave"));
					resultBean.setCurrentDate(jData.getString("current_date"));

					JSONArray jintervalList = jData.getJSONArray("interval_list");
					ArrayList<IntervalListItemForBook> arraylistInterval = new ArrayList<IntervalListItemForBook>();
					int countIntervalList = jintervalList.length();
					// An empty interval_list still sets an empty list, so after success the bean
					// never carries a null list.
					if (countIntervalList > 0) {
						for (int i = 0; i < countIntervalList; i++) {
							IntervalListItemForBook bookInterval = new IntervalListItemForBook();
							JSONObject jitem = jintervalList.getJSONObject(i);
							bookInterval.setIsBook(jitem.getInt("is_book"));
							bookInterval.setIsClose(jitem.getInt("is_close"));
							bookInterval.setIsOver(jitem.getInt("is_over"));
							bookInterval.setIsFull(jitem.getInt("is_full"));
							bookInterval.setFmTime(jitem.getString("fm_time"));
							bookInterval.setToTime(jitem.getString("to_time"));
							arraylistInterval.add(bookInterval);
						}
					}
					resultBean.setList(arraylistInterval);
					notifyDataChanged(resultBean);
				} else {
					// 如果请求失败，会调用此段函数
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// Any JSONException, even one from a single bad slot, drops the whole result.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			} 
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}
}
