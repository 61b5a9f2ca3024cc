/*
 * Holds the parsed school list together with the code and msg inherited from ResultCodeBean.
 */
package com.norvino.xcbstudent.mvp.model.setting.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class JxInfoListBean extends ResultCodeBean {

    /**
     * Set only on a zero response code; otherwise it stays null.
     */
    private ArrayList<JxInfoBean> list;

    public ArrayList<JxInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<JxInfoBean> list) {
        this.list = list;
    }
    
    
}
