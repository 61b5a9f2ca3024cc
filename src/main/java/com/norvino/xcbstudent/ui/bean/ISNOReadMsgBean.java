/*
 * Holds one int flag for unread messages, which reads 0 until the setter is called.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 是否有未读消息
 */
public class ISNOReadMsgBean {
    private int isRead;

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
