/*
 * Parses the evaluation-lookup response into a list of EvaluatedBean and reports it to the
 * listener attached by EvaluateReqManager.studentEvaluateInfoById. A transport failure, a null
 * body, a nonzero code or malformed JSON each produce an error notification. Code 0 yields the
 * list, which may be empty.
 */
package com.norvino.xcbstudent.mvp.model.evaluate.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentEvaluateByIdRequest extends NetworkHelper<ArrayList<EvaluatedBean>> {
    public StudentEvaluateByIdRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // The VolleyError is not inspected; every transport failure maps to the same code and
        // localized message.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                // Unlike the favorites parser, this one requires msg. A response without it goes
                // to the format-error branch even when code is 0.
                String msg = response.getString("msg");
                ResultCodeBean resultCodeBean = new ResultCodeBean();
                resultCodeBean.setCode(code);
                resultCodeBean.setMsg(msg);
                if (code == 0) {
                    // data is taken as text and re-parsed with new JSONArray, which throws
                    // JSONException unless that text is a JSON array.
                    String data = response.getString("data");
                    JSONArray jsonArray = new JSONArray(data);

                    ArrayList<EvaluatedBean> evaList = new ArrayList<>();
                    if (jsonArray.length() > 0) {
                        // Each element needs all nine keys, and the comment id is read from
                        // commentid. One missing or mistyped key abandons the whole list and
                        // reports a format error.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            EvaluatedBean evaInfo = new EvaluatedBean();
                            evaInfo.setLevel0(json.getInt("level0"));
                            evaInfo.setLevel1(json.getInt("level1"));
                            evaInfo.setLevel2(json.getInt("level2"));
                            evaInfo.setContent(json.getString("content"));
                            evaInfo.setTimedetailid(json.getString("timedetailid"));
                            evaInfo.setStudyitem(json.getString("studyitem"));
                            evaInfo.setCommentcontent(json.getString("commentcontent"));
                            evaInfo.setCommitid(json.getInt("commentid"));
                            evaInfo.setId(json.getInt("id"));
                            evaList.add(evaInfo);
                        }

                    }
                    // An empty array is still a success and delivers an empty list.
                    notifyDataChanged(evaList);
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
