/*
 * One booked slot inside a BookRecordForBookedBean: start and end times, the booking id as a
 * String and a cancel flag.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

/**
 * 预约记录中课程时段列表数据
 *
 */
public class BookTimeDetailForDateBean {
    private String fmTime; // 开始时间
    private String toTime;  // 结束时间
    /**
     * A String, matching cancelBookRequest's time_detail_id parameter, so it can be passed without
     * conversion.
     */
    private String timeDetailId;    // 课程预约ID
    /**
     * A test such as isCancel == 1 treats any value other than 1 as not cancellable.
     */
    private int isCancel;   // 是否可取消标识位，1表示可取消 0表示不可取消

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
