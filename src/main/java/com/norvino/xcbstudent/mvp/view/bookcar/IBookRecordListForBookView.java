/*
 * Calls made on the booked-records page: a refreshed list or a refresh failure, and the result of
 * a cancellation with its message.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordForBookedBean;

import java.util.ArrayList;

public interface IBookRecordListForBookView {
    void onRefreshView(ArrayList<BookRecordForBookedBean> beanList);

    void onRefreshFailure();

    void cancelSuccess(String msg);

    void cancelFailure(String msg);
}
