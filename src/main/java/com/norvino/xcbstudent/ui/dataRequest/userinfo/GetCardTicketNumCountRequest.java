/*
 * Fetches the user's consumption-card count and stores it in cardNum, then reports a
 * ResultCodeBean whose only fields set are the server's code and msg. The count is not in the
 * reported bean, so callers read it through getCardNum(). cardNum starts at 0 and is changed here
 * only by a code-0 reply, so it keeps its last value after an error.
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
 * 返回用户消费卡的数目
 *
 */
public class GetCardTicketNumCountRequest extends NetworkHelper<ResultCodeBean> {

    private int cardNum;

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public GetCardTicketNumCountRequest(Context context) {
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
                // msg is required here: a reply without it fails as a format error even when code
                // is 0.
                String msg = response.getString("msg");
                ResultCodeBean resultCodeBean = new ResultCodeBean();
                resultCodeBean.setCode(code);
                resultCodeBean.setMsg(msg);
                if (code == 0) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    // cardNum is updated before notifyDataChanged is called, so it already holds
                    // data.num by then.
                    setCardNum(jsonObject.getInt("num"));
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
