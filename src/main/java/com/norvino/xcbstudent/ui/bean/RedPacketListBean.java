/*
 * Adds a list of RedPacketBean entries to the fields of ResultCodeBean.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

/**
 * 红包列表
 */
public class RedPacketListBean extends ResultCodeBean {
    private ArrayList<RedPacketBean> redPacketBeans;

    /**
     * Starts with an empty list so the getter is non-null until setRedPacketBeans is passed null.
     */
    public RedPacketListBean(){
        this.redPacketBeans=new ArrayList<RedPacketBean>();
    }

    public ArrayList<RedPacketBean> getRedPacketBeans() {
        return redPacketBeans;
    }

    public void setRedPacketBeans(ArrayList<RedPacketBean> redPacketBeans) {
        this.redPacketBeans = redPacketBeans;
    }
}
