/*
 * Fetches pages of an article list for a library type, using a cursor kept in mStartId. onRefresh
 * always asks for start id 0, then sets the cursor to the last item's libraryid. onLoadMore asks
 * from that cursor and moves it on. For example, a refresh whose last item has id 41 makes the
 * next load-more request start at 41.
 */
package com.norvino.xcbstudent.mvp.presenter.article;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.article.ArticleReqManager;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleItemBean;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleListBean;
import com.norvino.xcbstudent.mvp.view.article.IArticleListFragmentView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class ArticleListFragmentPresenter implements IArticleListFragmentPresenter {

    private IArticleListFragmentView mViewDelegate;
    private int mStartId = 0;       //初始为0，获取最新的

    public ArticleListFragmentPresenter(IArticleListFragmentView viewDelegate) {
        this.mViewDelegate = viewDelegate;
    }

    @Override
    public void onRefresh(Context context, int libraryType) {
        ArticleReqManager.getInstance().getArticleList(context, libraryType, 0, new UIDataListener<ArticleListBean>() {

            @Override
            public void onDataChanged(ArticleListBean data) {
                // An empty page leaves mStartId unchanged, so the next load-more sends the same
                // start id again.
                ArrayList<ArticleItemBean> list = data.getList();
                int size = list.size();
                if(size > 0) {
                    mStartId = list.get(size -1).getLibraryid();
                }
                mViewDelegate.onRefreshView(list);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                mViewDelegate.onRefreshFailure();
            }
        });
    }

    @Override
    public void onLoadMore(Context context, int libraryType) {
        // The cursor is only updated on success. After a failed load-more, a retry asks for the
        // same page.
        ArticleReqManager.getInstance().getArticleList(context, libraryType, mStartId, new UIDataListener<ArticleListBean>() {

            @Override
            public void onDataChanged(ArticleListBean data) {
                ArrayList<ArticleItemBean> list = data.getList();
                int size = list.size();
                if(size > 0) {
                    mStartId = list.get(size -1).getLibraryid();
                }
                mViewDelegate.onLoadMoreView(list);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                mViewDelegate.onLoadMoreFailure();
            }
        });
    }
}
