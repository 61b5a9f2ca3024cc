/*
 * Carries one evaluation record for display: ids tying it to a comment and a lesson, the item
 * studied, scores, the text, a reply and a time. Two score forms exist side by side, three int
 * ratings and one double, and the class neither combines nor checks them, so the reader must use
 * whichever one the source filled. Every field is a plain mutable value.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 一条评价：学员对课程的三项评分（level0~2）或教练的总评分（levle）、内容和时间
 */
public class EvaluatedBean {
    private int id;
    private int commitid; // 评论ID
    /**
     * The lesson id is a String while commitid is an int, so the two cannot be compared in the
     * same way.
     */
    private String timedetailid; // 课时ID
    private String studyitem; // 学习项目
    /**
     * Whole-number ratings; an unset rating reads 0, which cannot be told apart from a real 0.
     */
    private int level0;
    private int level1;
    private int level2;
    /**
     * The spelling levle is part of the accessor names getLevle and setLevle, so renaming the
     * field also changes those method names.
     */
    private double levle; // 评分
    private String content;
    /**
     * The reply text is kept apart from content and stays null until a reply is set.
     */
    private String commentcontent; // 回复内容
    private String evaluatetime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommitid() {
        return commitid;
    }

    public void setCommitid(int commitid) {
        this.commitid = commitid;
    }

    public String getTimedetailid() {
        return timedetailid;
    }

    public void setTimedetailid(String timedetailid) {
        this.timedetailid = timedetailid;
    }

    public String getStudyitem() {
        return studyitem;
    }

    public void setStudyitem(String studyitem) {
        this.studyitem = studyitem;
    }

    public int getLevel0() {
        return level0;
    }

    public void setLevel0(int level0) {
        this.level0 = level0;
    }

    public int getLevel1() {
        return level1;
    }

    public void setLevel1(int level1) {
        this.level1 = level1;
    }

    public int getLevel2() {
        return level2;
    }

    public void setLevel2(int level2) {
        this.level2 = level2;
    }

    public double getLevle() {
        return levle;
    }

    public void setLevle(double levle) {
        this.levle = levle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCommentcontent() {
        return commentcontent;
    }

    public void setCommentcontent(String commentcontent) {
        this.commentcontent = commentcontent;
    }

    public String getEvaluatetime() {
        return evaluatetime;
    }

    public void setEvaluatetime(String evaluatetime) {
        this.evaluatetime = evaluatetime;
    }
}
