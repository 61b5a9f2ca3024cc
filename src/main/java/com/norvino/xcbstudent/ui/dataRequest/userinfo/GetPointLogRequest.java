/*
 * Parses the point-change log reply into BonusDetailBean entries and reports the list, or an
 * error, through the inherited notify methods. A null body, a non-zero code, a network failure and
 * malformed JSON each lead to notifyErrorHappened with their own code. Only code 0 walks the data
 * array, giving one bean per element in server order.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.BonusDetailBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取积分变更数据
 *
 */
public class GetPointLogRequest extends NetworkHelper<ArrayList<BonusDetailBean>> {

    public GetPointLogRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // The VolleyError is not inspected, and the user sees the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = "";
                // msg is optional; when it is absent, an error is reported with an empty message.
                if (response.has("msg"))
                    msg = response.getString("msg");
                if (code == 0) {
                    ArrayList<BonusDetailBean> array = new ArrayList<>();
                    // Missing data throws and becomes a format error, while an empty array gives
                    // an empty list.
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            BonusDetailBean bonusDetailBean = new BonusDetailBean();
                            JSONObject c = (JSONObject) jsonArray.get(i);
                            bonusDetailBean.setLogid(c.getInt("logid"));
                            // pointvalue and point are both read as ints, so a fractional value
                            // such as 2.5 arrives truncated to 2 by org.json's getInt.
                            bonusDetailBean.setPointvalue(c.getInt("pointvalue"));
                            bonusDetailBean.setCreatetime(c.getString("createtime"));
                            bonusDetailBean.setPointtext(c.getString("pointtext"));
                            bonusDetailBean.setPoint(c.getInt("point"));
                            array.add(bonusDetailBean);
                        }
                    }
                    notifyDataChanged(array);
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
