/*
 * Collects the profile fields a user may change before they are turned into request parameters;
 * every field is a String that starts null, so an instance carries only the values its caller
 * sets.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 修改个人资料的参数；为空的项不提交（见 UserManager.getUserUpdateInfoParams）
 */
public class UserUpdateInfo {
    /**
     * No encoding happens here, so the value must be set in the form the server expects.
     */
    private String userId; // 加密后的用户ID
    private String headimageurl;
    private String name;
    private String nickname;
    /**
     * Stored as plain text with no format or checksum check; any validation of the id number has
     * to happen before it is set.
     */
    private String idcard;
    private String areacode;
    private String corpcode;
    /**
     * job and customjob are separate fields; nothing here ties one to the other or clears one when
     * the other is set.
     */
    private String job;
    private String customjob;
    private String signature;
    private String email;
    /**
     * Text rather than a number or enum, so the caller decides the encoding sent to the server.
     */
    private String sex;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getCorpcode() {
        return corpcode;
    }

    public void setCorpcode(String corpcode) {
        this.corpcode = corpcode;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getCustomjob() {
        return customjob;
    }

    public void setCustomjob(String customjob) {
        this.customjob = customjob;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
