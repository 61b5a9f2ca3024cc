/*
 * Callbacks for a record-car home screen, grouped as loading and error states, the record list or
 * an empty state, refresh layout control, ad data and header info. The screen also receives the
 * section and position of a lesson that was cancelled. An implementing screen receives each result
 * only through these methods.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordCarListBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.bean.bookcar.RecordHeaderBean;

/**
 * @Description 登记车时主页接口
 */
public interface IRecordCarView {

    public void showLoading();

    public void hideLoading();

    public void showRecordList(RecordCarListBean bean);

    public void showNoData();

    public void showErrorPage();

    public void showErrorMsg(String errorMsg);

    public void setRefreshLayout(boolean isShow);

    /**
     * Reports the section and list position of the lesson that was cancelled.
     */
    public void cancelLession(int section, int position);

    public void initAdsData(AdsVersionBean adsVersionBean);

    public void errorAdsData(String errorMsg);

    public void showBaseInfo(RecordHeaderBean recordHeaderBean);

}
