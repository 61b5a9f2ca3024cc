/*
 * Provides one shared place to start app-wide requests: ad lists and ad logging, ad tracking
 * pings, server time sync, push register and unregister, and avatar upload. Each method builds a
 * fresh request object, attaches an anonymous or caller-supplied listener, builds the query pairs
 * from Storage values and sends it. Most listeners write their outcome back into Storage, through
 * status flags, the push switch, the time difference and the avatar URL, so other screens read the
 * results from Storage and not from a return value.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;
import android.util.Base64;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.bean.comm.ServiceTimeBean;
import com.norvino.xcbstudent.ui.dataRequest.adcommon.AdsVersionRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.PushRegisterRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.PushUnRegisterRequest;
import com.norvino.xcbstudent.util.DateTimeUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.NetWorkMultiUploader;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.norvino.xcbstudent.volley_framwork.UploadworkRequest;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用一些通用请求类管理类，后续例如com_all 中的一些请求请放置在此处
 * 
 * 单例模式
 *
 */
public class CommRequestManager {
    /**
     * Created eagerly when the class loads.
     */
    private static CommRequestManager mInstance = new CommRequestManager();

    /**
     * 获取单例的对象
     */
    public static synchronized CommRequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new CommRequestManager();
        }
        return mInstance;
    }

    /**
     * 获取广告集合
     * 
     */
    public String sendGetOpenAdsRequest(Context ctx, UIDataListener<AdsVersionBean> uiDataListener, String pageState) {
        // 广告信息
        AdsVersionRequest adsVersionRequest = new AdsVersionRequest(ctx);
        // The caller's listener receives the parsed AdsVersionBean or the error. This method
        // itself only starts the request.
        adsVersionRequest.setUiDataListener(uiDataListener);
        List<NameValuePair> plist = new LinkedList<NameValuePair>();
        plist.add(new BasicNameValuePair("page", pageState));// 页面状态
        plist.add(new BasicNameValuePair("appid", "student"));// 学员标识
        plist.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));// 驻点id
        plist.add(new BasicNameValuePair("screenheight", Storage.getScreenHeight() + ""));// 屏幕高度
        // Each Storage value has "" appended, so a null becomes the text "null" instead of making
        // the pair fail.
        plist.add(new BasicNameValuePair("Version", Storage.getLocalVersion() + ""));// versionid
        plist.add(new BasicNameValuePair("school_city", Storage.getLocalCity() + ""));// 城市
        plist.add(new BasicNameValuePair("school_province", Storage.getLocalProvince() + ""));// 省份
        // The user agent is Base64-encoded from the bytes of the platform default charset, so it
        // travels as a single query value.
        String ua = Base64.encodeToString(Storage.getUa().getBytes(), Base64.DEFAULT);
        plist.add(new BasicNameValuePair("useragent", ua));// useragent
        adsVersionRequest.sendGETRequest(SystemParams.GETRESOURCELISTBYPAGE, plist);
        // Returns the URL built from the same endpoint and pairs, which lets a caller match it
        // against the cache key of this request.
        return StringUtil.urlBuilder(SystemParams.GETRESOURCELISTBYPAGE, plist);
    }

    /**
     * 广告上传请求
     * 
     */
    public void uploadGet(Context ctx, String url) {
        // Fills the tracking URL macros before the ping. __TS__ gets the current time in
        // milliseconds, and every position, size and location macro gets -999. For example,
        // "t=__TS__&x=__DOWN_X__" becomes "t=<millis>&x=-999". A macro not listed here is sent
        // unchanged.
        url = url.replace("__TS__", System.currentTimeMillis() + "");
        url = url.replace("__DOWN_X__", "-999").replace("__DOWN_Y__", "-999").replace("__UP_Y__", "-999");
        url = url.replace("__UP_X__", "-999").replace("__WIDTH__", "-999").replace("__HEIGHT__", "-999");
        url = url.replace("__LON__", "-999").replace("__LAT__", "-999").replace("__SDX__", "-999").replace("__SDY__",
            "-999");
        url = url.replace("__SUY__", "-999").replace("__SUX__", "-999").replace("__ADW__", "-999").replace("__ADH__",
            "-999");
        // The request is added straight to the shared Volley queue with no listener, so its result
        // is never observed.
        UploadworkRequest uploadworkRequest = new UploadworkRequest(url, null, null);
        VolleyUtil.getQueue(ctx).add(uploadworkRequest);
    }

    /**
     * 取缓存的广告信息
     * 
     */
    public AdsVersionBean getCachedAdVersionBean(Context ctx, String jsonStr) {
        // Builds a throwaway request only to reuse its parsing. Nothing is sent over the network.
        AdsVersionRequest adsVersionRequest = new AdsVersionRequest(ctx);
        return adsVersionRequest.getCacheAdsBean(jsonStr);
    }

    /**
     * 广告上传请求
     * 
     */
    public void sendAdLogRequest(Context ctx, String adid, String adResourceid, String page) {
        // No listener is set on this request, so a failed ad log is not reported anywhere.
        AdLogRequest request = new AdLogRequest(ctx);
        List<NameValuePair> plist = new LinkedList<NameValuePair>();
        plist.add(new BasicNameValuePair("page", page));// 页面状态
        plist.add(new BasicNameValuePair("appid", "student"));// 学员标识
        plist.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));// 学员id
        // Appending "" turns a null id into the text "null" instead of failing.
        plist.add(new BasicNameValuePair("adid", adid + ""));// 广告id
        plist.add(new BasicNameValuePair("adresourceid", adResourceid + ""));// 广告资源id
        plist.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));// 驻点id
        plist.add(new BasicNameValuePair("opentype", "1"));// 展示类型
        request.sendGETRequest(SystemParams.ADLOG, plist);
        LogUtil.d("ADS_URL", SystemParams.ADLOG);
    }

    /**
     * 获取服务器时间
     */
    public void sendGetServiceTime() {
        // The listener compares the server's "now" with the local clock, both in the yyyy-MM-dd
        // HH:mm:ss format. It stores the result of DateTimeUtil.compareTwoDateStr as the time
        // difference in Storage.
        UIDataListener<ServiceTimeBean> uiDataListener = new UIDataListener<ServiceTimeBean>() {

            @Override
            public void onDataChanged(ServiceTimeBean serverTime) {
                String localTime = DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss");
                String time = serverTime.getNow();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date serviceTime = null;
                Date appTime = null;
                try {
                    // If either string fails to parse, the exception is printed and the previously
                    // stored difference stays in place.
                    serviceTime = sdf.parse(time);
                    appTime = sdf.parse(localTime);
                    long timeDifference = DateTimeUtil.compareTwoDateStr(serviceTime, appTime);
                    Storage.setTimeDifference(timeDifference);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so a failed sync leaves the stored difference unchanged.
            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
            }

        };
        // Uses the application context, so this method needs no Context from the caller.
        GetServiceTimeRequest request = new GetServiceTimeRequest(AppContext.getInstance().getApplicationContext());
        request.setUiDataListener(uiDataListener);
        request.sendGETRequest(SystemParams.GET_SERVICE_TIME, null);
    }

    /**
     * 执行反注册.
     * 
     * @param type 1 彻底unbind ,2 暂时unbind
     */
    public void unRegisterPushRequest(final Context context, final int type) {
        PushUnRegisterRequest pushUnRegisterRequest = new PushUnRegisterRequest(context);
        pushUnRegisterRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            // On success the unregister status becomes 1. For type 1 the push switch is also
            // turned off, and in both cases the stored app version is cleared.
            @Override
            public void onDataChanged(ResultCodeBean data) {
                // 推送反注册成功
                Storage.writeUnregistStatus(1);
                if (type == 1) {// 完全unbind
                    Storage.setPushSwitch(false);
                }
                // 清除AppVersion
                Storage.writeAppVersion("");
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // On failure the unregister status becomes 2 and the push switch is left
                // unchanged.
                Storage.writeUnregistStatus(2);
            }
        });

        List<NameValuePair> plist = new LinkedList<>();
        plist.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
        plist.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        plist.add(new BasicNameValuePair("devicetoken", Storage.getKeyClientId()));
        plist.add(new BasicNameValuePair("channel", "igetui"));
        // type is sent as its decimal text, so 1 is sent as "1" and 2 as "2".
        plist.add(new BasicNameValuePair("type", String.valueOf(type)));
        pushUnRegisterRequest.sendGETRequest(SystemParams.PUSH_UNREGISTER, plist);
    }

    /**
     * 注册推送业务地方调用
     */
    public void registerPushRequest(final Context context) {

        PushRegisterRequest pushRegisterRequest = new PushRegisterRequest(context);
        pushRegisterRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            // On success the method marks the app as in use, turns the push switch on and sets the
            // register status to 1. On failure only the status changes, to 2.
            @Override
            public void onDataChanged(ResultCodeBean data) {
                // 标记用户使用应用
                SysUtil.setRegisterUseApp(context);
                // 推送注册成功
                Storage.setPushSwitch(true);
                Storage.writeRegistUserStatus(1);

            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                Storage.writeRegistUserStatus(2);
            }
        });

        List<NameValuePair> plist = new LinkedList<NameValuePair>();
        plist.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));// 标识符(IMEI)
        plist.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        plist.add(new BasicNameValuePair("clientid", Storage.getKeyClientId()));
        plist.add(new BasicNameValuePair("channel", "igetui"));
        plist.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        pushRegisterRequest.sendGETRequest(SystemParams.PUSH_REGISTER, plist);
    }

    /**
     * 上传头像
     */
    public void uploadUserHeader(String filePath, final Context ctx) {
        // Posts the file at filePath as a multipart upload to the avatar endpoint.
        NetWorkMultiUploader netWorkMultiUploader = new NetWorkMultiUploader(ctx);
        netWorkMultiUploader.setUiDataListener(new UIDataListener<String>() {

            @Override
            public void onDataChanged(String data) {
                // Expects a reply such as {"data":{"headimageurl":...}}. If data or headimageurl
                // is missing, the exception is only printed and the stored avatar URL stays
                // unchanged.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    JSONObject data1 = jsonObject.getJSONObject("data");
                    String headImageUrl = data1.getString("headimageurl");
                    Storage.setHeaderImageUrl(headImageUrl);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LogUtil.d("haiping", "userinfo ### response : " + data);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // Errors are shown to the user as a toast with the server's message.
                ToastUtils.showMessage(ctx,errorMessage);
            }
        });
        netWorkMultiUploader.sendPostRequest(SystemParams.UPDATE_IMAGE_URL, filePath);
    }
}
