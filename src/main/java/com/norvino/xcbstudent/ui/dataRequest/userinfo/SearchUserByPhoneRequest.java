/*
 * Converts a user-search reply into a list of OwnerEntity objects, one per element of the data
 * array, for the NetworkHelper listener. Compared with the ID-card search, each record here must
 * also carry studentid, areacode, job, role, nickname, headimageurl and customjob. The user id
 * comes from the userid key rather than id.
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

public class SearchUserByPhoneRequest extends NetworkHelper<ArrayList<OwnerEntity>> {

	public SearchUserByPhoneRequest(Context context) {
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
				// Only code 0 builds the list. Other codes go to notifyErrorHappened with msg, or
				// with an empty string when msg is absent.
				if (code == 0) {
					ArrayList<OwnerEntity> lstOwner = new ArrayList<OwnerEntity>();
					JSONArray jaData = response.getJSONArray("data");
					// For an empty array the loop is skipped, and an empty list is still
					// delivered.
					if (jaData != null && jaData.length() != 0) {
						for (int i = 0; i < jaData.length(); i++) {
							OwnerEntity bean = new OwnerEntity();
							// Each element is cast to JSONObject. The entity is added only after
							// all nineteen keys are read, so a record missing any one of them ends
							// the whole parse with RESPONSE_FORMAT_ERROR and no list is delivered.
							JSONObject jsOwner = (JSONObject) jaData.get(i);
							bean.setClassid(jsOwner.getInt("classid"));
							bean.setLisencetype(jsOwner.getString("lisencetype"));
							bean.setStudentid(jsOwner.getInt("studentid"));
							bean.setName(jsOwner.getString("name"));
							bean.setStudystatus(jsOwner.getString("studystatus"));
							bean.setCompanyname(jsOwner.getString("companyname"));
							bean.setAreacode(jsOwner.getString("areacode"));
							bean.setCompanycode(jsOwner.getInt("companycode"));
							bean.setIdcard(jsOwner.getString("idcard"));
							bean.setUserid(jsOwner.getInt("userid"));
							bean.setSex(jsOwner.getInt("sex"));
							bean.setClassname(jsOwner.getString("classname"));
							bean.setPhone(jsOwner.getString("phone"));
							bean.setJob(jsOwner.getString("job"));
							bean.setBirthday(jsOwner.getString("birthday"));
							bean.setRole(jsOwner.getInt("role"));

							bean.setNickname(jsOwner.getString("nickname"));
							bean.setHeadimageurl(jsOwner.getString("headimageurl"));
							bean.setCustomjob(jsOwner.getString("customjob"));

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
