/*
 * Builds the list of lessons still to be evaluated into a RecordShouldEvaluteListBean. Each lesson
 * carries its teacher, date, weekday and description plus its time slots. A body goes through
 * disposeResponse and a transport failure through disposeVolleyError. Each path ends in one call,
 * either notifyDataChanged with the filled bean or notifyErrorHappened with a code and message.
 * The bean is delivered only after every record and slot has been read.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateTimeBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluteListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordShouldEvaluteListRequest extends NetworkHelper<RecordShouldEvaluteListBean>{

	public RecordShouldEvaluteListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Any transport failure becomes RESPONSE_ERROR with the localized net_error text, whatever
		// the VolleyError holds.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				RecordShouldEvaluteListBean recordShouldEvaluteListBean = new RecordShouldEvaluteListBean();
				recordShouldEvaluteListBean.setCode(code);
				recordShouldEvaluteListBean.setMsg(msg);
				// A non-zero code forwards the server's own code and msg unchanged, and the bean
				// built above is discarded.
				if (code == 0) {
					String datas = response.getString("data");
					JSONArray jsons = new JSONArray(datas);
					int length = jsons.length();
					ArrayList<RecordShouldEvaluateBean> evaluatelist = new ArrayList<RecordShouldEvaluateBean>();
					for (int i = 0; i < length; i++) {
						 JSONObject evaluateObject = (JSONObject) jsons.get(i);
						 RecordShouldEvaluateBean recordShouldEvaluateBean = new RecordShouldEvaluateBean();
						 recordShouldEvaluateBean.setTeacherName(evaluateObject.getString("teachername"));
						 // lessionappointmentid is read as an int here, unlike in
						 // RecordCarRequest, and timedetailid below is read as an int too. A value
						 // that cannot be read as an int fails the whole response with the format
						 // error.
						 recordShouldEvaluateBean.setLessionAppointmentId(evaluateObject.getInt("lessionappointmentid"));
						 recordShouldEvaluateBean.setTeacherHeaderImageUrl(evaluateObject.getString("headimageurl"));
						 recordShouldEvaluateBean.setTeacherId(evaluateObject.getInt("teacherid"));
						 recordShouldEvaluateBean.setDesc(evaluateObject.getString("desc"));
						 recordShouldEvaluateBean.setLessionDate(evaluateObject.getString("lessiondate"));
						 recordShouldEvaluateBean.setWeekday(evaluateObject.getString("weekday"));
						 
						 ArrayList<RecordShouldEvaluateTimeBean> timelist = new ArrayList<RecordShouldEvaluateTimeBean>();
						 // Each record must have a timedetaillist array, and its slots keep their
						 // JSON order. For example, a record with two slots gets an evaluate time
						 // list of size 2, in the same order.
						 JSONArray timedetailjsonlist = evaluateObject.getJSONArray("timedetaillist");
						 for (int j = 0; j < timedetailjsonlist.length(); j++) {
							 JSONObject timedetailobject = timedetailjsonlist.getJSONObject(j);
							 RecordShouldEvaluateTimeBean recordShouldEvaluateTimeBean = new RecordShouldEvaluateTimeBean();
							 recordShouldEvaluateTimeBean.setFmTime(timedetailobject.getString("fmtime"));
							 recordShouldEvaluateTimeBean.setToTime(timedetailobject.getString("totime"));
							 // hascomment is stored in isCommented as the raw int, with no
							 // conversion to a boolean.
							 recordShouldEvaluateTimeBean.setIsCommented(timedetailobject.getInt("hascomment"));
							 recordShouldEvaluateTimeBean.setTeacherComment(timedetailobject.getString("teachercomment"));
							 recordShouldEvaluateTimeBean.setTimeDetailId(timedetailobject.getInt("timedetailid"));
							 timelist.add(recordShouldEvaluateTimeBean);
						 }
						 recordShouldEvaluateBean.setEvaluateTimeList(timelist);
						 evaluatelist.add(recordShouldEvaluateBean);
					}
					recordShouldEvaluteListBean.setEvaluateList(evaluatelist);
					notifyDataChanged(recordShouldEvaluteListBean);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// Any missing key or wrongly typed value, in any record or slot, ends here, so no
				// partial list reaches notifyDataChanged.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}
}
