/*
 * Collects seven String sign-up fields for a test drive; compared with
 * TrydriveForRegistedUserParams it adds name and phone and lacks projectId.
 */
package com.norvino.xcbstudent.ui.bean.discover;

/**
 * 未注册用户报名试乘试驾的参数
 */
public class TryDriveForUnRegistedUserParams {
    /**
     * Text, so a caller filling it from an int id converts it first.
     */
    private String id;
    private String name;
    /**
     * Stored as given; no phone format check happens here.
     */
    private String phone;
    private String sex;
    /**
     * province, city and dealer are free text; nothing here checks that they belong together.
     */
    private String province;
    private String city;
    private String dealer; // 经销商

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }
}
