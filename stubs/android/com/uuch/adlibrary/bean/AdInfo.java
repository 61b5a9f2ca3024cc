/*
 * Stand-in for com.uuch.adlibrary.bean.AdInfo of android-adDialog (JitPack only, not served).
 * One ad of the pop-up: id, image URL, type, title and target URL.
 */
package com.uuch.adlibrary.bean;

public class AdInfo {

    private String activityId;
    private String activityImg;
    private String activityType;
    private String title;
    private String url;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public void setActivityImg(String activityImg) {
        this.activityImg = activityImg;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
