/*
 * Reads one red packet's detail into a RedPacketBean and passes it to notifyDataChanged. Every
 * failure is mapped to an error code, as in the other requests in this package.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.RedPacketBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketDetailRequest  extends NetworkHelper<RedPacketBean>{

	public RedPacketDetailRequest(Context context) {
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
				// msg is required here even on success, and without it the reply is treated as
				// malformed.
				final String msg = response.getString("msg");
				if(code == 0){
					
					JSONObject obj = response.getJSONObject("data");
					RedPacketBean rpb = new RedPacketBean();
					
					// The JSON key "id" fills the red packet id. All twelve keys must be present,
					// and the count and amount fields must convert to int, or the reply becomes
					// RESPONSE_FORMAT_ERROR.
					rpb.setRedPacketId(obj.getInt("id"));
					rpb.setName(obj.getString("name"));
					rpb.setCount(obj.getInt("count"));
					rpb.setOriginatoramount(obj.getInt("originatoramount"));
					rpb.setReceiveramount(obj.getInt("receiveramount"));
					rpb.setTeacheramount(obj.getInt("teacheramount"));
					rpb.setUsedStartTime(obj.getString("usedstarttime"));
					rpb.setUsedEndTime(obj.getString("usedendtime"));
					rpb.setSurpluscount(obj.getInt("surpluscount"));
					// isshare is stored as an int, so a JSON true or false here throws instead of
					// being converted.
					rpb.setIsShare(obj.getInt("isshare"));
					rpb.setRemark(obj.getString("remark"));
					rpb.setNickname(obj.getString("nickname"));
					
					notifyDataChanged(rpb);
				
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
