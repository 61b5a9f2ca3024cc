/*
 * Parses the reply to a local marketing request sent by DiscoveryReqManager.getLocalMarketing. On
 * code 0 it copies the code and msg into a DiscoveryTryDriveBean and stores the string in
 * data.point as the credit value. Other codes, malformed JSON and a null reply are reported as
 * errors.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.DiscoveryTryDriveBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 本地营销库活动
 */
public class LocalMarketActivityDo extends NetworkHelper<DiscoveryTryDriveBean> {
	public LocalMarketActivityDo(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Network failures are reported with the generic net_error resource text.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));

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
				if (code == 0) {
					DiscoveryTryDriveBean bean = new DiscoveryTryDriveBean();
					bean.setCode(code);
					bean.setMsg(msg);
					// A missing data object throws JSONException, so it is reported as a format
					// error, not as a bean without points.
					JSONObject tempObj = response.getJSONObject("data");
					if (tempObj != null) {
						// point is read as a string, so a numeric JSON value arrives as text.
						bean.setCredites(tempObj.getString("point"));
					}
					notifyDataChanged(bean);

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
