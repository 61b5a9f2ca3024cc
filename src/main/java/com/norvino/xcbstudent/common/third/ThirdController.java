/*
 * Keeps one lazily created UMeng social service and uses it to share a title, text, image and link
 * to a WeChat friend or to WeChat Moments. Each public share call registers a WEIXIN handler with
 * the SDK, fills a content object, sets it as the service's current share media and starts a
 * direct share. The SDK's start and completion callbacks pass through small listener classes to
 * notifyShareResult, which turns the status code into onResult or onError on the caller's
 * UMengListener.
 */
package com.norvino.xcbstudent.common.third;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

/**
 * 第三方登录统一管理
 *
 */
public class ThirdController {

    /**
     * Passed to UMServiceFactory with RequestType.SOCIAL when the single social service is
     * created.
     */
    public static final String DEFAULT_URL = "http://www.driving-school.example/login/";

    /**
     * bundle中保存第三方开放平台id的key
     */
    public static final String BUNDLE_OPENID = "uid";

    /**
     * bundle中保存第三方开放平台昵称的key
     */
    public static final String BUNDLE_OPENNAME = "userName";

    /**
     * bundle中保存用来登录的第三方开放平台
     */
    public static final String BUNDLE_PLANTFROM_ID = "plantfrom_id";

    /**
     * bundle中保存第三方平台登录所返回的token
     */
    public static final String BUNDLE_ACCESS_TOKEN = "access_token";


    /**
     * bundle中保存token过期时间
     */
    public static final String BUNDLE_EXPIRES = "expires";

    /**
     * bundle中保存access key的key
     */
    public static final String BUNDLE_ACCESS_KEY = "access_key";
    /**
     * bundle中保存access secret的key
     */
    public static final String BUNDLE_ACCESS_SECRET = "access_secret";

    /**
     * Created by the first getInstance call and returned unchanged afterwards.
     */
    private static ThirdController instance;

    //友盟SDK中分享所需要用到的

    private UMSocialService socialService = null;

    private ThirdController() {
        initSocialService();
    }


    /**
     * closeToast turns off the SDK's own toast messages, so callers learn the outcome only through
     * their UMengListener.
     */
    private void initSocialService() {
        socialService = UMServiceFactory.getUMSocialService(DEFAULT_URL, RequestType.SOCIAL);
        socialService.getConfig().closeToast();
    }

    private void shareToWeixin(Activity activity, String title, String content, UMImage image, String targetUrl,
                               UMengListener listener) {
        String appId = "YOUR_WEIXIN_APP_ID";
        // A new handler is created and added to the SDK on every share call.
        UMWXHandler wxHandler = new UMWXHandler(activity, appId);
        wxHandler.addToSocialSDK();

        WeiXinShareContent shareContent = new WeiXinShareContent();
        // An empty or null title, text or link is skipped, leaving that field unset; the image is
        // set as given.
        if (!TextUtils.isEmpty(title)) {
            shareContent.setTitle(title);
        }

        if (!TextUtils.isEmpty(content)) {
            shareContent.setShareContent(content);
        }

        if (!TextUtils.isEmpty(targetUrl)) {
            shareContent.setTargetUrl(targetUrl);
        }

        shareContent.setShareImage(image);

        // The service holds one current share media, so this replaces whatever an earlier share
        // set, just before directShare uses it.
        socialService.setShareMedia(shareContent);
        /**
         * 参数1为Context上下文，参数2为要分享的平台，参数3为分享操作的回调接口
         */
        socialService.directShare(activity, SHARE_MEDIA.WEIXIN, new WeixinShareListener(this, listener));
    }

