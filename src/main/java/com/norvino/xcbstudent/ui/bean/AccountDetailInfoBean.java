/*
 * Carries the details of a single income or expense record as independent fields with plain
 * accessors; nothing here links it to a list entry, and no field is checked or computed.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 一笔收支的详情
 */
public class AccountDetailInfoBean {
    /**
     * type and status are bare ints whose meaning is decided by the code that reads them; unset,
     * they read 0.
     */
    private int type;
    private int status;
    private String phone; // 相关学员手机号
    private String commission; // 金额
    /**
     * total and time are Strings, stored and returned unchanged.
     */
    private String total;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
