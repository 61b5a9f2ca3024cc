/*
 * Loads the list of activity ads. A reply with code 0 has its "data" array turned into
 * AdActivityBean objects with title, resource URL, id and detail page URL, and the list goes to
 * notifyDataChanged. A non-zero code, a missing field anywhere in the array or a null reply is
 * reported through notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动广告
 */
public class GetAdActivityRequest extends NetworkHelper<ArrayList<AdActivityBean>> {

    public GetAdActivityRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Transport failures are reported as RESPONSE_ERROR with the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = "";
                // msg is optional, so a reply such as {"code":4} is reported as error 4 with an
                // empty message.
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                if (code == 0) {
                    // getJSONArray throws when data is missing or is not an array, which turns the
                    // reply into RESPONSE_FORMAT_ERROR even though code was 0.
                    JSONArray jsonArray = response.getJSONArray("data");
                    ArrayList<AdActivityBean> adActivityBeans = new ArrayList<AdActivityBean>();
                    // An empty array skips the loop, and an empty list is still delivered as
                    // success, so listeners should handle zero items.
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            AdActivityBean adActivityBean = new AdActivityBean();
                            // Each element needs all four keys, with id as an int. If the second
                            // of three elements lacks detailhtmlurl, getString throws, the whole
                            // call becomes a format error and the first element is discarded.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            adActivityBean.setTitle(jsonObject.getString("title"));
                            adActivityBean.setResourceurl(jsonObject.getString("resourceurl"));
                            adActivityBean.setId(jsonObject.getInt("id"));
                            adActivityBean.setDetailhtmlurl(jsonObject.getString("detailhtmlurl"));

                            adActivityBeans.add(adActivityBean);
                        }

                    }
                    // The listener receives the whole list at once, in the same order as the
                    // server's array.
                    notifyDataChanged(adActivityBeans);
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
