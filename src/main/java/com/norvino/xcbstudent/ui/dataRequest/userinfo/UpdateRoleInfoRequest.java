/*
 * Parses the reply to a role update into a RoleBean carrying code, msg, role flag and student id.
 * It reports success for code 0 and otherwise reports the server's code and msg.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.RoleBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateRoleInfoRequest extends NetworkHelper<RoleBean> {

	public UpdateRoleInfoRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				RoleBean bean = new RoleBean();
				bean.setCode(code);
				bean.setMsg(msg);
				// data, role and studentid are read before the code is checked, so every reply,
				// including an error reply, must carry them. When one is missing,
				// RESPONSE_FORMAT_ERROR is reported instead of the server's code.
				JSONObject jsData = response.getJSONObject("data");
				bean.setRoleFlag(jsData.getInt("role"));
				bean.setStudentId(jsData.getInt("studentid"));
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
