/*
 * Holds one row of the study-time order list; most values are Strings, and only orderStatus and
 * orderCount are ints that read 0 when unset.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

/**
 * 购买学时的一笔订单；timediff 为待支付订单剩余的支付时间（界面计算）
 */
public class OrderListItemBean {
    private String orderId;
    private String orderNo; // 订单号
    private String orderJxName;
    private String orderKemu;
    /**
     * An unset status reads 0, which is distinct from the pending value 1 named in the note.
     */
    private int orderStatus; // 订单状态（1 待支付）
    /**
     * orderCount is an int while orderCountMinutes is text; the class does not derive one from the
     * other, so each is set on its own.
     */
    private int orderCount;
    private String orderCountMinutes;
    /**
     * Money is text, so sums need parsing; "9.90" and "9.9" compare unequal as strings though they
     * are the same amount.
     */
    private String orderMoney;
    private String time; // 下单时间
    /**
     * A plain String slot; nothing here computes it, so it stays null until setTimediff is called.
     */
    private String timediff;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public String getOrderCountMinutes() {
        return orderCountMinutes;
    }

    public void setOrderCountMinutes(String orderCountMinutes) {
        this.orderCountMinutes = orderCountMinutes;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimediff() {
        return timediff;
    }

    public void setTimediff(String timediff) {
        this.timediff = timediff;
    }
}
