package com.norvino.xcbstudent.mvp.presenter.setting;

import android.content.Context;

/**
 * Loads the school list and marks which school is bound.
 */
public interface IJxBindingListActivityPresenter
{
    /**
     * 获取驾校列表数据
     * @param userId 用户编号
     */
    public void jxBindingList(Context context, String userId);

    /**
     * 更新绑定驾校状态数据源
     * @param corpCode 驾校编号
     */
    public void updateDataSet(int corpCode);

}
