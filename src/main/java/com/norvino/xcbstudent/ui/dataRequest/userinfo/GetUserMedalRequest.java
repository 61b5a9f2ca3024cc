/*
 * Loads the user's medal list. Each object in the response's data array becomes a MedalBean with
 * six copied fields, and the whole list is passed to notifyDataChanged. An empty data array yields
 * an empty list rather than an error. A null response, a non-zero code, a Volley failure or a
 * malformed element goes to notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserMedalRequest extends NetworkHelper<ArrayList<MedalBean>> {
    public GetUserMedalRequest(Context context) {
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
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }

                if (code == 0) {
                    // The list is created before parsing, so a success always delivers a non-null
                    // list, possibly empty.
                    ArrayList<MedalBean> medalDatas = new ArrayList<>();
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (null != jsonArray && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            MedalBean bean = new MedalBean();
                            // Each element is cast to JSONObject, and all six keys must exist. A
                            // missing key throws JSONException, which abandons the whole list
                            // rather than skipping that one medal.
                            JSONObject obj = (JSONObject) jsonArray.get(i);
                            bean.setDescfunc(obj.getString("descfunc"));
                            bean.setMedalkey(obj.getString("medalkey"));
                            bean.setIconurl(obj.getString("iconurl"));
                            bean.setObtaintime(obj.getString("obtaintime"));
                            bean.setMedalname(obj.getString("medalname"));
                            bean.setMedalsex(obj.getInt("medalsex"));
                            medalDatas.add(bean);
                        }
                    }
                    notifyDataChanged(medalDatas);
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
