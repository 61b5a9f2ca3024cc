/*
 * Extends ResultCodeBean with the previous order's details for a repeat purchase; count is the
 * only numeric field and the rest are Strings.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 再次购买学时时返回的上一笔订单信息
 */
public class RePayTimeBean extends ResultCodeBean {
    /**
     * An int that reads 0 when unset, while remainMinutes and priceTotal are text and read null.
     */
    private int count; // 学时数
    /**
     * Text rather than a number, so matching a subject means comparing strings.
     */
    private String kemu; // 科目
    private String className;
    private String companyName;
    private String studyStatus;
    private String orderDetail;
    /**
     * Text, so a new total computed from it needs parsing; compared as strings, "100" would rank
     * below "20".
     */
    private String priceTotal;
    /**
     * Same name and type as in BuyTimeConfirmBean, but the field is declared in each class
     * separately rather than inherited.
     */
    private String remainMinutes;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getKemu() {
        return kemu;
    }

    public void setKemu(String kemu) {
        this.kemu = kemu;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(String studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(String orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getPriceTotal() {
        return priceTotal;
    }

    public void setPriceTotal(String priceTotal) {
        this.priceTotal = priceTotal;
    }

    public String getRemainMinutes() {
        return remainMinutes;
    }

    public void setRemainMinutes(String remainMinutes) {
        this.remainMinutes = remainMinutes;
    }
}
