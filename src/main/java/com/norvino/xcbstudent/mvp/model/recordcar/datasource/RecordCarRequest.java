/*
 * Parses the server's list of lesson records into a RecordCarListBean; each record has a teacher
 * and a nested list of time slots. Control enters through two overrides: disposeVolleyError for
 * transport failures and disposeResponse for a received body. Each path ends in exactly one call
 * to notifyDataChanged or notifyErrorHappened. Records and their slots keep the order they have in
 * the JSON arrays.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordCarBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordCarListBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.TimeDetailBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordCarRequest extends NetworkHelper<RecordCarListBean>{

	public RecordCarRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Transport failures are reduced to RESPONSE_ERROR with the localized net_error text, and
		// the VolleyError is not inspected.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				// Both code and msg are required and are read before anything else. If either is
				// missing, the JSONException below reports a format error.
				int code = response.getInt("code");
				String msg = response.getString("msg");
				RecordCarListBean recordCarListBean = new RecordCarListBean();
				recordCarListBean.setCode(code);
				recordCarListBean.setMsg(msg);
				if (code == 0) {
					// "data" is read as text and then parsed again as a JSONArray. An empty array
					// gives an empty list, which is still delivered as success.
					String datas = response.getString("data");
					JSONArray jsons = new JSONArray(datas);
					int length = jsons.length();
					ArrayList<RecordCarBean> recordCarlist = new ArrayList<RecordCarBean>();
					for (int i = 0; i < length; i++) {
						 JSONObject bookObject = (JSONObject) jsons.get(i);
						 RecordCarBean recordCarBean = new RecordCarBean();
						 recordCarBean.setTeachername(bookObject.getString("teachername"));
						 recordCarBean.setLessionappointmentid(bookObject.getString("lessionappointmentid"));
						 recordCarBean.setHeadimageurl(bookObject.getString("headimageurl"));
						 // teacherid and is_evaluate are read with getInt while
						 // lessionappointmentid stays text. A value that cannot be read as the
						 // required type throws JSONException.
						 recordCarBean.setTeacherid(bookObject.getInt("teacherid"));
						 recordCarBean.setIsEvaluate(bookObject.getInt("is_evaluate"));
						 recordCarBean.setLessiondate(bookObject.getString("lessiondate"));
						 
						 ArrayList<TimeDetailBean> timedetaillist = new ArrayList<TimeDetailBean>();
						 // Every record must carry a timedetaillist array, even an empty one,
						 // because a missing array fails the whole response.
						 JSONArray timedetailjsonlist = bookObject.getJSONArray("timedetaillist");
						 for (int j = 0; j < timedetailjsonlist.length(); j++) {
							 JSONObject timedetailobject = timedetailjsonlist.getJSONObject(j);
							 TimeDetailBean timeDetailBean = new TimeDetailBean();
							 timeDetailBean.setStatus(timedetailobject.getInt("status"));
							 timeDetailBean.setFmtime(timedetailobject.getString("fmtime"));
							 timeDetailBean.setHasevaluation(timedetailobject.getInt("hasevaluation"));
							 timeDetailBean.setHascomment(timedetailobject.getInt("hascomment"));
							 timeDetailBean.setTotime(timedetailobject.getString("totime"));
							 timeDetailBean.setTimedetailid(timedetailobject.getString("timedetailid"));
							 timeDetailBean.setTeachercomment(timedetailobject.getString("teachercomment"));
							 timeDetailBean.setHasmodifyevaluate(timedetailobject.getInt("hasmodifyevaluate"));
							 timeDetailBean.setHasevaluatescore(timedetailobject.getInt("hasevaluatescore"));
							 timedetaillist.add(timeDetailBean);
						 }
						 recordCarBean.setTimedetaillist(timedetaillist);
						 recordCarlist.add(recordCarBean);
					}
					recordCarListBean.setRecordCarlist(recordCarlist);
					notifyDataChanged(recordCarListBean);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// A single bad field in any record or slot ends up here, so a partly parsed list
				// is never delivered.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}
}
