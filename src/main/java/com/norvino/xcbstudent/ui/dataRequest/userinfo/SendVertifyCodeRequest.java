/*
 * Reads the reply to a verification-code request into a ResultCodeBean holding code and msg. It
 * calls notifyDataChanged only for code 0 and passes any other code and its msg to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SendVertifyCodeRequest extends NetworkHelper<ResultCodeBean> {

	public SendVertifyCodeRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Every transport failure gets the same localized net_error text, and the VolleyError
		// details are not passed on.
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				// msg is required here. A reply without it is reported as RESPONSE_FORMAT_ERROR
				// even when code is 0.
				String msg = response.getString("msg");
				ResultCodeBean bean = new ResultCodeBean();
				bean.setCode(code);
				bean.setMsg(msg);
				if (code == 0) {
					notifyDataChanged(bean);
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
