/*
 * Turns the reply to a click log call into a callback that carries only the result code and
 * message. Code 0 yields a ResultCodeBean through notifyDataChanged, and any other code becomes an
 * error with the server's code and msg. Transport failures map to RESPONSE_ERROR and a null body
 * maps to RESPONSE_IS_NULL.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** 点击活动统计的请求
 * ClickActivityLogRequest
 */

public class ClickActivityLogRequest extends NetworkHelper<ResultCodeBean>{

    public ClickActivityLogRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR,getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if(jsonObject != null){
            try{
                int code = jsonObject.getInt("code");
                // Both code and msg must be present, and if either is missing the JSONException
                // path reports a format error.
                String msg = jsonObject.getString("msg");
                ResultCodeBean bean = new ResultCodeBean();
                bean.setCode(code);
                bean.setMsg(msg);
                // The bean is built before the branch but is only delivered when code is 0.
                if(code == 0){
                    notifyDataChanged(bean);
                }else{
                    notifyErrorHappened(code,msg);
                }
            }catch(JSONException e){
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,"Response format error");
            }
        }else{
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,"Response is null!");
        }

    }

}
