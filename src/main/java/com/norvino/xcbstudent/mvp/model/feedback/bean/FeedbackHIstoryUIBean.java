/*
 * Flattened row model for a feedback history list. typeUI picks one of four row kinds, and only
 * that kind's fields are meant to be filled. A question row uses id and the question fields, reply
 * rows use typeName, content and time, and the send row needs neither. Keeping every kind in one
 * class lets a single list hold them all.
 */
package com.norvino.xcbstudent.mvp.model.feedback.bean;

/**
 * 反馈历史列表的一行：问题、我的回复、系统回复或发送行（typeUI）
 */
public class FeedbackHIstoryUIBean {
    /**
     * The values run from 0 to 3 without gaps, so they can serve directly as view-type indices.
     */
    public static final int TYPE_QUESTION = 0; // 问题
    public static final int TYPE_USER_REPLY = 1; // 我的回复
    public static final int TYPE_SYS_REPLY = 2; // 系统回复
    public static final int TYPE_SEND = 3; // 发送行

    /**
     * Should hold one of the TYPE_ constants above. The setter accepts any int, and a new value
     * defaults to 0, which means a question row.
     */
    private int typeUI;
    private int id; // 问题ID
    private String questionType;
    private String questionContent;
    private String questionTime;
    private String typeName; // 回复类型名称
    private String content; // 回复内容
    private String time; // 回复时间

    public int getTypeUI() {
        return typeUI;
    }

    public void setTypeUI(int typeUI) {
        this.typeUI = typeUI;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
