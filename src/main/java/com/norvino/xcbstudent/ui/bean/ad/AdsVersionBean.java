/*
 * Holds one ad configuration result: a show time kept as text, a switch interval, an ad type code
 * and a list of ad items, each read or replaced by its plain accessor.
 */
package com.norvino.xcbstudent.ui.bean.ad;

import com.norvino.xcbstudent.ui.bean.base.BaseBean;

import java.util.ArrayList;

public class AdsVersionBean extends BaseBean {

    private String showtime;
    private int switchtime; // 广告切换时间
    private int adtype; // 广告类型
    /**
     * Starts as an empty list, not null; the getter hands out this same list, so edits made
     * through it change the bean.
     */
    private ArrayList<AdVersionItemBean> adlist = new ArrayList<AdVersionItemBean>();

    public String getShowtime() {
        return showtime;
    }

    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }

    public int getSwitchtime() {
        return switchtime;
    }

    public void setSwitchtime(int switchtime) {
        this.switchtime = switchtime;
    }

    public int getAdtype() {
        return adtype;
    }

    public void setAdtype(int adtype) {
        this.adtype = adtype;
    }

    public ArrayList<AdVersionItemBean> getAdlist() {
        return adlist;
    }

    public void setAdlist(ArrayList<AdVersionItemBean> adlist) {
        this.adlist = adlist;
    }

}
