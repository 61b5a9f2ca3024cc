package com.norvino.xcbstudent.mvp.view.collectArticle;

import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;

import java.util.ArrayList;

/**
 * View of the favourite article list: gets the list CollectDrivingTabloidListPresenter loaded, or
 * the failure.
 */
public interface ICollectDrvingTabloidView {

    /**
     * 显示收藏的文章
     */
    void loadCollectDataForArticle(ArrayList<DrivingTabloidBean> list);

    /**
     * 收藏文章加载失败
     */
    void loadCollectDataForArticleFailure();
}
