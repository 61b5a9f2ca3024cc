/*
 * Turns the reply to a time order submission into an OrderTimeBean. When code is 0, it copies the
 * order id, price, description, sign_data and subject from the nested "data" object and delivers
 * the bean. Otherwise it reports the server's code and message.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderTimeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitTimeOrderRequest extends NetworkHelper<OrderTimeBean>{

	public CommitTimeOrderRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");

				OrderTimeBean data = new OrderTimeBean();
				data.setCode(code);
				data.setMsg(msg);

				if (code == 0) {

					// All five keys must be present in "data". If one is missing, the order is
					// discarded and reported as RESPONSE_FORMAT_ERROR.
					JSONObject jsonObject = response.getJSONObject("data");
					data.setOrderId(jsonObject.getString("order_id"));
					// The JSON key "price" is stored through setTotalMoney, kept as a string.
					data.setTotalMoney(jsonObject.getString("price"));
					data.setDesc(jsonObject.getString("desc"));
					data.setSign_data(jsonObject.getString("sign_data"));
					data.setSubject(jsonObject.getString("subject"));

					notifyDataChanged(data);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException exception) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}

		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
