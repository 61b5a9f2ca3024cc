/*
 * Handles the reply to a push registration and reduces it to a ResultCodeBean with the code and
 * message. Code 0 is reported through notifyDataChanged; any other code goes to
 * notifyErrorHappened with the server's message.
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

public class PushRegisterRequest extends NetworkHelper<ResultCodeBean> {
    public PushRegisterRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Volley failures are not told apart: each one is reported as RESPONSE_ERROR with the
        // net_error string.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                // msg must be present; without it the reply is reported as RESPONSE_FORMAT_ERROR,
                // whatever the code.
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
