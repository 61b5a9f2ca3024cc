/*
 * Groups a list of JXInfo entries under one firstletter string, as a single header and its
 * entries.
 */
package com.norvino.xcbstudent.ui.bean;

import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;

import java.util.ArrayList;

public class JxInfoSection {
    private String firstletter;
    /**
     * Stays null until setJxInfoList runs. The getter returns this same list object, so edits made
     * by a caller show up here.
     */
    private ArrayList<JXInfo> jxInfoList;

    public String getFirstletter() {
        return firstletter;
    }

    public void setFirstletter(String firstletter) {
        this.firstletter = firstletter;
    }

    public ArrayList<JXInfo> getJxInfoList() {
        return jxInfoList;
    }

    public void setJxInfoList(ArrayList<JXInfo> jxInfoList) {
        this.jxInfoList = jxInfoList;
    }
}
