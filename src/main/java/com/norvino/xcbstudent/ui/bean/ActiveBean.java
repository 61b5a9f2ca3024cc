/*
 * Models one entry of an activity list with plain getters and setters; the fields are independent,
 * unvalidated, and read null or 0 until set.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 活动列表的一项
 */
public class ActiveBean {
    /**
     * Integer id, which reads 0 when never assigned.
     */
    private int id;
    private String activityname;
    private String remark;
    private String resourceurl; // 图片地址
    /**
     * Start and end times are free-form Strings; no order between them is enforced, so an end
     * earlier than the start is stored as given.
     */
    private String starttime;
    private String endtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getActivityname() {
        return activityname;
    }

    public void setActivityname(String activityname) {
        this.activityname = activityname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getResourceurl() {
        return resourceurl;
    }

    public void setResourceurl(String resourceurl) {
        this.resourceurl = resourceurl;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }
}
