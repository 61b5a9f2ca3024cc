/*
 * One time slot of a day to evaluate, with its start and end as text, the teacher's comment and a
 * commented flag.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import java.io.Serializable;

public class RecordShouldEvaluateTimeBean implements Serializable {
    /**
     * An int here, while TimeDetailBean and WaitEvaluteLessionInfo keep their slot ids as Strings.
     */
    private int timeDetailId;
    private String fmTime;
    private String toTime;
    private String teacherComment;
    /**
     * An int flag rather than a boolean; it reads 0 until set.
     */
    private int isCommented;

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

    public int getTimeDetailId() {
        return timeDetailId;
    }

    public void setTimeDetailId(int timeDetailId) {
        this.timeDetailId = timeDetailId;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }

    public int getIsCommented() {
        return isCommented;
    }

    public void setIsCommented(int isCommented) {
        this.isCommented = isCommented;
    }
}
