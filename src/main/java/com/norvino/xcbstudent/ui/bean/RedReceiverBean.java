/*
 * Carries one red-packet receiver as plain get/set pairs with no checks; id reads 0 until set and
 * every String field reads null.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 红包的一个领取人
 */
public class RedReceiverBean {
    private int id;
    private String nickname;
    private String headimgurl;
    /**
     * Stored as text, so totals or comparisons of amounts need the caller to parse it first.
     */
    private String money;
    /**
     * Also text; no date type or format is enforced here.
     */
    private String getTime; // 领取时间

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getGetTime() {
        return getTime;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }
}
