/*
 * Reports the outcome of a cancel call, which carries no payload. Code 0 delivers a ResultCodeBean
 * holding code and msg, and any other code forwards them to notifyErrorHappened. A null or
 * malformed response maps to RESPONSE_IS_NULL or RESPONSE_FORMAT_ERROR. Only disposeResponse is
 * overridden here.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelBookRequest extends NetworkHelper<ResultCodeBean> {

	public CancelBookRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				ResultCodeBean cancelBookingBean = new ResultCodeBean();
				cancelBookingBean.setCode(code);
				cancelBookingBean.setMsg(msg);
				// Success is judged on code alone; nothing else in the response is read.
				if(code==0) {
					notifyDataChanged(cancelBookingBean);
				} else {
					// 如果请求失败，会调用此段函数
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
