/*
 * Parses the reply to a user-info update into a ResultCodeBean and keeps an optional point value
 * on the request object itself. A caller holding this request can read that value with getPoint
 * after success.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserInfoRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * Stays 0.0 until a successful reply carries point. It keeps its last value through later
	 * replies that lack the key.
	 */
	private double point;
	
	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	public UpdateUserInfoRequest(Context context) {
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
				ResultCodeBean bean = new ResultCodeBean();
				bean.setCode(code);
				bean.setMsg(msg);
				if (code == 0) {
					// point(积分)字段是可选的
					if(response.has("point")){
						// Set before notifyDataChanged, so a listener calling getPoint sees the
						// new value. getDouble also accepts an integer such as 5, which is stored
						// as 5.0.
						setPoint(response.getDouble("point"));
					}
					notifyDataChanged(bean);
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
