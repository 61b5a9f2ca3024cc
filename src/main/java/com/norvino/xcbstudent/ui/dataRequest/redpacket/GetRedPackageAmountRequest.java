/*
 * Reads a red packet amount reply and passes it on as a ResultCodeBean holding the server code,
 * msg and the data value as a string, or reports an error code instead.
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

public class GetRedPackageAmountRequest extends NetworkHelper<ResultCodeBean>{

	public GetRedPackageAmountRequest(Context context) {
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
				// msg is required here, so a reply lacking it goes to RESPONSE_FORMAT_ERROR even
				// when code is 0.
				final String msg = response.getString("msg");
				ResultCodeBean rcb = new ResultCodeBean();
				rcb.setCode(code);
				rcb.setMsg(msg);
				if(code == 0){
					// getString also accepts a numeric data value and converts it to text, so data
					// 5 gives "5".
					rcb.setData(response.getString("data"));
					notifyDataChanged(rcb);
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
