/*
 * Builds a two-level schedule from the reply. Each element of data becomes a
 * PracticeDrivingForItemBean for one day, with its week text and lession_date. That day's
 * timedetail_list becomes a list of PracticeTimeDetailBean slots, each with a state, an id and
 * from/to times. The finished list is wrapped in a PracticingDataListBean that also carries the
 * reply's code and msg, and that wrapper goes to notifyDataChanged. A nonzero code, a null reply
 * or any JSONException ends in notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeDrivingForItemBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeTimeDetailBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticingDataListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PracticingListRequest extends NetworkHelper<PracticingDataListBean> {

    public PracticingListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int retcode = jsonObject.getInt("code");
                // A reply without "msg" throws here and is reported as a format error, even when
                // code is 0.
                String errorMessage = jsonObject.getString("msg");
                // code and msg are copied into the wrapper before branching. On a nonzero code the
                // wrapper is dropped, and only the raw code and message are forwarded.
                PracticingDataListBean practicingDataListBean = new PracticingDataListBean();
                practicingDataListBean.setCode(retcode);
                practicingDataListBean.setMsg(errorMessage);

                if (retcode == 0) {
                    // getJSONArray throws when data is missing or is not an array, so a success
                    // reply must always include data, even if it is empty.
                    JSONArray list = jsonObject.getJSONArray("data");
                    ArrayList<PracticeDrivingForItemBean> fatherList = new ArrayList<>();
                    int listSize = list.length();
                    // With zero days, the wrapper still carries an empty list rather than none.
                    if (listSize > 0) {
                        for (int idx = 0; idx < listSize; idx++) {
                            PracticeDrivingForItemBean practicingForItemBean = new PracticeDrivingForItemBean();
                            JSONObject singleObj = list.getJSONObject(idx);
                            practicingForItemBean.setWeekDay(singleObj.getString("week"));
                            practicingForItemBean.setLessionDate(singleObj.getString("lession_date"));
                            // Every day must have a timedetail_list. A day with an empty one gets
                            // an empty slot list, not null.
                            JSONArray timedetail_list = singleObj.getJSONArray("timedetail_list");
                            int timeListSize = timedetail_list.length();
                            ArrayList<PracticeTimeDetailBean> timeDetailBeanList = new ArrayList<>();
                            if (timeListSize > 0) {
                                // Slots keep their JSON order. For example, one day holding two
                                // slots yields one item whose slot list has size 2.
                                for (int lpd = 0; lpd < timeListSize; lpd++) {
                                    PracticeTimeDetailBean practicingTimeDetailBean = new PracticeTimeDetailBean();
                                    JSONObject timeDetailObj = timedetail_list.getJSONObject(lpd);
                                    // lession_state and timedetail_id must convert to int, while
                                    // fmtime and totime stay as the server's text. A failure in
                                    // any one slot aborts the whole reply.
                                    practicingTimeDetailBean.setLessionState(timeDetailObj.getInt("lession_state"));
                                    practicingTimeDetailBean.setFmTime(timeDetailObj.getString("fmtime"));
                                    practicingTimeDetailBean.setTimeDetailId(timeDetailObj.getInt("timedetail_id"));
                                    practicingTimeDetailBean.setToTime(timeDetailObj.getString("totime"));
                                    timeDetailBeanList.add(practicingTimeDetailBean);
                                }
                            }
                            practicingForItemBean.setTimeDetailList(timeDetailBeanList);
                            fatherList.add(practicingForItemBean);
                        }
                    }

                    practicingDataListBean.setList(fatherList);
                    notifyDataChanged(practicingDataListBean);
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
