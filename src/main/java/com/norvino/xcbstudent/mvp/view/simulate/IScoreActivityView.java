/*
 * Delivers ad data, or an ad-load error message, to a score screen.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

public interface IScoreActivityView {

    void adLoadSuccess(AdsVersionBean adsVersionBean);
    void adLoadFailure(String error);
}
