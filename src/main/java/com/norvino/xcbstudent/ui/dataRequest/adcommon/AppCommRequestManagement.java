/*
 * Gives one shared entry point for common requests. appSpread builds the spread-ads URL with
 * fromappid=student, can try a cached reply for that URL first, and sends a network request only
 * when no cached list was produced. A cached list comes back as the return value, while a network
 * result arrives later through the listener, so callers must handle both.
 */
package com.norvino.xcbstudent.ui.dataRequest.adcommon;

import android.content.Context;

import com.norvino.xcbstudent.cache.HttpCacheManager;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 功能：底层接口
 * 
 */
public class AppCommRequestManagement {

    /**
     * Created eagerly, so the null check in getInstance only matters if this field is cleared.
     */
    private static AppCommRequestManagement mInstance = new AppCommRequestManagement();

    public static synchronized AppCommRequestManagement getInstance() {
        if (mInstance == null) {
            mInstance = new AppCommRequestManagement();
        }
        return mInstance;
    }

    /**
     * 功能：获取推广广告
     * 
     * @param context
     *            上下文
     * @param hasCache
     *            是否先读取缓存
     * @param uiDataListener
     *            网络数据回调
     */
    public ArrayList<AdInfo> appSpread(Context context, boolean hasCache,
                                       UIDataListener<ArrayList<AdInfo>> uiDataListener) {
        ArrayList<AdInfo> adInfoArrayList = null;
        AppSpreadRequest request = new AppSpreadRequest(context);
        List<NameValuePair> nameValuePairList = new LinkedList<NameValuePair>();
        BasicNameValuePair fromappidNameValuePair = new BasicNameValuePair("fromappid", "student");
        nameValuePairList.add(fromappidNameValuePair);
        // Used only as the cache key for the lookup; the request itself is sent with the base URL
        // and the parameter list.
        String requestUrl = StringUtil.urlBuilder(SystemParams.APP_SPREAD_URL, nameValuePairList);
        if (hasCache) {
            try {
                // Cached text that cannot be parsed, or that lacks a "data" array, throws
                // JSONException and falls through to the network request.
                JSONObject jsonObject = new JSONObject(HttpCacheManager.getInstance().readCache(requestUrl));
                adInfoArrayList = request.generateAdInfo(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Null also covers a cached reply with an empty "data" array, because generateAdInfo
        // returns null then. The listener is attached only here, so a cache hit fires no callback.
        if (adInfoArrayList == null) {
            request.setUiDataListener(uiDataListener);
            request.sendGETRequest(SystemParams.APP_SPREAD_URL, nameValuePairList);
        }
        return adInfoArrayList;
    }
}
