/*
 * Reads the share link for a red packet from data.shareurl and passes just that string to
 * notifyDataChanged. Failures become error codes, as in the other requests in this package.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetShareRedPacketUrlRequest extends NetworkHelper<String>{

	public GetShareRedPacketUrlRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response!=null){
			try {
				final int code = response.getInt("code");
				// msg must be present even on success, or the reply counts as a format error.
				final String msg = response.getString("msg");
				ResultCodeBean rcb = new ResultCodeBean();
				rcb.setCode(code);
				rcb.setMsg(msg);
				if(code == 0){
					// data has to be an object that holds shareurl. A string or a missing data
					// value ends in RESPONSE_FORMAT_ERROR rather than an empty URL.
					JSONObject obj = response.getJSONObject("data");
					notifyDataChanged(obj.getString("shareurl"));
				}else{
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}		
	}

}
