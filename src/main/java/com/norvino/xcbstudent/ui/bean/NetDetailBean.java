/*
 * Describes one training site of a school, with its Baidu coordinates as doubles and a distance
 * field that the bean stores but never computes.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 驾校网点（训练场）：ID、名称、百度坐标和与当前位置的距离（-1 表示坐标无效）
 */
public class NetDetailBean {
    private String id;
    private String corpcode;
    private String companyname;
    private double baidulat;
    private double baidulng;
    /**
     * Whoever fills this field must store -1 when the coordinates are invalid. Readers should test
     * for -1 before showing or sorting, because -1 sorts ahead of every real distance, and an
     * unset value reads 0.
     */
    private double distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCorpcode() {
        return corpcode;
    }

    public void setCorpcode(String corpcode) {
        this.corpcode = corpcode;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public double getBaidulat() {
        return baidulat;
    }

    public void setBaidulat(double baidulat) {
        this.baidulat = baidulat;
    }

    public double getBaidulng() {
        return baidulng;
    }

    public void setBaidulng(double baidulng) {
        this.baidulng = baidulng;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
