/*
 * Parses a teacher's profile and student evaluations. Only a ResultCodeBean goes through
 * notifyDataChanged; the parsed TeacherBean and EvaluatedBean list are kept in fields and read
 * back through getTeacherinfo and getEvaluatedlist, so a caller must keep this request object to
 * reach them. getEvaluatedlist returns null until a code 0 reply has been parsed, and
 * getTeacherinfo also stays null if that reply has no teacher entry.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TeacherBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherEvaluatedsRequest extends NetworkHelper<ResultCodeBean> {

    public TeacherBean getTeacherinfo() {
        return teacherinfo;
    }

    public ArrayList<EvaluatedBean> getEvaluatedlist() {
        return evaluatedlist;
    }

    /**
     * This field is replaced with a new list on each successful reply, never appended to.
     */
    private ArrayList<EvaluatedBean> evaluatedlist;
    /**
     * This field is reassigned only when the teacherinfo array has an entry, so a reply with an
     * empty array keeps any value left from an earlier reply on the same object.
     */
    private TeacherBean teacherinfo;

    public TeacherEvaluatedsRequest(Context context) {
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
                String msg = json.getString("msg");
                ResultCodeBean bean = new ResultCodeBean();
                bean.setCode(code);
                bean.setMsg(msg);
                if (code == 0) {
                    String data = json.getString("data");
                    // data is read as text and parsed again, so a nested object or a JSON-encoded
                    // string both work; teacherinfo and evaluatelist below are handled the same
                    // way.
                    JSONObject jsonobj = new JSONObject(data);
                    // 教练的信息
                    String teacherinfostr = jsonobj.getString("teacherinfo");
                    JSONArray teacherinfolist = new JSONArray(teacherinfostr);
                    //学员评论集合
                    String evaluateliststr = jsonobj.getString("evaluatelist");
                    JSONArray evaluatelist = new JSONArray(evaluateliststr);
                    // Only the first teacher entry is used, and any further entries are ignored.
                    if (teacherinfolist.length() > 0) {
                        JSONObject teacherobj = (JSONObject) teacherinfolist.get(0);
                        teacherinfo = new TeacherBean();
                        // sex arrives as text here, unlike the numeric sex in the calendar reply:
                        // "male" maps to 1, and any other value, including an empty string, maps
                        // to 0.
                        if (teacherobj.getString("sex").equals("male")) {
                            teacherinfo.setSex(1);
                        } else {
                            teacherinfo.setSex(0);
                        }
                        teacherinfo.setHeadimageurl(teacherobj.getString("headimageurl"));
                        teacherinfo.setPhone(teacherobj.getString("phone"));
                        teacherinfo.setTeachername(teacherobj.getString("teachername"));
                        teacherinfo.setLevel(teacherobj.getDouble("level"));
                        teacherinfo.setPlatenumber(teacherobj.getString("platenumber"));
                        teacherinfo.setNet(teacherobj.getString("net"));
                        teacherinfo.setIdcard(teacherobj.getString("idcard"));

                        // age and teacheryear are optional: an empty string skips the setter so
                        // getInt does not throw, but a non-empty value that is not a number still
                        // fails the reply.
                        if (!TextUtils.isEmpty(teacherobj.getString("age"))) {
                            teacherinfo.setAge(teacherobj.getInt("age"));
                        }

                        if (!TextUtils.isEmpty(teacherobj.getString("teacheryear"))) {
                            teacherinfo.setTeacheryear(teacherobj.getInt("teacheryear"));
                        }

                        teacherinfo.setExamcourse(teacherobj.getString("examcourse"));
                    }
                    evaluatedlist = new ArrayList<EvaluatedBean>();
                    for (int i = 0; i < evaluatelist.length(); i++) {
                        JSONObject jsonObject = (JSONObject) evaluatelist.get(i);
                        EvaluatedBean evaluatedbean = new EvaluatedBean();
                        evaluatedbean.setContent(jsonObject.getString("content"));
                        // Each evaluation's level is read with getDouble, so an integer score such
                        // as 4 is stored as 4.0.
                        evaluatedbean.setLevle(jsonObject.getDouble("level"));
                        evaluatedbean.setEvaluatetime(jsonObject.getString("evaluatetime"));
                        evaluatedlist.add(evaluatedbean);
                    }
                    // Both fields are filled before notifyDataChanged runs, so they can already be
                    // read when the bean is delivered.
                    notifyDataChanged(bean);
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
