/*
 * Parses the response to an evaluation submit into a StudentEvaluateBean and reports it to the
 * listener attached by EvaluateReqManager.studentToEvaluate. The bean carries the server code and
 * msg, plus the earned points and a medal list when the server includes them. A transport error, a
 * null body, a nonzero code or malformed JSON is reported as an error instead.
 */
package com.norvino.xcbstudent.mvp.model.evaluate.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.evaluate.bean.StudentEvaluateBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentToEvaluateRequest extends NetworkHelper<StudentEvaluateBean> {
    public StudentToEvaluateRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        // Logs the raw response before the null check, so a null body is logged as the text null.
        LogUtil.d("response", "evaludationStutoTeacher    " + response);
        if (response != null) {
            try {
                int code = response.getInt("code");//返回码，0是返回成功
                // msg is required here, so a response without it becomes a format error even on
                // success.
                String msg = response.getString("msg");//返回信息

                StudentEvaluateBean studentEvaluateBean = new StudentEvaluateBean();
                studentEvaluateBean.setCode(code);
                studentEvaluateBean.setMsg(msg);
                if (code == 0) {
                    // point is optional; when it is absent, setPoint is not called.
                    if (response.has("point")) {
                        studentEvaluateBean.setPoint(response.getDouble("point"));
                    }

                    // medallist is optional too. When the key is absent, setMedalList is not
                    // called; when it is present but empty, an empty list is still set.
                    if (response.has("medallist")) {
                        JSONArray jsonArray = response.getJSONArray("medallist");
                        ArrayList<MedalBean> medalList = new ArrayList<MedalBean>();
                        if (jsonArray != null && jsonArray.length() != 0) {
                            int length = jsonArray.length();
                            for (int i = 0; i < length; i++) {
                                JSONObject medal = jsonArray.getJSONObject(i);
                                MedalBean medalBean = new MedalBean();
                                // Each medal needs both medalname and medalkey, and one missing
                                // key turns the whole successful submit into a format error.
                                medalBean.setMedalname(medal.getString("medalname"));
                                medalBean.setMedalkey(medal.getString("medalkey"));
                                medalList.add(medalBean);
                            }
                        }
                        studentEvaluateBean.setMedalList(medalList);
                    }
                    // On success the whole bean is delivered, including code 0 and the server's
                    // msg.
                    notifyDataChanged(studentEvaluateBean);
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
