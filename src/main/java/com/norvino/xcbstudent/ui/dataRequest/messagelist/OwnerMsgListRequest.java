/*
 * Parses a message-list reply into OwnerMessageBean objects and hands the whole list to
 * notifyDataChanged on code 0. Other codes, network failures, null replies and JSON errors go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.messagelist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 获取某类发送者（school / system）的消息列表。服务端最新的在前，这里倒过来，
 * 列表按时间正序（最新的在底部）。
 */
public class OwnerMsgListRequest extends NetworkHelper<ArrayList<OwnerMessageBean>> {

	public OwnerMsgListRequest(Context context) {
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
				String msg = response.getString("msg");
				if (code == 0) {
					ArrayList<OwnerMessageBean> list = new ArrayList<OwnerMessageBean>();
					JSONArray arrayMsg = response.optJSONArray("data");
					// Walks "data" from its last index down to 0, so the array [a, b, c] yields
					// the list [c, b, a]. A missing or non-array "data" starts the loop at -1,
					// skips it and delivers an empty list.
					for (int i = arrayMsg == null ? -1 : arrayMsg.length() - 1; i >= 0; i--) {
						JSONObject item = arrayMsg.getJSONObject(i);
						OwnerMessageBean bean = new OwnerMessageBean();
						// id, content, sendtime and sendertype are required. If one item lacks any
						// of them, the whole reply becomes a format error and no partial list is
						// delivered.
						bean.setId(item.getString("id"));
						bean.setTitle(item.optString("title"));
						bean.setContent(item.getString("content"));
						bean.setSendtime(item.getString("sendtime"));
						// time is filled from sendtime, so both getters return the same value for
						// list items.
						bean.setTime(bean.getSendtime());
						bean.setSendertype(item.getString("sendertype"));
						// optInt yields 0 when messagetype or isread is missing.
						bean.setMessagetype(item.optInt("messagetype"));
						bean.setIsread(item.optInt("isread"));
						list.add(bean);
					}
					notifyDataChanged(list);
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
