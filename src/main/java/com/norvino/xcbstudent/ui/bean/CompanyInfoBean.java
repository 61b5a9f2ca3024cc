package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

/**
 * 驾校详情：名称、地址、电话、简介、食堂菜单、坐标和图片
 */
public class CompanyInfoBean {
    private int corpcode;
    private String companyname;
    private String address;
    private String location;
    private String phone;
    private String description;
    private String restaurantmenu;
    private String baidulat;
    private String baidulng;
    private ArrayList<String> resourcelist; // 图片地址

    public int getCorpcode() {
        return corpcode;
    }

    public void setCorpcode(int corpcode) {
        this.corpcode = corpcode;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRestaurantmenu() {
        return restaurantmenu;
    }

    public void setRestaurantmenu(String restaurantmenu) {
        this.restaurantmenu = restaurantmenu;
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

    public ArrayList<String> getResourcelist() {
        return resourcelist;
    }

    public void setResourcelist(ArrayList<String> resourcelist) {
        this.resourcelist = resourcelist;
    }
}
