/*
 * Data holder for one reply to a feedback question: its text, its time and the name of its reply
 * type, the same three values a reply row of FeedbackHIstoryUIBean holds.
 */
package com.norvino.xcbstudent.mvp.model.feedback.bean;

/**
 * 反馈问题的一条回复
 */
public class FeedbackReplyBean {
    private String content;
    private String time;
    private String typeName;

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

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
