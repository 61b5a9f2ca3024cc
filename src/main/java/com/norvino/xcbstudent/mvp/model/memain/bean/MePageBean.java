/*
 * Holds the profile summary for the me page: avatar URL, name, role, class, study status,
 * remaining hours, car level, and counters for pending evaluations, profit, points and news.
 * MePageRequest fills it from the data object of a response with code 0, after setting code and
 * msg through the inherited setters. The fields are plain values with no validation, so ints stay
 * 0 and strings stay null until set.
 */
package com.norvino.xcbstudent.mvp.model.memain.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/*
    我的Page的信息
 */
public class MePageBean extends ResultCodeBean {
    private String headimageurl;
    private String name;
    /**
     * The role is kept as the raw int from the response and is not interpreted here.
     */
    private int role;
    private String className;
    private String studystatus;
    /**
     * remainHours keeps the response's text as is and is not parsed into a number.
     */
    private String remainHours;
    private String carLevel;
    private int pendEvaluateCount;
    private int profit;
    private int points;
    private int isHaveRedPacket;//1有红包
    /**
     * isHaveNews and newsCount are filled from separate keys, so nothing here keeps them
     * consistent with each other.
     */
    private int isHaveNews;
    private int newsCount;


    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudystatus() {
        return studystatus;
    }

    public void setStudystatus(String studystatus) {
        this.studystatus = studystatus;
    }

    public String getRemainHours() {
        return remainHours;
    }

    public void setRemainHours(String remainHours) {
        this.remainHours = remainHours;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public void setCarLevel(String carLevel) {
        this.carLevel = carLevel;
    }

    public int getPendEvaluateCount() {
        return pendEvaluateCount;
    }

    public void setPendEvaluateCount(int pendEvaluateCount) {
        this.pendEvaluateCount = pendEvaluateCount;
    }

    public int getProfit() {
        return profit;
    }

    public void setProfit(int profit) {
        this.profit = profit;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getIsHaveRedPacket() {
        return isHaveRedPacket;
    }

    public void setIsHaveRedPacket(int isHaveRedPacket) {
        this.isHaveRedPacket = isHaveRedPacket;
    }

    public int getIsHaveNews() {
        return isHaveNews;
    }

    public void setIsHaveNews(int isHaveNews) {
        this.isHaveNews = isHaveNews;
    }

    public int getNewsCount() {
        return newsCount;
    }

    public void setNewsCount(int newsCount) {
        this.newsCount = newsCount;
    }
}
