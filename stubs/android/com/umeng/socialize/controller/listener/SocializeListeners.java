/*
 * Stand-in for com.umeng.socialize.controller.listener.SocializeListeners of the UMeng social SDK
 * 4.x (not served by any registry). The share callback of UMSocialService.directShare.
 */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    public interface SnsPostListener {
        void onStart();

        /** eCode is StatusCode.ST_CODE_SUCCESSED (200) on success. */
        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
