/*
 * Parses the class-type reply for one driving school into a list of JxClassBean and passes it to
 * NetworkHelper's listener. disposeResponse reads the integer code first: 0 means success, and any
 * other code is reported together with the server's msg. Transport failures go through
 * disposeVolleyError with a localized network-error string.
 */
package com.norvino.xcbstudent.mvp.model.studentidentify.dataSource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.JxClassBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据驾校code获取对应的班型列表
 */
public class GetClassListByCodeRequest extends NetworkHelper<ArrayList<JxClassBean>> {

    public GetClassListByCodeRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // The Volley error detail is dropped, so callers see only RESPONSE_ERROR and the net_error
        // text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response!=null){
            int code = 0;
            String msg = "";
            try {
                // A missing or non-integer code throws JSONException and ends in the format-error
                // branch; msg is optional and stays empty when absent.
                code = response.getInt("code");
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                if (code == 0) { // code 0成功 else error类型
                    // 获取信息成功
                    ArrayList<JxClassBean> beanList=new ArrayList<JxClassBean>();
                    JSONArray jsonArray=response.getJSONArray("data");
                    // An empty data array yields an empty list that is still reported as success.
                    if(jsonArray!=null&&jsonArray.length()!=0){
                        for(int i=0;i<jsonArray.length();i++){
                            JxClassBean jxClassBean=new JxClassBean();
                            // Each item needs an int id and a classname string; if either is
                            // missing the whole list is abandoned with a format error and no
                            // partial list is sent.
                            JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                            jxClassBean.setId(jsonObject.getInt("id"));
                            jxClassBean.setClassname(jsonObject.getString("classname"));
                            beanList.add(jxClassBean);
                        }
                    }
                    notifyDataChanged(beanList);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // Format errors carry a fixed English message instead of the server's msg.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
                return;
            }
        }else{
            // A null reply is reported with its own code, kept apart from format errors.
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
