/*
 * Reduces the reply to a ResultCodeBean: code 0 goes to notifyDataChanged, and any other code goes
 * to notifyErrorHappened with the server's msg.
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

/**
 * 收藏与取消收藏
 *
 */

public class FavorityAddCancelRequest extends NetworkHelper<ResultCodeBean> {

    public FavorityAddCancelRequest(Context context) {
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
                int code = json.getInt("code");
                // Unlike ChangeTeacherRequest, msg is required here, so a reply without it fails
                // with RESPONSE_FORMAT_ERROR even when code is 0.
                String msg = json.getString("msg");
                // The bean is built before the branch but is passed on only for code 0; the error
                // path uses code and msg directly.
                ResultCodeBean bean = new ResultCodeBean();
                bean.setCode(code);
                bean.setMsg(msg);
                if (code == 0) {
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
