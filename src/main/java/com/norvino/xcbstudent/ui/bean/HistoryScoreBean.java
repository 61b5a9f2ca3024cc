/*
 * Records one practice exam result with plain fields and accessors and performs no computation.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 一次模拟考试成绩：日期、时间、分数、用时、科目；issave 标记是否已上传到服务器
 */
public class HistoryScoreBean {
    /**
     * userid is a String here, while OwnerEntity keeps userid as an int, so passing a value from
     * one to the other needs a conversion.
     */
    private String userid;
    private String examtype; // 科目
    private int score;
    /**
     * Both duration and spendtime are Strings, and the class neither relates them nor converts
     * between them.
     */
    private String duration; // 用时
    private String spendtime;
    /**
     * Date and time are split into two Strings, so ordering results by moment needs both.
     */
    private String date;
    private String time;
    /**
     * issave is an int flag, not a boolean, and reads 0 until set.
     */
    private int issave;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getExamtype() {
        return examtype;
    }

    public void setExamtype(String examtype) {
        this.examtype = examtype;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getSpendtime() {
        return spendtime;
    }

    public void setSpendtime(String spendtime) {
        this.spendtime = spendtime;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getIssave() {
        return issave;
    }

    public void setIssave(int issave) {
        this.issave = issave;
    }
}
