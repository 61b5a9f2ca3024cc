/*
 * Turns a JSON reply into a list of NetDetailBean, one per element of its data array, taking
 * baidulat, baidulng, id and companyname from each element. Code 0 passes the list to
 * notifyDataChanged. Other codes, a null reply, a malformed element or a Volley error go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllNetByCorpCodeRequest extends NetworkHelper<ArrayList<NetDetailBean>> {
	public GetAllNetByCorpCodeRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				// msg is optional: when it is absent, the error path reports an empty string.
				String msg = "";
				if (response.has("msg")){
				    msg = response.getString("msg");
				}
				if (code == 0) {
					ArrayList<NetDetailBean> netDetailList = new ArrayList<NetDetailBean>();

					JSONArray data = response.getJSONArray("data");
					// An empty data array yields an empty list, which is still delivered as
					// success.
					if (data == null || data.length() == 0) {
					}else{
						for(int i = 0; i < data.length(); i++){
							NetDetailBean netDetailBean = new NetDetailBean();
							// A missing or non-numeric field in any element throws JSONException,
							// so one bad element turns the whole reply into a format error and no
							// partial list is delivered.
							JSONObject jsonObject = (JSONObject)data.get(i);
							netDetailBean.setBaidulat(jsonObject.getDouble("baidulat"));
							netDetailBean.setBaidulng(jsonObject.getDouble("baidulng"));
							netDetailBean.setId(jsonObject.getString("id"));
							netDetailBean.setCompanyname(jsonObject.getString("companyname"));
							netDetailList.add(netDetailBean);
						}
					}
					notifyDataChanged(netDetailList);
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

	@Override
	protected void disposeVolleyError(VolleyError volleyError) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.networkerror));
	}
}
