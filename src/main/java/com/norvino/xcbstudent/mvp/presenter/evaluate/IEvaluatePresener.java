package com.norvino.xcbstudent.mvp.presenter.evaluate;

import android.content.Context;

/**
 * Description:立即评价
 */
public interface IEvaluatePresener {
    /**
     * Submits a coach evaluation. The levels and timeDetailId are passed on as strings.
     */
    public void evaluateCoach(Context context,String content, String level1, String level2, String level3,String timeDetailId);

    public void showEvaluatedInfo(Context context,String timeDetailId);//展示个人评价信息

    public void showAdinfo(Context context,String adType);
}
