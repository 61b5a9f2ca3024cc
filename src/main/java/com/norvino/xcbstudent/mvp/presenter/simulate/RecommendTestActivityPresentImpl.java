/*
 * Serves the recommended-test screen with two independent requests. One looks up an ad for the ad
 * type given at construction; the other fetches a page of simulated exam history for a subject.
 * Each result or error message goes straight to the view, and nothing is cached.
 */
package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.simulate.SimulateRequestManger;
import com.norvino.xcbstudent.mvp.view.simulate.IRecommendTestActivityView;
import com.norvino.xcbstudent.ui.bean.SimulateExamList;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class RecommendTestActivityPresentImpl implements IRecomendTestActivityPresent
{
    private IRecommendTestActivityView mDelegateView;
    /**
     * Passed as the last argument of every ad request this presenter makes.
     */
    private String mAdType;

    public RecommendTestActivityPresentImpl(IRecommendTestActivityView view, String adType) {
        this.mDelegateView = view;
        this.mAdType = adType;
    }

    /** 获取广告信息 */
    @Override
    public String adLoad(Context context)
    {
        // Returns the String from the ad request call unchanged; the ad data itself reaches the
        // view only through the listener.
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

    /**
     * 获取或刷新模拟考试历史记录
     * @param page 页码
     * @param type 考试科目
     **/
    @Override
    public void sendGetSimulateExamList(Context context, int page, String type)
    {
        // page and type are forwarded as given. No paging state is kept here, so the caller tracks
        // which page to ask for next.
        SimulateRequestManger.getInstance().getSimulateHistoryDataList(context, page, type,
                new UIDataListener<SimulateExamList>() {
                    @Override
                    public void onDataChanged(SimulateExamList result)
                    {
                        mDelegateView.showHistoryDataList(result);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mDelegateView.showHistoryFailure(errorMessage);
                    }
                });
    }
}
