/*
 * Presenter for the evaluation screen. Each method starts a request through a request-manager
 * singleton and passes an anonymous UIDataListener that forwards the result to the IEvaluateView
 * given at construction. Submitting an evaluation turns the returned points and medal list into
 * display calls. Loading past evaluations passes the list straight through. The ad request keeps
 * its returned string in a field for the error path. The evaluation calls send errors to
 * showErrorMsg and ignore the error code.
 */
package com.norvino.xcbstudent.mvp.presenter.evaluate;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.evaluate.EvaluateReqManager;
import com.norvino.xcbstudent.mvp.model.evaluate.bean.StudentEvaluateBean;
import com.norvino.xcbstudent.mvp.view.evaluate.IEvaluateView;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class EvaluateImpl implements IEvaluatePresener {
    /**
     * Holds the string returned by the latest ad request. The ad error callback reads this field
     * when it runs, so it sees whatever the last assignment stored.
     */
    private String adUrl = "";
    private IEvaluateView mViewDelegate;
    public EvaluateImpl(IEvaluateView viewdelegate){
        mViewDelegate = viewdelegate;
    }
    @Override
    public void evaluateCoach(Context context,String content, String level1, String level2, String level3, String timeDetailId) {
        EvaluateReqManager.getInstance().studentToEvaluate(context,content, level1, level2, level3, timeDetailId, new UIDataListener<StudentEvaluateBean>() {
            @Override
            public void onDataChanged(StudentEvaluateBean data) {
                double bonescount = data.getPoint();
                ArrayList<MedalBean> medal = data.getMedalList();
                // A positive point count uses the points display. Otherwise a medal is shown only
                // when the list holds exactly one entry.
                if(bonescount >0){
                    mViewDelegate.showBones(bonescount);//显示累计积分
                }else{
                    if(medal != null && medal.size() == 1) {//显示奖牌
                        String medalmedalname = medal.get(0).getMedalname();
                        mViewDelegate.showMedal(medalmedalname);
                    }
                }
                // Runs after either display branch, or neither, with the raw values. For example,
                // point 5 with one medal shows only the points, and point 0 with two medals shows
                // nothing. Both cases still reach this call.
                mViewDelegate.setResultAfterEvaluate(bonescount,medal);

            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.showErrorMsg(errorMessage);
            }
        });
    }

    @Override
    public void showEvaluatedInfo(Context context,String timeDetailId) {
        EvaluateReqManager.getInstance().studentEvaluateInfoById(context,timeDetailId,new UIDataListener<ArrayList<EvaluatedBean>>() {
            @Override
            public void onDataChanged(ArrayList<EvaluatedBean> data) {
                mViewDelegate.showEvaluatedInfo(data);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.showErrorMsg(errorMessage);
            }
        });
    }

    @Override public void showAdinfo(Context context,final String adType) {
        adUrl = CommRequestManager.getInstance().sendGetOpenAdsRequest(context, new UIDataListener<AdsVersionBean>() {
            @Override public void onDataChanged(AdsVersionBean adsVersionBean) {
                mViewDelegate.setAdData(adsVersionBean,adType);
            }

            @Override public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.getAdsCacheData(adUrl);
            }
        }, adType);
    }

}
