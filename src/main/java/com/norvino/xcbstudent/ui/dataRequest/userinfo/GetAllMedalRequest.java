/*
 * Parses the all-medals reply into a MedalBean list and reports it, or an error, through the
 * inherited notify methods. disposeResponse rejects a null body, reads code and an optional msg,
 * and walks the data array only for code 0. Medals whose medalsex does not fit the value from
 * Storage.getSex() are left out. Network failures go to disposeVolleyError, and any JSONException
 * becomes a format error.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求所有勋章的请求数据定义类
 *
 */
public class GetAllMedalRequest extends NetworkHelper<ArrayList<MedalBean>> {

    public GetAllMedalRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // The VolleyError is not inspected: every network failure gets RESPONSE_ERROR and the
        // localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                // An absent msg stays empty instead of raising a format error.
                String msg = "";
                if (response.has("msg"))
                    msg = response.getString("msg");
                if (code == 0) {
                    ArrayList<MedalBean> array = new ArrayList<MedalBean>();
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MedalBean medal = new MedalBean();
                            JSONObject c = (JSONObject) jsonArray.get(i);
                            // Each key is required, so one missing key in any element throws and
                            // no partial list is reported.
                            medal.setDescfunc(c.getString("descfunc"));
                            medal.setMedalkey(c.getString("medalkey"));
                            medal.setIconurl(c.getString("iconurl"));
                            medal.setObtaintime(c.getString("obtaintime"));
                            medal.setMedalname(c.getString("medalname"));
                            medal.setIsobtain(c.getInt("isobtain"));
                            medal.setDisableiconurl(c.getString("disableiconurl"));
                            medal.setMedalsex(c.getInt("medalsex"));
                            // 0: 通用勋章；1、2: 仅对应性别的用户可见
                            int medalsex = medal.getMedalsex();
                            // Example: with Storage.getSex() returning 0, medalsex 0 and 2 are
                            // kept and medalsex 1 is skipped. Any other value, such as 3, is
                            // skipped for every user.
                            if (medalsex == 0) {
                                array.add(medal);
                            } else if (medalsex == 1 && Storage.getSex() == 1) {
                                array.add(medal);
                            } else if (medalsex == 2 && Storage.getSex() == 0) {
                                array.add(medal);
                            }
                        }
                    }
                    notifyDataChanged(array);
                } else {
                    // Non-zero codes pass the server's own code and msg through.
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
