/*
 * Wraps the withdrawable-amount reply in a ResultCodeBean, and only code 0 reaches
 * notifyDataChanged. Other codes go to notifyErrorHappened with the server's msg, and network
 * failures, null replies and bad JSON get their own codes.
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

/**
 * 可提现金额（CANACCOUNTMONEY）：the amount comes as the text of "data" in the ResultCodeBean.
 */
public class GetCanAccountMoneyRequest extends NetworkHelper<ResultCodeBean> {

	public GetCanAccountMoneyRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				// msg is optional and defaults to an empty string; only code and data are
				// required.
				String msg = response.has("msg") ? response.getString("msg") : "";
				if (code == 0) {
					ResultCodeBean bean = new ResultCodeBean();
					bean.setCode(code);
					bean.setMsg(msg);
					// getString turns a numeric amount such as 12.5 into the text "12.5". A
					// missing data key fails the reply as a format error.
					bean.setData(response.getString("data"));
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
