/*
 * Parses the points leaderboard reply into TopBonusBean objects and reports the list, or an error,
 * through the inherited notify methods. For code 0 each data element becomes one bean, kept in the
 * order the server sends; no rank field is read. Other codes forward the server's code and msg,
 * and network failures and malformed JSON map to SystemParams error codes.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.TopBonusBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分排行榜接口
 *
 */
public class GetRankPointRequest extends NetworkHelper<ArrayList<TopBonusBean>> {

    public GetRankPointRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every network failure is reported with the localized net_error text.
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
                    ArrayList<TopBonusBean> array = new ArrayList<>();
                    // A missing data key throws and is reported as a format error, while an empty
                    // array reports an empty list.
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TopBonusBean topBonusBean = new TopBonusBean();
                            JSONObject c = (JSONObject) jsonArray.get(i);
                            topBonusBean.setName(c.getString("name"));
                            // JSON keys differ from setter names here: point feeds setBonus and
                            // headimageurl feeds setHeaderimgurl. All values, sex and userid
                            // included, are kept as strings.
                            topBonusBean.setBonus(c.getString("point"));
                            topBonusBean.setHeaderimgurl(c.getString("headimageurl"));
                            topBonusBean.setUserid(c.getString("userid"));
                            topBonusBean.setSex(c.getString("sex"));
                            topBonusBean.setNickname(c.getString("nickname"));
                            array.add(topBonusBean);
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
