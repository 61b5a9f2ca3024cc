package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

/**
 * Contract for ad loading and paged simulated-exam history.
 */
public interface IRecomendTestActivityPresent
{
    /** 获取广告 */
    public String adLoad(Context context);

    /**
     * 获取或刷新模拟考试历史记录
     * @param page 页码
     * @param type 考试科目
     **/
    public void sendGetSimulateExamList(Context context, int page, String type);
}
