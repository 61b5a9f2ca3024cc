/*
 * Extends ResultCodeBean with two int settings for booking reminders.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 约车提醒设置：status 0 为开启，remindtime 为提前提醒的小时数
 */
public class RemindBookCarBean extends ResultCodeBean {
    /**
     * Because an int defaults to 0, an instance whose status was never set reads as the enabled
     * value from the note.
     */
    private int status;
    private int remindtime;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRemindtime() {
        return remindtime;
    }

    public void setRemindtime(int remindtime) {
        this.remindtime = remindtime;
    }
}
