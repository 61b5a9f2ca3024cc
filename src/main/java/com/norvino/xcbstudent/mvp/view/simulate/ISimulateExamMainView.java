/*
 * Delivers ad data, or an ad-load error message, to the simulated-exam main screen.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

public interface ISimulateExamMainView {
    void adLoadSuccess(AdsVersionBean adsVersionBean);
    void adLoadFailure(String error);
}
