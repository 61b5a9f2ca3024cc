package com.norvino.xcbstudent.mvp.presenter.evaluate;

import android.content.Context;

/**
 * Description:立即评价
 */
public interface IEvaluatePresener {
    /**
     * Submits a coach evaluation. point and kemutype are passed on as strings.
     */
    public void evaluateCoach(Context context,String studentid, String idcard, String comment, String point,String kemutype);

    public void showEvaluatedInfo(Context context,String kemutype);//展示个人评价信息

    public void showAdinfo(Context context,String adType);
}
