/*
 * Turns the server's reply about a student's lesson progress into a RecordHeaderBean and passes it
 * to the inherited notifyDataChanged. Failures go to notifyErrorHappened instead: a transport
 * error, a non-zero server code, a null body or a body missing expected fields.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.bookcar.RecordHeaderBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentLessionRequest extends NetworkHelper<RecordHeaderBean>{

	public GetStudentLessionRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// A network failure always reports the fixed RESPONSE_ERROR code with the localized
		// net_error text, and the VolleyError's own detail is not used.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
		   try {
			   int code = response.getInt("code");
			   String msg = response.getString("msg");
			   RecordHeaderBean recordHeaderBean = new RecordHeaderBean();
			   recordHeaderBean.setCode(code);
			   recordHeaderBean.setMsg(msg);
			   // Only code 0 reads "data". For example, data
			   // {"study":3,"total":10,"studystatus":"x"} gives study 3 and total 10. Any other
			   // code forwards the server's code and msg, and the partly filled bean is dropped.
			   if (code == 0) {
				   JSONObject jsonObject = response.getJSONObject("data");
				   recordHeaderBean.setStudy(jsonObject.getInt("study"));
				   recordHeaderBean.setTotal(jsonObject.getInt("total"));
				   recordHeaderBean.setStudyStatus(jsonObject.getString("studystatus"));
				   notifyDataChanged(recordHeaderBean);
			   } else {
				   notifyErrorHappened(code, msg);
			   }
		   } catch (JSONException e) {
			   notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
		   }
		} else {
		   notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}
}
