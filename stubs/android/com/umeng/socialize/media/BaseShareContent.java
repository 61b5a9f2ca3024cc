/*
 * Stand-in for com.umeng.socialize.media.BaseShareContent of the UMeng social SDK 4.x (not served
 * by any registry). Title, text, image and link of one share, for the platform of the subclass.
 */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {

    private String mTitle;
    private String mShareContent;
    private UMImage mShareImage;
    private String mTargetUrl;

    public abstract SHARE_MEDIA getTargetPlatform();

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setShareContent(String content) {
        mShareContent = content;
    }

    public String getShareContent() {
        return mShareContent;
    }

    public void setShareImage(UMImage image) {
        mShareImage = image;
    }

    public UMImage getShareImage() {
        return mShareImage;
    }

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }
}
