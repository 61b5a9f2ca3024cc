/*
 * Handles the reply after a student rates a coach, collecting any awarded point value and medals.
 * As with the score-submission reply, point and the medal list live in fields read through
 * getPoint and getMedalList. Only the ResultCodeBean is sent to notifyDataChanged. Error codes,
 * bad or null replies and network failures go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.simulationtest;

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

/**
 * 学员评价教练
 */
public class StudentToEvaluateRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * Non-null only after some successful reply included at least one medal. Empty or absent
	 * arrays leave it as it was.
	 */
	private ArrayList<MedalBean> mMedalList;
	/**
	 * Defaults to 0.0; a reply without point keeps the last stored value.
	 */
	private double point;
	
	public StudentToEvaluateRequest(Context context) {
		super(context);

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		
		// Logs the raw reply, including null, before any checks.
		LogUtil.d("response","evaludationStutoTeacher    "+response);
		if(response != null){
			try {
				int resultCode = response.getInt("code");
				String resultMsg = response.getString("msg");
				ResultCodeBean rcb = new ResultCodeBean();
				rcb.setCode(resultCode);
				rcb.setMsg(resultMsg);
				
				if(resultCode == 0){
					// The value is read as a double, so integer or numeric-string values are
					// widened; 5 becomes 5.0.
					if(response.has("point")){
						this.setPoint(response.getDouble("point"));
					}
					if(response.has("medallist")){
						JSONArray mMedalJsonArray=response.getJSONArray("medallist");
						if(mMedalJsonArray!=null&&mMedalJsonArray.length()!=0){
							int size=mMedalJsonArray.length();
							// A new list replaces the old one each time, so medals from an earlier
							// reply are not merged in.
							mMedalList=new ArrayList<MedalBean>();
							for(int i=0;i<size;i++){
								JSONObject sMedalObj=mMedalJsonArray.getJSONObject(i);
								MedalBean medalBean=new MedalBean();
								medalBean.setMedalname(sMedalObj.getString("medalname"));
							    // A medal missing either key aborts parsing, and the reply is
							    // reported as a format error.
							    medalBean.setMedalkey(sMedalObj.getString("medalkey"));
							    mMedalList.add(medalBean);
							}
						}	
					}
					notifyDataChanged(rcb);
				}
				else{
					notifyErrorHappened(resultCode, resultMsg);
				}
				
			}catch (JSONException e){
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}
		else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
		
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// The VolleyError itself is discarded; the listener receives only the localized
		// internet-error text.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.internet_error_tips_msg));
	}

	
	/**  
	 * @return mMedalList  
	 */
	
	public ArrayList<MedalBean> getMedalList() {
		return mMedalList;
	}

	
	/**  
	 * @return point  
	 */
	
	public double getPoint() {
		return point;
	}

	
	/**  
	 * @param point point 要设置的  
	 */
	
	public void setPoint(double point) {
		// This setter is public, so values set by callers are replaced when the next successful
		// reply carries point.
		this.point = point;
	}
	
	

}
