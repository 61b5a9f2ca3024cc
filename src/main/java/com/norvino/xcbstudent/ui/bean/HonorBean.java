/*
 * Holds one honor title record as a numeric id plus five text fields. Each field is read and
 * written through a plain getter and setter pair, with no checks, defaults or derived values.
 */
package com.norvino.xcbstudent.ui.bean;

public class HonorBean {
    private String titledesc;
    private String titleicon;
    private String pointrule;
    /**
     * The price is kept as a String rather than a number, so any caller that sums or compares
     * prices must parse it first.
     */
    private String titleprice;
    /**
     * Defaults to 0 until setId is called, so a record built without an id can't be told apart
     * from one whose id really is 0.
     */
    private int id;
    private String titlename;

    public String getTitledesc() {
        return titledesc;
    }

    public void setTitledesc(String titledesc) {
        this.titledesc = titledesc;
    }

    public String getTitleicon() {
        return titleicon;
    }

    public void setTitleicon(String titleicon) {
        this.titleicon = titleicon;
    }

    public String getPointrule() {
        return pointrule;
    }

    public void setPointrule(String pointrule) {
        this.pointrule = pointrule;
    }

    public String getTitleprice() {
        return titleprice;
    }

    public void setTitleprice(String titleprice) {
        this.titleprice = titleprice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }
}
