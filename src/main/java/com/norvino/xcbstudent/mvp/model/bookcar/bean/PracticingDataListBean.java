/*
 * Result bean pairing the inherited code and message with a list of PracticeDrivingForItemBean
 * dates, which stays null until setList is called.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class PracticingDataListBean extends ResultCodeBean{

    private ArrayList<PracticeDrivingForItemBean> list;

    public ArrayList<PracticeDrivingForItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<PracticeDrivingForItemBean> list) {
        this.list = list;
    }
}
