/*
 * Parses the list of expired or used consumption cards into CardsBean objects and reports it, or
 * an error, through the inherited notify methods. The path is: a null-body check, then code and an
 * optional msg, then for code 0 one bean per data element in server order. Network failures go to
 * disposeVolleyError, and malformed JSON becomes a format error.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.CardsBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已失效/已使用的消费卡列表
 *
 */
public class GetOverCardTicketListRequest extends NetworkHelper<ArrayList<CardsBean>> {

    public GetOverCardTicketListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every network failure shares RESPONSE_ERROR and the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = "";
                if (response.has("msg"))
                    msg = response.getString("msg");
                if (code == 0) {
                    ArrayList<CardsBean> discoverBeanList = new ArrayList<CardsBean>();
                    // A missing data key throws JSONException here, while an empty array reports
                    // an empty list.
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            CardsBean cardsBean = new CardsBean();
                            JSONObject c = (JSONObject) jsonArray.get(i);
                            // receipt_url is not read for these cards. Each key read below is
                            // required, so one missing key fails the whole reply.
                            cardsBean.setId(c.getInt("id"));
                            cardsBean.setName(c.getString("name"));
                            cardsBean.setUse_state(c.getInt("use_state"));
                            cardsBean.setValue(c.getDouble("value"));
                            cardsBean.setValid_date_down(c.getString("valid_date_down"));
                            cardsBean.setValid_date_up(c.getString("valid_date_up"));
                            discoverBeanList.add(cardsBean);
                        }
                    }
                    notifyDataChanged(discoverBeanList);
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
