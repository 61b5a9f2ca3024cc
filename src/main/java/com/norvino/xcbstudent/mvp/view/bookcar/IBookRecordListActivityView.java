/*
 * Calls made on the booking-record activity: banner ad data, a failure tip for the banner, and
 * error messages.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

public interface IBookRecordListActivityView {
    void errorAdsData(String tip);

    void initAdsData(AdsVersionBean adsVersionBean);

    void showErrorMsg(String msg);

}
