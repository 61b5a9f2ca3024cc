/*
 * Holds one shuttle bus line as three plain String properties with no parsing or checks; all start
 * null.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 驾校班车信息：线路名称、途经站点和发车时间
 */
public class ShuttleBusInfoBean {
    private String busname;
    private String route;
    /**
     * Kept as raw text, so any time comparison needs the caller to parse it.
     */
    private String time;

    public String getBusname() {
        return busname;
    }

    public void setBusname(String busname) {
        this.busname = busname;
    }

    public String getRoute() {
        return route;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
