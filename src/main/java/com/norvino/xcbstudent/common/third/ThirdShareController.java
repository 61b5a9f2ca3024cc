/*
 * A stateless singleton whose two public methods differ only in the target, WeChat friend or
 * moments, and share one builder chain.
 */
package com.norvino.xcbstudent.common.third;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享到微信好友和朋友圈（友盟 ShareAction），结果回调到 UMengListener
 */
public class ThirdShareController {

    private static ThirdShareController instance;

    private ThirdShareController() {
    }

    public static synchronized ThirdShareController getInstance() {
        if (instance == null) {
            instance = new ThirdShareController();
        }
        return instance;
    }

    /**
     * 直接分享给微信好友
     */
    public void directShareToWX(Activity activity, String title, String content, UMImage image, String targetUrl,
                                UMengListener listener) {
        // Same content as directShareToWXCircle, sent to a single friend.
        share(activity, SHARE_MEDIA.WEIXIN, title, content, image, targetUrl, listener);
    }

    /**
     * 直接分享到微信朋友圈
     */
    public void directShareToWXCircle(Activity activity, String title, String content, UMImage image, String targetUrl,
                                      UMengListener listener) {
        share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, image, targetUrl, listener);
    }

    private void share(Activity activity, SHARE_MEDIA platform, String title, String content, UMImage image,
                       String targetUrl, UMengListener listener) {
        // Each call builds a new ShareAction with title, text, image and link; share() starts it,
        // and progress and results arrive on listener.
        new ShareAction(activity).setPlatform(platform)
                .withTitle(title)
                .withText(content)
                .withMedia(image)
                .withTargetUrl(targetUrl)
                .setCallback(listener)
                .share();
    }
}
