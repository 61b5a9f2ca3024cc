/*
 * Parses the booking main page response into one BookCarBaseInfoBean holding coach details,
 * bookable dates, booking conditions and the slot list for one date. disposeResponse turns the
 * JSON into the bean, and disposeVolleyError maps a network failure to an error report. Every path
 * ends in a call to either notifyDataChanged or notifyErrorHappened. Success needs code 0 and
 * every nested object and key; a JSONException anywhere drops the partly built bean and reports
 * RESPONSE_FORMAT_ERROR instead.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCarBaseInfoBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookIntervalListForDateBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.ConditionForBook;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.IntervalListItemForBook;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.TeacherInfoForBook;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 约车主页面基本信息请求<br/>
 * 包括：教练信息、可约日期、约车条件、时间段列表
 */
public class BookCarMainBaseInfoRequest extends
		NetworkHelper<BookCarBaseInfoBean> {

	public BookCarMainBaseInfoRequest(Context context) {
		super(context);
	}

	/**
	 * Any network failure is reported as RESPONSE_ERROR with the app's net_error string; the
	 * VolleyError's own details are not passed on.
	 */
	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		// A null response is reported as RESPONSE_IS_NULL and never parsed.
		if (response != null) {
			try {
				// code and msg are both read before the success check, so a response without msg
				// fails as a format error even when code is non-zero.
				int code = response.getInt("code");
				String msg = response.getString("msg");
				BookCarBaseInfoBean resultBean = new BookCarBaseInfoBean();
				resultBean.setCode(code);
				resultBean.setMsg(msg);
				// Only code 0 counts as success; any other code is forwarded unchanged together
				// with the server's msg, and the bean is not delivered.
				if(code==0) {
					JSONObject jdata = response.getJSONObject("data");
					// 教练信息
					JSONObject jteacherInfo = jdata.getJSONObject("teacher_info");
					// Every coach key must be present. teach_age and teacher_id are read as ints
					// and star_level as a double, so a non-numeric value aborts the whole
					// response.
					TeacherInfoForBook teacherInfoForBook = new TeacherInfoForBook();
					teacherInfoForBook.setHeadImage(jteacherInfo.getString("head_image"));
					teacherInfoForBook.setStarLevel(jteacherInfo.getDouble("star_level"));
					teacherInfoForBook.setTeacherName(jteacherInfo.getString("teacher_name"));
					teacherInfoForBook.setTeachAge(jteacherInfo.getInt("teach_age"));
					teacherInfoForBook.setLicensePlate(jteacherInfo.getString("license_plate"));
					teacherInfoForBook.setTeacherId(jteacherInfo.getInt("teacher_id"));
					teacherInfoForBook.setPhone(jteacherInfo.getString("phone"));
					teacherInfoForBook.setExamCourse(jteacherInfo.getString("examcourse"));
					resultBean.setTeacherInfoForBook(teacherInfoForBook);

                    // 教练可预约日期
                    JSONArray jCanBookDate = jdata.getJSONArray("can_book_date"); //可约日期
                    // Dates are copied in server order as plain strings. For example, a
                    // two-element can_book_date gives a two-entry list, and an empty array gives
                    // an empty, non-null list.
                    ArrayList<String> list_bookDate = new ArrayList<String>();
                    int countTeacherAppointment = jCanBookDate.length();
                    if(countTeacherAppointment>0) {
                        for(int i=0 ;i<countTeacherAppointment;i++) {
                            String canbook_date = jCanBookDate.getString(i);
                            list_bookDate.add(canbook_date);
                        }
                    }
					resultBean.setCanbookdate(list_bookDate);

					// 约车条件
					JSONObject judgeCondition = jdata.getJSONObject("judge_condition"); //约车条件表
					// can_book_hours is kept as a string, while class_id, has_evaluate and both
					// interval bounds are ints.
					ConditionForBook conditionForBook = new ConditionForBook();
					conditionForBook.setCanBookHours(judgeCondition.getString("can_book_hours"));
					conditionForBook.setClassId(judgeCondition.getInt("class_id"));
					conditionForBook.setHasEvaluate(judgeCondition.getInt("has_evaluate"));
					conditionForBook.setMaxInterval(judgeCondition.getInt("max_interval"));
					conditionForBook.setMinInterval(judgeCondition.getInt("min_interval"));
					resultBean.setConditionForBook(conditionForBook);

					// 时间段列表
					JSONObject jinterval = jdata.getJSONObject("interval");
					// Here is_leave, current_date and interval_list sit under interval;
					// BookIntervelListForDateRequest reads the same layout directly under data.
					BookIntervalListForDateBean intervalListForDateBean = new BookIntervalListForDateBean();
					intervalListForDateBean.setIsLeave(jinterval.getInt("is_leave"));
					intervalListForDateBean.setCurrentDate(jinterval.getString("current_date"));
					JSONArray jintervalList = jinterval.getJSONArray("interval_list");
					ArrayList<IntervalListItemForBook> arraylistInterval = new ArrayList<IntervalListItemForBook>();
					int countIntervalList = jintervalList.length();
					if (countIntervalList > 0) {
						for (int i = 0; i < countIntervalList; i++) {
							// Each slot keeps four int flags plus the fm_time and to_time strings;
							// for example, three array entries give three IntervalListItemForBook
							// objects in the same order.
							IntervalListItemForBook bookInterval = new IntervalListItemForBook();
							JSONObject item = jintervalList.getJSONObject(i);
							bookInterval.setIsBook(item.getInt("is_book"));
							bookInterval.setIsClose(item.getInt("is_close"));
							bookInterval.setIsOver(item.getInt("is_over"));
							bookInterval.setIsFull(item.getInt("is_full"));
							bookInterval.setFmTime(item.getString("fm_time"));
							bookInterval.setToTime(item.getString("to_time"));
							arraylistInterval.add(bookInterval);
						}
					}
					intervalListForDateBean.setList(arraylistInterval);
					resultBean.setIntervalListForDateBean(intervalListForDateBean);

					// Called only after all four sections have parsed, so a listener never
					// receives a partly filled bean.
					notifyDataChanged(resultBean);
				} else {
					// 如果请求失败，会调用此段函数
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				// The partly built resultBean is discarded here; only the format error code and
				// message go out.
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
						"Response format error");
			} 
		} else {
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
					"Response is null!");
		}
	}
}
