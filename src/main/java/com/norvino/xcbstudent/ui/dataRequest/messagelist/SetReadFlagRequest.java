/*
 * disposeResponse never branches on code. Every well-formed reply, failure codes included, reaches
 * notifyDataChanged, and the caller tells success from failure by the bean's code.
 */
package com.norvino.xcbstudent.ui.dataRequest.messagelist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 设置消息已读：结果码和信息都交给界面（code 0 为成功）。
 */
public class SetReadFlagRequest extends NetworkHelper<ResultCodeBean> {

	public SetReadFlagRequest(Context context) {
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
				ResultCodeBean result = new ResultCodeBean();
				// Both code and msg are required, and a reply missing either is reported as
				// RESPONSE_FORMAT_ERROR instead of a result.
				result.setCode(response.getInt("code"));
				result.setMsg(response.getString("msg"));
				notifyDataChanged(result);
			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}
}
