/*
 * Handles the reply to an activity ticket exchange. Only code 0 counts as success and is wrapped
 * in a ResultCodeBean. Every other code, a null body and Volley failures are passed to
 * notifyErrorHappened.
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

public class ActivityTicketExchangeRequest extends NetworkHelper<ResultCodeBean> {
    public ActivityTicketExchangeRequest(Context context) {
        super(context);
    }
    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = "";
                // A missing msg leaves the empty string, so an error callback may receive a server
                // code with no text.
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }

                // Only code 0 reaches notifyDataChanged; any other value, including 2, 3 or 4, is
                // forwarded as an error together with the server's code and msg.
                if (code == 0) {
                    ResultCodeBean resultCodeBean = new ResultCodeBean();
                    resultCodeBean.setCode(code);
                    resultCodeBean.setMsg(msg);
                    notifyDataChanged(resultCodeBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // Reached when code is absent or not an integer.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
