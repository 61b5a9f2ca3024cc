package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One appointment's lesson: teacher fields plus its time slots. When filled by RecordCarRequest,
 * timedetaillist is never empty and holds no slot with status 1.
 */
public class RecordCarBean implements Serializable{
    private String headimageurl;
    private String lessionappointmentid;
    private String lessiondate;
    private int teacherid;
    private String teachername;
    private int teachersex;
    private ArrayList<TimeDetailBean> timedetaillist;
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
     * Returns the stored list itself, so changes made through it change this bean.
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
    /**
     * The list is kept as given. Its items are TimeDetailBean, which is also Serializable, so the
     * whole record serializes.
     */
    public void setTimedetaillist(ArrayList<TimeDetailBean> timedetaillist) {
        this.timedetaillist = timedetaillist;
    }
}
