/*
 * Public-field holder pairing a date and week with one slot's start, end, state and id.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

public class PracticeDrivingUIBean {

    public String lessionDate;
    public String week;
    public int lession_state; // 课程状态
    public String fmTime; // 起始时间
    public String toTime; // 结束时间
    public int timeDetailId; // time_detail
}
