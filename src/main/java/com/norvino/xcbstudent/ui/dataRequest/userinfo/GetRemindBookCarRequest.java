/*
 * Fetches whether automatic booking reminders are on and how often, then reports a
 * RemindBookCarBean with code, msg, status and remindtime, or an error. code and msg are copied
 * into the bean before the code check, but the bean is delivered only for code 0. Other codes, a
 * null body, a network failure and malformed JSON go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.RemindBookCarBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得-云约车是否自动提醒学生，以及提醒频率
 *
 */
public class GetRemindBookCarRequest extends NetworkHelper<RemindBookCarBean> {

    public GetRemindBookCarRequest(Context context) {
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
                int code = response.getInt("code");
                // msg is required: a reply without it is reported as a format error even when code
                // is 0.
                String msg = response.getString("msg");
                RemindBookCarBean remindBookCarBean = new RemindBookCarBean();
                remindBookCarBean.setCode(code);
                remindBookCarBean.setMsg(msg);
                if (code == 0) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    // status and remindtime are both required ints from the data object.
                    remindBookCarBean.setStatus(jsonObject.getInt("status"));
                    remindBookCarBean.setRemindtime(jsonObject.getInt("remindtime"));
                    notifyDataChanged(remindBookCarBean);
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
