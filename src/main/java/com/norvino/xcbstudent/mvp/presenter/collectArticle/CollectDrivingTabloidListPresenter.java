/*
 * Loads collected articles for the view. With a positive login user id, it first sends each
 * pending local favorite or unfavorite action to the server. Once all of those callbacks have
 * returned, successfully or not, it fetches the server's collect list, writes it to the local
 * database and passes it to the view. Without such an id, only the favorites stored for the device
 * are shown. uploadDataCount and loop are shared by all pending callbacks and are reset at the
 * start of each load.
 */
package com.norvino.xcbstudent.mvp.presenter.collectArticle;

import android.content.Context;

import com.norvino.xcbstudent.DataBase.CollectTabloidDb;
import com.norvino.xcbstudent.DataBase.DbCommand;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.model.article.ArticleReqManager;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.mvp.model.collectArticle.CollectListReqManager;
import com.norvino.xcbstudent.mvp.view.collectArticle.ICollectDrvingTabloidView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.article.FavorityWithArticleDetailBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class CollectDrivingTabloidListPresenter implements ICollectDrivingTabloidListPresenter {
    private ICollectDrvingTabloidView mViewDelegate;
    /**
     * Number of pending local actions sent in the current load, compared against loop.
     */
    private int uploadDataCount = 0;
    /**
     * Count of pending-action callbacks that have finished, incremented on both success and error.
     */
    private int loop = 0;

    public CollectDrivingTabloidListPresenter(ICollectDrvingTabloidView mViewDelegate) {
        this.mViewDelegate = mViewDelegate;
    }

    @Override
    public void loadCollectListForArticle(Context context) {
        loadLocalData(context);
    }

    private void collectList(final Context context) {
        CollectListReqManager.getInstance().collectListForArticle(context, new UIDataListener<ArrayList<DrivingTabloidBean>>() {
            @Override
            public void onDataChanged(ArrayList<DrivingTabloidBean> drivingTabloidBeen) {
                drivingTabloidBeen.size();
                addDatabaseCollectData(drivingTabloidBeen);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.loadCollectDataForArticleFailure();
            }
        });
    }

    private void addDatabaseCollectData(final ArrayList<DrivingTabloidBean> data) {

        new DbCommand<ArrayList<DrivingTabloidBean>>() {
            @Override
            protected ArrayList<DrivingTabloidBean> doInBackground() {
                CollectTabloidDb.getInstance().addArticleList(data, Storage.getLoginUserid());
                return CollectTabloidDb.getInstance().getFavoriteDataByUserId(Storage.getLoginUserid());
            }

            @Override
            protected void doPostExecute(ArrayList<DrivingTabloidBean> list) {
                super.doPostExecute(list);
                mViewDelegate.loadCollectDataForArticle(data);
            }
        }.execute();
    }

    private void loadLocalData(final Context context) {
        uploadDataCount = 0;
        loop = 0;
        final int userid = Storage.getLoginUserid();
        if (userid > 0) {
            ArrayList<DrivingTabloidBean> updateList = CollectTabloidDb.getInstance().getUnSynchronousFavoriteDataByUserId(Storage.getLoginUserid());
            uploadDataCount = updateList.size();
            // For example, three pending records set uploadDataCount to 3. Each finished request
            // bumps loop, and the third callback sees loop == 3 and triggers the fetch. A record
            // whose flag matches neither case sends no request and does not advance loop.
            if (uploadDataCount > 0) {
                for (int i = 0; i < uploadDataCount; i++) {
                    DrivingTabloidBean data = updateList.get(i);
                    final int actionflag = data.getActionflag();
                    switch (actionflag) {
                        // A local favorite is uploaded by library id, and a local cancel is sent
                        // with its stored favorite id.
                        case DrivingTabloidBean.LOCAL_FAVORITE_FLAG:
                            final int libraryid = data.getLibraryid();
                            addfavorite(context, libraryid, userid);
                            break;
                        case DrivingTabloidBean.LOCAL_CANCEL_FAVORITE_FLAG:
                            final int libraryfavoritiesid = data.getLibraryfavoritiesid();
                            cancelFavorite(context, libraryfavoritiesid, userid);
                            break;
                    }
                }
            } else {
                // With nothing pending, both counters are 0, so the check passes and the server
                // list is fetched at once.
                loadNetWorkDataList(context);
            }
        } else {
            // Device favorites are shown directly, with no network call.
            ArrayList<DrivingTabloidBean> deviceList = CollectTabloidDb.getInstance().getFavoriteDataByDevice();
            mViewDelegate.loadCollectDataForArticle(deviceList);
        }
    }


    private void cancelFavorite(final Context context, final int favoriteId, final int userId) {
        ArticleReqManager.getInstance().deleteFavoriteInArticleDetail(context, favoriteId, new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean resultCodeBean) {
                // The local row is changed only when the server accepts the delete. On error it is
                // left as is, but loop still advances so the fetch is not held up.
                CollectTabloidDb.getInstance().cancelFavoritedDataByUserId(userId, favoriteId);
                loop++;
                loadNetWorkDataList(context);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                loop++;
                loadNetWorkDataList(context);
            }
        });
    }


    private void addfavorite(final Context context, final int libraryId, final int userid) {
        ArticleReqManager.getInstance().addFavorityWithArticleDetail(context, libraryId, new UIDataListener<FavorityWithArticleDetailBean>() {
            @Override
            public void onDataChanged(FavorityWithArticleDetailBean favorityWithArticleDetailBean) {
                // Stores the server's favorite id against the user's local record.
                CollectTabloidDb.getInstance().updateLocalDataForLoginedUser(favorityWithArticleDetailBean.getFavorityid(), userid);
                loop++;
                loadNetWorkDataList(context);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                loop++;
                loadNetWorkDataList(context);
            }
        });
    }

    private void loadNetWorkDataList(Context context) {
        // Only the callback that brings loop up to uploadDataCount starts the fetch.
        if (loop == uploadDataCount) {
            collectList(context);
        }
    }
}
