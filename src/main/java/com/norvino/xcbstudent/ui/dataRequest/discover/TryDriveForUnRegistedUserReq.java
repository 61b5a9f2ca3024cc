/*
 * Turns the reply to a free trial request from a user who is not logged in into a ResultCodeBean
 * holding only code and msg, and reports every failure through notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免费试听 未登录 请求
 */
public class TryDriveForUnRegistedUserReq extends NetworkHelper<ResultCodeBean>{
	
	public TryDriveForUnRegistedUserReq(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject json) {
		if(json != null) {
			try {
				int code = json.getInt("code");
				String msg = "";
				if(json.has("msg")) {
					msg = json.getString("msg");
				}
				
				// Codes 0, 2 and 3 are delivered as data, unlike the logged-in request's 0, 1 and
				// 2; no data field is read, so the bean carries just code and msg.
				if(code == 0 || code == 2 || code == 3) {
					ResultCodeBean bean = new ResultCodeBean();
					bean.setCode(code);
					bean.setMsg(msg);
					
					notifyDataChanged(bean);
				}else {
					notifyErrorHappened(code, msg);
				}
			}catch(JSONException e) {
				
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}

}
