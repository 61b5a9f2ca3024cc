/*
 * Turns the reply to a verification-code request into a ResultCodeBean carrying code and msg. A
 * code of 0 sends the bean to notifyDataChanged. Any other code, a transport failure, a null reply
 * or malformed JSON is reported through notifyErrorHappened.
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

public class SendVertifyCodeRequest extends
		NetworkHelper<ResultCodeBean> {

	public SendVertifyCodeRequest(Context iContext) {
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
				// msg is required. Without it the reply is treated as malformed, whatever the
				// code.
				String msg = node.getString("msg");
				ResultCodeBean vertifyCodeBean = new ResultCodeBean();
				vertifyCodeBean.setCode(code);
				vertifyCodeBean.setMsg(msg);
				if (code == 0) {
					this.notifyDataChanged(vertifyCodeBean);
				} else {
					// The server's non-zero code and its message go to the listener as they are.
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
