/*
 * Turns the spread-ads reply into a list of AdInfo. On code 0, generateAdInfo maps each element of
 * the "data" array, the raw reply is cached under getUrl(), and the list goes to
 * notifyDataChanged; other codes, bad JSON and null replies go to notifyErrorHappened.
 * generateAdInfo is public so AppCommRequestManagement can rebuild the same list from cached text.
 */
package com.norvino.xcbstudent.ui.dataRequest.adcommon;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.cache.HttpCacheManager;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSpreadRequest extends NetworkHelper<ArrayList<AdInfo>> {

    public AppSpreadRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
                .getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                if (code == 0) {
                    // Parsing comes before caching, so a reply whose items lack a required key
                    // goes to the format-error branch and is never cached.
                    ArrayList<AdInfo> adInfoArrayList = generateAdInfo(jsonObject);
                    HttpCacheManager.getInstance().addCache(getUrl(),
                            jsonObject.toString(), String.valueOf(System.currentTimeMillis()),
                            0);
                    // For an empty "data" array the list is null, and that null is what gets
                    // delivered.
                    notifyDataChanged(adInfoArrayList);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
                        "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
                    "Response is null!");
        }
    }

    /**
     * Each item needs "activity_id", "imgurl", "name", "h5_url" and "activity_type" as strings,
     * and one missing key aborts the whole list. Returns null rather than an empty list when
     * "data" has no elements; two items give a list of size two in array order.
     */
    public ArrayList<AdInfo> generateAdInfo(JSONObject jsonObject)
            throws JSONException {
        ArrayList<AdInfo> adInfoList = null;
        JSONArray dataJSONArray = jsonObject.getJSONArray("data");
        int length = dataJSONArray.length();
        if (length > 0) {
            adInfoList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                AdInfo adInfo = new com.uuch.adlibrary.bean.AdInfo();
                JSONObject itemJSONObject = dataJSONArray.getJSONObject(i);
                adInfo.setActivityId(itemJSONObject.getString("activity_id"));
                adInfo.setActivityImg(itemJSONObject.getString("imgurl"));
                adInfo.setTitle(itemJSONObject.getString("name"));
                adInfo.setUrl(itemJSONObject.getString("h5_url"));
                adInfo.setActivityType(itemJSONObject.getString("activity_type"));
                adInfoList.add(adInfo);
            }
        }
        return adInfoList;
    }
}
