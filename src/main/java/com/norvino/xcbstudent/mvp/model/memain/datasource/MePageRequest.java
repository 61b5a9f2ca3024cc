/*
 * Parses the response to the me page request into a MePageBean and reports the result through the
 * inherited notifyDataChanged or notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.memain.datasource;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.memain.bean.MePageBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*
    获取个人信息
 */
public class MePageRequest extends NetworkHelper<MePageBean> {

    public MePageRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            MePageBean bean;
            try {
                // The code key is required; if it is missing or not an int, a JSONException is
                // thrown and reported as a format error.
                int code = response.getInt("code");
                String msg = "";
                // msg is optional and stays an empty string when the key is absent.
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                // The bean is built before code is checked but is passed on only when code is 0.
                // For any other code, only code and msg reach the listener.
                bean = new MePageBean();
                bean.setCode(code);
                bean.setMsg(msg);
                if (code == 0) {
                    // Every key below is read with a strict getter, so a single missing or
                    // mistyped key aborts the parse. The listener then gets RESPONSE_FORMAT_ERROR
                    // instead of a partly filled bean.
                    JSONObject j = response.getJSONObject("data");
                    bean.setHeadimageurl(j.getString("headimageurl"));
                    bean.setName(j.getString("name"));
                    bean.setRole(j.getInt("role"));
                    bean.setClassName(j.getString("classname"));
                    bean.setStudystatus(j.getString("studystatus"));
                    bean.setRemainHours(j.getString("remainHours"));
                    bean.setCarLevel(j.getString("carLevel"));
                    bean.setPendEvaluateCount(j.getInt("pendEvaluateCount"));
                    bean.setProfit(j.getInt("profit"));
                    bean.setPoints(j.getInt("points"));
                    bean.setIsHaveNews(j.getInt("isHaveNews"));
                    bean.setIsHaveRedPacket(j.getInt("isHaveRedPacket"));
                    bean.setNewsCount(j.getInt("newsCount"));
                    notifyDataChanged(bean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            // A null response gets its own error code, separate from the format error.
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
