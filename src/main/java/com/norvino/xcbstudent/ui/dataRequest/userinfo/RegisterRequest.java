/*
 * Parses a registration reply and, on success, saves the new login identity before reporting it.
 * For code 0, disposeResponse reads userid and studentid from data and stores each both as a
 * number and in the form returned by EncryptUtils.encrpty. It stores the token when present, and
 * only then calls notifyDataChanged, so a listener reading Storage sees the new values.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterRequest extends NetworkHelper<ResultCodeBean> {

	public RegisterRequest(Context context) {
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
				ResultCodeBean bean = new ResultCodeBean();
				int code = response.getInt("code");
				// msg is optional here. Without it, an error is reported with an empty message.
				String msg = "";
				if (response.has("msg")) {
					msg = response.getString("msg");
				}
				bean.setCode(code);
				bean.setMsg(msg);
				if (code == 0) {
					// 解析数据中的userId和studentId
					JSONObject jsData = response.getJSONObject("data");
					int userId = jsData.getInt("userid");
					Storage.setLoginUserid(userId);
					// The id becomes text by string concatenation before encryption; for example,
					// 42 becomes "42".
					String userIdEncrypt = EncryptUtils.encrpty(userId + "");
					Storage.setLoginUseridEncrypt(userIdEncrypt);
					int studentId = jsData.getInt("studentid");
					Storage.setLoginStudentId(studentId);
					String studentIdEncrypt = EncryptUtils.encrpty(studentId + "");
					Storage.setLoginStudentIdEncrypt(studentIdEncrypt);
					// The token is optional. Without it, no token setter is called and Storage
					// keeps whatever it held.
					if(jsData.has("token")){
						Storage.setUserToken(jsData.getString("token"));
					}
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
