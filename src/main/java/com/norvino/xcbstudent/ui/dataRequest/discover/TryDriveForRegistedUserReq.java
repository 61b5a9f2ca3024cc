/*
 * Parses the reply to a free trial request from a logged-in user into a DiscoveryTryDriveBean and
 * passes it to notifyDataChanged. Volley failures, null bodies, malformed JSON and codes other
 * than 0, 1 and 2 go to notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.DiscoveryTryDriveBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 免费试听 已登录 请求
 */
public class TryDriveForRegistedUserReq extends NetworkHelper<DiscoveryTryDriveBean>{
	
	public TryDriveForRegistedUserReq(Context context) {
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
				// msg is optional and stays empty when the key is absent, while a missing code
				// throws and is reported as a format error.
				if(json.has("msg")) {
					msg = json.getString("msg");
				}
				
				// Codes 0, 1 and 2 are all delivered as data, so listeners must read the bean's
				// code to tell them apart.
				if(code == 0 || code == 1 || code == 2) {
					DiscoveryTryDriveBean bean = new DiscoveryTryDriveBean();
					bean.setCode(code);
					bean.setMsg(msg);
					
					// getJSONObject throws when data is missing, so accepted codes still need a
					// data object with a point value, or the reply becomes a format error.
					JSONObject data = json.getJSONObject("data");
					if(data != null) {
						bean.setCredites(data.getString("point"));
					}
					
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
