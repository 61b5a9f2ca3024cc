/*
 * Fetches ad version data, caches the raw reply and maps its "data" object to an AdsVersionBean
 * with Gson. A code-0 reply is stored in HttpCacheManager under the request URL before parsing;
 * createAdsBean then builds the bean and notifyDataChanged delivers it. getCacheAdsBean runs a
 * cached JSON string through the same createAdsBean, so live and cached replies give beans of the
 * same shape. Other codes, bad JSON and null replies go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.adcommon;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.cache.HttpCacheManager;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsVersionRequest extends NetworkHelper<AdsVersionBean> {

    public static final String TAG = "AdsVersionRequest";

    public AdsVersionRequest(Context context) {
        super(context);

    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");

                if (code == 0) {
                    // The reply is cached before parsing, so the raw text is saved even if
                    // createAdsBean yields null. The key is getUrl(), and the current time in
                    // milliseconds is stored as a string.
                    HttpCacheManager.getInstance().addCache(
                            getUrl(),
                            jsonObject.toString(),
                            String.valueOf(System.currentTimeMillis()), 0);
                    AdsVersionBean adVersionBean = createAdsBean(jsonObject);
                    notifyDataChanged(adVersionBean);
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
     * Returns null for null input, or when "data" is absent or not an object, because
     * getJSONObject throws and the exception is only printed. Code and msg are copied from the top
     * level so the bean matches the reply.
     */
    private AdsVersionBean createAdsBean(JSONObject jsonObject) {
        AdsVersionBean adBean = null;
        if (jsonObject != null) {
            try {
                JSONObject dataObject = jsonObject.getJSONObject("data");
                if (dataObject != null) {
                    adBean = new Gson().fromJson(dataObject.toString(), AdsVersionBean.class);
                    adBean.setCode(jsonObject.getInt("code"));
                    adBean.setMsg(jsonObject.getString("msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adBean;
    }

    /**
     * Null input, or text that is not valid JSON, gives null, so callers must check the result
     * before use.
     */
    public AdsVersionBean getCacheAdsBean(String adsVersionBeanString) {
        AdsVersionBean adsBean = null;
        if (adsVersionBeanString != null) {
            try {
                JSONObject jsonObject = new JSONObject(adsVersionBeanString);
                adsBean = createAdsBean(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adsBean;
    }

    /**
     * Orders items by switch position, lower positions first.
     */
    private class SortbySwithPostion implements Comparator<AdVersionItemBean> {
        @Override
        public int compare(AdVersionItemBean object1, AdVersionItemBean object2) {
            if (object1.getSwitchpostion() < object2.getSwitchpostion()) {
                return -1;
            } else {
                return 1;
            }
        }
    }
}
