/*
 * View contract for the Me tab, extending IBaseView. It covers showing an ad, toggling refresh,
 * hiding the error layout and reporting page data success or failure. It also has four wx
 * lifecycle callbacks (start, complete, error, cancel) and navigation hooks for finishing,
 * registering and showing person info.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.mvp.model.memain.bean.MePageBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

public interface ITabMeView extends IBaseView {

    /**
     * 显示广告图
     *
     * @param adsVersionBean
     */
    void showAdView(AdsVersionBean adsVersionBean);

    /**
     * 是否刷新界面
     */
    void isRefreshView(boolean refreshView);

    /**
     * 隐藏错误布局
     */
    void errorLayoutHide();

    /**
     * 获取数据成功
     *
     * @param meSchoolInfoBean
     */
    void showMeInfoSuccess(MePageBean meSchoolInfoBean);

    /**
     * 获取数据失败
     *
     * @param e
     */
    void showMeInfoFailure(String e);

    /**
     * wx开始
     */
    void onstartForWx();

    /**
     * wx完成
     */
    void onCompleteForWx();

    /**
     * wx错误
     *
     * @param e
     */
    void onErrorForWx(Throwable e);

    /**
     * wx取消
     */
    void onCancelForWx();

    void finishActivity();

    void register();

    void showPersonInfo();
}
