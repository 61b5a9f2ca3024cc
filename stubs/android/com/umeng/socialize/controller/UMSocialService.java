/*
 * Stand-in for com.umeng.socialize.controller.UMSocialService of the UMeng social SDK 4.x (not
 * served by any registry). directShare sends the content set for the platform (WeiXinShareContent
 * for WEIXIN, CircleShareContent for WEIXIN_CIRCLE) without a WeChat client: if a UMWXHandler was
 * added for the platform, the share is recorded in ShareRecord and reported as success (200),
 * otherwise it fails (StatusCode.ST_CODE_ERROR). Callbacks are posted to the main thread.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.ShareRecord;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.EnumMap;
import java.util.Map;

public class UMSocialService {

    private final SocializeEntity mEntity;
    private final SocializeConfig mConfig = new SocializeConfig();
    private final Map<SHARE_MEDIA, BaseShareContent> mContents = new EnumMap<>(SHARE_MEDIA.class);

    UMSocialService(String descriptor) {
        mEntity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return mConfig;
    }

    public void setShareMedia(BaseShareContent content) {
        mContents.put(content.getTargetPlatform(), content);
    }

    public void directShare(final Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
        final BaseShareContent content = mContents.get(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
                int code = StatusCode.ST_CODE_ERROR;
                if (UMWXHandler.isAdded(platform)) {
                    ShareRecord.record(platform, content == null ? null : content.getTitle(),
                            content == null ? null : content.getShareContent(),
                            content == null ? null : content.getShareImage(),
                            content == null ? null : content.getTargetUrl());
                    code = StatusCode.ST_CODE_SUCCESSED;
                }
                if (mConfig.isShowToast()) {
                    Toast.makeText(context, code == StatusCode.ST_CODE_SUCCESSED ? "分享成功" : "分享失败",
                            Toast.LENGTH_SHORT).show();
                }
                if (listener != null) {
                    listener.onComplete(platform, code, mEntity);
                }
            }
        });
    }
}
