/*
 * Turns the repay-time reply into a RePayTimeBean that holds the code, the message and, on
 * success, eight fields copied from data. A network failure reports RESPONSE_ERROR with the
 * net_error text, a null body reports RESPONSE_IS_NULL, and any missing key reports
 * RESPONSE_FORMAT_ERROR.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.RePayTimeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RepayTimeRequest extends NetworkHelper<RePayTimeBean> {

	public RepayTimeRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				RePayTimeBean bean = new RePayTimeBean();
				bean.setCode(code);
				bean.setMsg(msg);
				// All eight data keys are required when code is 0. The bean is sent only after
				// every one is set, so a missing key yields a format error rather than a partly
				// filled bean.
				if (code == 0) {
					JSONObject jsData = response.getJSONObject("data");
					bean.setCount(jsData.getInt("count"));
					bean.setClassName(jsData.getString("class_name"));
					bean.setKemu(jsData.getString("kemu"));
					bean.setCompanyName(jsData.getString("company_name"));
					bean.setStudyStatus(jsData.getString("study_status"));
					// The desc key fills orderDetail and price fills priceTotal. The next key is
					// read under the exact spelling remaining_munites.
					bean.setOrderDetail(jsData.getString("desc"));
					bean.setPriceTotal(jsData.getString("price"));
					bean.setRemainMinutes(jsData.getString("remaining_munites"));
					notifyDataChanged(bean);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}

}
