/*
 * Turns the unread-count reply into one UnReadCountBean that holds four count strings and four
 * latest-message beans, one per sender kind. disposeResponse reads code and msg first. Code 0
 * parses "data" and passes the bean to notifyDataChanged. Any other code goes to
 * notifyErrorHappened with the server's msg. Network failures, a null reply and malformed JSON
 * each map to their own SystemParams error code.
 */
package com.norvino.xcbstudent.ui.dataRequest.messagelist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;
import com.norvino.xcbstudent.ui.bean.UnReadCountBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 获取各类消息（学员 / 教练 / 驾校 / 系统）的未读条数和最新一条消息。
 */
public class GetUnReadCount extends NetworkHelper<UnReadCountBean> {

	public GetUnReadCount(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR,
				getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				// getString throws when "msg" is absent, so a reply without msg ends up as a
				// format error even when code is 0.
				String msg = response.getString("msg");
				if (code == 0) {
					JSONObject data = response.getJSONObject("data");
					UnReadCountBean bean = new UnReadCountBean();
					bean.setCode(code);
					bean.setMsg(msg);
					// Counts stay strings, and a missing key yields "0" instead of throwing.
					bean.setStucount(data.optString("stucount", "0"));
					bean.setTeacount(data.optString("teacount", "0"));
					bean.setSchcount(data.optString("schcount", "0"));
					bean.setSyscount(data.optString("syscount", "0"));
					// optJSONObject returns null for a missing or non-object entry, and message()
					// passes that on as a null bean.
					bean.setStumsg(message(data.optJSONObject("stumsg")));
					bean.setTeamsg(message(data.optJSONObject("teamsg")));
					bean.setSchmsg(message(data.optJSONObject("schmsg")));
					bean.setSysmsg(message(data.optJSONObject("sysmsg")));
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

	/** The latest message of one kind, null when there is none. */
	private OwnerMessageBean message(JSONObject item) {
		if (item == null) {
			return null;
		}
		OwnerMessageBean bean = new OwnerMessageBean();
		// optString gives "" for any missing field, so a partial message still becomes a bean.
		bean.setId(item.optString("id"));
		bean.setTitle(item.optString("title"));
		bean.setContent(item.optString("content"));
		bean.setSendtime(item.optString("sendtime"));
		bean.setSendertype(item.optString("sendertype"));
		return bean;
	}
}
