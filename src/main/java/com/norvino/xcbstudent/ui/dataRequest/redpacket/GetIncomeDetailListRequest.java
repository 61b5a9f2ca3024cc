/*
 * Parses the income-detail reply into AccountDetailBean objects and passes the list to
 * notifyDataChanged on code 0. Other codes go to notifyErrorHappened with the server's msg, and
 * network failures, null replies and malformed JSON each get their own SystemParams code.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.AccountDetailBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 收益明细列表（GET_DETAIL_LIST_BALANCE）：one AccountDetailBean per income or withdrawal record.
 */
public class GetIncomeDetailListRequest extends NetworkHelper<ArrayList<AccountDetailBean>> {

	public GetIncomeDetailListRequest(Context context) {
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
				String msg = response.has("msg") ? response.getString("msg") : "";
				if (code == 0) {
					// data is reparsed from its text form, so it may arrive as an array or as a
					// string holding one. For example, "[]" yields an empty list.
					JSONArray array = new JSONArray(response.getString("data"));
					ArrayList<AccountDetailBean> list = new ArrayList<AccountDetailBean>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						AccountDetailBean bean = new AccountDetailBean();
						// commid, comm_type and comm_status must be integers, while commission and
						// create_time keep the server's text. Any missing field fails the whole
						// list as a format error.
						bean.setCommid(item.getInt("commid"));
						bean.setCommType(item.getInt("comm_type"));
						bean.setCommStatus(item.getInt("comm_status"));
						bean.setCommission(item.getString("commission"));
						bean.setCreateTime(item.getString("create_time"));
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
