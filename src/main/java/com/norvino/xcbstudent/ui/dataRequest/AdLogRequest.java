/*
 * Handles the reply to the ad log call that CommRequestManager.sendAdLogRequest sends, and that
 * call sets no listener on it. The reply becomes a ResultCodeBean: code 0 counts as success, and
 * any other code, a missing field or a null reply is reported as an error.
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
 * 广告log
 */

public class AdLogRequest extends NetworkHelper<ResultCodeBean> {

    public AdLogRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every network failure maps to the same RESPONSE_ERROR code and the localized net_error
        // string, so callers cannot tell one Volley failure from another.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                // msg is read with getString, so a reply that lacks it fails as a format error
                // even when code is 0. For {"code":2,"msg":"bad"} the error reported is 2 with
                // "bad".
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
