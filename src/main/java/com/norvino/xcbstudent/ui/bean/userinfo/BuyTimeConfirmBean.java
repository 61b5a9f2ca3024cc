/*
 * Extends ResultCodeBean with three String fields for the confirmation page, all null until set.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 购买学时确认页的学员信息：班型、学习状态和剩余学时（分钟）
 */
public class BuyTimeConfirmBean extends ResultCodeBean {
    private String className;
    private String studyStatus;
    /**
     * Minutes arrive as text; to show hours the caller parses it, so "150" becomes 150 minutes,
     * which is 2 h 30 min.
     */
    private String remainMinutes;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(String studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getRemainMinutes() {
        return remainMinutes;
    }

    public void setRemainMinutes(String remainMinutes) {
        this.remainMinutes = remainMinutes;
    }
}
