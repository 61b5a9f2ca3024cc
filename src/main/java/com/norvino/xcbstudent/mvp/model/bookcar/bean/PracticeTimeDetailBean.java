/*
 * Holds one practice slot: start and end times as strings, an int slot id and an int lesson state,
 * each behind a plain getter and setter. PracticeDrivingForItemBean and WaitingPracticeForItemBean
 * keep per-date lists of these.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

public class PracticeTimeDetailBean {
    private  String fmTime; // 起始时间
    private String  toTime; // 结束时间
    private int  timeDetailId; // time_detail
    private int lessionState; // 课程状态

    public int getLessionState() {
        return lessionState;
    }

    public void setLessionState(int lessionState) {
        this.lessionState = lessionState;
    }

    public int getTimeDetailId() {
        return timeDetailId;
    }

    public void setTimeDetailId(int timeDetailId) {
        this.timeDetailId = timeDetailId;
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
}
