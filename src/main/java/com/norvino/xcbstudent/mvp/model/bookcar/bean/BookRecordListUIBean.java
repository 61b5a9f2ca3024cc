/*
 * One row of the booking record list, flattened for display. It pairs the date and weekday of a
 * BookRecordForBookedBean with one slot's start, end, id and cancel flag as held by
 * BookTimeDetailForDateBean, so a single row describes a slot without referring back to its date
 * group.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

/**
 * 预约记录界面展示，每一个时段数据
 *
 */
public class BookRecordListUIBean {
    private String lessionDate;
    private String week;
    private String fmTime;
    private String toTime;
    /**
     * Kept as a String, the same type that cancelBookRequest takes for time_detail_id.
     */
    private String timeDetailId;
    private int isCancel;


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

    public String getFmTime() {
        return fmTime;
    }

    public void setFmTime(String fmTime) {
        this.fmTime = fmTime;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getTimeDetailId() {
        return timeDetailId;
    }

    public void setTimeDetailId(String timeDetailId) {
        this.timeDetailId = timeDetailId;
    }

    public int getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(int isCancel) {
        this.isCancel = isCancel;
    }
}
