/*
 * Handles the reply to removing a favorite, which carries only a status. A code of 0 is delivered
 * as a ResultCodeBean holding code and msg. Anything else, including a network failure, a null
 * body or unparseable JSON, goes to notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.article.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteCollectDrivingTabloidRequest extends NetworkHelper<ResultCodeBean> {
    public DeleteCollectDrivingTabloidRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null != response) {
            try {
                int resultCode = response.getInt("code");
                String resultDesc = response.getString("msg");
                ResultCodeBean bean = new ResultCodeBean();
                bean.setCode(resultCode);
                bean.setMsg(resultDesc);
                // No data field is read, so a success reply needs only code and msg.
                if (0 == resultCode) {
                    notifyDataChanged(bean);
                } else
                    notifyErrorHappened(resultCode, resultDesc);
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
    }
}
