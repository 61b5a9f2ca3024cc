/*
 * Holds a user's profile in one Serializable object: account ids, personal details, contact data,
 * school and class membership, licence and study status, and binding flags. Every field is a plain
 * value with an accessor pair, and nothing is validated. The only behaviour beyond storage is an
 * overload that takes the area code as an int and stores its decimal text, so the field stays a
 * String whichever setter is used.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 用户（学员）信息：登录、按手机号/身份证号/用户ID查询后返回
 */
public class OwnerEntity implements Serializable {
    /**
     * Several separate int ids (record, user, student and teacher) sit side by side; each reads 0
     * when the source lacks it, and the class does not link them to one another.
     */
    private int id;
    private int userid;
    private int studentid;
    private int teacherid;
    /**
     * The role is a bare int, and this class gives its values no meaning.
     */
    private int role;
    private String name;
    private String nickname;
    private String wechatnickName;
    /**
     * Sex is an int code whose unset default is 0.
     */
    private int sex;
    private String birthday;
    /**
     * Identity card and phone numbers are kept as Strings, which keeps leading zeros and letters
     * that an int would lose.
     */
    private String idcard;
    private String phone;
    private String email;
    /**
     * This flag, teasturelatestatus and bindweixin are ints, not booleans, so the meaning of each
     * nonzero value is up to the reader.
     */
    private int emailisauth; // 邮箱是否已认证
    private String signature;
    private String headimageurl;
    private String job;
    private String customjob; // 自定义职业
    /**
     * Kept as text; the int overload converts, so setAreacode(110) leaves "110".
     */
    private String areacode; // 地区编码
    /**
     * The school code is an int while areacode is a String, so the two are not interchangeable.
     */
    private int companycode;
    private String companyname;
    private String shortName; // 驾校简称
    private String schoolCity;
    /**
     * Class id and class name are stored separately, and nothing keeps them consistent.
     */
    private int classid;
    private String classname;
    private String lisencetype; // 驾照类型
    /**
     * Study status is text, while the similar rate status below is an int.
     */
    private String studystatus; // 学习状态
    private int teasturelatestatus;
    private int bindweixin; // 绑定微信状态

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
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

    public String getWechatnickName() {
        return wechatnickName;
    }

    public void setWechatnickName(String wechatnickName) {
        this.wechatnickName = wechatnickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEmailisauth() {
        return emailisauth;
    }

    public void setEmailisauth(int emailisauth) {
        this.emailisauth = emailisauth;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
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

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    /**
     * Overload for int input. String.valueOf writes the decimal digits, so 110 becomes "110" and a
     * negative value keeps its minus sign; leading zeros cannot survive this path, so a code such
     * as "0110" must go through the String setter.
     */
    public void setAreacode(int areacode) {
        this.areacode = String.valueOf(areacode);
    }

    public int getCompanycode() {
        return companycode;
    }

    public void setCompanycode(int companycode) {
        this.companycode = companycode;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getSchoolCity() {
        return schoolCity;
    }

    public void setSchoolCity(String schoolCity) {
        this.schoolCity = schoolCity;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getLisencetype() {
        return lisencetype;
    }

    public void setLisencetype(String lisencetype) {
        this.lisencetype = lisencetype;
    }

    public String getStudystatus() {
        return studystatus;
    }

    public void setStudystatus(String studystatus) {
        this.studystatus = studystatus;
    }

    public int getTeasturelatestatus() {
        return teasturelatestatus;
    }

    public void setTeasturelatestatus(int teasturelatestatus) {
        this.teasturelatestatus = teasturelatestatus;
    }

    public int getBindweixin() {
        return bindweixin;
    }

    public void setBindweixin(int bindweixin) {
        this.bindweixin = bindweixin;
    }
}
