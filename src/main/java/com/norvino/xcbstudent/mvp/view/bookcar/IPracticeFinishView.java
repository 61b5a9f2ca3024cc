/*
 * Calls made on the finished-practice page: loading and error states, an empty state, the refresh
 * indicator, the record list and error messages.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishRecordListBean;

public interface IPracticeFinishView {
    void showLoading();

    void hideLoading();

    void showErrorPage();

    void showNoData();

    void setRefreshLayout(boolean refresh);

    void showRecordList(FinishRecordListBean finishRecordListBean);

    void showErrorMsg(String msg);
}
