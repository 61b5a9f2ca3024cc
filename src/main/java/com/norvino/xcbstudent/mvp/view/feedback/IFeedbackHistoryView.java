/*
 * Operations a feedback history screen exposes: loading, empty and error states, the refresh
 * spinner, loading and showing the list data, the last-used send view, and a Context.
 */
package com.norvino.xcbstudent.mvp.view.feedback;

import android.content.Context;
import android.view.View;

import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackHIstoryUIBean;

import java.util.ArrayList;

public interface IFeedbackHistoryView {
    /**
     * 显示loading
     */
    public void showLoading();

    /**
     * 隐藏loading
     */
    public void hideLoading();

    /**
     * 没有数据的情况
     */
    public void showNoData();
    /**
     * 显示错误loading
     */
    public void showErrorLayout();

    /**
     * 刷新控制
     */
    public void refreshUI(boolean isEnable);

    //加载数据
    public void showdata();

    /**
     * In the shown activity, this returns the view from the most recent row send tap.
     */
    public View getListItemSentView();

    public void assemblingHistoryData(ArrayList<FeedbackHIstoryUIBean> beans);


    public Context getFeedbackContext();
}
