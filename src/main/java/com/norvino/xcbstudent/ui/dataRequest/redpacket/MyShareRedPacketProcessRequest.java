/*
 * Parses the progress of red packets the user shared. Each data item becomes a
 * RedPacketProcessBean with its amounts, share time, company and name, plus four lists of
 * ShareRedPacketDetailBean read from accountphonelist, enrollphonelist, km1phonelist and
 * receivephonelist. The finished list goes to notifyDataChanged, while a transport failure, null
 * reply, malformed reply or nonzero code is reported through notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.RedPacketProcessBean;
import com.norvino.xcbstudent.ui.bean.ShareRedPacketDetailBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyShareRedPacketProcessRequest extends NetworkHelper<ArrayList<RedPacketProcessBean>> {

	public MyShareRedPacketProcessRequest(Context context) {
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
					msg 	= response.getString("msg");
				}
				
				// Only code 0 is parsed. Any other value is passed through with the server msg, or
				// with an empty string if msg was absent.
				if(code == 0){
					ArrayList<RedPacketProcessBean> bean = new ArrayList<RedPacketProcessBean>();
					
					JSONArray dataObj = response.getJSONArray("data");
					
					if(dataObj != null && dataObj.length() != 0){
						for(int i = 0;i < dataObj.length();i++){
							RedPacketProcessBean redpacket = new RedPacketProcessBean();
							
							JSONObject item = (JSONObject) dataObj.get(i);
							
							// The three amounts are read with getInt, so a decimal value such as
							// 12.5 becomes 12 and a non-numeric one throws.
							redpacket.setRedpacketid(item.getInt("redpacketid"));
							redpacket.setReceiveramount(item.getInt("receiveramount"));
							redpacket.setOriginatoramount(item.getInt("originatoramount"));
							redpacket.setSharedatetime(item.getString("sharedatetime"));
							redpacket.setTeacheramount(item.getInt("teacheramount"));
							redpacket.setCompanyname(item.getString("companyname"));
							redpacket.setRedpacketname(item.getString("redpacketname"));
							
							// All four nested arrays are required on every item. A missing one
							// throws and discards every item parsed so far.
							JSONArray accountphonelist = item.getJSONArray("accountphonelist");
							
							ArrayList<ShareRedPacketDetailBean> redDetails = new ArrayList<ShareRedPacketDetailBean>();
							// An empty nested array still leads to a list being set, so each of
							// the four setters always receives a list, possibly empty, and never
							// null.
							if(accountphonelist != null && accountphonelist.length() != 0){
								for(int k = 0;k < accountphonelist.length();k++){
									JSONObject accountphoinessItem = (JSONObject) accountphonelist.get(k);
									
									// Each entry needs phone, receivetime and headimageurl. The
									// same three-field mapping repeats for the other three arrays,
									// so a change to the entry format must be made in all four
									// loops.
									ShareRedPacketDetailBean srpd = new ShareRedPacketDetailBean();
									srpd.setPhone(accountphoinessItem.getString("phone"));
									srpd.setReceivetime(accountphoinessItem.getString("receivetime"));
									srpd.setHeadimageurl(accountphoinessItem.getString("headimageurl"));
									
									redDetails.add(srpd);
								}
							}
							
							redpacket.setAccountphonelist(redDetails);
							
							
							// enrollphonelist fills its own list, so the four groups stay apart in
							// the bean.
							JSONArray enrollphonelist = item.getJSONArray("enrollphonelist");
							ArrayList<ShareRedPacketDetailBean> redmyDetails = new ArrayList<ShareRedPacketDetailBean>();
							if(enrollphonelist != null && enrollphonelist.length() != 0){
								for(int k = 0;k < enrollphonelist.length();k++){
									JSONObject enrollphonelistItem = (JSONObject) enrollphonelist.get(k);
									
									ShareRedPacketDetailBean srpd = new ShareRedPacketDetailBean();
									srpd.setPhone(enrollphonelistItem.getString("phone"));
									srpd.setReceivetime(enrollphonelistItem.getString("receivetime"));
									srpd.setHeadimageurl(enrollphonelistItem.getString("headimageurl"));
									
									redmyDetails.add(srpd);
								}
							}
							
							redpacket.setEnrollphonelist(redmyDetails);
							
							
							JSONArray km1phonelist = item.getJSONArray("km1phonelist");
							ArrayList<ShareRedPacketDetailBean> redkmDetails = new ArrayList<ShareRedPacketDetailBean>();
							if(km1phonelist != null && km1phonelist.length() != 0){
								for(int k = 0;k < km1phonelist.length();k++){
									JSONObject item2 = (JSONObject) km1phonelist.get(k);
									ShareRedPacketDetailBean srpd = new ShareRedPacketDetailBean();
									srpd.setPhone(item2.getString("phone"));
									srpd.setReceivetime(item2.getString("receivetime"));
									srpd.setHeadimageurl(item2.getString("headimageurl"));
									redkmDetails.add(srpd);
								}
							}
							redpacket.setKm1phonelist(redkmDetails);
							
							
							JSONArray receivephonelist = item.getJSONArray("receivephonelist");
							ArrayList<ShareRedPacketDetailBean> redreceiverDetails = new ArrayList<ShareRedPacketDetailBean>();
							if(receivephonelist != null && receivephonelist.length() != 0){
								for(int k = 0;k < receivephonelist.length();k++){
									JSONObject item3 = (JSONObject) receivephonelist.get(k);
									ShareRedPacketDetailBean srpd = new ShareRedPacketDetailBean();
									srpd.setPhone(item3.getString("phone"));
									srpd.setReceivetime(item3.getString("receivetime"));
									srpd.setHeadimageurl(item3.getString("headimageurl"));
									redreceiverDetails.add(srpd);
								}
							}
							redpacket.setReceivephonelist(redreceiverDetails);
							// The item is appended only after all four lists are set, and the
							// output keeps the order of the data array.
							bean.add(redpacket);
						}
					}

					// This is reached with an empty list when data is an empty array.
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
