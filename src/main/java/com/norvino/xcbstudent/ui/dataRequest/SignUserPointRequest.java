/*
 * Parses the daily sign-in reply into a SignUserPointBean. Code and msg are set first; on code 0
 * an optional "point" number is added and the bean goes to notifyDataChanged. Any other code, a
 * missing or mistyped key, or a null reply goes to notifyErrorHappened with an error code and
 * text.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.SignUserPointBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：每日签到获取积分
 *
 */
public class SignUserPointRequest extends NetworkHelper<SignUserPointBean> {

    public SignUserPointRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                SignUserPointBean signUserPointBean = new SignUserPointBean();
                signUserPointBean.setCode(code);
                signUserPointBean.setMsg(msg);
                if (code == 0) {
                    // "point" is optional; without it setPoint is never called.
                    if (jsonObject.has("point")) {
                        // getDouble also accepts a numeric string, so "5" becomes 5.0; a
                        // non-numeric value throws JSONException and is reported as a format
                        // error.
                        double point = jsonObject.getDouble("point");
                        signUserPointBean.setPoint(point);
                    }
                    notifyDataChanged(signUserPointBean);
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
