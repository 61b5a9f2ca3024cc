/*
 * Handles the reply to setting a new password and reduces it to a ResultCodeBean with the code and
 * message. Only code 0 counts as success, and no data from the response is read.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NewPassWordRequest extends NetworkHelper<ResultCodeBean> {
    public NewPassWordRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every Volley failure is reported the same way, as RESPONSE_ERROR with the net_error
        // string from resources.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                // msg is read with getString, so a missing msg fails the whole reply as a format
                // error regardless of code.
                String msg = response.getString("msg");

                ResultCodeBean resultListBean = new ResultCodeBean();
                resultListBean.setCode(code);
                resultListBean.setMsg(msg);

                if (code == 0) {
                    notifyDataChanged(resultListBean);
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
