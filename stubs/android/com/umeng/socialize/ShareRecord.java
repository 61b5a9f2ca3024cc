/*
 * Stand-in addition to the UMeng social SDK (no such class in the real SDK): what the stand-in
 * shares (UMSocialService.directShare, ShareAction.share) are recorded here instead of being
 * sent to WeChat, so tests can read the last share.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public final class ShareRecord {

    private static volatile ShareRecord sLast;

    public final SHARE_MEDIA platform;
    public final String title;
    public final String text;
    public final UMImage image;
    public final String targetUrl;

    private ShareRecord(SHARE_MEDIA platform, String title, String text, UMImage image, String targetUrl) {
        this.platform = platform;
        this.title = title;
        this.text = text;
        this.image = image;
        this.targetUrl = targetUrl;
    }

    public static void record(SHARE_MEDIA platform, String title, String text, UMImage image, String targetUrl) {
        sLast = new ShareRecord(platform, title, text, image, targetUrl);
    }

    /** The last share made, or null if none. */
    public static ShareRecord getLast() {
        return sLast;
    }
}
