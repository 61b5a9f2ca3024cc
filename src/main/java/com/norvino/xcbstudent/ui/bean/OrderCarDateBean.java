/*
 * Pairs a date string with a weekly string for one entry, both as raw text.
 */
package com.norvino.xcbstudent.ui.bean;

public class OrderCarDateBean {
    /**
     * The field name starts with a capital letter, so the setter assigns it without this; the
     * accessors are still named getDate and setDate.
     */
    private String Date;
    private String weekly;

    public void setDate(String date) {
        Date = date;
    }

    public void setWeekly(String weekly) {
        this.weekly = weekly;
    }

    public String getDate() {
        return Date;
    }

    public String getWeekly() {
        return weekly;
    }
}
