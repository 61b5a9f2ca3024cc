/*
 * Stand-in for com.umeng.socialize.weixin.controller.UMWXHandler of the UMeng social SDK 4.x (not
 * served by any registry). addToSocialSDK enables sharing to WeChat friends, or to Moments after
 * setToCircle(true); UMSocialService.directShare fails for a platform that has no handler.
 */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class UMWXHandler {

    private static final Map<SHARE_MEDIA, String> ADDED = new EnumMap<>(SHARE_MEDIA.class);

    private final String mAppId;
    private boolean mToCircle;

    public UMWXHandler(Context context, String appId) {
        mAppId = appId;
    }

    public void setToCircle(boolean toCircle) {
        mToCircle = toCircle;
    }

    public void addToSocialSDK() {
        synchronized (ADDED) {
            ADDED.put(mToCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN, mAppId);
        }
    }

    /** Whether a handler was added for the platform. */
    public static boolean isAdded(SHARE_MEDIA platform) {
        synchronized (ADDED) {
            return ADDED.containsKey(platform);
        }
    }
}
