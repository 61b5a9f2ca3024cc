/*
 * Groups booked slots under one date: the date, its weekday text and a list of
 * BookTimeDetailForDateBean slots. Instances sit inside BookRecordListBean.listForBooked, which
 * makes a two-level list: dates, then the slots of each date.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import java.util.ArrayList;

/**
 * 预约记录列表中已预约返回数据类
 *
 */
public class BookRecordForBookedBean {
    private String lessionDate; // 预约日期
    private String week;    // 星期
    private ArrayList<BookTimeDetailForDateBean> timeDetailList; // 预约界面课程时间列表，只有isCancel=1，只能取消预约

    public String getLessionDate() {
        return lessionDate;
    }

    public void setLessionDate(String lessionDate) {
        this.lessionDate = lessionDate;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public ArrayList<BookTimeDetailForDateBean> getTimeDetailList() {
        return timeDetailList;
    }

    public void setTimeDetailList(ArrayList<BookTimeDetailForDateBean> timeDetailList) {
        this.timeDetailList = timeDetailList;
    }
}
