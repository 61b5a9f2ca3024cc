/*
 * Pairs an image address with integer width and height. Both dimensions read 0 when unknown, so a
 * reader that divides one by the other for an aspect ratio must guard against zero.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 图片地址和宽高（动态中的图片）；随 PublishEntity 由 Gson 保存到草稿箱
 */
public class PicBean implements Serializable {
    private String url;
    private int picwidth;
    private int picheight;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPicwidth() {
        return picwidth;
    }

    public void setPicwidth(int picwidth) {
        this.picwidth = picwidth;
    }

    public int getPicheight() {
        return picheight;
    }

    public void setPicheight(int picheight) {
        this.picheight = picheight;
    }
}
