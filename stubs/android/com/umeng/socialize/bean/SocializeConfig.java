/*
 * Stand-in for com.umeng.socialize.bean.SocializeConfig of the UMeng social SDK 4.x (not served by
 * any registry). Whether UMSocialService shows its own result toast (closeToast turns it off).
 */
package com.umeng.socialize.bean;

public class SocializeConfig {

    private boolean mShowToast = true;

    public void closeToast() {
        mShowToast = false;
    }

    public boolean isShowToast() {
        return mShowToast;
    }
}
