/*
 * Loads a list of profession names. The name value of each object in the data array is collected,
 * in array order, into a list of strings delivered through notifyDataChanged. An empty array gives
 * an empty list. Every kind of error goes to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfessionRequest extends NetworkHelper<ArrayList<String>> {
    public ProfessionRequest(Context context) {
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
                // msg is optional here and defaults to the empty string, so an error code without
                // a message is reported with empty text.
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }

                if (code == 0) {
                    ArrayList<String> professionList = new ArrayList<>();
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (null != jsonArray && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element must be an object with a name key; a missing name
                            // aborts the whole list as a format error.
                            JSONObject obj = (JSONObject) jsonArray.get(i);
                            professionList.add(obj.getString("name"));
                        }
                    }
                    notifyDataChanged(professionList);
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
