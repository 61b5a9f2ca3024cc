/*
 * Pairs an image id with its URL for one picture; both are Strings that start null.
 */
package com.norvino.xcbstudent.ui.bean.discover;

/**
 * 发现详情页轮播的一张图片
 */
public class DiscoverDetailResourceBean {
    private String imgId;
    private String imgUrl;

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
