/*
 * Loads the student's booking records and cancels a booked lesson, reporting each result to a list
 * view. Both operations go through the BookCarReqManager singleton with an anonymous listener.
 * onRefresh narrows the response to its booked sublist. cancelBook forwards the server's message
 * on success or the error message on failure. The presenter holds no state besides the view it
 * reports to.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.bookcar.BookCarReqManager;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordForBookedBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordListBean;
import com.norvino.xcbstudent.mvp.view.bookcar.IBookRecordListForBookView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

/**
 * Class:约课记录列表
 */

public class BookRecordListForBookPresenter implements IBookRecordListForBookPresenter {

    private IBookRecordListForBookView mViewDelegate;

    public BookRecordListForBookPresenter(IBookRecordListForBookView viewDelegate){
        this.mViewDelegate = viewDelegate;
    }

    @Override
    public void onRefresh(Context context) {
        // On success the booked sublist is handed to the view. A failed refresh tells the view,
        // which shows its error state and stops its refresh indicator.
        BookCarReqManager.getInstance().getBookRecordListData(context,
                new UIDataListener<BookRecordListBean>() {
                    @Override
                    public void onDataChanged(BookRecordListBean bookRecordListBean) {
                        // Only the booked sublist of the response is used; nothing else in
                        // BookRecordListBean reaches the view.
                        ArrayList<BookRecordForBookedBean> bookedList = bookRecordListBean.getListForBooked();
                        bookedList.size();
                        mViewDelegate.onRefreshView(bookedList);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        mViewDelegate.onRefreshFailure();
                    }
                });
    }

    @Override
    public void cancelBook(Context context,String booklession) {
        // booklession is passed unchanged to the request manager, and the success text shown comes
        // from the server's ResultCodeBean.
        BookCarReqManager.getInstance().cancelBookRequest(context, booklession, new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean resultCodeBean) {
                mViewDelegate.cancelSuccess(resultCodeBean.getMsg());
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // The error code is dropped; only the message reaches the view.
                mViewDelegate.cancelFailure(errorMessage);
            }
        });

    }

}
