/*
 * Stand-in for com.umeng.socialize.bean.SocializeEntity of the UMeng social SDK 4.x (not served by
 * any registry). The share target a UMSocialService was made for (its descriptor).
 */
package com.umeng.socialize.bean;

public class SocializeEntity {

    private final String mDescriptor;

    public SocializeEntity(String descriptor) {
        mDescriptor = descriptor;
    }

    public String getDescriptor() {
        return mDescriptor;
    }
}
