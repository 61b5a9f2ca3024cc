/*
 * Parses the banner list reply into DiscoverBean objects, one per element of the data array, and
 * reports the list through notifyDataChanged. Errors go through notifyErrorHappened instead. Only
 * code 0 is parsed; other codes forward the server's code and msg. Network failures go to
 * disposeVolleyError, and any missing or mistyped field ends in the format-error branch.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得banner列表
 *
 */
public class GetBannerListRequest extends NetworkHelper<ArrayList<DiscoverBean>> {

    public GetBannerListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every network failure is reduced to RESPONSE_ERROR with the localized net_error text.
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
                    JSONArray JMArray = response.getJSONArray("data");
                    ArrayList<DiscoverBean> discoverBeanList = new ArrayList<DiscoverBean>();
                    // An empty data array reports an empty list and returns early. A missing data
                    // key has already made getJSONArray throw JSONException.
                    if (JMArray == null || JMArray.length() == 0) {
                        notifyDataChanged(discoverBeanList);
                        return;
                    }
                    for (int i = 0; i < JMArray.length(); i++) {
                        DiscoverBean discoverBean = new DiscoverBean();
                        // getJSONObject throws JSONException for an element that is not an object,
                        // so such a reply is reported as a format error.
                        JSONObject jsonObject1 = JMArray.getJSONObject(i);
                        discoverBean.setActivityid(jsonObject1.getInt("activityid"));
                        discoverBean.setName(jsonObject1.getString("name"));
                        discoverBean.setCredits(jsonObject1.getInt("credits"));
                        // value is read as a double, so an integer in the JSON such as 50 arrives
                        // as 50.0.
                        discoverBean.setValue(jsonObject1.getDouble("value"));
                        // The image URL comes from the bannerurl key, not from a key named imgurl.
                        discoverBean.setImgurl(jsonObject1.getString("bannerurl"));
                        discoverBean.setH5_url(jsonObject1.getString("h5_url"));
                        discoverBean.setValid_date_down(jsonObject1.getString("valid_date_down"));
                        discoverBean.setValidDateUp(jsonObject1.getString("valid_date_up"));
                        discoverBean.setIsexchange(jsonObject1.getInt("isexchange"));

                        discoverBeanList.add(discoverBean);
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
