/*
 * Collects the detail fields of a driving school for display, with plain accessors and no logic.
 * Coordinates arrive as Strings in Baidu's coordinate system, so code that places them on a map
 * must parse them first. The image list is held by reference.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

/**
 * 驾校详情：名称、简介、电话、地址、百度坐标、食堂菜单和图片
 */
public class CompanyDetailBean {
    private String name;
    private String brief;
    private String phone;
    private String address;
    /**
     * Latitude and longitude stay as text; parsing, for example Double.parseDouble("31.2"), is
     * left to the reader, and that call throws on a non-numeric value.
     */
    private String baidulat;
    private String baidulng;
    private String menu; // 食堂菜单地址
    /**
     * The setter stores the given list itself, so later changes to that list show through
     * getImageUrls.
     */
    private ArrayList<String> imageUrls;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBaidulat() {
        return baidulat;
    }

    public void setBaidulat(String baidulat) {
        this.baidulat = baidulat;
    }

    public String getBaidulng() {
        return baidulng;
    }

    public void setBaidulng(String baidulng) {
        this.baidulng = baidulng;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public ArrayList<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
