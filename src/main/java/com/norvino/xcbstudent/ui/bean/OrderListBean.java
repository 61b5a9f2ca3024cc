package com.norvino.xcbstudent.ui.bean;

/**
 * Holds one order row in which every field, including money, count and status, is a String. Any
 * parsing or formatting is therefore left to whoever reads it.
 */
public class OrderListBean {
    /**
     * Stored as text, so a value such as "12.50" must be parsed before any arithmetic; no format
     * is enforced here.
     */
    private String orderMoney;
    private String orderAllDetail;
    private String orderJxName;
    private String orderNo;
    private String orderKemu;
    /**
     * A free-form string with no fixed set of values checked here, so callers compare it as text.
     */
    private String orderStatus;
    /**
     * Also text, not an int; a blank or non-numeric value is accepted and stored as given.
     */
    private String orderCount;

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getOrderAllDetail() {
        return orderAllDetail;
    }

    public void setOrderAllDetail(String orderAllDetail) {
        this.orderAllDetail = orderAllDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderJxName() {
        return orderJxName;
    }

    public void setOrderJxName(String orderJxName) {
        this.orderJxName = orderJxName;
    }

    public String getOrderKemu() {
        return orderKemu;
    }

    public void setOrderKemu(String orderKemu) {
        this.orderKemu = orderKemu;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
