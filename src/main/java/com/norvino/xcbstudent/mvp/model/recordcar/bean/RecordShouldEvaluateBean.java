/*
 * Describes one booked day whose lessons should be evaluated: the teacher with name and head image
 * URL, a description, the lesson date and weekday as text, the appointment id, and that day's time
 * slots as RecordShouldEvaluateTimeBean entries. Instances make up the list in
 * RecordShouldEvaluteListBean, the response bean of getRecordShouldEvaluateList.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordShouldEvaluateBean implements Serializable {

    private int teacherId;
    private String teacherName;
    private String teacherHeaderImageUrl;
    private String desc;
    private String lessionDate;
    /**
     * The weekday is stored as its own string beside lessionDate; nothing here derives one from
     * the other.
     */
    private String weekday;

    /**
     * An int here, unlike the String lessionappointmentid in RecordCarBean, so moving the id
     * between the two beans needs a conversion.
     */
    private int lessionAppointmentId;
    private ArrayList<RecordShouldEvaluateTimeBean> evaluateTimeList;

    /**
     * The slot list starts empty, so getEvaluateTimeList returns a non-null list until the setter
     * replaces it.
     */
    public RecordShouldEvaluateBean() {
        evaluateTimeList = new ArrayList<>();
    }

    public ArrayList<RecordShouldEvaluateTimeBean> getEvaluateTimeList() {
        return evaluateTimeList;
    }

    public void setEvaluateTimeList(ArrayList<RecordShouldEvaluateTimeBean> evaluateTimeList) {
        this.evaluateTimeList = evaluateTimeList;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getLessionAppointmentId() {
        return lessionAppointmentId;
    }

    public void setLessionAppointmentId(int lessionAppointmentId) {
        this.lessionAppointmentId = lessionAppointmentId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherHeaderImageUrl() {
        return teacherHeaderImageUrl;
    }

    public void setTeacherHeaderImageUrl(String teacherHeaderImageUrl) {
        this.teacherHeaderImageUrl = teacherHeaderImageUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLessionDate() {
        return lessionDate;
    }

    public void setLessionDate(String lessionDate) {
        this.lessionDate = lessionDate;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
