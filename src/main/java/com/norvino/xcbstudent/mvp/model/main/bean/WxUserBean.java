/*
 * Serializable data holder for the signed-in student that is returned after login, registration or
 * binding. It holds the account ids, the session token, personal details, the class, the driving
 * school, and the school's province and city. Being Serializable lets the whole object be written
 * out and read back in one piece for local storage. It has no logic; each field has a plain getter
 * and setter.
 */
package com.norvino.xcbstudent.mvp.model.main.bean;

import java.io.Serializable;

/**
 * 登录、注册、绑定后返回的学员信息（保存到本地 Storage）
 */
public class WxUserBean implements Serializable {
    /**
     * A field separate from studentId; the two ids are set independently and need not be equal.
     */
    private int userId;
    private int studentId;
    /**
     * The session token for requests. It is kept with the profile, so replacing the stored bean
     * also replaces the token.
     */
    private String token;
    private String name;
    /**
     * Stored as an int code, not text.
     */
    private int sexFlag;
    private String phone;
    /**
     * Kept as text, so leading zeros and a final letter are not lost.
     */
    private String idCard;
    private String headerImageUrl;
    private int classId;
    private String className;
    /**
     * Numeric school code, stored beside its display name in companyName.
     */
    private int companyCode;
    private String companyName;
    /**
     * Kept as text.
     */
    private String lisenceType;
    /**
     * Spelled with a lower-case p, unlike schoolCity. Anything that fills fields by name sees
     * exactly these spellings, so renaming one changes how it is filled.
     */
    private String schoolprovince;
    private String schoolCity;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSexFlag() {
        return sexFlag;
    }

    public void setSexFlag(int sexFlag) {
        this.sexFlag = sexFlag;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(int companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLisenceType() {
        return lisenceType;
    }

    public void setLisenceType(String lisenceType) {
        this.lisenceType = lisenceType;
    }

    public String getSchoolprovince() {
        return schoolprovince;
    }

    public void setSchoolprovince(String schoolprovince) {
        this.schoolprovince = schoolprovince;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }
}
