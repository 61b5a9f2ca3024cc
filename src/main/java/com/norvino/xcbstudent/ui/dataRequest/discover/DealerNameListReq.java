/*
 * Reads a list of dealer names from the server reply. On code 0 the "data" array is copied element
 * by element into an ArrayList of strings, wrapped in a DealerNameListBean and passed to
 * notifyDataChanged. Other codes, malformed JSON, a null body and Volley failures each go to
 * notifyErrorHappened with their own error code.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.DealerNameListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DealerNameListReq extends NetworkHelper<DealerNameListBean> {

    public DealerNameListReq(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");

                String msg = jsonObject.getString("msg");

                if (code == 0) {
                    DealerNameListBean bean = new DealerNameListBean();
                    // Created before the array is read so that an empty "data" array still
                    // delivers a bean with an empty, non-null list.
                    ArrayList<String> dealerNameList = new ArrayList<>();

                    // getJSONArray throws if "data" is absent or not an array, which ends in
                    // RESPONSE_FORMAT_ERROR rather than an empty list.
                    JSONArray tmpArr = jsonObject.getJSONArray("data");

                    if (tmpArr != null && tmpArr.length() != 0) {
                        String name;
                        for (int i = 0; i < tmpArr.length(); i ++ ) {
                            // The array order is kept, so ["A","B"] becomes A then B. getString
                            // also converts non-string elements such as numbers to their text.
                            name = tmpArr.getString(i);
                            dealerNameList.add(name);
                        }
                    }
                    bean.setDealerNameList(dealerNameList);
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
