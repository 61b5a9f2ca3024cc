/*
 * Wraps a single contact phone string, stored as given without format checks.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 驾校班车通知：联系电话
 */
public class ShuttleNoticeInfoBean {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
