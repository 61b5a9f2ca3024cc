/*
 * Represents one resource of an advertisement as plain Serializable fields: an int id, image and
 * detail addresses, and a title, none of them validated.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 广告中的一个资源（图片）及点击后打开的地址
 */
public class AdsBeanResource implements Serializable {
    /**
     * The id is a primitive, so a missing value reads as 0 rather than null.
     */
    private int sourceid; // 资源id
    private String sourceurl; // 广告图片url
    private String detailurl; // 广告详情
    /**
     * The title is stored exactly as given and may be null.
     */
    private String title;

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
