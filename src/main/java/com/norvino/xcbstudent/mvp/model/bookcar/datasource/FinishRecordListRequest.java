/*
 * Parses the finished lesson list into a FinishRecordListBean: a pending evaluation count from
 * data, plus one FinishTimeDetailForDateBean per entry of haveDone. Each day holds coach details
 * and a list of FinishTimeDetailItemBean slots. The nesting runs data, then haveDone days, then
 * timedetail_list slots. Each inner list is built fully before it is attached to its day, and each
 * day before it is added to the result. Code 0 delivers the bean; other codes, a null response or
 * any JSONException end in notifyErrorHappened with no partial data.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishRecordListBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishTimeDetailForDateBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishTimeDetailItemBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取完成记录列表请求
 */
public class FinishRecordListRequest extends
		NetworkHelper<FinishRecordListBean> {

	public FinishRecordListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Network failures are reported as RESPONSE_ERROR with the net_error string.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = response.getString("msg");
				FinishRecordListBean finishRecordListBean = new FinishRecordListBean();
				finishRecordListBean.setCode(code);
				finishRecordListBean.setMsg(msg);
				if(code==0) {
					// The day list is created before data is read, so a success with an empty
					// haveDone still sets an empty, non-null list.
					ArrayList<FinishTimeDetailForDateBean> arrayListForDate = new ArrayList<FinishTimeDetailForDateBean>();
					JSONObject jdata = response.getJSONObject("data");
					// pendEvaluateCount is required and read as an int; unlike the snake-case keys
					// elsewhere, its key is camel case.
					finishRecordListBean.setPendEvaluateCount(jdata.getInt("pendEvaluateCount"));
					JSONArray jhaveDone = jdata.getJSONArray("haveDone");
					int jhaveDoneSize = jhaveDone.length();
					if (jhaveDoneSize > 0) {
						for (int i = 0; i < jhaveDoneSize; i++) {
							FinishTimeDetailForDateBean finishTimeDetailForDateBean = new FinishTimeDetailForDateBean();
							JSONObject item = jhaveDone.getJSONObject(i);
							finishTimeDetailForDateBean.setHeadImageUrl(item
									.getString("head_image_url"));
							// The value of is_evaluate is stored through setIsValuate as an int.
							finishTimeDetailForDateBean.setIsValuate(item
									.getInt("is_evaluate"));
							finishTimeDetailForDateBean.setLessionDate(item
									.getString("lession_date"));
							finishTimeDetailForDateBean.setTeacherId(item
									.getInt("teacher_id"));
							finishTimeDetailForDateBean.setTeacherName(item
									.getString("teacher_name"));
							finishTimeDetailForDateBean.setWeekName(item
									.getString("week"));
							// A fresh slot list for each day keeps slots from different days
							// apart.
							ArrayList<FinishTimeDetailItemBean> array = new ArrayList<FinishTimeDetailItemBean>();
							JSONArray jtimedetail_list = item
									.getJSONArray("timedetail_list");
							int countFinishTimeDetailItem = jtimedetail_list
									.length();
							if (countFinishTimeDetailItem > 0) {
								for (int j = 0; j < countFinishTimeDetailItem; j++) {
									JSONObject jdetailItem = jtimedetail_list
											.getJSONObject(j);
									FinishTimeDetailItemBean finishTimeDetailItemBean = new FinishTimeDetailItemBean();
									finishTimeDetailItemBean.setStatus(jdetailItem
											.getInt("status"));
									finishTimeDetailItemBean.setFmTime(jdetailItem
											.getString("fmtime"));
									finishTimeDetailItemBean.setToTime(jdetailItem
											.getString("totime"));
									finishTimeDetailItemBean
											.setTimeDetailid(jdetailItem
													.getString("timedetail_id"));
									// An empty has_evaluate_score is stored as 0, because getInt
									// on an empty string would throw a JSONException and fail the
									// whole response; a non-empty value must still parse as an
									// int.
									if (TextUtils.isEmpty(jdetailItem.getString("has_evaluate_score"))) {
										finishTimeDetailItemBean
												.setHasEvaluateScore(0);
									} else {
										finishTimeDetailItemBean
												.setHasEvaluateScore(jdetailItem
														.getInt("has_evaluate_score"));
									}
									// has_modified and teacher_comment are required on every slot;
									// if either is missing, the whole response fails.
									finishTimeDetailItemBean
											.setHasModified(jdetailItem
													.getInt("has_modified"));
									finishTimeDetailItemBean
											.setTeacherComment(jdetailItem
													.getString("teacher_comment"));
									array.add(finishTimeDetailItemBean);
								}
							}
							finishTimeDetailForDateBean.setArrayList(array);
							arrayListForDate.add(finishTimeDetailForDateBean);
						}
					}
					finishRecordListBean
							.setArrayListForDate(arrayListForDate);
					// Delivered only after every day and every slot has parsed.
					notifyDataChanged(finishRecordListBean);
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
