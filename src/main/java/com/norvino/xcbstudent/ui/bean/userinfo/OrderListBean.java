/*
 * Wraps a list of OrderListItemBean entries on top of ResultCodeBean. The getter hands back the
 * stored list itself, possibly null.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class OrderListBean extends ResultCodeBean {
    private ArrayList<OrderListItemBean> list;

    public ArrayList<OrderListItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<OrderListItemBean> list) {
        this.list = list;
    }
}
