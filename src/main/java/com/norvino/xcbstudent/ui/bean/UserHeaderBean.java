/*
 * Extends ResultCodeBean, so one reply gives code, msg and data plus the new avatar URL.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 上传头像后返回的头像地址
 */
public class UserHeaderBean extends ResultCodeBean {
    private String headImageUrl;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
