/*
 * Serializable data holder for one driving school: its numeric code, name, province, city, county,
 * address and a grouping letter. firstLetter is stored, not computed here, so whatever fills the
 * bean must set it. A list grouped by letter reads the value as it is.
 */
package com.norvino.xcbstudent.mvp.model.studentidentify.bean;

import java.io.Serializable;

/**
 * 驾校信息；firstLetter 为名称拼音首字母（非字母为 "#"），用于按字母分组
 */
public class JXInfo implements Serializable {
    private int code; // 驾校编号
    private String name;
    /**
     * Province, city and county are separate text fields, so each level can be matched on its own.
     */
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Null until it is set. A bean left without a value falls into no letter group.
     */
    private String firstLetter;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }
}
