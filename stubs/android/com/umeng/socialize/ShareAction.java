/*
 * Stand-in for com.umeng.socialize.ShareAction of the UMeng social SDK 6.x (not served by any
 * registry). share() does not open WeChat: it records the content in ShareRecord and reports
 * onStart then onResult to the callback, posted to the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Collects share settings through chained setters, and share() later reports them to the listener
 * on the main thread; the activity passed to the constructor is ignored, whereas the real SDK uses
 * it to open the platform's share screen.
 */
public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private String mTitle;
    private String mText;
    private UMImage mImage;
    private String mTargetUrl;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withTitle(String title) {
        mTitle = title;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction withTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onStart(mPlatform);
                }
                if (mPlatform == null) {
                    if (mListener != null) {
                        mListener.onError(null, new IllegalStateException("no platform set"));
                    }
                    return;
                }
                ShareRecord.record(mPlatform, mTitle, mText, mImage, mTargetUrl);
                if (mListener != null) {
                    mListener.onResult(mPlatform);
                }
            }
        });
    }
}
