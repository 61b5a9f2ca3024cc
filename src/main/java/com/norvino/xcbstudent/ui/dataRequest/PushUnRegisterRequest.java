/*
 * Handles the reply to a push unregistration call with the same rules as registration: code and
 * msg fill a ResultCodeBean that reaches notifyDataChanged only for code 0, and other codes go to
 * notifyErrorHappened with msg.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUnRegisterRequest extends NetworkHelper<ResultCodeBean> {

	public PushUnRegisterRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {

				int code = response.getInt("code");
				String msg = response.getString("msg");
				ResultCodeBean resultCodeBean = new ResultCodeBean();
				resultCodeBean.setCode(code);
				resultCodeBean.setMsg(msg);
 				// The bean holding code and msg is built before this branch but is only delivered
 				// on success; on failure the same pair is passed as plain arguments.
 				if (code == 0) {

					notifyDataChanged(resultCodeBean);
				} else {
					notifyErrorHappened(code, msg);
				}

			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
