/*
 * Describes an advertised activity, with its title, image addresses and detail page address, and
 * can also hold a list of further instances of its own type, so one object may act as a container
 * for nested ads. Because it is Serializable, instances can be written with Java serialization or
 * passed wherever a Serializable is required.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 活动广告：标题、图片和活动详情页面地址
 */
public class AdActivityBean implements Serializable {
    private int id;
    private String title;
    private String resourceurl; // 图片地址
    private String detailhtmlurl; // 活动详情页面
    /**
     * img and advertisingposterurl are image Strings kept apart from resourceurl; the class does
     * not choose one over another.
     */
    private String img;
    private String advertisingposterurl; // 海报图片
    /**
     * This self-typed list makes the structure recursive; it starts null, and Java serialization
     * of this object also writes each nested entry.
     */
    private ArrayList<AdActivityBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }

    public String getDetailhtmlurl() {
        return detailhtmlurl;
    }

    public void setDetailhtmlurl(String detailhtmlurl) {
        this.detailhtmlurl = detailhtmlurl;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdvertisingposterurl() {
        return advertisingposterurl;
    }

    public void setAdvertisingposterurl(String advertisingposterurl) {
        this.advertisingposterurl = advertisingposterurl;
    }

    public ArrayList<AdActivityBean> getList() {
        return list;
    }

    public void setList(ArrayList<AdActivityBean> list) {
        this.list = list;
    }
}
