/*
 * Loads the ad for the score screen using the ad type given at construction, and passes the result
 * or error text to the view.
 */
package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

import com.norvino.xcbstudent.mvp.view.simulate.IScoreActivityView;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class ScoreActivityPresenterImpl implements IScoreActivityPresenter
{
    private IScoreActivityView mDelegateView;
    private String mAdType;

    public ScoreActivityPresenterImpl(IScoreActivityView view, String adType) {
        this.mDelegateView = view;
        this.mAdType = adType;
    }

    /** 获取广告信息 */
    @Override
    public String adLoad(Context context)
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
