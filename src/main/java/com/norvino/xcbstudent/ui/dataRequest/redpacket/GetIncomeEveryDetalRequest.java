/*
 * Turns the JSON reply of an income detail request into one AccountDetailInfoBean and passes it to
 * notifyDataChanged. Transport failures and bad replies become notifyErrorHappened calls with a
 * code from SystemParams instead.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.AccountDetailInfoBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetIncomeEveryDetalRequest extends NetworkHelper<AccountDetailInfoBean>{


	public GetIncomeEveryDetalRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
        // A network failure always maps to RESPONSE_ERROR with the localized net_error text, and
        // the VolleyError itself is not passed on.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
		
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response!=null){
			try {
				
				final int code = response.getInt("code");
				String msg = "";
				// msg is optional here, so a reply without it still parses, and an error is then
				// reported with an empty message.
				if(response.has("msg")){
					msg 	= response.getString("msg");
				}
				if(code == 0){
					JSONObject dataObj = response.getJSONObject("data");
					
					AccountDetailInfoBean bean = new AccountDetailInfoBean();
					// Each field is copied only if present, so {"code":0,"data":{"status":1}}
					// yields a bean with just status set. A present field of the wrong type still
					// throws and ends in the format-error branch.
					if(dataObj.has("status"))
						bean.setStatus(dataObj.getInt("status"));
					if(dataObj.has("phone"))
						bean.setPhone(dataObj.getString("phone"));
					if(dataObj.has("commission"))
						bean.setCommission(dataObj.getString("commission"));
					if(dataObj.has("time"))
						bean.setTime(dataObj.getString("time"));
					if(dataObj.has("total"))
						bean.setTotal(dataObj.getString("total"));
					if(dataObj.has("type"))
						bean.setType(dataObj.getInt("type"));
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
