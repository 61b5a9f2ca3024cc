/*
 * Fetches one ad with its resource list. A successful reply is written to HttpCacheManager under
 * the request URL, then parsed into an AdsBean holding id, name, type, switch time and a list of
 * AdsBeanResource entries. getCacheAdsBean applies the same field mapping to a cached JSON string,
 * so the live path and the cached path produce beans of the same shape. Any missing required key
 * fails the whole reply.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.cache.HttpCacheManager;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.AdsBeanResource;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取广告信息，更新本地
 */

public class AdsLogsRequest extends NetworkHelper<AdsBean> {
    public static final String TAG = "AdsVersionRequest";

    public AdsLogsRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Transport errors are reported as RESPONSE_ERROR with the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = "";
                // msg is optional here, unlike in the log requests, so a non-zero code with no msg
                // is reported with an empty message.
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                if (code == 0) {
                    // The raw reply is cached before parsing, with the current time in
                    // milliseconds as a string. A reply that later fails parsing has therefore
                    // already been stored, and getCacheAdsBean will meet it again.
                    HttpCacheManager.getInstance().addCache(getUrl(), response.toString(),
                        String.valueOf(System.currentTimeMillis()), 0);
                    // data
                    JSONObject dataObject = response.getJSONObject("data");
                    /** 数据解析 **/
                    AdsBean adsBean = new AdsBean();
                    if (dataObject != null && !TextUtils.isEmpty(dataObject.toString())) {
                        // The getInt and getString calls throw on a missing key or a wrong type,
                        // so any absent field sends the whole reply to RESPONSE_FORMAT_ERROR.
                        adsBean.setAdid(dataObject.getInt("adid"));// 广告id
                        adsBean.setAdname(dataObject.getString("adname"));// 广告名称
                        adsBean.setAdtype(dataObject.getInt("adtype"));// 广告类型
                        adsBean.setSwitchtime(dataObject.getInt("switchtime"));// 广告切换时间

                        ArrayList<AdsBeanResource> adsBeanResources = new ArrayList<AdsBeanResource>();

                        // getJSONArray throws when resourcelist is missing. An empty array yields
                        // an empty list, not null.
                        JSONArray jsonArray = dataObject.getJSONArray("resourcelist");
                        if (jsonArray != null && jsonArray.length() != 0) {
                            // Each element must carry all four keys. One bad element aborts the
                            // parse, and no partial list is delivered.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AdsBeanResource adsBeanResource = new AdsBeanResource();

                                JSONObject adObject = jsonArray.getJSONObject(i);
                                adsBeanResource.setDetailurl(adObject.getString("detailurl"));// 广告详情
                                adsBeanResource.setSourceid(adObject.getInt("sourceid"));// 资源id
                                adsBeanResource.setSourceurl(adObject.getString("sourceurl"));// 广告url
                                adsBeanResource.setTitle(adObject.getString("title"));// 广告title
                                adsBeanResources.add(adsBeanResource);
                            }
                        }
                        adsBean.setAdsBeanResources(adsBeanResources);
                    }
                    // Delivered only after every field and resource has parsed.
                    notifyDataChanged(adsBean);
                } else {
                    // A non-zero code is passed to the listener unchanged, together with the
                    // optional msg.
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

    /**
     * 由缓存数据提取出来的adBean
     */
    public AdsBean getCacheAdsBean(String jsonStr) {
        // Runs synchronously and returns its result instead of notifying a listener. It does not
        // check code. A null input returns an empty AdsBean. On a JSONException the bean keeps
        // whatever fields were set before the failure, and the exception is only printed.
        AdsBean adsBean = new AdsBean();
        if (jsonStr != null) {
            try {
                JSONObject dataObject = new JSONObject(jsonStr).getJSONObject("data");
                adsBean.setAdid(dataObject.getInt("adid"));// 广告id
                adsBean.setAdname(dataObject.getString("adname"));// 广告名称
                adsBean.setAdtype(dataObject.getInt("adtype"));// 广告类型
                adsBean.setSwitchtime(dataObject.getInt("switchtime"));// 广告切换时间

                ArrayList<AdsBeanResource> adsBeanResources = new ArrayList<AdsBeanResource>();

                JSONArray jsonArray = dataObject.getJSONArray("resourcelist");
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        AdsBeanResource adsBeanResource = new AdsBeanResource();

                        JSONObject adObject = jsonArray.getJSONObject(i);
                        adsBeanResource.setDetailurl(adObject.getString("detailurl"));// 广告详情
                        adsBeanResource.setSourceid(adObject.getInt("sourceid"));// 资源id
                        adsBeanResource.setSourceurl(adObject.getString("sourceurl"));// 广告url
                        adsBeanResource.setTitle(adObject.getString("title"));// 广告title
                        adsBeanResources.add(adsBeanResource);
                    }
                }
                // The list is attached only when every resource parsed. After a failure in the
                // loop, the returned bean has no resource list set by this method.
                adsBean.setAdsBeanResources(adsBeanResources);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adsBean;
    }
}
