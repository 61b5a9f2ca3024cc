/*
 * Stand-in for com.umeng.socialize.UMShareAPI of the UMeng social SDK 6.x (not served by any
 * registry). Sign-in does not go through WeChat: the user data comes from the system property
 * "stub.umeng.auth.<platform>" (e.g. "stub.umeng.auth.weixin"), read at call time, written as
 * "key=value&key=value" (values URL-encoded; WeChat keys such as openid, unionid, screen_name,
 * profile_image_url). With the property set the listener gets onStart then onComplete with that
 * map; without it onStart then onCancel, as when the user backs out of WeChat. Callbacks are
 * posted to the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    public static final String PROPERTY_PREFIX = "stub.umeng.auth.";

    private static UMShareAPI sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** Results of other activities carry nothing for the stand-in, whose sign-in needs none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The stand-in keeps no sign-in state across a recreated activity. */
    public void onSaveInstanceState(android.os.Bundle outState) {
    }

    /** The stand-in keeps no activity or context, so there is nothing to let go of. */
    public void release() {
    }

    private void authorize(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final Map<String, String> data = userData(platform);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (data != null) {
                    listener.onComplete(platform, action, data);
                } else {
                    listener.onCancel(platform, action);
                }
            }
        });
    }

    private static Map<String, String> userData(SHARE_MEDIA platform) {
        String value = System.getProperty(PROPERTY_PREFIX + platform.name().toLowerCase(Locale.US));
        if (value == null || value.length() == 0) {
            return null;
        }
        Map<String, String> data = new HashMap<>();
        try {
            for (String pair : value.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    data.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
        return data;
    }
}
