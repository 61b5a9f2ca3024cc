/*
 * Contract for loading the ad data shown on the booking-record list screen.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

public interface IBookRecordListActivityPresenter {

    /**
     * 加载广告数据
     */
    public void loadAdData(Context context);

}
