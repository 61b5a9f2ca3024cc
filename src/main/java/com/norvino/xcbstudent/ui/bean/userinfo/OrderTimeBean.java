/*
 * Extends ResultCodeBean with the fields returned after submitting a study-time order, all Strings
 * that are null until set.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 提交购买学时订单后返回的订单信息和支付签名数据
 */
public class OrderTimeBean extends ResultCodeBean {
    private String orderId;
    /**
     * The total arrives as text, so a payment step that needs a number parses it first.
     */
    private String totalMoney;
    private String subject;
    private String desc;
    /**
     * The underscore name is kept by getSign_data and setSign_data, while PayForOrderInTimeBean
     * uses signData, so the two classes do not share accessors.
     */
    private String sign_data;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSign_data() {
        return sign_data;
    }

    public void setSign_data(String sign_data) {
        this.sign_data = sign_data;
    }
}
