/*
 * Handles the reply after a simulated exam score is submitted, pulling out the optional point
 * value and medal list. Both are stored in fields, and only the ResultCodeBean goes to
 * notifyDataChanged, so listeners read getPoint and getMedalList once success is reported. A
 * nonzero code, bad JSON, a null reply or a Volley error is sent to notifyErrorHappened instead.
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
 * 
 * 提交模拟考试成绩
 * 返回积分（point）和获得的勋章列表（medallist）
 *
 */
public class SaveSimulateScoreRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * Assigned only when a successful reply carries a non-empty medallist. Otherwise it keeps its
	 * earlier value, which is null if no medals have arrived.
	 */
	private ArrayList<MedalBean> mMedalList;
	/**
	 * Starts at 0.0 and is overwritten only when a successful reply includes point.
	 */
	private double point;
	
	public SaveSimulateScoreRequest(Context context) {
		super(context);
	}
	
	@Override
	protected void disposeResponse(JSONObject response) {
		// Logs the raw reply before the null check, so a null reply is logged too.
		LogUtil.d("response","savesimulatescore   "+response);
		if(response != null){
			try {
				int resultCode = response.getInt("code");
				String resultMsg = response.getString("msg");
				ResultCodeBean rcb = new ResultCodeBean();
				rcb.setCode(resultCode);
				rcb.setMsg(resultMsg);
				
				if(resultCode == 0){
					// point is optional. getDouble also converts numeric strings, so 12 and "12"
					// both store 12.0.
					if(response.has("point")){
						this.setPoint(response.getDouble("point"));
					}
					
					if(response.has("medallist")){
						JSONArray mMedalJsonArray=response.getJSONArray("medallist");
						// An empty medallist skips allocation, so getMedalList keeps returning the
						// previous value rather than an empty list.
						if(mMedalJsonArray!=null&&mMedalJsonArray.length()!=0){
							int size=mMedalJsonArray.length();
							mMedalList=new ArrayList<MedalBean>();
							for(int i=0;i<size;i++){
								JSONObject sMedalObj=mMedalJsonArray.getJSONObject(i);
								MedalBean medalBean=new MedalBean();
								// Both medalname and medalkey are required for each medal; one
								// missing key makes the whole reply a format error.
								medalBean.setMedalname(sMedalObj.getString("medalname"));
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
		// This setter is public, so callers can also overwrite the parsed value.
		this.point = point;
	}

}
