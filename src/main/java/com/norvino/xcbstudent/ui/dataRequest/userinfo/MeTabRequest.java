/*
 * Loads the figures shown on the Me tab into a MeInfoBean: points, balance, title icon, red packet
 * count and coupon count from the data object, plus the code and message. The bean is delivered
 * through notifyDataChanged only when code is 0. Otherwise the code and message go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MeInfoBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MeTabRequest extends NetworkHelper<MeInfoBean> {
    public MeTabRequest(Context context) {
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
                String msg = response.getString("msg");

                MeInfoBean meInfoBean = new MeInfoBean();
                meInfoBean.setCode(code);
                meInfoBean.setMsg(msg);

                // data is parsed before code is checked. A non-zero response whose data lacks one
                // of the five keys is therefore reported as a format error, not with its own code
                // and message. When data is absent, a success still delivers a bean with only code
                // and msg set.
                if (response.has("data")) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    meInfoBean.setBonus(jsonObject.getLong("point"));
                    meInfoBean.setBalance(jsonObject.getDouble("balance"));
                    meInfoBean.setTitleIcon(jsonObject.getString("titleicon"));
                    meInfoBean.setRedPacketNum(jsonObject.getInt("redpacketsnum"));
                    meInfoBean.setTicketNum(jsonObject.getInt("ticketnum"));
                }

                if (code == 0) {
                    notifyDataChanged(meInfoBean);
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
