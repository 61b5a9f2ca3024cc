/*
 * Turns a message-list reply into an OwnerMsgListBean whose list holds one OwnerMessageBean per
 * data element, in reverse order. Transport failures, a nonzero code, a malformed body and a null
 * body each go to notifyErrorHappened with their own code, and only a zero code reaches
 * notifyDataChanged.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;
import com.norvino.xcbstudent.ui.bean.OwnerMsgListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 获取消息列表
 *
 */
public class OwnerMsgListRequest extends NetworkHelper<OwnerMsgListBean> {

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
				OwnerMsgListBean resultBean = new OwnerMsgListBean();

				int code = response.getInt("code");
				// msg is read before code is checked, so a body without msg lands in the
				// format-error branch even when code is 0.
				String msg = response.getString("msg");


				if (code == 0) {
					JSONArray arrayMsg = response.getJSONArray("data");
					ArrayList<OwnerMessageBean> list = new ArrayList<OwnerMessageBean>();
					if(arrayMsg!=null && arrayMsg.length()>0) {
						int length = arrayMsg.length();
						// Walks from the last element down, so data [a, b, c] gives the list [c,
						// b, a]; an empty array still delivers a bean with an empty list.
						for (int i = length - 1; i >= 0; i--) {
							OwnerMessageBean bean = new OwnerMessageBean();
							JSONObject dataB = (JSONObject) arrayMsg.get(i);
							bean.setTitle(dataB.getString("title"));
							bean.setContent(dataB.getString("content"));
							bean.setTime(dataB.getString("sendtime"));
							list.add(bean);
						}
					}
					resultBean.setOwnerMessageBeans(list);
					notifyDataChanged(resultBean);
				} else {
					notifyErrorHappened(code, msg);
				}

			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
