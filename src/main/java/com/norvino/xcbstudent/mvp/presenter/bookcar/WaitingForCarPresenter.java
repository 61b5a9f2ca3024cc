/*
 * Presenter that fetches the waiting-for-practice data through BookCarReqManager and either hands
 * its list to the view or signals a refresh failure.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.bookcar.BookCarReqManager;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingPracticeListBean;
import com.norvino.xcbstudent.mvp.view.bookcar.IWaitingForCarView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class WaitingForCarPresenter implements IWaitingForCarPresenter {
    private IWaitingForCarView mDelegateView;

    public WaitingForCarPresenter(IWaitingForCarView waitingForCarView) {
        this.mDelegateView = waitingForCarView;
    }

    @Override
    public void onRefresh(Context mContext) {
        // Only the bean's list reaches the view. On error the code and message are both dropped,
        // and the view just gets onRefreshFailure, so it cannot show the reason.
        BookCarReqManager.getInstance().getWaitingPracticeData(mContext, new UIDataListener<WaitingPracticeListBean>() {
            @Override
            public void onDataChanged(WaitingPracticeListBean waitingPracticeListBean) {
                mDelegateView.onRefreshView(waitingPracticeListBean.getList());
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mDelegateView.onRefreshFailure();
            }
        });
    }
}
