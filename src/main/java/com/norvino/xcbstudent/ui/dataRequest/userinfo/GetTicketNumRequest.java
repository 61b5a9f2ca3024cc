/*
 * Fetches the user's coupon count and stores it in count, then reports a ResultCodeBean whose only
 * fields set here are the server's code and msg. Callers read the number through getCount(). count
 * starts at 0 and is changed here only by a code-0 reply, so it keeps its last value when a later
 * request fails.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回优惠券数量
 *
 */
public class GetTicketNumRequest extends NetworkHelper<ResultCodeBean> {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public GetTicketNumRequest(Context context) {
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
                // msg is read without a has check, so a reply lacking it fails as a format error
                // even for code 0.
                String msg = response.getString("msg");
                ResultCodeBean resultCodeBean = new ResultCodeBean();
                resultCodeBean.setCode(code);
                resultCodeBean.setMsg(msg);
                if (code == 0) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    // count is set before notifyDataChanged, so it already holds data.num when
                    // that call is made.
                    setCount(jsonObject.getInt("num"));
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
