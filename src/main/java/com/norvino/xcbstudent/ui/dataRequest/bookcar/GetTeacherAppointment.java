/*
 * Parses a teacher's appointment schedule into a list of TeacherAppointmentBean, one per date.
 * Each bean holds its TeaAppointInterval slots with hascount, totalcount, times and status flags.
 * Code 0 delivers a list, which may be empty, and any other code goes to notifyErrorHappened with
 * msg, which falls back to an empty string when absent.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.TeaAppointInterval;
import com.norvino.xcbstudent.ui.bean.TeacherAppointmentBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetTeacherAppointment extends NetworkHelper<ArrayList<TeacherAppointmentBean>> {

    public GetTeacherAppointment(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, this.getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject json) {
        if (json != null) {
            try {
                int code = json.getInt("code");
                String msg = "";
                if (json.has("msg")) {
                    msg = json.getString("msg");
                }
                if (code == 0) {
                    ArrayList<TeacherAppointmentBean> beans = new ArrayList<>();
                    // Unlike BookCalendarRequest, data must be a real JSON array: getJSONArray
                    // throws on a JSON-encoded string, which gives RESPONSE_FORMAT_ERROR.
                    JSONArray ary = json.getJSONArray("data");
                    // An empty data array skips the loop and delivers an empty list, so a schedule
                    // with no dates counts as success, not an error.
                    if (ary == null || ary.length() == 0){
                        
                    }else {
                        JSONObject job;
                        TeacherAppointmentBean item;
                        for (int i = 0; i < ary.length(); i++) {
                            item = new TeacherAppointmentBean();
                            job = (JSONObject) ary.get(i);
                            item.setDate(job.getString("date"));
                            item.setIsbook(job.getInt("isbook"));
                            item.setIsfull(job.getInt("isfull"));

                            ArrayList<TeaAppointInterval> list = new ArrayList<>();
                            TeaAppointInterval ti;
                            JSONObject jsonobj;
                            // intervallist is required on every date; an empty array leaves that
                            // date with an empty interval list rather than null.
                            JSONArray array = job.getJSONArray("intervallist");
                            if (array == null || array.length() == 0){
                            }else {
                                for (int j = 0 ;j<array.length();j++){
                                    ti = new TeaAppointInterval();
                                    jsonobj = array.getJSONObject(j);
                                    // All eight interval keys are required, including the one
                                    // spelled islevae, and a single missing key fails the whole
                                    // schedule.
                                    ti.setIsfull(jsonobj.getInt("isfull"));
                                    ti.setIsbook(jsonobj.getInt("isbook"));
                                    ti.setFmtime(jsonobj.getString("fmtime"));
                                    ti.setHascount(jsonobj.getInt("hascount"));
                                    ti.setIslevae(jsonobj.getInt("islevae"));
                                    ti.setTotime(jsonobj.getString("totime"));
                                    ti.setTotalcount(jsonobj.getInt("totalcount"));
                                    ti.setIsclose(jsonobj.getInt("isclose"));
                                    list.add(ti);
                                }
                            }
                            item.setIntervallist(list);
                            beans.add(item);
                        }
                    }
                    // beans is created fresh for each reply, so each delivery is a new list.
                    notifyDataChanged(beans);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
