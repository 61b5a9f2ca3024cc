/*
 * Turns the server's reply to an ad click log call into a ResultCodeBean. A reply with code 0 is
 * passed to notifyDataChanged. Any other code, a malformed reply or a null reply goes to
 * notifyErrorHappened with a code.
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

/**
 * 广告点击log
 */
public class AdActiveLogRequest extends NetworkHelper<ResultCodeBean> {

    public AdActiveLogRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // A transport failure is reported as RESPONSE_ERROR with the localized net_error text, and
        // the VolleyError's own detail is dropped.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                // Both code and msg must be present, because getString throws on a missing key. So
                // {"code":0} without msg ends in RESPONSE_FORMAT_ERROR, while {"code":5,"msg":"x"}
                // reaches the listener as error 5 with message x.
                int code = response.getInt("code");
                String msg = response.getString("msg");
                ResultCodeBean resultCodeBean = new ResultCodeBean();
                resultCodeBean.setCode(code);
                resultCodeBean.setMsg(msg);
                if (code == 0) {
                    notifyDataChanged(resultCodeBean);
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
