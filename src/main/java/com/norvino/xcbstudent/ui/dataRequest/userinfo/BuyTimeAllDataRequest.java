/*
 * Reads the reply holding the km2 and km3 price and minute values and a company name into a
 * BuyTimeAllDataBean. The top-level code and msg decide success. On success the nested "data"
 * object fills the bean, which is then passed to notifyDataChanged. Failures go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.BuyTimeAllDataBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyTimeAllDataRequest extends NetworkHelper<BuyTimeAllDataBean>{

	public BuyTimeAllDataRequest(Context context) {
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
				String msg = response.getString("msg");

				BuyTimeAllDataBean data = new BuyTimeAllDataBean();
				data.setCode(code);
				data.setMsg(msg);

				if (code == 0) {

					// getJSONObject throws if "data" is missing or is not an object, so a code-0
					// reply without it ends up as RESPONSE_FORMAT_ERROR.
					JSONObject jsonObject = response.getJSONObject("data");
					// All five values are kept as strings. getString also accepts a JSON number,
					// turning 120 into "120". Keys are read exactly as written, including
					// km2_munites.
					data.setGrade2price(jsonObject.getString("km2_price"));
					data.setGrade2Minutes(jsonObject.getString("km2_munites"));
					data.setGrade3price(jsonObject.getString("km3_price"));
					data.setGrade3Minutes(jsonObject.getString("km3_munites"));
					data.setCompanyName(jsonObject.getString("company_name"));
					notifyDataChanged(data);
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
