/*
 * Stand-in for com.umeng.socialize.weixin.media.WeiXinShareContent of the UMeng social SDK 4.x
 * (not served by any registry). Share content for WeChat friends (SHARE_MEDIA.WEIXIN).
 */
package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;

public class WeiXinShareContent extends BaseShareContent {

    @Override
    public SHARE_MEDIA getTargetPlatform() {
        return SHARE_MEDIA.WEIXIN;
    }
}
