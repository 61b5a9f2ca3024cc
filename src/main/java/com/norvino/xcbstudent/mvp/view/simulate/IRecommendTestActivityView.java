/*
 * Callbacks for a recommended-test screen: ad data or an ad error, and a history exam list or a
 * history-load error message.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import com.norvino.xcbstudent.ui.bean.SimulateExamList;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

public interface IRecommendTestActivityView {
    void adLoadSuccess(AdsVersionBean adsVersionBean);
    void adLoadFailure(String error);
    void showHistoryFailure(String error);
    void showHistoryDataList(SimulateExamList simulateExamList);
}
