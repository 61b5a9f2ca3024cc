/*
 * Declares showing an ad for the simulated exam main screen.
 */
package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

public interface ISimulateExamMainPresent
{
    /** 显示广告 */
    public String showAd(Context context);
}
