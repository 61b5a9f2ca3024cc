/*
 * Parses the list of red packets the user has received into GetRedPacket beans and hands the whole
 * list to notifyDataChanged. A failed transport, a null reply, a malformed reply or a nonzero
 * server code is reported through notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.GetRedPacket;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetMyGetRedPacketRequest extends NetworkHelper<ArrayList<GetRedPacket>>{

	
	public GetMyGetRedPacketRequest(Context context) {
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
				// A missing msg leaves it empty rather than failing the parse.
				if(response.has("msg")){
					msg 	= response.getString("msg");
				}
				
				if(code == 0){
					ArrayList<GetRedPacket> bean = new ArrayList<GetRedPacket>();
					
					JSONArray dataObj = response.getJSONArray("data");
					
					// An empty data array skips the loop and delivers an empty list, so callers
					// see success with no items rather than an error.
					if(dataObj != null && dataObj.length() != 0){
						for(int i = 0;i < dataObj.length();i++){
							GetRedPacket redpacket = new GetRedPacket();
							
							JSONObject item = (JSONObject) dataObj.get(i);
							
							// Every key is required here. An item lacking, say, "usedtime" throws
							// JSONException, the list built so far is dropped, and
							// RESPONSE_FORMAT_ERROR is reported.
							redpacket.setReceiveid(item.getInt("receiveid"));
							redpacket.setRedpacketsid(item.getInt("redpacketsid"));
							redpacket.setRemark(item.getString("remark"));
							redpacket.setTeacheramount(item.getString("teacheramount"));
							redpacket.setUsedendtime(item.getString("usedendtime"));
							redpacket.setUsedstarttime(item.getString("usedstarttime"));
							redpacket.setRedpacketsname(item.getString("redpacketsname"));
							redpacket.setCount(item.getString("count"));
							redpacket.setRetstatus(item.getString("retstatus"));
							redpacket.setOriginatoramount(item.getString("originatoramount"));
							redpacket.setReceivetime(item.getString("receivetime"));
							redpacket.setUsedtime(item.getString("usedtime"));
							redpacket.setReceiveramount(item.getString("receiveramount"));
							redpacket.setCompanyname(item.getString("companyname"));
							// The JSON keys are "fromshareid" and "redpacketsnickname", which do
							// not match the setter names letter for letter.
							redpacket.setFromshareId(item.getString("fromshareid"));
							redpacket.setRedpacketnickname(item.getString("redpacketsnickname"));
							// Items are appended in the order of the data array.
							bean.add(redpacket);
						}
					}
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
