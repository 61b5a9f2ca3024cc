/*
 * Parses a day-by-day schedule with nested time slots. Each data element becomes a
 * WaitingPracticeForItemBean with its week text, its lession_date and its list of
 * PracticeTimeDetailBean slots. The days are wrapped in a WaitingPracticeListBean together with
 * the reply's code and msg, and the wrapper is passed to notifyDataChanged. A nonzero code
 * forwards the server's code and message to notifyErrorHappened. A null reply or any JSONException
 * maps to the SystemParams null or format codes.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeTimeDetailBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingPracticeForItemBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingPracticeListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaitingPracticeListRequest extends NetworkHelper<WaitingPracticeListBean> {

    public WaitingPracticeListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int retcode = jsonObject.getInt("code");
                // "msg" is mandatory: a reply without it throws JSONException and is reported as a
                // format error, whatever the code.
                String errorMessage = jsonObject.getString("msg");
                // The wrapper records code and msg up front. When code is nonzero the wrapper is
                // discarded, and notifyErrorHappened receives the code and message directly.
                WaitingPracticeListBean waitingPracticeListBean = new WaitingPracticeListBean();
                waitingPracticeListBean.setCode(retcode);
                waitingPracticeListBean.setMsg(errorMessage);

                if (retcode == 0) {
                    // data must be present, and must be an array, even when there are no days;
                    // otherwise the reply fails as a format error.
                    JSONArray list = jsonObject.getJSONArray("data");
                    ArrayList<WaitingPracticeForItemBean> fatherList = new ArrayList<>();
                    int listSize = list.length();
                    // Zero days still produce a delivered wrapper that holds an empty list.
                    if (listSize > 0) {
                        for (int idx = 0; idx < listSize; idx++) {
                            WaitingPracticeForItemBean waitingPracticeForItemBean = new WaitingPracticeForItemBean();
                            JSONObject singleObj = list.getJSONObject(idx);
                            waitingPracticeForItemBean.setWeekDay(singleObj.getString("week"));
                            waitingPracticeForItemBean.setLessionDate(singleObj.getString("lession_date"));
                            // timedetail_list is required for every day. An empty one gives that
                            // day an empty slot list.
                            JSONArray timedetail_list = singleObj.getJSONArray("timedetail_list");
                            int timeListSize = timedetail_list.length();
                            ArrayList<PracticeTimeDetailBean> timeDetailBeanList = new ArrayList<>();
                            if (timeListSize > 0) {
                                // Slots keep their JSON order. For example, two days with three
                                // and one slots give items whose slot lists have sizes 3 and 1.
                                for (int lpd = 0; lpd < timeListSize; lpd++) {
                                    PracticeTimeDetailBean practicingTimeDetailBean = new PracticeTimeDetailBean();
                                    JSONObject timeDetailObj = timedetail_list.getJSONObject(lpd);
                                    // lession_state and timedetail_id must convert to int, while
                                    // fmtime and totime stay as text. One bad slot fails the whole
                                    // reply, so no partial schedule is delivered.
                                    practicingTimeDetailBean.setLessionState(timeDetailObj.getInt("lession_state"));
                                    practicingTimeDetailBean.setFmTime(timeDetailObj.getString("fmtime"));
                                    practicingTimeDetailBean.setTimeDetailId(timeDetailObj.getInt("timedetail_id"));
                                    practicingTimeDetailBean.setToTime(timeDetailObj.getString("totime"));
                                    timeDetailBeanList.add(practicingTimeDetailBean);
                                }
                            }
                            waitingPracticeForItemBean.setTimeDetailList(timeDetailBeanList);
                            fatherList.add(waitingPracticeForItemBean);
                        }
                    }

                    waitingPracticeListBean.setList(fatherList);
                    notifyDataChanged(waitingPracticeListBean);
                } else {
                    notifyErrorHappened(retcode, errorMessage);
                }

            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }

        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
