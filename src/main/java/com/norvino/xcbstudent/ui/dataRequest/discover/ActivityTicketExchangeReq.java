/*
 * Turns the server reply to an activity ticket exchange into a ResultCodeBean and routes each
 * outcome to notifyDataChanged or notifyErrorHappened. disposeVolleyError handles transport
 * failures with the localized net_error text. disposeResponse reads the integer code and an
 * optional msg from the JSON body.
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

public class ActivityTicketExchangeReq extends NetworkHelper<ResultCodeBean> {
    public ActivityTicketExchangeReq(Context context) {
        super(context);
    }
    @Override
    protected void disposeVolleyError(VolleyError error) {
        // The VolleyError itself is not inspected, so every transport failure reaches the caller
        // as RESPONSE_ERROR with the same net_error string.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = "";
                // msg is optional here, so a reply without it carries an empty string instead of
                // failing as a format error.
                if (jsonObject.has("msg")) {
                    msg = jsonObject.getString("msg");
                }

                // Codes 0, 2, 3 and 4 all take the data path, so the receiver must read getCode on
                // the bean to tell them apart; for example code 3 arrives as a bean holding 3,
                // while code 1 goes to notifyErrorHappened.
                if (code == 0 || code == 2 || code == 3 || code == 4) {
                    ResultCodeBean resultCodeBean = new ResultCodeBean();
                    resultCodeBean.setCode(code);
                    resultCodeBean.setMsg(msg);
                    notifyDataChanged(resultCodeBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // Reached when code is missing or cannot be read as an integer.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
