/*
 * Represents a single message with its id, title, text, two time fields, sender type, message type
 * and read flag, all held as plain Serializable values.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 一条消息：发送者类型（school、system 等）、消息类型、内容、发送时间和是否已读
 */
public class OwnerMessageBean implements Serializable {
    private String id;
    private String title;
    private String content;
    /**
     * time and sendtime are separate Strings; neither is derived from the other, so the reader
     * must choose which one to show.
     */
    private String time;
    private String sendtime;
    /**
     * The sender type is free text, so any check against it depends on exact spelling and case.
     */
    private String sendertype;
    private int messagetype;
    /**
     * The read state is an int, and 0 is also what it reads when never set, so "unread" and
     * "missing" look the same.
     */
    private int isread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getSendtime() {
        return sendtime;
    }

    public void setSendtime(String sendtime) {
        this.sendtime = sendtime;
    }

    public String getSendertype() {
        return sendertype;
    }

    public void setSendertype(String sendertype) {
        this.sendertype = sendertype;
    }

    public int getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(int messagetype) {
        this.messagetype = messagetype;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }
}
