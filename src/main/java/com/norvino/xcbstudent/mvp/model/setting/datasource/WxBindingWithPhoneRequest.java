/*
 * Handles the response to binding a WeChat account with a phone number. Only the result code and
 * message are read. Code 0 becomes a ResultCodeBean passed to notifyDataChanged; any other outcome
 * goes to notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.setting.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Function: 绑定微信和用户手机号
 */
public class WxBindingWithPhoneRequest extends NetworkHelper<ResultCodeBean> {

    public WxBindingWithPhoneRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(
                R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                // Only code 0 counts as success; no "data" field is read.
                if (code == 0) {
                    // The bean carries just the code and msg, so on success it always holds code
                    // 0.
                    ResultCodeBean wxBindingBean = new ResultCodeBean();
                    wxBindingBean.setCode(code);
                    wxBindingBean.setMsg(msg);
                    notifyDataChanged(wxBindingBean);
                } else {
                    // Non-zero codes reach the listener with the server's message unchanged.
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // A missing "code" or "msg" key lands here with a fixed message.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format " +
                        "error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

}
