/*
 * Response bean for getWaitEvaluteList, carrying the ResultCodeBean fields and the list of entries
 * still waiting for evaluation.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class WaitEvaluteInfoListBean extends ResultCodeBean{
    /**
     * Not initialised here, so getList returns null until a list is set.
     */
    private ArrayList<WaitEvaluteInfoBean> list;

    public ArrayList<WaitEvaluteInfoBean> getList() {
        return list;
    }

    public void setList(ArrayList<WaitEvaluteInfoBean> list) {
        this.list = list;
    }
}
