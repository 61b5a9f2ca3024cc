/*
 * Plain data holder pairing a company name with a minute count and a price for each of two grades.
 * Every value is a String with a matching getter and setter. It adds these to whatever
 * ResultCodeBean carries and declares Serializable.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.io.Serializable;

public class BuyTimeAllDataBean extends ResultCodeBean implements Serializable {
    private String companyName;
    /**
     * Minutes and prices stay Strings, so callers must parse them before any arithmetic, and a
     * field never set reads back as null.
     */
    private String grade2Minutes;
    private String grade3Minutes;
    private String grade2price;
    private String grade3price;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getGrade2Minutes() {
        return grade2Minutes;
    }

    public void setGrade2Minutes(String grade2Minutes) {
        this.grade2Minutes = grade2Minutes;
    }

    public String getGrade3Minutes() {
        return grade3Minutes;
    }

    public void setGrade3Minutes(String grade3Minutes) {
        this.grade3Minutes = grade3Minutes;
    }

    public String getGrade2price() {
        return grade2price;
    }

    public void setGrade2price(String grade2price) {
        this.grade2price = grade2price;
    }

    public String getGrade3price() {
        return grade3price;
    }

    public void setGrade3price(String grade3price) {
        this.grade3price = grade3price;
    }
}
