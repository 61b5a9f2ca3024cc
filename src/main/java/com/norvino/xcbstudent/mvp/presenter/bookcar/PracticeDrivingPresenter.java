/*
 * Fetches the in-progress practice list and hands it to its view, keeping no state beyond the view
 * reference. Each refresh sends one request through BookCarReqManager. The anonymous listener
 * forwards the list on success and otherwise only signals that the refresh failed.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.bookcar.BookCarReqManager;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticingDataListBean;
import com.norvino.xcbstudent.mvp.view.bookcar.IPracticeDrivingView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

/**
 * 描述：练车中列表的数据处理
 */
public class PracticeDrivingPresenter implements IPracticeDrivingPresenter {

    private IPracticeDrivingView mDelegateView;

    public PracticeDrivingPresenter(IPracticeDrivingView viewDelegate) {
        this.mDelegateView = viewDelegate;
    }

    @Override
    public void onRefresh(Context context) {
        // On success only the response's list reaches the view. A failed request tells the view,
        // which stops its refresh indicator.
        BookCarReqManager.getInstance().getPracticeData(context,
                new UIDataListener<PracticingDataListBean>() {
                    @Override
                    public void onDataChanged(PracticingDataListBean practicingDataListBean) {
                        mDelegateView.onRefreshView(practicingDataListBean.getList());
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        // The error code and message are discarded; the view only learns that the
                        // refresh failed.
                        mDelegateView.onRefreshFailure();
                    }
                });
    }

}
