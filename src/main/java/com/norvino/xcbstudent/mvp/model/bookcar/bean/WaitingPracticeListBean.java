/*
 * Result bean pairing the inherited code and message with a list of WaitingPracticeForItemBean
 * dates, which stays null until setList is called.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class WaitingPracticeListBean extends ResultCodeBean {

    private ArrayList<WaitingPracticeForItemBean> list;

    public ArrayList<WaitingPracticeForItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<WaitingPracticeForItemBean> list) {
        this.list = list;
    }
}
