/*
 * Operations for the article detail screen: load the article, toggle and sync favorites, fetch
 * ads, report praise and read points. There is also a favorite sync for logged-in users that runs
 * before the detail load.
 */
package com.norvino.xcbstudent.mvp.presenter.article;

import android.content.Context;

public interface IArticleDetailActivityPresenter {

    void addfavorite(Context context);

    void deletefavorite(Context context, int favoriteId);

    void loadArticleDetailInfo(final Context context);

    void paisemAmount(Context context);
    void getReadCount(Context context);

    void getAdData(Context context, String adType);

    void favoriteAction(Context context);
    int getPaiseAmount();

    void loadLocalFavoriteDataByUserId(final Context context);
    void uploadLocalFavoritedData(final Context context);
    void uploadLocalCancelFavoritedData(final Context context, final int favoriteId);

}
