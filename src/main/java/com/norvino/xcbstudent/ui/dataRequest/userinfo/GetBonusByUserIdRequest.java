/*
 * Fetches the user's points and reports them as a BonusBean holding code, msg and the point value,
 * or reports an error. disposeResponse copies code and an optional msg into the bean first, then
 * reads data.point as a string for code 0. Other codes, a null body, a network failure and
 * malformed JSON each go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.BonusBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得用户积分（通过userid）
 *
 */
public class GetBonusByUserIdRequest extends NetworkHelper<BonusBean> {

    public GetBonusByUserIdRequest(Context context) {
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
                BonusBean bonusBean = new BonusBean();
                int code = response.getInt("code");
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                // Code and msg are copied before the check, but the bean is delivered only on code
                // 0.
                bonusBean.setCode(code);
                bonusBean.setMsg(msg);
                if (code == 0) {
                    JSONObject object = response.getJSONObject("data");
                    // point is stored as text. A missing data object or point key throws and
                    // becomes a format error.
                    String userInfoStr = object.getString("point");
                    bonusBean.setBonus(userInfoStr);
                    notifyDataChanged(bonusBean);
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
