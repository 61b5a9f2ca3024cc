/*
 * Reads a student's evaluation from the reply and keeps the first record's level0, level1, level2
 * and content in evaluatedInfo, which callers read through getEvaluatedInfo. The listener itself
 * only receives the code/msg bean. Because evaluatedInfo is set before notifyDataChanged runs, a
 * success callback can read it at once.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentEvaluateByIdRequest extends NetworkHelper<ResultCodeBean> {
	/**
	 * Stays null until a successful reply brings at least one record. An empty array leaves any
	 * earlier value in place.
	 */
	private EvaluatedBean evaluatedInfo;

	public EvaluatedBean getEvaluatedInfo() {
		return evaluatedInfo;
	}

	public StudentEvaluateByIdRequest(Context iContext) {
		super(iContext);

	}

	@Override
	protected void disposeVolleyError(VolleyError volleyError) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR,
				getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject node) {
		if (node != null) {
			try {
				int code = node.getInt("code");
				String msg = node.getString("msg");
				ResultCodeBean vertifyCodeBean = new ResultCodeBean();
				vertifyCodeBean.setCode(code);
				vertifyCodeBean.setMsg(msg);
				if (code == 0) {
					// data is taken as text and reparsed as an array, so it may arrive either as a
					// JSON array or as the text of one.
					String data = node.getString("data");
					JSONArray jsonarray = new JSONArray(data);
					if (jsonarray.length() > 0) {
						// Only the first record is used, and any later records are ignored.
						JSONObject jsonbean = (JSONObject) jsonarray.get(0);
						evaluatedInfo = new EvaluatedBean();
						evaluatedInfo.setLevel0(jsonbean.getInt("level0"));
						evaluatedInfo.setLevel1(jsonbean.getInt("level1"));
						evaluatedInfo.setLevel2(jsonbean.getInt("level2"));
						evaluatedInfo.setContent(jsonbean.getString("content"));
					}
					this.notifyDataChanged(vertifyCodeBean);
				} else {
					this.notifyErrorHappened(code, msg);
				}
			} catch (JSONException exc) {
				this.notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			}
		} else {
			this.notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}

}
