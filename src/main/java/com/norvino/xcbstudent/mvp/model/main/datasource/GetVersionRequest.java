/*
 * Turns a version-check JSON reply into a CheckVersionInfoBean. The bean holds code and msg, and
 * on code 0 it also holds the content, version, isforce flag and download URL from data. A
 * non-zero code is reported as an error with the server's code and msg, and any missing key or
 * wrong type ends in the format-error callback.
 */
package com.norvino.xcbstudent.mvp.model.main.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.main.bean.CheckVersionInfoBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本检测请求
 */
public class GetVersionRequest extends NetworkHelper<CheckVersionInfoBean> {
    public GetVersionRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null == response) {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        } else {
            try {
                int code = response.getInt("code");
                String msg = response.getString("msg");
                // The bean is filled with code and msg up front but is only delivered when code is
                // 0, and it is dropped on other codes.
                CheckVersionInfoBean result = new CheckVersionInfoBean();
                result.setCode(code);
                result.setMsg(msg);
                if (0 == code) {
                    JSONObject jo = response.getJSONObject("data");
                    result.setContent(jo.getString("content"));
                    result.setVersion(jo.getString("version"));
                    // isforce is read as an int, so a non-numeric value throws and nothing is
                    // delivered.
                    result.setIsForce(jo.getInt("isforce"));
                    result.setDownloadurl(jo.getString("downloadurl"));

                    notifyDataChanged(result);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }
    }
}
