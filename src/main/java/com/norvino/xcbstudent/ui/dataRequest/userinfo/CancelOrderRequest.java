/*
 * Handles the reply to an order cancellation, which carries only a status. Code and msg go into a
 * ResultCodeBean that is delivered when code is 0; any other code is reported as an error with the
 * server's message.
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

public class CancelOrderRequest extends NetworkHelper<ResultCodeBean>{

	public CancelOrderRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR,
				getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");

				ResultCodeBean data = new ResultCodeBean();
				data.setCode(code);
				data.setMsg(msg);

				// Listeners get either the bean or the error call, never both.
				if (code == 0) {
					notifyDataChanged(data);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException exception) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}

		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
