/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the UMeng social SDK (not served by any
 * registry). The share/sign-in platforms the app uses.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
