/*
 * Declares the main screen's presenter calls. They cover adding and removing a broadcast receiver,
 * starting and stopping map location, and refreshing user role info. They also cover version
 * checks, opening an ad page, saving a score, deleting a trend, service time and daily sign-in.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.uuch.adlibrary.bean.AdInfo;

public interface IMainActivityPresenter {
    public void registReceiver(Activity activity, BroadcastReceiver pushMsgReceiver);

    public void destoryReceiver(Activity activity, BroadcastReceiver pushMsgReceiver);

    public void initMapLocation();

    public void destoryMapLocation();

    void updateUserRoleBaseInfo(Context context);

    void checkVersion(Context context);

    void jumpToAdPage(AdInfo data);

    void saveScore(Context context, HistoryScoreBean bean);

    void deleteTrend(Context context, String trendId);

    void serviceTime();

    void signInToday();

}
