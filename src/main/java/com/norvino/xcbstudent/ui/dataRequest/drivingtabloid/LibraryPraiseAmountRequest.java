/*
 * Handles the reply to a praise on a library item. On code 0 it records the optional awarded point
 * and medal list on the instance, then sends a ResultCodeBean with code and msg to
 * notifyDataChanged, so a listener can read getPoint and getMedalList during that notification.
 * Other codes, malformed or null bodies and Volley failures go to notifyErrorHappened.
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

public class LibraryPraiseAmountRequest extends NetworkHelper<ResultCodeBean>{
	/**
	 * Holds 0.0 on a fresh instance and keeps its old value when a reply lacks point.
	 */
	private double point; // 获得学分数
	private ArrayList<MedalBean> medalList; // 获得勋章集
	public LibraryPraiseAmountRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		LogUtil.d("response","librarypraiseamount   "+response);
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");

				ResultCodeBean resultCodeBean = new ResultCodeBean();
				resultCodeBean.setCode(code);
				resultCodeBean.setMsg(msg);

				if (code == 0) {
					// point is read as a double; a non-numeric value throws and ends in the
					// format-error branch.
					if (response.has("point")) {
						setPoint(response.getDouble("point"));
					}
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
	
	/**
	 * Replaces medalList only when medallist is present and non-empty: two entries, for example,
	 * give a new two-element list, while [] leaves the prior list, or null, untouched.
	 */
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
	
	public double getPoint() {
		return point;
	}

	public void setPoint(double point) {
		this.point = point;
	}


	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.network_request_error));
	}
	public ArrayList<MedalBean> getMedalList() {
		return medalList;
	}
}
