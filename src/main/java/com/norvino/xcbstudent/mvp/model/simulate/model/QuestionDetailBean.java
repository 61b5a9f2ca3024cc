/*
 * Serializable record of one test question together with the student's attempt. The question
 * itself is described by its text, type, up to six options, media address and type, answer,
 * explanation and difficulty. score and youranswer record the attempt and start at 0 and null.
 * Because score starts at 0, an unanswered question reads the same as a wrong one unless
 * youranswer is also checked for null.
 */
package com.norvino.xcbstudent.mvp.model.simulate.model;

import java.io.Serializable;

/**
 * 题目详情。questiontype: 0 判断, 1 单选, 2 多选; mediatype: 0 无, 1 图片, 2 视频.
 * score and youranswer are filled while the student answers (1 right, 0 wrong).
 */
public class QuestionDetailBean implements Serializable {
    /**
     * The id is a string, so comparisons must use equals rather than ==.
     */
    private String questionid; // 题目ID
    private String questionname; // 题目
    private int questiontype; // 题型
    /**
     * An image or video address, to be read according to mediatype.
     */
    private String mediaurl; // 图片或视频地址
    /**
     * Six option slots, A to F. Any slot that is never set stays null.
     */
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String optionF;
    /**
     * For a multiple-choice answer of options 1 and 3 the text is "1,3". A plain string comparison
     * with youranswer only matches when both use the same order and spacing.
     */
    private String answer; // 正确答案（选项序号，多选以逗号分隔）
    private String explain; // 题目解析
    /**
     * Difficulty is stored as text, not as a number.
     */
    private String difficulty; // 难度
    private int mediatype; // 媒体类型
    /**
     * Also 0 before any answer is given, because the int defaults to 0.
     */
    private int score; // 得分
    /**
     * Null until the student answers, which is how an unanswered question can be told apart from a
     * wrong one.
     */
    private String youranswer; // 你的答案

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    public String getQuestionname() {
        return questionname;
    }

    public void setQuestionname(String questionname) {
        this.questionname = questionname;
    }

    public int getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(int questiontype) {
        this.questiontype = questiontype;
    }

    public String getMediaurl() {
        return mediaurl;
    }

    public void setMediaurl(String mediaurl) {
        this.mediaurl = mediaurl;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public void setOptionE(String optionE) {
        this.optionE = optionE;
    }

    public String getOptionF() {
        return optionF;
    }

    public void setOptionF(String optionF) {
        this.optionF = optionF;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getMediatype() {
        return mediatype;
    }

    public void setMediatype(int mediatype) {
        this.mediatype = mediatype;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getYouranswer() {
        return youranswer;
    }

    public void setYouranswer(String youranswer) {
        this.youranswer = youranswer;
    }
}
