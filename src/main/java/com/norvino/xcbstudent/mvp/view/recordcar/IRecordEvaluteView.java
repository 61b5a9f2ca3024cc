/*
 * Callbacks an evaluation-list presenter uses to switch between loading, error and content states,
 * and to hand over list data. The data arrives either as a fresh data set for the adapter or as a
 * result bean whose evaluation list replaces the current one.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluteListBean;

import java.util.ArrayList;

public interface IRecordEvaluteView extends IBaseView {

    /**
     * 显示Loading...
     */
    public void showLoading();

    /**
     * 显示错误页面
     */
    public void showErrorPage();

    /**
     * 隐藏Loading
     */
    public void hideLoading();

    /**
     * view层刷新列表数据显示
     */
    public void fillListData(RecordShouldEvaluteListBean recordListBean);

    /**
     * 初始化适配器数据集
     */
    public void initAdapter(ArrayList<RecordShouldEvaluateBean> list);
}
