/*
 * Requests ad data for one ad type and reports the result to a booking-record list view. The ad
 * type is fixed at construction. loadAdData sends one request, and its listener forwards either
 * the parsed bean, or the error message together with the stored ad URL, to the view.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.view.bookcar.IBookRecordListActivityView;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class BookRecordListActivityPresenter implements IBookRecordListActivityPresenter {

    private IBookRecordListActivityView mDelegateView;
    private String mAdtype;
    /**
     * Starts as an empty string until a loadAdData call stores the value that
     * sendGetOpenAdsRequest returns.
     */
    private String mAdUrl = "";

    public BookRecordListActivityPresenter(IBookRecordListActivityView viewDelegate, String adType) {
        this.mDelegateView = viewDelegate;
        this.mAdtype = adType;
    }

    @Override
    public void loadAdData(Context context) {
        mAdUrl = CommRequestManager.getInstance().sendGetOpenAdsRequest(context,
                new UIDataListener<AdsVersionBean>() {
                    @Override
                    public void onDataChanged(AdsVersionBean adDataBean) {
                        mDelegateView.initAdsData(adDataBean);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        mDelegateView.showErrorMsg(errorMessage);
                        // Reads mAdUrl from the field rather than from a local copy, so it sees
                        // whatever the latest loadAdData call stored there.
                        mDelegateView.errorAdsData(mAdUrl);
                    }
                }, mAdtype);
    }

}
