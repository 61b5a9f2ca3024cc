/*
 * Holds one bound school entry from the binding-list response, filled field by field by
 * JxBindingListRequest.
 */
package com.norvino.xcbstudent.mvp.model.setting.bean;

public class JxInfoBean {
    
    private String studentIdcard;
    private String companyName;
    private String companyAddress;
    private String studentName;
    /**
     * Parsed as an int from the response key "corpcode".
     */
    private int corpCode;
    /**
     * Parsed as an int from the response key "bind_state".
     */
    private int bindStatus;

    public String getStudentIdcard() {
        return studentIdcard;
    }

    public void setStudentIdcard(String studentIdcard) {
        this.studentIdcard = studentIdcard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public int getCorpCode() {
        return corpCode;
    }

    public void setCorpCode(int corpCode) {
        this.corpCode = corpCode;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }
    
    
}
