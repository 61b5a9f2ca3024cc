/*
 * One lesson slot of a booking record: a status code, start and end times, an int id, two int
 * evaluation flags and the teacher's reply text.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

/**
 * 预约记录列表中每一个时段数据
 *
 */
public class BookTimeDetailBean {
    /**
     * These codes differ from FinishTimeDetailItemBean's STATUS_ constants: here 1 means the
     * lesson can be evaluated and 3 means absent, while there 1 is STATUS_ABSENT and 3 is
     * STATUS_COMMENTTED, so the two sets must not be mixed.
     */
    private int status; // 0可取消 1可评价 2已评 3已缺席 4不能再取消了
    private String fmTime;
    private String toTime;
    /**
     * An int, unlike the String ids of the other slot beans; String.valueOf turns an id of 58 into
     * "58" for the String parameters of the request methods.
     */
    private int id;
    private int hasEvaluteScore;
    private int hasModified;
    private String teacherComment;  // 教练对评论的回复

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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHasEvaluteScore() {
        return hasEvaluteScore;
    }

    public void setHasEvaluteScore(int hasEvaluteScore) {
        this.hasEvaluteScore = hasEvaluteScore;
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
