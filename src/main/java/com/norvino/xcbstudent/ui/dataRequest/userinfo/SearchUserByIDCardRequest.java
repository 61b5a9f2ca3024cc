/*
 * Converts a user-search reply into a list of OwnerEntity objects for the NetworkHelper listener.
 * disposeResponse checks the code first and builds one entity per element of the data array. It
 * delivers the whole list only after every element has parsed; any missing key abandons the list
 * and reports RESPONSE_FORMAT_ERROR instead.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserByIDCardRequest extends NetworkHelper<ArrayList<OwnerEntity>> {

	public SearchUserByIDCardRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = "";
				if (response.has("msg")) {
					msg = response.getString("msg");
				}
				// A non-zero code is reported together with msg, which defaults to an empty string
				// when absent.
				if (code == 0) {
					ArrayList<OwnerEntity> lstOwner = new ArrayList<OwnerEntity>();
					JSONArray jaData = response.getJSONArray("data");
					// An empty data array still reaches notifyDataChanged as a list of size 0. A
					// missing data key throws instead and becomes a format error.
					if (jaData != null && jaData.length() != 0) {
						for (int i = 0; i < jaData.length(); i++) {
							OwnerEntity bean = new OwnerEntity();
							JSONObject jsOwner = (JSONObject) jaData.get(i);
							bean.setIdcard(jsOwner.getString("idcard"));
							bean.setBirthday(jsOwner.getString("birthday"));
							bean.setClassid(jsOwner.getInt("classid"));
							bean.setClassname(jsOwner.getString("classname"));
							bean.setCompanycode(jsOwner.getInt("companycode"));
							bean.setSex(jsOwner.getInt("sex"));
							bean.setPhone(jsOwner.getString("phone"));
							bean.setLisencetype(jsOwner.getString("lisencetype"));
							// The record's id key fills the entity's userid. These records carry
							// no studentid.
							bean.setUserid(jsOwner.getInt("id"));
							bean.setStudystatus(jsOwner.getString("studystatus"));
							bean.setCompanyname(jsOwner.getString("companyname"));
							bean.setName(jsOwner.getString("name"));
							lstOwner.add(bean);
						}
					}
					notifyDataChanged(lstOwner);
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
