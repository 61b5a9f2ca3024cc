/*
 * Converts the list of red packets the user has shared into ShareRedPacket beans and delivers it
 * through notifyDataChanged. A transport, null, format or server error is reported through
 * notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ShareRedPacket;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyShareRedPacketRequest extends NetworkHelper<ArrayList<ShareRedPacket>>{
	
	
	public MyShareRedPacketRequest(Context context) {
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
				if(response.has("msg")){
					// msg is optional and stays empty when absent.
					msg 	= response.getString("msg");
				}
				if(code == 0){
					ArrayList<ShareRedPacket> bean = new ArrayList<ShareRedPacket>();
					
					JSONArray dataObj = response.getJSONArray("data");
					
					// An empty data array gives an empty list, which is delivered as success.
					if(dataObj != null && dataObj.length() != 0){
						
						for(int i = 0;i < dataObj.length();i++){
							ShareRedPacket redpacket = new ShareRedPacket();
							
							JSONObject item = (JSONObject) dataObj.get(i);
							// Each item needs all eleven keys. teacheramount and count must
							// convert to int, while originatoramount and receiveramount are kept
							// as text, so {"count":"3"} parses but {"count":"three"} sends the
							// reply to RESPONSE_FORMAT_ERROR.
							redpacket.setRedpacketsid(item.getInt("redpacketsid"));
							redpacket.setSharedatetime(item.getString("sharedatetime"));
							redpacket.setTeacheramount(item.getInt("teacheramount"));
							redpacket.setRemark(item.getString("remark"));
							redpacket.setUsedstarttime(item.getString("usedstarttime"));
							redpacket.setRedpacketsname(item.getString("redpacketsname"));
							redpacket.setCount(item.getInt("count"));
							redpacket.setUsedendtime(item.getString("usedendtime"));
							redpacket.setOriginatoramount(item.getString("originatoramount"));
							redpacket.setReceiveramount(item.getString("receiveramount"));
							redpacket.setChannel(item.getString("channel"));
							
							bean.add(redpacket);
						}
					}
					
					// This runs only after the loop finishes, so a failing item means no list is
					// delivered at all.
					notifyDataChanged(bean);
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