    private void shareToWeixinCircle(Activity activity, String title, String content, UMImage image, String targetUrl,
                                     UMengListener listener) {
        String appId = "YOUR_WEIXIN_APP_ID";
        UMWXHandler wxCircleHandler = new UMWXHandler(activity, appId);
        // setToCircle(true) is what separates this handler from the friend one; the content type
        // is CircleShareContent and the platform WEIXIN_CIRCLE.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        CircleShareContent shareContent = new CircleShareContent();

        if (!TextUtils.isEmpty(title)) {
            shareContent.setTitle(title);
        }

        if (!TextUtils.isEmpty(content)) {
            shareContent.setShareContent(content);
        }

        if (!TextUtils.isEmpty(targetUrl)) {
            shareContent.setTargetUrl(targetUrl);
        }

        shareContent.setShareImage(image);

        socialService.setShareMedia(shareContent);

        /**
         * 参数1为Context上下文，参数2为要分享的平台，参数3为分享操作的回调接口
         */
        socialService.directShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE, new WeixinCircleShareListener(this, listener));
    }

    /**
     * 获取ThirdController的实例
     *
     * @return
     */
    public static ThirdController getInstance() {
        // Construction runs initSocialService, so the social service exists before any share
        // method can be reached.
        if (instance == null) {
            instance = new ThirdController();
        }
        return instance;
    }

    /**
     * 直接分享，弹出微信客户端
     *
     * @param activity
     * @param title
     * @param content
     * @param image
     * @param targetUrl
     * @param listener
     */
    public void directShareToWX(Activity activity, String title, String content, UMImage image, String targetUrl,
                                UMengListener listener) {
        shareToWeixin(activity, title, content, image, targetUrl, listener);
    }

    /**
     * 直接分享到微信朋友圈
     *
     * @param activity
     * @param title
     * @param content
     * @param image
     * @param targetUrl
     * @param listener
     */
    public void directShareToWXCircle(Activity activity, String title, String content, UMImage image, String targetUrl,
                                      UMengListener listener) {
        shareToWeixinCircle(activity, title, content, image, targetUrl, listener);
    }


    /**
     * 微信好友分享的结果转给 UMengListener：状态码 200 为成功
     */
    private static class WeixinShareListener implements SnsPostListener {
        /**
         * Held only to reach notifyShareResult from the SDK callback.
         */
        private final ThirdController controller;
        private final UMengListener listener;

        WeixinShareListener(ThirdController controller, UMengListener listener) {
            this.controller = controller;
            this.listener = listener;
        }

        @Override
        public void onStart() {
            // Reports the fixed platform WEIXIN; a null listener is tolerated here and in
            // notifyShareResult.
            if (listener != null) {
                listener.onStart(SHARE_MEDIA.WEIXIN);
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
            // The platform passed on is the one the SDK reports, not the fixed one used in
            // onStart.
            controller.notifyShareResult(listener, platform, eCode);
        }
    }

    /**
     * 朋友圈分享的结果转给 UMengListener
     */
    private static class WeixinCircleShareListener implements SnsPostListener {
        private final ThirdController controller;
        private final UMengListener listener;

        WeixinCircleShareListener(ThirdController controller, UMengListener listener) {
            this.controller = controller;
            this.listener = listener;
        }

        @Override
        public void onStart() {
            if (listener != null) {
                listener.onStart(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
            // Uses the same result path as the friend listener; only onStart differs, by reporting
            // WEIXIN_CIRCLE.
            controller.notifyShareResult(listener, platform, eCode);
        }
    }

    private void notifyShareResult(UMengListener listener, SHARE_MEDIA platform, int eCode) {
        if (listener == null) {
            return;
        }
        // Only ST_CODE_SUCCESSED counts as success; any other code becomes an Exception whose
        // message carries it, e.g. code 40000 gives "share failed, code 40000".
        if (eCode == StatusCode.ST_CODE_SUCCESSED) {
            listener.onResult(platform);
        } else {
            listener.onError(platform, new Exception("share failed, code " + eCode));
        }
    }

    //友盟SDK：上传token接口
    public interface UMengUploadTokenListener {
        void onComplete(boolean isUploaded, SHARE_MEDIA plantform);

        void onConflict(SHARE_MEDIA plantform);

        void onError(int statusCode, SHARE_MEDIA plantform);
    }

}
