/*
 * Parses the reply to saving a share log, keeping optional extras on the request itself. A code-0
 * reply may carry a numeric "point" and a "medallist" array, which fill the point and medalList
 * fields before a ResultCodeBean with code and msg goes to notifyDataChanged. Listeners then read
 * the extras through getPoint and getMedalList. Non-zero codes, bad JSON and null replies go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：分享保存分享日志接口
 */
public class SaveShareLogRequest extends NetworkHelper<ResultCodeBean> {

    public SaveShareLogRequest(Context context) {
        super(context);
    }

    /**
     * Starts at 0.0; a successful reply without "point" leaves the previous value in place.
     */
    private double point;

    /**
     * Null until a reply has a non-empty "medallist"; an absent or empty array leaves the previous
     * list untouched.
     */
    private ArrayList<MedalBean> medalList;

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public ArrayList<MedalBean> getMedalList() {
        return medalList;
    }


    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        // Logged before the null check, so a null reply is logged as "null".
        LogUtil.d("response", "savesharelog   " + jsonObject);
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                ResultCodeBean bean = new ResultCodeBean();
                bean.setCode(code);
                bean.setMsg(msg);
                if (code == 0) {
                    if (jsonObject.has("point")) {
                        double point = jsonObject.getDouble("point");
                        setPoint(point);
                    }

                    if (jsonObject.has("medallist")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("medallist");
                        if (jsonArray != null && jsonArray.length() != 0) {
                            int len = jsonArray.length();
                            // A fresh list is made for each reply. Every entry needs both
                            // "medalname" and "medalkey"; if one is missing, the loop stops with a
                            // format error before notifyDataChanged, and medalList keeps the
                            // entries added so far.
                            medalList = new ArrayList<>();
                            for (int i = 0; i < len; i++) {
                                JSONObject medalObj = jsonArray.getJSONObject(i);
                                MedalBean medal = new MedalBean();
                                medal.setMedalname(medalObj.getString("medalname"));
                                medal.setMedalkey(medalObj.getString("medalkey"));
                                medalList.add(medal);
                            }
                        }
                    }

                    notifyDataChanged(bean);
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
