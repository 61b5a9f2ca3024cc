/*
 * Holds one row of an income and expense list as plain fields, each with a getter and setter;
 * nothing is validated or derived, so each value is whatever was last set.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 收支明细列表的一项
 */
public class AccountDetailBean {
    /**
     * Numeric id of the entry; being an int, it reads 0 until set.
     */
    private int commid;
    private int commType; // 类型
    private int commStatus; // 状态
    /**
     * The amount is kept as a String, so any formatting or arithmetic is left to the code that
     * reads it.
     */
    private String commission; // 金额
    private String createTime;

    public int getCommid() {
        return commid;
    }

    public void setCommid(int commid) {
        this.commid = commid;
    }

    public int getCommType() {
        return commType;
    }

    public void setCommType(int commType) {
        this.commType = commType;
    }

    public int getCommStatus() {
        return commStatus;
    }

    public void setCommStatus(int commStatus) {
        this.commStatus = commStatus;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
