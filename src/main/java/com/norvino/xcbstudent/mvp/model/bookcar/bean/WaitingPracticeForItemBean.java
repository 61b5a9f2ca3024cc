/*
 * Holds one date's waiting-practice entry, with the same fields as PracticeDrivingForItemBean:
 * date, weekday and PracticeTimeDetailBean slots. WaitingPracticeListBean keeps a list of these.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import java.util.ArrayList;

public class WaitingPracticeForItemBean {
    private String lessionDate; //日期
    private String weekDay;  //星期
    private ArrayList<PracticeTimeDetailBean> timeDetailList; //timeDetailList的列表

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }


    public String getLessionDate() {
        return lessionDate;
    }

    public void setLessionDate(String lessionDate) {
        this.lessionDate = lessionDate;
    }

    /**
     * Returns the stored list itself, so edits by a caller change this bean; it stays null until
     * setTimeDetailList is called.
     */
    public ArrayList<PracticeTimeDetailBean> getTimeDetailList() {
        return timeDetailList;
    }

    public void setTimeDetailList(ArrayList<PracticeTimeDetailBean> timeDetailList) {
        this.timeDetailList = timeDetailList;
    }
}
