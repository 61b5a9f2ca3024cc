/*
 * Parses a reply of the form code, msg and data array into a list of DiscoverBean entries. Each
 * entry gets the activity id, name, credits, value, image and page links, lower and upper validity
 * dates, an exchange flag and an optional profit flag. Network failures, non-zero codes, malformed
 * JSON and a null reply each reach the listener through notifyErrorHappened with their own code.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *@Description 已经参加了的活动优惠券领取记录列表
 */
public class GetActivityTicketListRequest extends NetworkHelper<ArrayList<DiscoverBean>> {

	public GetActivityTicketListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error){
		// The VolleyError detail is dropped; the listener gets only the generic net_error string.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				// A missing or non-integer code throws JSONException and ends in the format-error
				// branch.
				int code = response.getInt("code");
				String msg = "";
				// msg is optional and defaults to an empty string.
				if(response.has("msg")){
					msg = response.getString("msg");
				}
				if(code == 0){
					// A missing data key throws; an empty array still delivers an empty list.
					JSONArray dataArray = response.getJSONArray("data");
					ArrayList<DiscoverBean> list = new ArrayList<DiscoverBean>();
					if(! (dataArray == null || dataArray.length() == 0)){
						for(int i=0 ; i<dataArray.length() ; i++){
							DiscoverBean bean = new DiscoverBean();
							JSONObject tempObject = dataArray.getJSONObject(i);
							bean.setActivityid(tempObject.getInt("activityid"));
							bean.setName(tempObject.getString("name"));
							bean.setCredits(tempObject.getInt("credits"));
							bean.setValue(tempObject.getDouble("value"));
							bean.setImgurl(tempObject.getString("imgurl"));
							bean.setH5_url(tempObject.getString("h5_url"));
							bean.setValid_date_down(tempObject.getString("valid_date_down"));
							bean.setValidDateUp(tempObject.getString("valid_date_up"));
							bean.setIsexchange(tempObject.getInt("isexchange"));
							// is_profit is optional; when it is absent, the bean keeps its default
							// profit flag.
							if(tempObject.has("is_profit")){
								bean.setProfitFlag(tempObject.getInt("is_profit"));
							}
							list.add(bean);
						}

					}
					notifyDataChanged(list);
				}else{
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}
}
