/*
 * Serializable record of one booked lesson: teacher details, lesson date, appointment id and a
 * list of TimeDetailBean time slots, plus a separate set of single-slot fields (comment and
 * evaluation flags, interval, status, study item, teacher comment). RecordCarRequest fills the
 * teacher, date, id and slot list from JSON. The single-slot fields are set on their own, and
 * nothing here keeps them consistent with the list. The slot elements are themselves Serializable,
 * so a filled bean can be serialized whole.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RecordCarBean implements Serializable{
    private String headimageurl;
    private String lessionappointmentid;
    private String lessiondate;
    private int teacherid;
    private String teachername;
    private int teachersex;
    /**
     * Held by reference, not copied, and null until its setter runs; RecordCarRequest assigns a
     * non-empty list before it stores the bean.
     */
    private ArrayList<TimeDetailBean> timedetaillist;
    // 单个时段记录（旧接口）：是否已点评、是否已评价、时段、状态、学习项目、教练点评
    private int hascomment;
    private int hasevaluation;
    private String intervaltimes;
    private int status;
    private String studyitem;
    private String teachercomment;
    public int getHascomment() {
        return hascomment;
    }
    public void setHascomment(int hascomment) {
        this.hascomment = hascomment;
    }
    public int getHasevaluation() {
        return hasevaluation;
    }
    public void setHasevaluation(int hasevaluation) {
        this.hasevaluation = hasevaluation;
    }
    public String getIntervaltimes() {
        return intervaltimes;
    }
    public void setIntervaltimes(String intervaltimes) {
        this.intervaltimes = intervaltimes;
    }
    public int getStatus() {
        return status;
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
    /**
     * Overload for an int id: it stores the decimal text, so 1024 becomes "1024", in the same
     * field the String overload writes, and whichever setter runs last wins.
     */
    public void setLessionappointmentid(int lessionappointmentid) {
        this.lessionappointmentid = String.valueOf(lessionappointmentid);
    }
    public String getHeadimageurl() {
        return headimageurl;
    }
    public String getLessionappointmentid() {
        return lessionappointmentid;
    }
    public String getLessiondate() {
        return lessiondate;
    }
    public int getTeacherid() {
        return teacherid;
    }
    public String getTeachername() {
        return teachername;
    }
    public int getTeachersex() {
        return teachersex;
    }
    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean; it is
     * null if never set.
     */
    public ArrayList<TimeDetailBean> getTimedetaillist() {
        return timedetaillist;
    }
    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }
    public void setLessionappointmentid(String lessionappointmentid) {
        this.lessionappointmentid = lessionappointmentid;
    }
    public void setLessiondate(String lessiondate) {
        this.lessiondate = lessiondate;
    }
    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }
    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }
    public void setTeachersex(int teachersex) {
        this.teachersex = teachersex;
    }
    public void setTimedetaillist(ArrayList<TimeDetailBean> timedetaillist) {
        this.timedetaillist = timedetaillist;
    }
}
