/*
 * Turns the reply to a validation-code check into a ResultCodeBean that holds the code and msg.
 * Only code 0 counts as success and goes to notifyDataChanged; a non-zero code is reported with
 * the server's msg. A network failure, malformed JSON or a null response is reported with the
 * fixed RESPONSE_ERROR, RESPONSE_FORMAT_ERROR or RESPONSE_IS_NULL code.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfrimValidateCodeRequest extends NetworkHelper<ResultCodeBean> {
    public ConfrimValidateCodeRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                // code and msg are both required, so a reply missing either one becomes a format
                // error, even when it carries a failing code.
                int code = response.getInt("code");
                String msg = response.getString("msg");
                ResultCodeBean vertifyCodeBean = new ResultCodeBean();
                vertifyCodeBean.setCode(code);
                vertifyCodeBean.setMsg(msg);
                if (code == 0) {
                    notifyDataChanged(vertifyCodeBean);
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
