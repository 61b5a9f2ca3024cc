/*
 * Turns a bank-name reply into a list of strings that is passed to notifyDataChanged on code 0.
 * Other codes, network failures, null replies and bad JSON each go to notifyErrorHappened with
 * their own code.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 银行名称列表（GETBANKINFOLIST）："data" is an array of bank names.
 */
public class GetBankNameRequest extends NetworkHelper<ArrayList<String>> {

	public GetBankNameRequest(Context context) {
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
				// msg is optional and defaults to an empty string.
				String msg = response.has("msg") ? response.getString("msg") : "";
				if (code == 0) {
					// Reparses data from its text form, so both an array and a string containing
					// one are accepted.
					JSONArray array = new JSONArray(response.getString("data"));
					ArrayList<String> list = new ArrayList<String>();
					for (int i = 0; i < array.length(); i++) {
						// getString turns non-string entries into text, so numeric items still end
						// up in the list as strings.
						list.add(array.getString(i));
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
