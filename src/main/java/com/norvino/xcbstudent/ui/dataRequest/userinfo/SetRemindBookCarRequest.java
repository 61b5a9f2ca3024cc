/*
 * Parses the reply to a booking-reminder setting into a RemindBookCarBean and reports it through
 * NetworkHelper. On code 0 the bean also receives the status and remindtime integers from the data
 * object, and both are required.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.RemindBookCarBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 约车消息提醒请求
 *
 */
public class SetRemindBookCarRequest extends NetworkHelper<RemindBookCarBean> {

	public SetRemindBookCarRequest(Context context) {
		super(context);
	}
	
	@Override
	protected void disposeVolleyError(VolleyError error) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}
	
	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				RemindBookCarBean bean = new RemindBookCarBean();
				bean.setCode(code);
				bean.setMsg(msg);
				// On a non-zero code the data object is not read, so an error reply need not carry
				// one.
				if (code == 0) {
					JSONObject jResponseInfo = response.getJSONObject("data");
					bean.setStatus(jResponseInfo.getInt("status"));
					bean.setRemindtime(jResponseInfo.getInt("remindtime"));
					notifyDataChanged(bean);
				}else{
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// Also reached when data, status or remindtime is missing or not numeric in a
				// successful reply.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}	
		}else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}		

}
