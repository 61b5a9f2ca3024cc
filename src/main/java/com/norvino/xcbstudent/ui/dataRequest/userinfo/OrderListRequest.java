/*
 * Loads the user's order list. Each object in the data array becomes an OrderListItemBean, with
 * its subject split into two display parts, and the list goes to notifyDataChanged. A non-zero
 * code, a null response, a Volley failure or any missing field ends in notifyErrorHappened, and
 * nothing is delivered on that path.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderListBean;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderListItemBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListRequest extends NetworkHelper<ArrayList<OrderListItemBean>> {
    public OrderListRequest(Context context) {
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

                OrderListBean orderListBean = new OrderListBean();
                orderListBean.setCode(code);
                orderListBean.setMsg(msg);

                if (code == 0) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    // The list is created empty before the loop, so an empty data array still
                    // delivers an empty list as a success.
                    ArrayList<OrderListItemBean> orderListItemBeen = new ArrayList<OrderListItemBean>();
                    if (null != jsonArray && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            OrderListItemBean orderListItemBean = new OrderListItemBean();
                            JSONObject object = jsonArray.getJSONObject(i);
                            orderListItemBean.setOrderNo(object.getString("order_id"));
                            String subjectMsg = object.getString("subject");
                            if (!TextUtils.isEmpty(subjectMsg)) {
                                // The subject is split on '-'. For "A-B", OrderJxName gets A and
                                // OrderKemu gets B. For "A-B-C" the third part is dropped. A
                                // subject with no dash leaves both unset, and so does an empty
                                // subject, which is skipped before splitting.
                                String[] arrayStr = subjectMsg.split("-");
                                if (arrayStr.length > 1) {
                                    orderListItemBean.setOrderJxName(arrayStr[0]);
                                    orderListItemBean.setOrderKemu(arrayStr[1]);
                                }
                            }
                            // The remaining six keys are all required: one missing key in any
                            // element throws JSONException, and the whole list is discarded as a
                            // format error.
                            orderListItemBean.setOrderId(object.getString("id"));
                            orderListItemBean.setOrderStatus(object.getInt("status"));
                            orderListItemBean.setOrderCount(object.getInt("count"));
                            orderListItemBean.setOrderCountMinutes(object.getString("minutes"));
                            orderListItemBean.setOrderMoney(object.getString("price"));
                            orderListItemBean.setTime(object.getString("time"));
                            orderListItemBeen.add(orderListItemBean);
                        }
                    }
                    notifyDataChanged(orderListItemBeen);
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
