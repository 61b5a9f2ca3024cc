/*
 * Result bean with a public list of PracticeDrivingForItemBean dates beside the inherited code and
 * message.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class PracticeDrivingListBean extends ResultCodeBean {
    public ArrayList<PracticeDrivingForItemBean> list;
}
