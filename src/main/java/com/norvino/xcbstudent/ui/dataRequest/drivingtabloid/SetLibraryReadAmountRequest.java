/*
 * Handles the reply to recording a read of a library item, following the same steps as the praise
 * request. Code 0 stores the optional point and any medal list, then passes a ResultCodeBean to
 * notifyDataChanged. Other codes, malformed or null bodies and Volley failures all go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.drivingtabloid;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetLibraryReadAmountRequest extends NetworkHelper<ResultCodeBean>{
	private double point; //获得学分数
	private ArrayList<MedalBean> medalList; // 获得勋章集
	public SetLibraryReadAmountRequest(Context context) {
		super(context);
	 
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		// Logs the whole reply, including a null one, before any checks.
		LogUtil.d("response","libraryreadamount   "+response);
		if (response != null) {
			try {
				int code = response.getInt("code");
				// A reply without msg throws here even when code is 0, so the success path is
				// skipped.
				String msg = response.getString("msg");

				ResultCodeBean resultCodeBean = new ResultCodeBean();
				resultCodeBean.setCode(code);
				resultCodeBean.setMsg(msg);

				if (code == 0) {
					if (response.has("point")) {
						setPoint(response.getDouble("point"));
					}
					// Runs before notifyDataChanged so the medal list is in place when the
					// listener reads it; an exception here means no success notice, even though
					// point may already be updated.
					jsonToMedalList(response);
					notifyDataChanged(resultCodeBean);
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
	
	private void jsonToMedalList(JSONObject response) throws JSONException{
		if(response.has("medallist")){
		JSONArray mJsonArray =response.getJSONArray("medallist");
		MedalBean emedalBean;
		if (mJsonArray != null && mJsonArray.length() != 0) {
			int count = mJsonArray.length();
			medalList = new ArrayList<MedalBean>();
			for (int i = 0; i < count; i++) {
				JSONObject jsonObject = mJsonArray.getJSONObject(i);
				emedalBean =new MedalBean();
				emedalBean.setMedalname(jsonObject.getString("medalname"));
				emedalBean.setMedalkey(jsonObject.getString("medalkey"));
				medalList.add(emedalBean);
			}
		}
	}
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.network_request_error));
	}
	
	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}

	/**
	 * Returns the field itself, which is null until a reply with a non-empty medallist has been
	 * parsed.
	 */
	public ArrayList<MedalBean> getMedalList() {
		return medalList;
	}
	
}
