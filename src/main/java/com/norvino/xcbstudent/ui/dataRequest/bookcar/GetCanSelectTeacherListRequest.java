/*
 * Builds a list of CanSelectTeacherBean from the data array of a JSON reply, copying fields such
 * as teachername, teacherid, teacherlevel, maxstucount and examcourse from each element. Code 0
 * delivers the list, which may be empty, through notifyDataChanged. Other codes, a null reply, a
 * bad element or a Volley error go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCanSelectTeacherListRequest extends NetworkHelper<ArrayList<CanSelectTeacherBean>> {
	public GetCanSelectTeacherListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				// When msg is missing, the empty string is used as the error message.
				String msg = "";
				if (response.has("msg")){
				    msg = response.getString("msg");
				}
				if (code == 0) {
					ArrayList<CanSelectTeacherBean> canSelectTeacherList = new ArrayList<CanSelectTeacherBean>();

					JSONArray data = response.getJSONArray("data");
					if (data == null || data.length() == 0) {
					}else{
						for(int i = 0;i < data.length(); i++){
							CanSelectTeacherBean canSelectTeacherBean = new CanSelectTeacherBean();
							JSONObject jsonObject = (JSONObject) data.get(i);
							canSelectTeacherBean.setExampassrate(jsonObject.getString("exampassrate"));
							canSelectTeacherBean.setTeacherage(jsonObject.getString("teacherage"));
							// maxstucount is read as text first, so an empty string skips the
							// setter entirely; a non-empty value that is not a number still throws
							// JSONException. The key itself must exist, since getString throws
							// when it is absent.
							if (!TextUtils.isEmpty(jsonObject.getString("maxstucount"))){
                                canSelectTeacherBean.setMaxstucount(jsonObject.getInt("maxstucount"));
							}
							canSelectTeacherBean.setTeachername(jsonObject.getString("teachername"));
							canSelectTeacherBean.setIsselectteacher(jsonObject.getInt("isselectteacher"));
							canSelectTeacherBean.setTeacherid(jsonObject.getInt("teacherid"));
							// teacherlevel is taken as a double, so a fractional level such as 4.5
							// is kept; the other numeric fields use getInt.
							canSelectTeacherBean.setTeacherlevel(jsonObject.getDouble("teacherlevel"));
							canSelectTeacherBean.setHeadimageurl(jsonObject.getString("headimageurl"));
							canSelectTeacherBean.setStudycount(jsonObject.getInt("studycount"));
							canSelectTeacherBean.setEvaluaterate(jsonObject.getString("evaluaterate"));
							canSelectTeacherBean.setExamcourse(jsonObject.getString("examcourse"));
							canSelectTeacherBean.setTeacheryear(jsonObject.getInt("teacheryear"));
							canSelectTeacherList.add(canSelectTeacherBean);
						}
					}
					notifyDataChanged(canSelectTeacherList);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// A JSONException from any element ends parsing, so no partial list is delivered.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}

	@Override
	protected void disposeVolleyError(VolleyError volleyError) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.networkerror));
	}
}
