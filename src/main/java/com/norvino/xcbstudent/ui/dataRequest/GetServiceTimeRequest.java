/*
 * Turns a network reply into a ServiceTimeBean carrying the server's "now" string, or into an
 * error code and message. NetworkHelper hands the parsed reply to disposeResponse or a transport
 * failure to disposeVolleyError, and each path ends in one notifyDataChanged or
 * notifyErrorHappened call.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.comm.ServiceTimeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetServiceTimeRequest extends NetworkHelper<ServiceTimeBean> {

	public GetServiceTimeRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError volleyError) {
		// Every transport failure becomes RESPONSE_ERROR with the localized net_error text, and
		// the VolleyError detail is dropped.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				int code = jsonObject.getInt("code");
				String msg = jsonObject.getString("msg");
				// Only code 0 is success; any other code is passed on with the server's own msg.
				if (code == 0) {
					ServiceTimeBean serviceTimeBean = new ServiceTimeBean();
					serviceTimeBean.setCode(code);
					serviceTimeBean.setMsg(msg);
					JSONObject dataJsonObject = jsonObject.getJSONObject("data");
					serviceTimeBean.setNow(dataJsonObject.getString("now"));
					notifyDataChanged(serviceTimeBean);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// A missing or mistyped key, including "data" or "now" on a code-0 reply, ends up
				// here as RESPONSE_FORMAT_ERROR.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
