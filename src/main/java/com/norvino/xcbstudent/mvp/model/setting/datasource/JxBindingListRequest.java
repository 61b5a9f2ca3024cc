/*
 * Parses the school-list response into a JxInfoListBean and reports the outcome to the listener.
 * Only a zero code with a well-formed "data" array reaches notifyDataChanged. Transport failures,
 * non-zero codes, malformed JSON and null responses each go to notifyErrorHappened with their own
 * code.
 */
package com.norvino.xcbstudent.mvp.model.setting.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoBean;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Function: 绑定驾校列表请求
 */
public class JxBindingListRequest extends NetworkHelper<JxInfoListBean> {

    public JxBindingListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // Every Volley failure is reported with the same code and the localized net_error text,
        // whatever its cause.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(
                R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                JxInfoListBean jxInfoListBean = new JxInfoListBean();
                // getInt and getString throw JSONException when a key is missing, which sends the
                // flow to the format-error branch.
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                jxInfoListBean.setCode(code);
                jxInfoListBean.setMsg(msg);
                // Zero is the only code treated as success. Any other code is passed to the
                // listener unchanged with the server's msg.
                if (code == 0) {
                    // An empty array gives an empty list rather than null.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int length = jsonArray.length();
                    ArrayList<JxInfoBean> list = new ArrayList<JxInfoBean>();
                    JxInfoBean jxInfoBean;
                    JSONObject jsonObjectInfo;
                    // One missing or mistyped key in any entry aborts the whole list, so no
                    // partial list is delivered.
                    for(int i = 0; i < length; i++){ 
                        jsonObjectInfo = jsonArray.getJSONObject(i);
                        jxInfoBean = new JxInfoBean();
                        jxInfoBean.setCorpCode(jsonObjectInfo.getInt("corpcode"));
                        jxInfoBean.setBindStatus(jsonObjectInfo.getInt("bind_state"));
                        jxInfoBean.setCompanyAddress(jsonObjectInfo.getString("company_address"));
                        jxInfoBean.setCompanyName(jsonObjectInfo.getString("company_name"));
                        jxInfoBean.setStudentIdcard(jsonObjectInfo.getString("student_idcard"));
                        jxInfoBean.setStudentName(jsonObjectInfo.getString("student_name"));
                        list.add(jxInfoBean);
                    }
                    jxInfoListBean.setList(list);
                    notifyDataChanged(jxInfoListBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // Reported with a fixed English message rather than the server's msg.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format " +
                        "error");
            }
        } else {
            // A null body is reported separately from a parse failure.
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

}
