/*
 * Holds one booking record for the record list: the teacher, the appointment, the lesson date,
 * whether it has been evaluated, and the time slots booked that day as TimeDetailBean entries. It
 * is Serializable, and so is each element of its slot list, so a whole record including its slots
 * can be serialized together.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 单个记录
 */
public class RecordCarBean implements Serializable {
    /**
     * An int flag rather than a boolean; an unset value reads as 0.
     */
    private int isEvaluate;
    private String teachername;
    /**
     * Kept as a String here, while RecordShouldEvaluateBean stores its appointment id as an int.
     */
    private String lessionappointmentid;
    private String headimageurl;
    private int teacherid;

    private String lessiondate;

    /**
     * Not initialised, so getTimedetaillist returns null until a list is set.
     */
    private ArrayList<TimeDetailBean> timedetaillist;

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public String getLessionappointmentid() {
        return lessionappointmentid;
    }

    public void setLessionappointmentid(String lessionappointmentid) {
        this.lessionappointmentid = lessionappointmentid;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }


    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public String getLessiondate() {
        return lessiondate;
    }

    public void setLessiondate(String lessiondate) {
        this.lessiondate = lessiondate;
    }

    public ArrayList<TimeDetailBean> getTimedetaillist() {
        return timedetaillist;
    }

    public void setTimedetaillist(ArrayList<TimeDetailBean> timedetaillist) {
        this.timedetaillist = timedetaillist;
    }
}
