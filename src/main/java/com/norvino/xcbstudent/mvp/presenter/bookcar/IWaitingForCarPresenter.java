/*
 * Contract for refreshing the waiting-for-car list on pull-down.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

/**
 * 描述：等待约车列表下拉刷新数据处理
 */
public interface IWaitingForCarPresenter {

    void onRefresh(Context context);

}
