/*
 * Groups two SystemMsgBean values, one TrendsBean, a server time string, an int flag, a double
 * point value and four title strings in one object on top of ResultCodeBean. Each is reachable
 * only through a plain getter and setter. Nothing is checked or derived, so unset references read
 * as null and the numbers as 0.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.SystemMsgBean;
import com.norvino.xcbstudent.ui.bean.TrendsBean;

public class TrendsListBean extends ResultCodeBean {
    private SystemMsgBean simulate;
    private SystemMsgBean evaluate;
    private TrendsBean trendsBean;
    /**
     * Server time is kept as unparsed text; any comparison or date handling happens in callers.
     */
    private String servertime;
    /**
     * An int rather than a boolean, so what each value means is left to the code reading it; it
     * defaults to 0 when never set.
     */
    private int isexistredpacket;
    /**
     * Stored as a double and defaults to 0.0 if never set.
     */
    private double userpoint;
    private String titleicon;
    private String titlename;
    /**
     * Unlike userpoint, the title price is a String, so no arithmetic is done on it here.
     */
    private String titleprice;
    private String titledesc;

    public SystemMsgBean getSimulate() {
        return simulate;
    }

    public void setSimulate(SystemMsgBean simulate) {
        this.simulate = simulate;
    }

    public SystemMsgBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(SystemMsgBean evaluate) {
        this.evaluate = evaluate;
    }

    public TrendsBean getTrendsBean() {
        return trendsBean;
    }

    public void setTrendsBean(TrendsBean trendsBean) {
        this.trendsBean = trendsBean;
    }

    public String getServertime() {
        return servertime;
    }

    public void setServertime(String servertime) {
        this.servertime = servertime;
    }

    public int getIsexistredpacket() {
        return isexistredpacket;
    }

    public void setIsexistredpacket(int isexistredpacket) {
        this.isexistredpacket = isexistredpacket;
    }

    public double getUserpoint() {
        return userpoint;
    }

    public void setUserpoint(double userpoint) {
        this.userpoint = userpoint;
    }

    public String getTitleicon() {
        return titleicon;
    }

    public void setTitleicon(String titleicon) {
        this.titleicon = titleicon;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String getTitleprice() {
        return titleprice;
    }

    public void setTitleprice(String titleprice) {
        this.titleprice = titleprice;
    }

    public String getTitledesc() {
        return titledesc;
    }

    public void setTitledesc(String titledesc) {
        this.titledesc = titledesc;
    }
}
