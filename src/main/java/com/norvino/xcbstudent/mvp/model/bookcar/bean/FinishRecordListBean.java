/*
 * Response of getFinishRecordListData: the ResultCodeBean fields, the finished lessons as
 * FinishTimeDetailForDateBean entries, and pendEvaluateCount.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 已完成记录列表信息的返回数据类
 *
 */
public class FinishRecordListBean extends ResultCodeBean {
    private ArrayList<FinishTimeDetailForDateBean> ArrayListForDate;
    /**
     * An int, so it reads 0 until set.
     */
    private int pendEvaluateCount;

    public int getPendEvaluateCount() {
        return pendEvaluateCount;
    }

    public void setPendEvaluateCount(int pendEvaluateCount) {
        this.pendEvaluateCount = pendEvaluateCount;
    }

    public ArrayList<FinishTimeDetailForDateBean> getArrayListForDate() {
        return ArrayListForDate;
    }

    public void setArrayListForDate(ArrayList<FinishTimeDetailForDateBean> arrayListForDate) {
        // No this prefix is needed, because the field ArrayListForDate and the parameter
        // arrayListForDate differ in case.
        ArrayListForDate = arrayListForDate;
    }
}
