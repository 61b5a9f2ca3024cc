package com.norvino.xcbstudent.mvp.presenter.studentidentify;

import android.content.Context;

/**驾校Presenter接口
 * 
 */
public interface IJxClassActivityPresenter
{
    /**
     * 
     * @功能描述 根据驾校code获取该驾校的班级 
     *
     */
    void getClassNameByCorpCode(Context context,String corpCode);
}
