/*
 * Serializable data holder for one day of completed practice: the coach, the date and weekday, an
 * evaluation flag and that day's time slots. Being Serializable lets the whole day travel as one
 * object. The slot list is serialized along with it, which requires FinishTimeDetailItemBean to be
 * serializable as well.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 已完成练车记录中某一天的课程（教练、日期、评价状态和时段列表）
 */
public class FinishTimeDetailForDateBean implements Serializable {
    private String headImageUrl;
    private int isValuate; // 是否已评价
    /**
     * The date is kept as text exactly as received; nothing here parses it.
     */
    private String lessionDate;
    private int teacherId;
    private String teacherName;
    private String weekName;
    /**
     * The slots of that day. The setter keeps the caller's list object itself, so later changes to
     * that list show through this bean.
     */
    private ArrayList<FinishTimeDetailItemBean> arrayList;

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public int getIsValuate() {
        return isValuate;
    }

    public void setIsValuate(int isValuate) {
        this.isValuate = isValuate;
    }

    public String getLessionDate() {
        return lessionDate;
    }

    public void setLessionDate(String lessionDate) {
        this.lessionDate = lessionDate;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }

    public ArrayList<FinishTimeDetailItemBean> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<FinishTimeDetailItemBean> arrayList) {
        this.arrayList = arrayList;
    }
}
