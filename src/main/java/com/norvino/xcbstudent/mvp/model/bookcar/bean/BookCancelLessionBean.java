/*
 * Response of sendBookLession: a code and message, two int flags named isbookbyday and
 * isbookbyteacherid, and an optional list of MedalBean. It does not extend ResultCodeBean, so it
 * declares its own code and msg.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.MedalBean;

import java.util.ArrayList;

public class BookCancelLessionBean {
    /**
     * 需要弹框的场景
     */
    public final static int USER_CHANGE_CODE = 165;// 用户身份改变成功
    public final static int SHOULD_EVLUATE_CODE = 205;// 当前有待评价课程

    /**
     * Holds the server result code; 165 and 205 are the values named by the constants above.
     */
    private int code;
    private String msg;
    private int isbookbyday;
    private int isbookbyteacherid;
    /**
     * Starts as null and stays null unless setMedalList is called, so readers must check it before
     * iterating.
     */
    private ArrayList<MedalBean> medalList = null;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsbookbyday() {
        return isbookbyday;
    }

    public void setIsbookbyday(int isbookbyday) {
        this.isbookbyday = isbookbyday;
    }

    public int getIsbookbyteacherid() {
        return isbookbyteacherid;
    }

    public void setIsbookbyteacherid(int isbookbyteacherid) {
        this.isbookbyteacherid = isbookbyteacherid;
    }

    public ArrayList<MedalBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(ArrayList<MedalBean> medalList) {
        this.medalList = medalList;
    }
}
