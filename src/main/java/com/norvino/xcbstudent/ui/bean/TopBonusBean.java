/*
 * Describes one student row of a points ranking as plain get/set pairs; only studentid is numeric,
 * so every other field, bonus included, is text and starts null.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 积分排行榜中的一名学员
 */
public class TopBonusBean {
    /**
     * Two identifiers coexist, userid as text and studentid as int; the class does not link them.
     */
    private String userid;
    private int studentid;
    private String name;
    private String nickname;
    private String sex;
    private String headerimgurl;
    /**
     * A String, so ranking or summing points needs parsing first; compared as strings, "9" would
     * sort after "10".
     */
    private String bonus; // 积分

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHeaderimgurl() {
        return headerimgurl;
    }

    public void setHeaderimgurl(String headerimgurl) {
        this.headerimgurl = headerimgurl;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }
}
