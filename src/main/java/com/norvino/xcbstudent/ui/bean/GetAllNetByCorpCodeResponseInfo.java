/*
 * Wraps a server response made of an int error code, a message and a list of NetDetailBean
 * entries. Nothing here interprets errorcode, so callers decide which values mean success.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

/**
 * 获取驾校全部网点的返回结果
 */
public class GetAllNetByCorpCodeResponseInfo {
    private int errorcode;
    private String msg;
    /**
     * data stays null until set.
     */
    private ArrayList<NetDetailBean> data;

    public int getErrorcode() {
        return errorcode;
    }

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<NetDetailBean> getData() {
        return data;
    }

    public void setData(ArrayList<NetDetailBean> data) {
        this.data = data;
    }
}
