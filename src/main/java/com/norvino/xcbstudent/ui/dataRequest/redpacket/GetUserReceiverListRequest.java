/*
 * Builds the list of users who received a red packet, one RedReceiverBean per data element with
 * its time, image URL, id, money and nickname, and hands the list to notifyDataChanged. Other
 * outcomes become error codes through notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.RedReceiverBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserReceiverListRequest extends NetworkHelper<ArrayList<RedReceiverBean>>{

	public GetUserReceiverListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response!=null){
			try {
				
				final int code = response.getInt("code");
				String msg = "";
				// msg is optional, and an error reply without it is reported with an empty
				// message.
				if(response.has("msg")){
					msg 	= response.getString("msg");
				}
				
				if(code == 0){
					JSONArray jsonRoot = response.getJSONArray("data");
					ArrayList<RedReceiverBean> rers = new ArrayList<RedReceiverBean>();
					// An empty data array yields an empty list, which is reported as success.
					if(jsonRoot != null && jsonRoot.length() != 0){
						
						for(int i = 0;i < jsonRoot.length();i++){
							RedReceiverBean rer = new RedReceiverBean();
							// getJSONObject throws JSONException for a non-object element, so one
							// bad entry sends the whole reply to the format-error branch and no
							// partial list is delivered.
							JSONObject jsonObject = jsonRoot.getJSONObject(i);
							rer.setGetTime(jsonObject.getString("gettime"));
							rer.setHeadimgurl(jsonObject.getString("headimgurl"));
							rer.setId(jsonObject.getInt("id"));
							// money is kept as text, so a numeric value such as 1.5 is converted
							// to "1.5" by getString.
							rer.setMoney(jsonObject.getString("money"));
							rer.setNickname(jsonObject.getString("nickname"));
							rers.add(rer);
						}
					}
					notifyDataChanged(rers);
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
