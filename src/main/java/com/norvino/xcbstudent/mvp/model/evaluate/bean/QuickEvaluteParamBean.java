/*
 * Holds the parameters for a quick evaluation of one lesson: lesson id, coach name and avatar
 * address, subject, date, start and end times, plus student id and corp code. It is a plain
 * getter/setter holder with no validation. It is Serializable, and every field is an int or a
 * String, so Java serialization can write it out as a whole.
 */
package com.norvino.xcbstudent.mvp.model.evaluate.bean;

import java.io.Serializable;

/**
 * 快速评价参数实体
 */

public class QuickEvaluteParamBean implements Serializable {
    /**
     * Until they are set, the int fields read 0 and the String fields read null; nothing here
     * checks that they were filled.
     */
    private int lessionId; //课程id
    private String teacherName; //教练名字
    private String headerurl; //头像地址
    private int subject; //科目
    /**
     * The date and times are kept as raw strings, and no format is parsed or enforced here.
     */
    private String orderDate; //日期
    private String fmTime; //开始时间
    private String toTime; //结束时间
    private int studentId; //stuid
    private int corpCodeId; //corpcode

    public int getLessionId() {
        return lessionId;
    }

    public void setLessionId(int lessionId) {
        this.lessionId = lessionId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getHeaderurl() {
        return headerurl;
    }

    public void setHeaderurl(String headerurl) {
        this.headerurl = headerurl;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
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

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getCorpCodeId() {
        return corpCodeId;
    }

    public void setCorpCodeId(int corpCodeId) {
        this.corpCodeId = corpCodeId;
    }
}
