/*
 * Declares ad loading for the score screen, returning a String.
 */
package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

public interface IScoreActivityPresenter
{
    /**
     * 加载广告
     */
    public String adLoad(Context context);

}
