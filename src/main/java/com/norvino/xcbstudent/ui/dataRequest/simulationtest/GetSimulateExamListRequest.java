/*
 * Builds a SimulateExamList from the simulated-exam history reply. On code 0 it copies the pass
 * count, required count and required score from data. It then walks simulatexamlist backwards,
 * turning each entry into a HistoryScoreBean whose date and time come from splitting examtime on
 * spaces, and hands the result to notifyDataChanged. Other codes, malformed JSON, a null reply and
 * network failures are routed to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.simulationtest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.ui.bean.SimulateExamList;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取模拟考试成绩列表 
 */
public class GetSimulateExamListRequest extends NetworkHelper<SimulateExamList> {

	public GetSimulateExamListRequest(Context context) {
		super(context);

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				int resultCode = response.getInt("code");
				String resultMsg = "";
				if(response.has("msg")){
					resultMsg = response.getString("msg");
				}
				
				if(resultCode == 0){
					//解析数据					
					SimulateExamList simulateExamList = new SimulateExamList();
					JSONObject dataObj = response.getJSONObject("data");
					simulateExamList.setHadpasscount(dataObj.getInt("haspasscount"));
					simulateExamList.setNeedcount(dataObj.getInt("needcount"));
					simulateExamList.setNeedscore(dataObj.getInt("needscore"));
					ArrayList<HistoryScoreBean> simulateExamlist = new ArrayList<HistoryScoreBean>();	
					
					// The array key is required, and an absent key turns the reply into a format
					// error. An empty array yields an empty history list.
					JSONArray historyScoreJSONArray = dataObj.getJSONArray("simulatexamlist");
					
					if(historyScoreJSONArray != null && historyScoreJSONArray.length() != 0){
						
						// Iterating from the last index down to 0 reverses the server order: with
						// three entries, indexes 2, 1, 0 become list positions 0, 1, 2.
						int itemSize = historyScoreJSONArray.length();
						
						//倒序
						for(int i=itemSize-1; i>=0; i--){
							HistoryScoreBean historyScore = new HistoryScoreBean();
							JSONObject jsonObject = (JSONObject) historyScoreJSONArray.getJSONObject(i);
							historyScore.setDuration(jsonObject.getString("spendtime"));
							historyScore.setScore(jsonObject.getInt("score"));
							String entirdate = jsonObject.getString("examtime");
							// examtime is read as a date part and a time part separated by a
							// space. "A B" gives date "A" and time "B", and any further
							// space-separated parts are dropped.
							String[] twodate = entirdate.split(" ");	
							historyScore.setDate(twodate[0]);
							historyScore.setTime(twodate[1]);
							simulateExamlist.add(historyScore);
						}
					}					
					// The list is set even when empty, so on success the bean's history is
					// non-null.
					simulateExamList.setSimulatexamlist(simulateExamlist);					
					notifyDataChanged(simulateExamList);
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

}
