/*
 * Parses the reply of a time purchase confirmation into a BuyTimeConfirmBean. It reads the class
 * name, study status and remaining minutes from the nested "data" object when code is 0. Otherwise
 * it reports the server's code and message as an error.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.BuyTimeConfirmBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyTimeConfirmRequest extends NetworkHelper<BuyTimeConfirmBean>{

	public BuyTimeConfirmRequest(Context context) {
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

				BuyTimeConfirmBean data = new BuyTimeConfirmBean();
				data.setCode(code);
				data.setMsg(msg);

				if (code == 0) {

					// This is read only on success; error replies may omit "data" without causing
					// a format error.
					JSONObject jsonObject = response.getJSONObject("data");
					data.setClassName(jsonObject.getString("class_name"));
					data.setStudyStatus(jsonObject.getString("study_status"));
					// The remaining minutes are stored as text. A numeric value such as 45 becomes
					// "45" via getString, and a missing key throws JSONException.
					data.setRemainMinutes(jsonObject.getString("remaining_munites"));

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
