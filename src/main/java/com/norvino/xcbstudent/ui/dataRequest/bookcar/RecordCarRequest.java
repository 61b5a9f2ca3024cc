/*
 * Parses the lesson-record reply into RecordCarBean objects kept in recordCarList. The data value
 * is read as a string and parsed again as a JSON array, which is walked from the last element to
 * the first, so the stored list is in the reverse of server order. Each lesson's timedetaillist is
 * copied into TimeDetailBean objects, dropping those with status 1, and a lesson left with no
 * slots is skipped. notifyDataChanged receives only a ResultCodeBean with code and msg, so callers
 * fetch the records from getRecordCarList on this instance.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.RecordCarBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TimeDetailBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordCarRequest extends NetworkHelper<ResultCodeBean> {

    /**
     * Created once in the constructor and then reused: each non-null reply clears it before
     * parsing, so the contents of an earlier reply vanish even if the new one fails.
     */
    private ArrayList<RecordCarBean> recordCarList;

    public RecordCarRequest(Context context) {
        super(context);
        recordCarList = new ArrayList<RecordCarBean>();
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                recordCarList.clear();
                int code = response.getInt("code");
                String msg = response.getString("msg");
                ResultCodeBean result = new ResultCodeBean();
                result.setCode(code);
                result.setMsg(msg);
                if (code == 0) {
                    // Reading data as a string and building a JSONArray from its text means the
                    // value must hold valid array JSON, or a format error follows.
                    String data = response.getString("data");
                    JSONArray datajson = new JSONArray(data);
                    // Reverse walk: with three lessons at indexes 0, 1 and 2, the list receives 2,
                    // then 1, then 0.
                    for(int i = datajson.length()-1; i >= 0; i--){
                        JSONObject jsonObject = (JSONObject)datajson.get(i);
                        RecordCarBean recordCarBean = new RecordCarBean();
                        recordCarBean.setTeachername(jsonObject.getString("teachername"));
                        recordCarBean.setLessionappointmentid(jsonObject.getString("lessionappointmentid"));
                        recordCarBean.setHeadimageurl(jsonObject.getString("headimageurl"));
                        recordCarBean.setTeacherid(jsonObject.getInt("teacherid"));
                        recordCarBean.setTeachersex(jsonObject.getInt("teachersex"));
                        recordCarBean.setLessiondate(jsonObject.getString("lessiondate"));

                        ArrayList<TimeDetailBean> timeDetailList = new ArrayList<TimeDetailBean>();
                        JSONArray timedetaillist = jsonObject.getJSONArray("timedetaillist");
                        for(int j=0; j < timedetaillist.length(); j++){
                            JSONObject jsonObjectDetail = timedetaillist.getJSONObject(j);
                            TimeDetailBean timeDetailBean = new TimeDetailBean();
                            timeDetailBean.setStatus(jsonObjectDetail.getInt("status"));
                            timeDetailBean.setFmtime(jsonObjectDetail.getString("fmtime"));
                            timeDetailBean.setHasevaluation(jsonObjectDetail.getInt("hasevaluation"));
                            timeDetailBean.setHascomment(jsonObjectDetail.getInt("hascomment"));
                            timeDetailBean.setTotime(jsonObjectDetail.getString("totime"));
                            timeDetailBean.setStudyitem(jsonObjectDetail.getString("studyitem"));
                            timeDetailBean.setTimedetailid(jsonObjectDetail.getString("timedetailid"));
                            timeDetailBean.setTeachercomment(jsonObjectDetail.getString("teachercomment"));
                            timeDetailBean.setHasmodifyevaluate(jsonObjectDetail.getInt("hasmodifyevaluate"));
                            timeDetailBean.setHasevaluatescore(jsonObjectDetail.getInt("hasevaluatescore"));
                            // Only a slot with status 1 is left out; every other status, including
                            // 0, is kept.
                            if(!(timeDetailBean.getStatus()==1)){
                                timeDetailList.add(timeDetailBean);
                            }
                        }
                        // Only lessons with at least one kept slot are added, so every stored bean
                        // has a non-null, non-empty slot list.
                        if(timeDetailList.size()!=0){
                            recordCarBean.setTimedetaillist(timeDetailList);
                            recordCarList.add(recordCarBean);
                        }
                    }

                    notifyDataChanged(result);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // Lessons added before the failing element stay in recordCarList, since the list
                // was cleared but is not rolled back.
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

    /**
     * Returns the live list, not a copy; the next non-null reply clears and refills this same
     * object.
     */
    public ArrayList<RecordCarBean> getRecordCarList() {
        return recordCarList;
    }
}
