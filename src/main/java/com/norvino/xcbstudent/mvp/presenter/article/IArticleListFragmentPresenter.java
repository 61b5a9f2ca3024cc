/*
 * Article list paging: refresh from the newest items, or load more after the previous page.
 */
package com.norvino.xcbstudent.mvp.presenter.article;

import android.content.Context;

public interface IArticleListFragmentPresenter {

    void onRefresh(Context context, int libraryType);
    void onLoadMore(Context context, int libraryType);
}
