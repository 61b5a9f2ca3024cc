/*
 * Stand-in for com.umeng.socialize.weixin.media.CircleShareContent of the UMeng social SDK 4.x
 * (not served by any registry). Share content for WeChat Moments (SHARE_MEDIA.WEIXIN_CIRCLE).
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class CircleShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.WEIXIN_CIRCLE;
    }
}
