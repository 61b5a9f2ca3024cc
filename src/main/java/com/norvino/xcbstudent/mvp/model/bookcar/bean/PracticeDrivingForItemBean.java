/*
 * Holds one date's practice entry: the date, the weekday and that date's PracticeTimeDetailBean
 * slots. PracticeDrivingListBean and PracticingDataListBean keep lists of these.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import java.util.ArrayList;

public class PracticeDrivingForItemBean {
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
