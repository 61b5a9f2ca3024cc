/*
 * Turns the question-detail response into a QuestionDetailBeanList of QuestionDetailBean entries
 * and reports it through the NetworkHelper notify methods. The server code and msg are copied onto
 * the result before the code is checked, but the list is only delivered when the code is 0.
 * Otherwise the code and msg go to notifyErrorHappened. Each question must carry every field read
 * below, including all six option keys optionA to optionF. A single missing key throws
 * JSONException, and the whole response is then reported as a format error with no partial list.
 */
package com.norvino.xcbstudent.mvp.model.simulate.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBeanList;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionDetailRequest extends NetworkHelper<QuestionDetailBeanList> {

    public QuestionDetailRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Any VolleyError is reported as RESPONSE_ERROR with the net_error string, and the error's
        // own details are not passed on.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response != null) {
            try {
                int code = response.getInt("code");
                // msg is required here: a response without it is reported as a format error even
                // when code is 0.
                String msg = response.getString("msg");
                QuestionDetailBeanList list = new QuestionDetailBeanList();
                list.setCode(code);
                list.setMsg(msg);
                if(code == 0){
                    String data = response.getString("data");
                    ArrayList<QuestionDetailBean> sublist = new ArrayList<QuestionDetailBean>();
                    // data is read as text and parsed again, so this works whether the server
                    // sends a JSON array or a string holding array JSON.
                    JSONArray data1 = new JSONArray(data);
                    for (int i = 0; i < data1.length(); i++) {
                        // Each element is cast straight to JSONObject, so the array must contain
                        // only objects.
                        JSONObject object1 = (JSONObject) data1.get(i);
                        QuestionDetailBean bean = new QuestionDetailBean();
                        bean.setQuestionid(object1.getString("questionid"));
                        bean.setQuestionname(object1.getString("questionname"));
                        bean.setQuestiontype(object1.getInt("questiontype"));
                        bean.setMediaurl(object1.getString("mediaurl"));
                        bean.setOptionA(object1.getString("optionA"));
                        bean.setOptionB(object1.getString("optionB"));
                        bean.setOptionC(object1.getString("optionC"));
                        bean.setOptionD(object1.getString("optionD"));
                        bean.setOptionE(object1.getString("optionE"));
                        bean.setOptionF(object1.getString("optionF"));
                        bean.setAnswer(object1.getString("answer"));
                        bean.setExplain(object1.getString("explain"));
                        bean.setDifficulty(object1.getString("difficulty"));
                        bean.setMediatype(object1.getInt("mediatype"));
                        sublist.add(bean);
                    }
                    list.setBeanList(sublist);
                    LogUtil.d("--->questiondetaillist",""+sublist.size());
                    notifyDataChanged(list);
                }else{
                    notifyErrorHappened(code, msg);
                }
            }catch (JSONException e){
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }else{
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
