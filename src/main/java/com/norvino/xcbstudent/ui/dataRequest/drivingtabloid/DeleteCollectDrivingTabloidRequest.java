/*
 * Handles the reply to removing a favourite: code 0 sends a ResultCodeBean holding code and msg to
 * notifyDataChanged, and any other code is forwarded with the server's msg to notifyErrorHappened.
 * A body without code or msg, a null body or a Volley failure each become an error with a
 * SystemParams code.
 */
package com.norvino.xcbstudent.ui.dataRequest.drivingtabloid;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCollectDrivingTabloidRequest extends NetworkHelper<ResultCodeBean>{

	public DeleteCollectDrivingTabloidRequest(Context context) {
		super(context);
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

				if (code == 0) {
					notifyDataChanged(resultCodeBean);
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

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// The VolleyError itself is dropped, so callers only get the localized
		// network_request_error text.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.network_request_error));
	}

}
