/*
 * Holds one phone entry for a shared red packet: a phone, a receive time, a money amount and a
 * head image URL, all as Strings. It implements Serializable so entries can be passed through Java
 * serialization.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class ShareRedPacketDetailBean implements Serializable {
    public String getReceivetime() {
        return receivetime;
    }

    public void setReceivetime(String receivetime) {
        this.receivetime = receivetime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPhone() {
        return phone;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * All four fields are declared after the accessors. The money value is text, so it must be
     * parsed before any sum.
     */
    private String phone;
    private String receivetime;
    private String money;
    private String headimageurl;
}
