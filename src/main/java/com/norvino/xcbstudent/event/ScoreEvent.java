/*
 * Bundles the outcome of one exam attempt into a single event: a pass flag and a time length held
 * as strings, an integer score, the exam type, and a list of question detail beans. The
 * constructor sets all five values. Each has its own getter and setter, so a receiver can read
 * them or overwrite any one.
 */
package com.norvino.xcbstudent.event;

import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;

import java.util.ArrayList;

/**
 * 用于传递 考试时长、分数、科目
 */
public class ScoreEvent {

    private String ispass;
    private String timelength;
    private int score;
    private String examType;
    /**
     * Holds the caller's list reference, so changes made to that list elsewhere show through
     * getErrorList.
     */
    private ArrayList<QuestionDetailBean> errorList;

    public ScoreEvent(String ispass, String timelength, int score, String examType, long time, ArrayList<QuestionDetailBean> errorList) {
        this.ispass = ispass;
        this.timelength = timelength;
        this.score = score;
        this.examType = examType;
        this.errorList = errorList;
    }

    public ArrayList<QuestionDetailBean> getErrorList() {
        return errorList;
    }

    public void setErrorList(ArrayList<QuestionDetailBean> errorList) {
        this.errorList = errorList;
    }

    public String getIspass() {
        return ispass;
    }

    public void setIspass(String ispass) {
        this.ispass = ispass;
    }

    public String getTimelength() {
        return timelength;
    }

    public void setTimelength(String timelength) {
        this.timelength = timelength;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }
}
