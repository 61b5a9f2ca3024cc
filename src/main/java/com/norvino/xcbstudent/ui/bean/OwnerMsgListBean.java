/*
 * Wraps a list of OwnerMessageBean objects; the list is stored and returned by reference and is
 * null until set.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

/**
 * 消息列表
 */
public class OwnerMsgListBean {
    private ArrayList<OwnerMessageBean> ownerMessageBeans;

    public ArrayList<OwnerMessageBean> getOwnerMessageBeans() {
        return ownerMessageBeans;
    }

    public void setOwnerMessageBeans(ArrayList<OwnerMessageBean> ownerMessageBeans) {
        this.ownerMessageBeans = ownerMessageBeans;
    }
}
