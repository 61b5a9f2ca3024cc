/*
 * One finished lesson slot: status, start and end times, a String booking id, two score flags and
 * the teacher's comment, plus named values for the status and reply states. Implementing
 * Serializable lets an instance be put into an Android Intent or Bundle as a Serializable extra,
 * and every field is an int or a String.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import java.io.Serializable;

/**
 * 已完成记录列表信息中每一个时段数据内容
 *
 */
public class FinishTimeDetailItemBean implements Serializable {
    /**
     * The four STATUS_ values cover 0 to 3 without gaps, so a status outside that range matches
     * none of them.
     */
    public final static int STATUS_CAN_COMMENT = 0; // 已预约可评论
    public final static int STATUS_ABSENT = 1;  // 已缺席
    public final static int STATUS_NOT_CAN_COMMENT = 2; // 已预约不可评论
    public final static int STATUS_COMMENTTED = 3;  // 已评论
    /**
     * MODIFY_CAN is 0, which is also the value an int field holds before anything sets it.
     */
    public final static int MODIFY_CAN = 0; // 教练可以回复
    public final static int MODIFY_NOT = 1; // 教练不可以回复

    private int status;
    private String fmTime; //开始时间
    private String toTime;  //结束时间
    /**
     * Spelled timeDetailid with a lower-case i, unlike timeDetailId in the record beans, and the
     * getter and setter follow that spelling.
     */
    private String timeDetailid;    // 预约ID
    private int hasEvaluateScore;   // 是否已评分
    private int hasModified;    // 是否可以改评分
    private String teacherComment; // 教练评论

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTimeDetailid() {
        return timeDetailid;
    }

    public void setTimeDetailid(String timeDetailid) {
        this.timeDetailid = timeDetailid;
    }

    public int getHasEvaluateScore() {
        return hasEvaluateScore;
    }

    public void setHasEvaluateScore(int hasEvaluateScore) {
        this.hasEvaluateScore = hasEvaluateScore;
    }

    public int getHasModified() {
        return hasModified;
    }

    public void setHasModified(int hasModified) {
        this.hasModified = hasModified;
    }

    public String getTeacherComment() {
        return teacherComment;
    }

    public void setTeacherComment(String teacherComment) {
        this.teacherComment = teacherComment;
    }
}
