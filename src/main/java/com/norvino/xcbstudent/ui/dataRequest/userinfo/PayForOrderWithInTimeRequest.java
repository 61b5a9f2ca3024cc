/*
 * Handles the reply that prepares an order for payment. On code 0, the data object's order id,
 * total price, description, subject and signed data are copied into a PayForOrderInTimeBean
 * together with the code and message. The bean then goes to notifyDataChanged. Any other code goes
 * to notifyErrorHappened with the server's message.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.PayForOrderInTimeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PayForOrderWithInTimeRequest extends NetworkHelper<PayForOrderInTimeBean> {
    public PayForOrderWithInTimeRequest(Context context) {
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

                // The bean gets code and msg before the check but is delivered only on success; on
                // an error code only the code and message are passed on.
                PayForOrderInTimeBean payForOrderInTimeBean = new PayForOrderInTimeBean();
                payForOrderInTimeBean.setCode(code);
                payForOrderInTimeBean.setMsg(msg);

                if (code == 0) {
                    // data and all five of its keys are required; if any is missing, nothing is
                    // delivered and the reply is reported as RESPONSE_FORMAT_ERROR. Price is read
                    // with getString and kept as text, not parsed into a number.
                    JSONObject jsonObject = response.getJSONObject("data");
                    payForOrderInTimeBean.setOrderNo(jsonObject.getString("order_id"));
                    // 总价
                    payForOrderInTimeBean.setPriceTotal(jsonObject.getString("price"));
                    payForOrderInTimeBean.setOrderDetail(jsonObject.getString("desc"));
                    payForOrderInTimeBean.setOrderName(jsonObject.getString("subject"));
                    payForOrderInTimeBean.setSignData(jsonObject.getString("sign_data"));
                    notifyDataChanged(payForOrderInTimeBean);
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
