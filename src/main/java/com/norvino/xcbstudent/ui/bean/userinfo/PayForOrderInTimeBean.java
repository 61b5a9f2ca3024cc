/*
 * Extends ResultCodeBean with five String fields returned when paying an existing order, all null
 * until set.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 待支付订单继续支付时返回的订单信息和支付签名数据
 */
public class PayForOrderInTimeBean extends ResultCodeBean {
    /**
     * Names differ from OrderTimeBean's fields, for instance signData against sign_data, so code
     * reading one class cannot read the other through the same getters.
     */
    private String orderNo;
    /**
     * Price as text; parse before any arithmetic.
     */
    private String priceTotal;
    private String orderName;
    private String orderDetail;
    private String signData;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getSignData() {
        return signData;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }
}
