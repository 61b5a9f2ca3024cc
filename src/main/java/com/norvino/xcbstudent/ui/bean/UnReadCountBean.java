/*
 * Adds, to the fields of ResultCodeBean, four unread counts stored as strings and four
 * OwnerMessageBean entries, one per message category. The category of each count matches that of a
 * message field. It implements Serializable, and each accessor only stores or returns its field.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class UnReadCountBean extends ResultCodeBean implements Serializable {
    /**
     * All four counts are Strings, so code that tests for zero must parse them first; for example,
     * "0" and "" both need handling before Integer.parseInt, which throws on "".
     */
    private String stucount;//学员消息
    private String teacount;//教练消息
    private String schcount;//驾校消息
    private String syscount;//系统消息
    /**
     * The explicit null initializers match the default for object fields, so each message stays
     * null until its setter runs and should be null-checked before use.
     */
    private OwnerMessageBean stumsg = null;//学员消息
    private OwnerMessageBean teamsg = null;//教练消息
    private OwnerMessageBean schmsg = null;//驾校消息
    private OwnerMessageBean sysmsg = null;//系统消息

    public String getStucount() {
        return stucount;
    }

    public void setStucount(String stucount) {
        this.stucount = stucount;
    }

    public String getTeacount() {
        return teacount;
    }

    public void setTeacount(String teacount) {
        this.teacount = teacount;
    }

    public String getSchcount() {
        return schcount;
    }

    public void setSchcount(String schcount) {
        this.schcount = schcount;
    }

    public String getSyscount() {
        return syscount;
    }

    public void setSyscount(String syscount) {
        this.syscount = syscount;
    }

    public OwnerMessageBean getStumsg() {
        return stumsg;
    }

    public void setStumsg(OwnerMessageBean stumsg) {
        this.stumsg = stumsg;
    }

    public OwnerMessageBean getTeamsg() {
        return teamsg;
    }

    public void setTeamsg(OwnerMessageBean teamsg) {
        this.teamsg = teamsg;
    }

    public OwnerMessageBean getSchmsg() {
        return schmsg;
    }

    public void setSchmsg(OwnerMessageBean schmsg) {
        this.schmsg = schmsg;
    }

    public OwnerMessageBean getSysmsg() {
        return sysmsg;
    }

    public void setSysmsg(OwnerMessageBean sysmsg) {
        this.sysmsg = sysmsg;
    }
}
