/*
 * Turns the evaluation-lookup reply into a list of EvaluatedBean that is handed straight to
 * notifyDataChanged. On code 0, data is reparsed as a JSON array. Each object supplies three level
 * scores, content, time detail ID, study item, comment content, comment ID and record ID. Nonzero
 * codes, parsing failures, a null reply and Volley errors all end in notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.simulationtest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通过评价ID获取学员评价 
 */
public class StudentEvaluateByIdRequest extends NetworkHelper<ArrayList<EvaluatedBean>> {

	public StudentEvaluateByIdRequest(Context context) {
		super(context);

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				int resultCode = response.getInt("code");
				// msg is required; if it is absent, the reply is a format error even when code is
				// 0.
				String resultMsg = response.getString("msg");
				ResultCodeBean rcb = new ResultCodeBean();
				rcb.setCode(resultCode);
				rcb.setMsg(resultMsg);
				
				if(resultCode == 0){
					//解析数据
					String dataStr = response.getString("data");
					
					JSONArray outjsonArray=new JSONArray(dataStr);
					ArrayList<EvaluatedBean> list=new ArrayList<EvaluatedBean>();
					// An empty array skips the loop, and notifyDataChanged still receives an empty
					// list rather than an error.
					if(outjsonArray!=null&&outjsonArray.length()>0){					
						for (int i=0;i<outjsonArray.length();i++){
							JSONObject injsonObject=outjsonArray.getJSONObject(i);
							EvaluatedBean bean=new EvaluatedBean();
							// level0 to level2 must be integers or convertible to them. Any
							// missing field in any element aborts the whole list with a format
							// error.
							bean.setLevel0(injsonObject.getInt("level0"));
							bean.setLevel1(injsonObject.getInt("level1"));
							bean.setLevel2(injsonObject.getInt("level2"));
							bean.setContent(injsonObject.getString("content"));
							bean.setTimedetailid(injsonObject.getString("timedetailid"));					
							bean.setStudyitem(injsonObject.getString("studyitem"));
							bean.setCommentcontent(injsonObject.getString("commentcontent"));
							// The server key commentid is stored through setCommitid.
							bean.setCommitid(injsonObject.getInt("commentid"));
							bean.setId(injsonObject.getInt("id"));
							list.add(bean);
						}
					}
					
					// Here the parsed list itself is the payload, so nothing is kept on the
					// request object.
					notifyDataChanged(list);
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
