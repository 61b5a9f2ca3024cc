/*
 * Calls made on the in-practice list: a refreshed list or a refresh failure, and scan results with
 * a message. PracticeDrivingFragment implements it.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeDrivingForItemBean;

import java.util.ArrayList;

public interface IPracticeDrivingView {
    void onRefreshView(ArrayList<PracticeDrivingForItemBean> beanList);

    void scanSuccess(String msg);
    void scanFailure(String msg);

    void onRefreshFailure();
}
