/*
 * Parses the server reply to adding a driving-tabloid item to the favourites, and keeps the new
 * favourite id, any awarded point value and any medal list on the instance for callers to read
 * through the getters. disposeResponse stores these fields first and only then passes a
 * ResultCodeBean carrying code and msg to notifyDataChanged. A nonzero code, a malformed body, a
 * null body or any Volley failure goes to notifyErrorHappened instead.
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

public class AddCollectDrivingTabloidRequest extends NetworkHelper<ResultCodeBean> {
	/**
	 * Stays -1 until a reply with code 0 carries data.favoritiyid.
	 */
	private int favorityid = -1;
	private double point; // 获得学分数
	private ArrayList<MedalBean> medalList; // 获得勋章集
	public AddCollectDrivingTabloidRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		LogUtil.d("response","libraryaddfavorities    "+response);
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");

				ResultCodeBean resultCodeBean = new ResultCodeBean();
				resultCodeBean.setCode(code);
				resultCodeBean.setMsg(msg);

				if (code == 0) {
					// The id sits under the nested data object, while point and medallist are read
					// from the top level of the reply.
					JSONObject dataObject=response.getJSONObject("data");
					setFavorityid(dataObject.getInt("favoritiyid"));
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

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.network_request_error));
	}

	/**
	 * A missing or empty medallist leaves medalList as it was, which is null on a fresh instance;
	 * a medal entry lacking medalname or medalkey throws, and disposeResponse reports that as a
	 * format error.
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

	public int getFavorityid() {
		return favorityid;
	}

	public void setFavorityid(int favorityid) {
		this.favorityid = favorityid;
	}
	
	public ArrayList<MedalBean> getMedalList() {
		return medalList;
	}
	
}
