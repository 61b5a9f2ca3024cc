/*
 * Asks the server whether there are new activities. On code 0 it stores data.hasNew in the hasnew
 * field and then passes a ResultCodeBean with the code and msg to notifyDataChanged. Listeners
 * read the flag through getHasnew, not from the bean.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckNewActivityRequest extends NetworkHelper<ResultCodeBean>{
	
	/**
	 * Holds the hasNew value from the last successful reply. It stays 0 until one arrives and is
	 * left untouched by error replies.
	 */
	private int hasnew;

	public int getHasnew() {
		return hasnew;
	}

	public void setHasnew(int hasnew) {
		this.hasnew = hasnew;
	}

	public CheckNewActivityRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR,getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject jsonObject) {
		if(jsonObject != null){
			try{
				int code = jsonObject.getInt("code");
				// Unlike the ticket exchange requests, msg is mandatory here, and a reply without
				// it fails as a format error.
				String msg = jsonObject.getString("msg");
				ResultCodeBean bean = new ResultCodeBean();
				bean.setCode(code);
				bean.setMsg(msg);
				if(code == 0){
					JSONObject dataJsonObj = jsonObject.getJSONObject("data");
					int hasNew = dataJsonObj.getInt("hasNew");
					// Set before notifyDataChanged so that a listener calling getHasnew inside the
					// callback already sees the new value.
					setHasnew(hasNew);
					notifyDataChanged(bean);
				}else{
					notifyErrorHappened(code,msg);
				}
			}catch(JSONException e){
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,"Response format error");
			}
		}else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,"Response is null!");
		}

	}

}
