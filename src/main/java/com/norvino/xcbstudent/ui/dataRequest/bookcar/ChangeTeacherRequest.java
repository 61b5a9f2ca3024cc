/*
 * Handles the change-teacher reply: only code 0 produces a ResultCodeBean with code and msg, and
 * any other code is passed to notifyErrorHappened with the server's message.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeTeacherRequest extends NetworkHelper<ResultCodeBean> {

    public ChangeTeacherRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, this.getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject json) {
        if (json != null) {
            try {
                // code is required, so a reply without it is reported as RESPONSE_FORMAT_ERROR.
                int code = json.getInt("code");
                String msg = "";
                // msg is optional here: when it is absent, an empty string is passed on, so a
                // missing msg never turns the reply into a format error.
                if (json.has("msg")) {
                    msg = json.getString("msg");
                }
                if (code == 0) {
                    ResultCodeBean bean = new ResultCodeBean();
                    bean.setCode(code);
                    bean.setMsg(msg);
                    notifyDataChanged(bean);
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
