/*
 * Loads the ad for the simulated exam main screen using the ad type given at construction, and
 * passes the result or error text to the view.
 */
package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

import com.norvino.xcbstudent.mvp.view.simulate.ISimulateExamMainView;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class SimulateExamMainPresentImpl implements ISimulateExamMainPresent
{
    private ISimulateExamMainView mDelegateView;
    private String mAdType;

    public SimulateExamMainPresentImpl(ISimulateExamMainView view, String adType) {
        this.mDelegateView = view;
        this.mAdType = adType;
    }

    @Override
    public String showAd(Context context)
    {
        // The String returned by the ad request goes back to the caller unchanged; the ad data
        // reaches the view only through adLoadSuccess or adLoadFailure.
        return CommRequestManager.getInstance().sendGetOpenAdsRequest(context,
                new UIDataListener<AdsVersionBean>() {
                    @Override
                    public void onDataChanged(AdsVersionBean result)
                    {
                        mDelegateView.adLoadSuccess(result);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mDelegateView.adLoadFailure(errorMessage);
                    }
                }, mAdType);
    }
}
