/*
 * One booked time slot inside a RecordCarBean: its start and end as text, a status code, its id,
 * the teacher's comment, and several evaluation and comment flags.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import java.io.Serializable;

/**
 * 预约记录（time对比）
 */
public class TimeDetailBean implements Serializable {
    /**
     * The four has-prefixed fields are ints, not booleans, so each reads 0 until a value is set.
     */
    private int hasmodifyevaluate;
    private int hasevaluatescore;

    /**
     * Status is a plain int code; this class defines no meaning for its values.
     */
    private int status;
    /**
     * Start and end stay as strings; this bean does no time parsing or ordering check.
     */
    private String fmtime;
    private String totime;

    private int hasevaluation;
    private int hascomment;
    /**
     * A String id, unlike the int timeDetailId of RecordShouldEvaluateTimeBean, so matching slots
     * across the two beans needs a conversion.
     */
    private String timedetailid;

    private String teachercomment;

    public int getHasmodifyevaluate() {
        return hasmodifyevaluate;
    }

    public void setHasmodifyevaluate(int hasmodifyevaluate) {
        this.hasmodifyevaluate = hasmodifyevaluate;
    }

    public int getHasevaluatescore() {
        return hasevaluatescore;
    }

    public void setHasevaluatescore(int hasevaluatescore) {
        this.hasevaluatescore = hasevaluatescore;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFmtime() {
        return fmtime;
    }

    public void setFmtime(String fmtime) {
        this.fmtime = fmtime;
    }

    public String getTotime() {
        return totime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }


    public int getHasevaluation() {
        return hasevaluation;
    }

    public void setHasevaluation(int hasevaluation) {
        this.hasevaluation = hasevaluation;
    }

    public int getHascomment() {
        return hascomment;
    }

    public void setHascomment(int hascomment) {
        this.hascomment = hascomment;
    }

    public String getTimedetailid() {
        return timedetailid;
    }

    public void setTimedetailid(String timedetailid) {
        this.timedetailid = timedetailid;
    }


    public String getTeachercomment() {
        return teachercomment;
    }

    public void setTeachercomment(String teachercomment) {
        this.teachercomment = teachercomment;
    }
}
