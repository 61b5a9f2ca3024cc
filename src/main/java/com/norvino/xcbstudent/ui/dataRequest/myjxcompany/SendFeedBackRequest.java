/*
 * Parses the reply to a message-board post. Code 0 stores the earned points and then notifies with
 * a ResultCodeBean. Other codes go to notifyErrorHappened with the server's msg.
 */
package com.norvino.xcbstudent.ui.dataRequest.myjxcompany;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驾校留言板留言（FEEDBACK_URL）。Like ui.dataRequest.SendFeedBackRequest, plus the bonus points the
 * message earned (top-level "point", 0 when absent), read with getPoint() after success.
 */
public class SendFeedBackRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * Updated only on code 0, so a failed post leaves the value from the last successful one.
	 */
	private double point;

	public SendFeedBackRequest(Context context) {
		super(context);
	}

	/** 本次留言获得的奖励积分 */
	public double getPoint() {
		return point;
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
				// msg is required here, and a reply without it is a format error even when code is
				// 0.
				String msg = response.getString("msg");
				ResultCodeBean bean = new ResultCodeBean();
				bean.setCode(code);
				bean.setMsg(msg);
				if (code == 0) {
					// Stored before notifyDataChanged, so getPoint inside the callback returns
					// this reply's value. For example, "point": 2 gives 2.0 and a reply without
					// the key gives 0.
					point = response.has("point") ? response.getDouble("point") : 0;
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
