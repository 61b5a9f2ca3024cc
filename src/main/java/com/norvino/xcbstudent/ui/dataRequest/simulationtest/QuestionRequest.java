/*
 * Parses the paper's question list, pairing each index with a question ID, into QuestionBean
 * objects held in questionlist. On code 0, data is reparsed as a JSON array, the list is rebuilt,
 * and the ResultCodeBean goes to notifyDataChanged; callers then read the list via
 * getQuestionlist. Other codes, malformed or null replies and Volley errors reach
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.simulationtest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.QuestionBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 获取试卷题目列表（序号和题目ID）
 */
public class QuestionRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * Null until a successful reply. It is rebuilt each time code is 0 and left unchanged
	 * otherwise.
	 */
	private ArrayList<QuestionBean> questionlist;
	
	public QuestionRequest(Context context) {
		super(context);
		
	}
	
	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				int resultCode = response.getInt("code");
				String resultMsg = response.getString("msg");
				ResultCodeBean rcb = new ResultCodeBean();
				rcb.setCode(resultCode);
				rcb.setMsg(resultMsg);
				
				if(resultCode == 0){
					//解析数据
					String dataStr = response.getString("data");
					
					questionlist = new ArrayList<QuestionBean>();
					// data is read as text and parsed here, so an array sent either directly or as
					// a string is accepted. An empty array gives an empty list, and success is
					// still reported.
					JSONArray quesionArray = new JSONArray(dataStr);
					for(int i=0;i<quesionArray.length();i++){
						JSONObject quesionObj = (JSONObject) quesionArray.get(i);
						QuestionBean questBean = new QuestionBean();
						// index is kept as sent. The list follows array order rather than index
						// order, and nothing here checks for repeated indexes or IDs.
						questBean.setIndex(quesionObj.getInt("index"));
						questBean.setQuestionid(quesionObj.getString("questionid"));
						questionlist.add(questBean);
					}
					LogUtil.d("--->", ""+questionlist.size());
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
	 * @return questionlist  
	 */
	
	public ArrayList<QuestionBean> getQuestionlist() {
		// Returns the live field: null before any success, otherwise the list from the latest
		// successful reply.
		return questionlist;
	}

}
