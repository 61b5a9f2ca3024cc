/*
 * Turns the JSON reply for deleting a personal trend entry into a result. A zero code hands a
 * ResultCodeBean holding the code and message to notifyDataChanged. Any other code, a malformed or
 * null reply, or a Volley failure goes to notifyErrorHappened with a matching SystemParams code.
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
 * 删除个人资讯动态
 */
public class DeleteInfoTrendsRequest extends NetworkHelper<ResultCodeBean> {

	public DeleteInfoTrendsRequest(Context context) {
		super(context);

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				int resultCode = response.getInt("code");
				// Both code and msg are required here. If msg is missing, getString throws
				// JSONException, and the reply is reported through the format-error branch below.
				String resultMsg = response.getString("msg");
				ResultCodeBean rcb = new ResultCodeBean();
				rcb.setCode(resultCode);
				rcb.setMsg(resultMsg);
				
				if(resultCode == 0){
					notifyDataChanged(rcb);
				}
				else{
					notifyErrorHappened(resultCode, resultMsg);
				}
				
			}catch (JSONException e){
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}
		else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
		
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Network-level failures ignore the VolleyError details and report one localized message
		// taken from string resources.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.internet_error_tips_msg));
	}

}
