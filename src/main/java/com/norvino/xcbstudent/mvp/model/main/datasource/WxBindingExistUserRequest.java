/*
 * Turns a reply to a binding request into a ResultCodeBean carrying the server's code and msg,
 * delivered only when code is 0. Other codes are reported with the server's code and msg. A null
 * body, a Volley failure or a missing field each end in notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.main.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class WxBindingExistUserRequest extends NetworkHelper<ResultCodeBean> {
    public WxBindingExistUserRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // The VolleyError detail is dropped, and only the localized net_error text is shown.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null == response) {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        } else {
            try {
                int code = response.getInt("code");
                // A missing msg throws even on code 0, so success needs both keys.
                String msg = response.getString("msg");
                if (0 == code) {
                    // 说明修改成功
                    ResultCodeBean codeBean = new ResultCodeBean();
                    codeBean.setCode(code);
                    codeBean.setMsg(msg);
                    notifyDataChanged(codeBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }
    }
}
