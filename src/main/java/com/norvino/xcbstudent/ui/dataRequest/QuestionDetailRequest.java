/*
 * Parses a list of question details out of the data field and keeps it in a field that callers
 * read through getQuestionDetaillist. The value given to notifyDataChanged is only a
 * ResultCodeBean with code and msg, so the questions themselves travel through the getter, not the
 * callback. Transport errors, a nonzero code, a malformed body or a null body go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest;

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

public class QuestionDetailRequest extends NetworkHelper<ResultCodeBean> {
	/**
	 * Null until a reply with code 0 is parsed; replaced, not appended to, on each successful
	 * parse.
	 */
	private ArrayList<QuestionDetailBean> questionDetaillist;

	public ArrayList<QuestionDetailBean> getQuestionDetaillist() {
		return questionDetaillist;
	}

	public QuestionDetailRequest(Context context) {
		super(context);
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
				ResultCodeBean vertifyCodeBean = new ResultCodeBean();
				vertifyCodeBean.setCode(code);
				vertifyCodeBean.setMsg(msg);
			
				if (code == 0) {
					// data is read as a string and parsed again, so org.json accepts both a nested
					// array and a string holding array text; anything else throws and ends in the
					// format-error branch.
					String data = response.getString("data");
					// The field is swapped to a new list before the loop, so if a later element
					// fails to parse it keeps the entries parsed so far.
					questionDetaillist = new ArrayList<QuestionDetailBean>();
					
					JSONArray questiondetailjsonArray=new JSONArray(data);
					for (int i=0;i<questiondetailjsonArray.length();i++) {
						JSONObject questiondetailInfoJson=(JSONObject) questiondetailjsonArray.get(i);
						QuestionDetailBean questionDetailBean=new QuestionDetailBean();
						// Every key below is required; questiontype and mediatype must be numbers,
						// and a missing key on any one element aborts the whole reply as a format
						// error.
						questionDetailBean.setQuestionid(questiondetailInfoJson.getString("questionid"));
						questionDetailBean.setQuestionname(questiondetailInfoJson.getString("questionname"));
						questionDetailBean.setQuestiontype(questiondetailInfoJson.getInt("questiontype"));
						questionDetailBean.setMediaurl(questiondetailInfoJson.getString("mediaurl"));
						questionDetailBean.setOptionA(questiondetailInfoJson.getString("optionA"));				
						questionDetailBean.setOptionB(questiondetailInfoJson.getString("optionB"));	
						questionDetailBean.setOptionC(questiondetailInfoJson.getString("optionC"));	
						questionDetailBean.setOptionD(questiondetailInfoJson.getString("optionD"));
						questionDetailBean.setOptionE(questiondetailInfoJson.getString("optionE"));	
						questionDetailBean.setOptionF(questiondetailInfoJson.getString("optionF"));
						questionDetailBean.setAnswer(questiondetailInfoJson.getString("answer"));
						questionDetailBean.setExplain(questiondetailInfoJson.getString("explain"));
						questionDetailBean.setDifficulty(questiondetailInfoJson.getString("difficulty"));
						questionDetailBean.setMediatype(questiondetailInfoJson.getInt("mediatype"));
						questionDetaillist.add(questionDetailBean);
					}
					LogUtil.d("--->questiondetaillist", ""+questionDetaillist.size());
				
					notifyDataChanged(vertifyCodeBean);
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
