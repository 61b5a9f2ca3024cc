/*
 * Turns the reply to a feedback submission into a ResultCodeBean holding its code and msg. The
 * bean goes to notifyDataChanged only when code is 0. Other codes, transport failures, null
 * replies and malformed JSON go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SendFeedBackRequest extends
		NetworkHelper<ResultCodeBean> {

	public SendFeedBackRequest(Context iContext) {
		super(iContext);
	}

	@Override
	protected void disposeVolleyError(VolleyError volleyError) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR,
				getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject node) {
		if (node != null) {
			try {
				int code = node.getInt("code");
				// msg is required. If it is absent, the JSONException branch reports a format
				// error even when code is 0.
				String msg = node.getString("msg");
				ResultCodeBean vertifyCodeBean = new ResultCodeBean();
				vertifyCodeBean.setCode(code);
				vertifyCodeBean.setMsg(msg);
				if (code == 0) {
					this.notifyDataChanged(vertifyCodeBean);
				} else {
					// The server's own code and message are passed on unchanged.
					this.notifyErrorHappened(code, msg);
				}
			} catch (JSONException exc) {
				this.notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			this.notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
