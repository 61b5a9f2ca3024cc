/*
 * Serializable record of one time slot within a booked lesson: start and end times as strings, a
 * slot id, status, study item, teacher comment and four int flags about comment and evaluation
 * state. All fields are plain values that RecordCarRequest copies in from JSON, and it drops any
 * slot whose status is 1 before the slot reaches a RecordCarBean. Nothing here validates values,
 * and the flags are plain ints with no enforced range.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class TimeDetailBean implements Serializable{
    private String fmtime;
    private int hascomment;
    private int hasevaluatescore;
    private int hasevaluation;
    private int hasmodifyevaluate;
    /**
     * RecordCarRequest filters on this value: a slot with status 1 is never added to a lesson's
     * list.
     */
    private int status;
    private String studyitem;
    private String teachercomment;
    private String timedetailid;
    private String totime;
    public String getFmtime() {
        return fmtime;
    }
    public int getHascomment() {
        return hascomment;
    }
    public int getHasevaluatescore() {
        return hasevaluatescore;
    }
    public int getHasevaluation() {
        return hasevaluation;
    }
    public int getHasmodifyevaluate() {
        return hasmodifyevaluate;
    }
    public int getStatus() {
        return status;
    }
    public String getStudyitem() {
        return studyitem;
    }
    public String getTeachercomment() {
        return teachercomment;
    }
    public String getTimedetailid() {
        return timedetailid;
    }
    public String getTotime() {
        return totime;
    }
    public void setFmtime(String fmtime) {
        this.fmtime = fmtime;
    }
    public void setHascomment(int hascomment) {
        this.hascomment = hascomment;
    }
    public void setHasevaluatescore(int hasevaluatescore) {
        this.hasevaluatescore = hasevaluatescore;
    }
    public void setHasevaluation(int hasevaluation) {
        this.hasevaluation = hasevaluation;
    }
    public void setHasmodifyevaluate(int hasmodifyevaluate) {
        this.hasmodifyevaluate = hasmodifyevaluate;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public void setStudyitem(String studyitem) {
        this.studyitem = studyitem;
    }
    public void setTeachercomment(String teachercomment) {
        this.teachercomment = teachercomment;
    }
    public void setTimedetailid(String timedetailid) {
        this.timedetailid = timedetailid;
    }
    public void setTotime(String totime) {
        this.totime = totime;
    }

}
