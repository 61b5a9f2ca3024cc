/*
 * Parses the question-detail reply into a list of QuestionDetailBean kept on the request object.
 * On code 0 the data field is read as a string and reparsed as a JSON array. Each element fills
 * one bean with the question text, options A to F, answer, explanation, difficulty and media
 * fields. The list is stored in questiondetaillist and only the ResultCodeBean is passed to
 * notifyDataChanged, so callers fetch the questions through getQuestionDetaillist once success is
 * reported. Failures go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.simulationtest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 获取题目详情列表
 * 题目的详细信息（题目名称、选项、答案、解释、难易程度等）
 */
public class QuestionDetailRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * Null until the first successful reply. It is replaced with a fresh list on each reply with
	 * code 0 and is left unchanged by error replies.
	 */
	private ArrayList<QuestionDetailBean> questiondetaillist;
	
	public QuestionDetailRequest(Context context) {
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
					// The list is assigned to the field before parsing starts. A JSONException
					// partway through therefore leaves the entries parsed so far in the field
					// while an error is reported.
					questiondetaillist = new ArrayList<QuestionDetailBean>();
					// getString returns the text of an array value as well as a string value, so
					// data is accepted either as a JSON array or as a string holding one. Any
					// other content fails to parse and becomes a format error.
					JSONArray quesionArray = new JSONArray(dataStr);
					for(int i=0;i<quesionArray.length();i++){
						// Every key read below is required, including all six option fields; a
						// missing key turns the whole reply into a format error.
						JSONObject quesionObj = (JSONObject) quesionArray.get(i);
						QuestionDetailBean questdetailBean = new QuestionDetailBean();
						questdetailBean.setQuestionid(quesionObj.getString("questionid"));
						questdetailBean.setQuestionname(quesionObj.getString("questionname"));
						questdetailBean.setQuestiontype(quesionObj.getInt("questiontype"));
						questdetailBean.setMediaurl(quesionObj.getString("mediaurl"));
						questdetailBean.setOptionA(quesionObj.getString("optionA"));
						questdetailBean.setOptionB(quesionObj.getString("optionB"));
						questdetailBean.setOptionC(quesionObj.getString("optionC"));
						questdetailBean.setOptionD(quesionObj.getString("optionD"));
						questdetailBean.setOptionE(quesionObj.getString("optionE"));
						questdetailBean.setOptionF(quesionObj.getString("optionF"));
						questdetailBean.setAnswer(quesionObj.getString("answer"));
						questdetailBean.setExplain(quesionObj.getString("explain"));
						questdetailBean.setDifficulty(quesionObj.getString("difficulty"));
						questdetailBean.setMediatype(quesionObj.getInt("mediatype"));
						questiondetaillist.add(questdetailBean);
					}
					// Logs only the number of parsed questions, not their content.
					LogUtil.d("--->questiondetaillist", ""+questiondetaillist.size());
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
	 * @return questiondetaillist  
	 */
	
	public ArrayList<QuestionDetailBean> getQuestionDetaillist() {
		// Returns the stored list itself, so changes made by the caller are seen by later calls to
		// this getter.
		return questiondetaillist;
	}

}
