/*
 * Pairs a text line with an image resource id for one entry of a points or medal prompt.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 积分、勋章提示中的一项：文字和图标
 */
public class ToastBean {
    private String text;
    private int imgRes;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }
}
