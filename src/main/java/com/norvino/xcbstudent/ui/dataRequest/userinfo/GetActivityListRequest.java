/*
 * Parses the server's activity list into ActiveBean objects and delivers them as an ArrayList.
 * Unlike the other requests, it has no wrapper bean: on success listeners receive only the list,
 * and the code and msg are used just for error reporting.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ActiveBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetActivityListRequest extends NetworkHelper<ArrayList<ActiveBean>>{

	public GetActivityListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				// "msg" is optional here, so a reply without it still parses. A failing code is
				// then reported with an empty message.
				String msg = "";
				if (response.has("msg")) {
					msg = response.getString("msg");
				}

				if (code == 0) {
					JSONArray jsonArray = response.getJSONArray("data");
					// The list is created before the emptiness check, so an empty "data" array
					// still delivers an empty, non-null list.
					ArrayList<ActiveBean> activities = new ArrayList<ActiveBean>();
					if (jsonArray != null && jsonArray.length() != 0) {

						for (int i = 0; i < jsonArray.length(); i++) {
							ActiveBean activity = new ActiveBean();
							// Each entry must hold all six keys read below; one missing key throws
							// JSONException and the whole list is dropped as
							// RESPONSE_FORMAT_ERROR.
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							activity.setActivityname(jsonObject.getString("activityname"));
							activity.setEndtime(jsonObject.getString("endtime"));
							// "id" must be numeric; a value like "12" is accepted as 12 by getInt,
							// but non-numeric text throws.
							activity.setId(jsonObject.getInt("id"));
							activity.setRemark(jsonObject.getString("remark"));
							activity.setResourceurl(jsonObject.getString("resourceurl"));
							activity.setStarttime(jsonObject.getString("starttime"));
							
							activities.add(activity);
						}
					}

					notifyDataChanged(activities);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException exception) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}

		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
