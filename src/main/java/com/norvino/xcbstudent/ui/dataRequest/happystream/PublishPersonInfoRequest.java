/*
 * Reads the server reply to publishing personal info into a ResultCodeBean and reports success
 * only for code 0.
 */
package com.norvino.xcbstudent.ui.dataRequest.happystream;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布个人信息 请求
 */
public class PublishPersonInfoRequest extends NetworkHelper<ResultCodeBean>{

	public PublishPersonInfoRequest(Context context) {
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
				// msg is required here; a reply lacking it is reported as a format error even when
				// code is 0.
				String msg = json.getString("msg");
				
				ResultCodeBean bean = new ResultCodeBean();
				bean.setCode(code);
				bean.setMsg(msg);
				// The bean is built before the check but delivered only on code 0; other codes
				// pass the same code and msg to the error callback instead.
				if(code == 0) {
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
