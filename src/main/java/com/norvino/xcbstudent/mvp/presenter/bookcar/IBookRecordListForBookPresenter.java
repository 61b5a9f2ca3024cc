/*
 * Contract for refreshing the booking-record list and cancelling a booked lesson by its lesson
 * string.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

/**
 * 描述：约车记录列表数据处理
 */
public interface IBookRecordListForBookPresenter {

    void onRefresh(Context context);

    void cancelBook(Context context,String booklession);

}
