/*
 * Parses the index and id of each question from the data field into a list read through
 * getQuestionlist, then reports only code and msg through notifyDataChanged. Nonzero codes,
 * transport failures, malformed bodies and null bodies go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest;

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

public class QuestionRequest extends NetworkHelper<ResultCodeBean> {
	/**
	 * Null until the first successful parse; each successful parse replaces it, keeping the
	 * server's array order.
	 */
	private ArrayList<QuestionBean> questionlist;


	public QuestionRequest(Context context) {
		super(context);
	}


	public ArrayList<QuestionBean> getQuestionlist() {
		return questionlist;
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {

				int code = response.getInt("code");
				String msg = response.getString("msg");
				ResultCodeBean verifyCodeBean = new ResultCodeBean();
				verifyCodeBean.setCode(code);
				verifyCodeBean.setMsg(msg);
			
				if (code == 0) {
					// data is fetched as text and reparsed as a JSONArray, so either an array or a
					// string containing one works.
					String data=response.getString("data");
					questionlist=new ArrayList<QuestionBean>();  
					JSONArray questionJsonArray=new JSONArray(data);
					for (int i=0;i<questionJsonArray.length();i++) {
						JSONObject questionInfoJson=(JSONObject) questionJsonArray.get(i);
						QuestionBean questionBean=new QuestionBean();		
						// index must be numeric and questionid present on every element; one bad
						// element throws and leaves the field holding only the elements before it.
						questionBean.setIndex(questionInfoJson.getInt("index"));
	     				questionBean.setQuestionid(questionInfoJson.getString("questionid"));
	     				questionlist.add(questionBean);
	     			}
	     			LogUtil.d("--->", ""+questionlist.size());
					notifyDataChanged(verifyCodeBean);
				} else {
					notifyErrorHappened(code, msg);
				}

			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}
}
