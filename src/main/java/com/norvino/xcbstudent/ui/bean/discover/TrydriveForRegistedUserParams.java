/*
 * Collects six String sign-up fields of a test drive for a registered user; it has a projectId and
 * no name or phone, unlike the unregistered form.
 */
package com.norvino.xcbstudent.ui.bean.discover;

/**
 * 已注册用户报名试乘试驾的参数
 */
public class TrydriveForRegistedUserParams {
    private String id;
    /**
     * id and projectId are separate fields; nothing here ties one to the other.
     */
    private String projectId;
    private String sex;
    private String province;
    private String city;
    /**
     * Free text, stored as given without checks.
     */
    private String dealer; // 经销商

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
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
