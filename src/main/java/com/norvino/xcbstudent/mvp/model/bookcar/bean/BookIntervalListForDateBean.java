/*
 * Result of bookIntervalTimeList, also nested in BookCarBaseInfoBean: the slots for one date, that
 * date as a string and an isLeave flag.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 预约界面时间段列表信息的数据类
 *
 */
public class BookIntervalListForDateBean extends ResultCodeBean {
    /**
     * Items compare equal by start time alone, so contains or indexOf on this list matches any
     * slot with the same fmTime; for example, a full 08:00 slot matches a bookable 08:00 slot.
     */
    private ArrayList<IntervalListItemForBook> list;
    /**
     * Stays 0 unless setIsLeave is called.
     */
    private int isLeave = 0;
    private String currentDate;

    public ArrayList<IntervalListItemForBook> getList() {
        return list;
    }

    public void setList(ArrayList<IntervalListItemForBook> list) {
        this.list = list;
    }

    public int getIsLeave() {
        return isLeave;
    }

    public void setIsLeave(int isLeave) {
        this.isLeave = isLeave;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }
}
