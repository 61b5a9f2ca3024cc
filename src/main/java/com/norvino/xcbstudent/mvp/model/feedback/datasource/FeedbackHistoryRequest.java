/*
 * Turns the feedback history JSON response into a FeedbackHistoryDataBean and reports it to the
 * listener held by NetworkHelper. Transport failures, a null body, a non-zero code and malformed
 * JSON each end in notifyErrorHappened with a distinct code. Only code 0 with parseable data
 * reaches notifyDataChanged. Each question object carries a nested details array of replies, which
 * becomes that question's reply list.
 */
package com.norvino.xcbstudent.mvp.model.feedback.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackHistoryDataBean;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackQuestionBean;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackReplyBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackHistoryRequest extends NetworkHelper<FeedbackHistoryDataBean>
{
   
    /**
     * 构造函数
     * @param context
     */
    public FeedbackHistoryRequest(Context context)
    {
        super(context);
    }
    
    @Override
    protected void disposeVolleyError(VolleyError pError)
    {
        // The VolleyError detail is dropped; the listener gets RESPONSE_ERROR with the localized
        // net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }
    
    @Override
	protected void disposeResponse(JSONObject pResponse) {
    	if(pResponse != null){
    		 try
             {
                 // Both code and msg are required; if either is absent, getInt or getString throws
                 // and the catch reports a format error.
                 int code = pResponse.getInt("code");
                 String msg = pResponse.getString("msg");
                 FeedbackHistoryDataBean feedbackHistoryDataBean = new FeedbackHistoryDataBean();
                 feedbackHistoryDataBean.setCode(code);
                 feedbackHistoryDataBean.setMsg(msg);
                 if(code == 0){
                     // getJSONArray throws JSONException when data is missing or is not an array,
                     // which lands in the catch as RESPONSE_FORMAT_ERROR.
                     JSONArray dataJSONArray = pResponse.getJSONArray("data");
                     if(dataJSONArray != null){
                         ArrayList<FeedbackQuestionBean> questionList = new ArrayList<FeedbackQuestionBean>();
                         
                       
                         int questionLength = dataJSONArray.length();
                         // A single malformed entry aborts the whole parse: with three questions
                         // where the second lacks q_type, the listener gets RESPONSE_FORMAT_ERROR
                         // and no partial list is delivered.
                         for(int i=0; i<questionLength; i++){
                             JSONObject questionObj = dataJSONArray.getJSONObject(i);
                             FeedbackQuestionBean questionBean = new FeedbackQuestionBean();
                             questionBean.setId(questionObj.getInt("id"));
                             questionBean.setQuestionContent(questionObj.getString("question"));
                             questionBean.setQuestionTime(questionObj.getString("q_time"));
                             questionBean.setQuestionType(questionObj.getString("q_type"));
                             // Each question must have a details array; an empty array yields an
                             // empty reply list rather than null.
                             JSONArray replyJSONArray = questionObj.getJSONArray("details");
                             if(replyJSONArray != null){
                                 int replyLength = replyJSONArray.length();
                                 ArrayList<FeedbackReplyBean> replyList = new ArrayList<FeedbackReplyBean>();
                                 for(int j=0; j<replyLength; j++){
                                     JSONObject replyObj = replyJSONArray.getJSONObject(j);
                                     FeedbackReplyBean replyBean = new FeedbackReplyBean();
                                     // Reply fields come from a_content, a_time and a_type; all
                                     // three must be present or the whole response fails as a
                                     // format error.
                                     replyBean.setContent(replyObj.getString("a_content"));
                                     replyBean.setTime(replyObj.getString("a_time"));
                                     replyBean.setTypeName(replyObj.getString("a_type"));
                                     
                                     replyList.add(replyBean);
                                 }
                                 
                                 questionBean.setReplyBeen(replyList);
                             }
                             
                             questionList.add(questionBean);
                         }
                         
                         feedbackHistoryDataBean.setQuestionBeen(questionList);
                     }
                     
                     // Success is delivered only here, after every question and reply parsed.
                     notifyDataChanged(feedbackHistoryDataBean);
                 }else{
                     // A non-zero server code is passed to the listener unchanged, together with
                     // the server's msg text.
                     notifyErrorHappened(code, msg);
                 }
             }
             catch (JSONException e)
             {
                 notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
             }
    	}else{
    		notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
    	}
		
	}
}
