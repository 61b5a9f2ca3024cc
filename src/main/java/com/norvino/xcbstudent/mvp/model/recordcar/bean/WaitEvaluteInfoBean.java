/*
 * Serializable data holder for one day of lessons waiting for evaluation: the coach's name, id and
 * picture, the date and weekday, a must-evaluate flag and that day's lessons. Being Serializable
 * lets the whole record be passed between screens at once. The lesson list is serialized with it,
 * which requires the element type to be serializable as well.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 待评价课程中某一天的记录（教练、日期和课时列表）
 */
public class WaitEvaluteInfoBean implements Serializable {
    private String week;
    private String headerImageUrl;
    /**
     * The date is kept as text exactly as received, next to a separate weekday string.
     */
    private String lessionDate;
    private String teacherName;
    private int teacherId;
    private int isMustEvalute; // 1 必须评价
    /**
     * The lessons of that day. The setter stores the caller's list itself, so later edits to that
     * list show through.
     */
    private ArrayList<WaitEvaluteLessionInfo> list;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getLessionDate() {
        return lessionDate;
    }

    public void setLessionDate(String lessionDate) {
        this.lessionDate = lessionDate;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public int getIsMustEvalute() {
        return isMustEvalute;
    }

    public void setIsMustEvalute(int isMustEvalute) {
        this.isMustEvalute = isMustEvalute;
    }

    public ArrayList<WaitEvaluteLessionInfo> getList() {
        return list;
    }

    public void setList(ArrayList<WaitEvaluteLessionInfo> list) {
        this.list = list;
    }
}
