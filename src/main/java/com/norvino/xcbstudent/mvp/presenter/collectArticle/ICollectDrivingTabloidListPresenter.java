/*
 * Contract for loading the current user's collected articles into the view, given a Context.
 */
package com.norvino.xcbstudent.mvp.presenter.collectArticle;

import android.content.Context;

public interface ICollectDrivingTabloidListPresenter {

    /**
     * 加载收藏文章
     *
     * @param context
     */
    void loadCollectListForArticle(Context context);

}
