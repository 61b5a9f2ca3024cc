/*
 * Calls made on the waiting-for-car list: a refreshed list or a refresh failure, and scan results
 * with a message.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingPracticeForItemBean;

import java.util.ArrayList;

public interface IWaitingForCarView {
    void onRefreshView(ArrayList<WaitingPracticeForItemBean> beanList);

    void onRefreshFailure();

    void scanSuccess(String msg);

    void scanFailure(String msg);
}
