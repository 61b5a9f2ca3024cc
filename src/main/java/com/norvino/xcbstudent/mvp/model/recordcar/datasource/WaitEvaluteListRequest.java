/*
 * Parses the list of lessons waiting for evaluation into a WaitEvaluteInfoListBean; each entry
 * holds one day's lesson with a teacher and its time slots. The filled bean goes to
 * notifyDataChanged, or an error code and message go to notifyErrorHappened. Only disposeResponse
 * is overridden here. The keys use underscores (head_image_url, timedetail_list, has_comment,
 * timedetail_id), unlike the keys the other record requests read.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.datasource;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoListBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteLessionInfo;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitEvaluteListRequest extends NetworkHelper<WaitEvaluteInfoListBean>{

	public WaitEvaluteListRequest(Context context) {
		super(context);
	}
	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				WaitEvaluteInfoListBean waitEvaluteListBean = new WaitEvaluteInfoListBean();
				waitEvaluteListBean.setCode(code);
				waitEvaluteListBean.setMsg(msg);
				// Code 0 is the only success value; any other code forwards the server's code and
				// msg and drops the bean.
				if (code == 0) {
					ArrayList<WaitEvaluteInfoBean> list = new ArrayList<>();
					// "data" must be a real JSON array, since getJSONArray does not parse text the
					// way the other requests do. A string value here throws JSONException and is
					// reported as a format error.
					JSONArray jsonArray = response.getJSONArray("data");
					int waitEvaluteInfoCount = jsonArray.length();
					for (int i = 0; i < waitEvaluteInfoCount; i++) {
						JSONObject waitEvaluteInfoJSON = (JSONObject) jsonArray.get(i);
						WaitEvaluteInfoBean waitEvaluteInfoBean = new WaitEvaluteInfoBean();
						waitEvaluteInfoBean.setWeek(
								waitEvaluteInfoJSON.getString("week"));
						waitEvaluteInfoBean.setHeaderImageUrl(waitEvaluteInfoJSON
								.getString("head_image_url"));
						waitEvaluteInfoBean.setLessionDate(waitEvaluteInfoJSON
								.getString("lession_date"));
						waitEvaluteInfoBean.setTeacherName(waitEvaluteInfoJSON
								.getString("teacher_name"));
						waitEvaluteInfoBean.setTeacherId(
								waitEvaluteInfoJSON.getInt("teacher_id"));
						// is_evaluate is kept as the raw int in isMustEvalute.
						waitEvaluteInfoBean.setIsMustEvalute(
								waitEvaluteInfoJSON.getInt("is_evaluate"));

						JSONArray timeDetailList = waitEvaluteInfoJSON
								.getJSONArray("timedetail_list");
						ArrayList<WaitEvaluteLessionInfo> list1 = new ArrayList<>();
						int count1 = timeDetailList.length();
						for (int j = 0; j < count1; j++) {
							JSONObject timeDetailItemObject = (JSONObject) timeDetailList.get(j);
							WaitEvaluteLessionInfo waitEvaluteLessionInfo = new WaitEvaluteLessionInfo();
							waitEvaluteLessionInfo.setFmTime(timeDetailItemObject
									.getString("fmtime"));
							waitEvaluteLessionInfo.setToTime(timeDetailItemObject
									.getString("totime"));
							// has_comment is stored as the raw int in hasEvaluted, while
							// timedetail_id stays text.
							waitEvaluteLessionInfo.setHasEvaluted(timeDetailItemObject
									.getInt("has_comment"));
							waitEvaluteLessionInfo.setTimeDetailId(timeDetailItemObject
									.getString("timedetail_id"));
							list1.add(waitEvaluteLessionInfo);
						}
						// The bean is added to the list before its slot list is set. The list
						// holds the same reference, so the delivered bean still carries its slots,
						// and swapping these two lines would change nothing.
						list.add(waitEvaluteInfoBean);
						waitEvaluteInfoBean.setList(list1);
					}
					waitEvaluteListBean.setList(list);
					notifyDataChanged(waitEvaluteListBean);
				} else {
					notifyErrorHappened(code, msg);
				}

			} catch (JSONException e) {
				// Any JSONException, from any entry or slot, lands here, so a partly built list is
				// never delivered.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}
}
