/*
 * Data holder for one submitted feedback question with its id, text, time, type and replies. Its
 * fields carry the same names as the question fields of FeedbackHIstoryUIBean, and each
 * FeedbackReplyBean carries that class's reply fields. This lets one question with n replies be
 * laid out as 1 + n rows.
 */
package com.norvino.xcbstudent.mvp.model.feedback.bean;

import java.util.ArrayList;

/**
 * 用户提交的一条反馈问题及其回复
 */
public class FeedbackQuestionBean {
    private int id;
    private String questionContent;
    private String questionTime;
    private String questionType;
    /**
     * Null until it is set. The setter stores the caller's list itself, not a copy.
     */
    private ArrayList<FeedbackReplyBean> replyBeen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public ArrayList<FeedbackReplyBean> getReplyBeen() {
        return replyBeen;
    }

    public void setReplyBeen(ArrayList<FeedbackReplyBean> replyBeen) {
        this.replyBeen = replyBeen;
    }
}
