/*
 * Results a presenter reports to the article list: one success and one failure callback for a full
 * refresh, and the same pair for loading the next page.
 */
package com.norvino.xcbstudent.mvp.view.article;

import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleItemBean;

import java.util.ArrayList;

public interface IArticleListFragmentView extends IBaseView {
    void onRefreshView(ArrayList<ArticleItemBean> articleList);

    void onRefreshFailure();

    void onLoadMoreView(ArrayList<ArticleItemBean> articleList);

    void onLoadMoreFailure();
}
