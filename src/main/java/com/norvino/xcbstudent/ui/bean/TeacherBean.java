/*
 * Holds one teacher's profile and booking state: an id, a name, a double level score, several int
 * flags and counts, contact and vehicle strings, and a list of IntervalTimeBean time slots. Every
 * accessor only stores or returns its field. Nothing here derives isfull or isbook from the slot
 * list, so the day-level flags and the per-slot flags can disagree.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

public class TeacherBean {
    private int teacherid;//教练id
    private String teachername;//教练名称
    /**
     * Kept as a double, so values such as 4.5 are preserved; rounding for display is left to the
     * caller.
     */
    private double level;//教练分数
    private int isbook;//是否预约
    private int isfavoritues;//是否增加喜欢
    private int isfull;//预约约满
    /**
     * age, sex, teachersturelation and teacheryear are raw ints that default to 0, with no range
     * checked here.
     */
    private int age;
    private int sex;
    private int teachersturelation;
    private int teacheryear;
    /**
     * Null until set. These are the same IntervalTimeBean slots that OrderCarTeachers pairs with a
     * TeacherBean, and the getter returns the list object itself.
     */
    private ArrayList<IntervalTimeBean> intervallist;
    /**
     * isleave has its own getter and setter even though it is declared apart from the other flags.
     */
    private int isleave;
    /**
     * phone, idcard, platenumber, net, headimageurl and examcourse are all plain Strings stored as
     * given, with no format validation.
     */
    private String phone;
    private String idcard;
    private String platenumber;
    private String net;
    private String headimageurl;
    private String examcourse;

    /**
     * This SECTION value is 0, while OrderCarTeachers.SECTION is 1. The two constants are not
     * interchangeable, so pass OrderCarTeachers.SECTION to the OrderCarTeachers constructor.
     */
    public static final int SECTION = 0;

    public int getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(int teacherid) {
        this.teacherid = teacherid;
    }

    public String getTeachername() {
        return teachername;
    }

    public void setTeachername(String teachername) {
        this.teachername = teachername;
    }

    public double getLevel() {
        return level;
    }

    public void setLevel(double level) {
        this.level = level;
    }

    public int getIsbook() {
        return isbook;
    }

    public void setIsbook(int isbook) {
        this.isbook = isbook;
    }

    public int getIsfavoritues() {
        return isfavoritues;
    }

    public void setIsfavoritues(int isfavoritues) {
        this.isfavoritues = isfavoritues;
    }

    public int getIsfull() {
        return isfull;
    }

    public void setIsfull(int isfull) {
        this.isfull = isfull;
    }

    public int getIsleave() {
        return isleave;
    }

    public void setIsleave(int isleave) {
        this.isleave = isleave;
    }

    public ArrayList<IntervalTimeBean> getIntervallist() {
        return intervallist;
    }

    public void setIntervallist(ArrayList<IntervalTimeBean> intervallist) {
        this.intervallist = intervallist;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public String getNet() {
        return net;
    }

    public void setNet(String net) {
        this.net = net;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadimageurl() {
        return headimageurl;
    }

    public void setHeadimageurl(String headimageurl) {
        this.headimageurl = headimageurl;
    }

    public int getTeachersturelation() {
        return teachersturelation;
    }

    public void setTeachersturelation(int teachersturelation) {
        this.teachersturelation = teachersturelation;
    }

    public String getExamcourse() {
        return examcourse;
    }

    public void setExamcourse(String examcourse) {
        this.examcourse = examcourse;
    }

    public int getTeacheryear() {
        return teacheryear;
    }

    public void setTeacheryear(int teacheryear) {
        this.teacheryear = teacheryear;
    }
}
