/*
 * Parses the simulated-exam question list into a QuestionBeanList whose entries hold only an index
 * and a questionid, then reports it or an error through the NetworkHelper notify methods. Code 0
 * delivers the list with code and msg attached. Any other code forwards the server's code and msg.
 * A missing field ends as a format error.
 */
package com.norvino.xcbstudent.mvp.model.simulate.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionBeanList;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionRequest extends NetworkHelper<QuestionBeanList> {
    public QuestionRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // A network failure yields RESPONSE_ERROR with the net_error string, whatever the
        // VolleyError contains.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response != null){
            try{
                int code = response.getInt("code");
                String msg = response.getString("msg");
                QuestionBeanList list = new QuestionBeanList();
                list.setCode(code);
                list.setMsg(msg);
                if(code == 0){
                    String data = response.getString("data");
                    ArrayList<QuestionBean> sublist = new ArrayList<QuestionBean>();
                    // data is fetched as a string and reparsed, so either an array or a string
                    // holding array JSON is accepted, and an empty array delivers an empty list.
                    JSONArray data1 = new JSONArray(data);
                    for (int i = 0; i < data1.length(); i++) {
                      JSONObject object1 = (JSONObject) data1.get(i);
                      QuestionBean bean = new QuestionBean();
                      // Both index and questionid are required in every entry, and either one
                      // missing fails the whole response as a format error.
                      bean.setIndex(object1.getInt("index"));
                      bean.setQuestionid(object1.getString("questionid"));
                      sublist.add(bean);
                    }
                    list.setList(sublist);
                    LogUtil.d("--->",""+sublist.size());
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
