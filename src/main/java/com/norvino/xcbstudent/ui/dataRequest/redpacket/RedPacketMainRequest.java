/*
 * Turns the server's red packet list reply into a RedPacketListBean. A transport failure goes to
 * disposeVolleyError and a received reply goes to disposeResponse. On success the bean is passed
 * to notifyDataChanged; every other outcome is reported through notifyErrorHappened with a code
 * and a message.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.RedPacketBean;
import com.norvino.xcbstudent.ui.bean.RedPacketListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketMainRequest extends NetworkHelper<RedPacketListBean>{
	public RedPacketMainRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// The VolleyError's details are dropped; the caller only sees RESPONSE_ERROR and the
		// localized net_error text.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");

				RedPacketListBean data = new RedPacketListBean();
				data.setCode(code);
				data.setMsg(msg);

				// Only code 0 counts as success. A reply with code 7 is reported as
				// notifyErrorHappened(7, msg), using the server's own message.
				if (code == 0) {
					JSONArray jsonObject = response
							.getJSONArray("data");

					// If the "data" array is empty, the loop is skipped and the bean is delivered
					// with only code and msg set, with no list assigned.
					if (jsonObject != null && jsonObject.length() != 0) {
						ArrayList<RedPacketBean> redPackets = new ArrayList<RedPacketBean>();

						for (int i = 0; i < jsonObject.length(); i++) {
							
							RedPacketBean bean = new RedPacketBean();
							// If any element lacks one of the keys read below, a JSONException is
							// thrown and the whole reply becomes a format error, not just that
							// entry.
							JSONObject jsonObj = (JSONObject) jsonObject.get(i);
							bean.setRedPacketId(jsonObj.getInt("id"));
							bean.setName(jsonObj.getString("name"));
							bean.setCount(jsonObj.getInt("count"));
							bean.setOriginatoramount(jsonObj.getInt("originatoramount"));
							bean.setReceiveramount(jsonObj.getInt("receiveramount"));
							bean.setTeacheramount(jsonObj.getInt("teacheramount"));
							bean.setUsedStartTime(jsonObj.getString("usedstarttime"));
							bean.setUsedEndTime(jsonObj.getString("usedendtime"));
							bean.setSurpluscount(jsonObj.getInt("surpluscount"));
							bean.setIsShare(jsonObj.getInt("isshare"));
							bean.setRemark(jsonObj.getString("remark"));
							bean.setNickname(jsonObj.getString("nickname"));
							bean.setIslimousine(jsonObj.getString("islimousine"));
							bean.setClassname(jsonObj.getString("classname"));

							redPackets.add(bean);
						}

						data.setRedPacketBeans(redPackets);
					}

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
