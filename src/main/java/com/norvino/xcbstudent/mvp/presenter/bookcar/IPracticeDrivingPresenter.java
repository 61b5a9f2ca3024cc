/*
 * Contract for refreshing the in-progress practice list on pull-down.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

/**
 * 描述：练车中列表下拉刷新数据处理
 */
public interface IPracticeDrivingPresenter {

    void onRefresh(Context context);

}
