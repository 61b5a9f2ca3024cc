/*
 * Holds a profile-update reply as an int error code, 0 until set, and a message string; it stands
 * alone rather than extending ResultCodeBean.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 修改个人资料的返回结果：errorcode 及提示信息
 */
public class UpdateUserInfoResponseInfo {
    private int errorcode;
    private String msgbox;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsgbox() {
        return msgbox;
    }

    public void setMsgbox(String msgbox) {
        this.msgbox = msgbox;
    }
}
