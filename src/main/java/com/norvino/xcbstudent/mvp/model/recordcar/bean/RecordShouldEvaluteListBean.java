/*
 * Response bean for getRecordShouldEvaluateList: the ResultCodeBean fields plus the list of days
 * whose lessons should be evaluated.
 */
package com.norvino.xcbstudent.mvp.model.recordcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class RecordShouldEvaluteListBean extends ResultCodeBean {
    private ArrayList<RecordShouldEvaluateBean> evaluateList;

    /**
     * Begins with an empty list, so getEvaluateList stays non-null unless null is set explicitly.
     */
    public RecordShouldEvaluteListBean() {
        evaluateList = new ArrayList<>();
    }

    public ArrayList<RecordShouldEvaluateBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(ArrayList<RecordShouldEvaluateBean> evaluateList) {
        this.evaluateList = evaluateList;
    }
}
