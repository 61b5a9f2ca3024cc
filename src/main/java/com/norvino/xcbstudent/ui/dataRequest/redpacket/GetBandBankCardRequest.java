/*
 * Parses the bound-card reply into UserBankCard objects and delivers the list through
 * notifyDataChanged on code 0. Other codes, network failures, null replies and JSON errors go to
 * notifyErrorHappened, each with its own code.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.UserBankCard;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 用户绑定的银行卡（GETUSERBANKCATD）：an empty list means no card is bound yet.
 */
public class GetBandBankCardRequest extends NetworkHelper<ArrayList<UserBankCard>> {

	public GetBandBankCardRequest(Context context) {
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
				// msg is optional and defaults to an empty string; it is used only on the error
				// branch.
				String msg = response.has("msg") ? response.getString("msg") : "";
				if (code == 0) {
					// data is read as text and then reparsed, so it is accepted either as a JSON
					// array or as a string holding one. For example, "[]" gives an empty list.
					JSONArray array = new JSONArray(response.getString("data"));
					ArrayList<UserBankCard> list = new ArrayList<UserBankCard>();
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						UserBankCard card = new UserBankCard();
						// Every card field is required and id must be numeric. One bad card fails
						// the whole list as a format error, and nothing is delivered.
						card.setId(item.getInt("id"));
						card.setBankname(item.getString("bankname"));
						card.setBankcardno(item.getString("bankcardno"));
						card.setBankphone(item.getString("bankphone"));
						card.setCardtype(item.getString("cardtype"));
						card.setBankusername(item.getString("bankusername"));
						list.add(card);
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
