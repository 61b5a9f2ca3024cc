/*
 * Presents one article's detail screen. It fetches the article, records whether the current user
 * or device has it favorited, toggles favorites, and passes points and medals from praise, read
 * and favorite calls to the view. Favorite changes are written to CollectTabloidDb first and then
 * sent to the server only for logged-in users. The server result then writes the returned favorite
 * id back, or removes the row. The loaded article bean and the isCollect flag are shared by every
 * favorite path, so the detail load has to finish before favoriteAction can use the bean.
 * loadLocalFavoriteDataByUserId can run first to push a pending local change before loading.
 */
package com.norvino.xcbstudent.mvp.presenter.article;

import android.content.Context;

import com.norvino.xcbstudent.DataBase.CollectTabloidDb;
import com.norvino.xcbstudent.DataBase.DbCommand;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.mvp.model.article.ArticleReqManager;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleDetailBean;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.mvp.view.article.IArticleDetailActivityView;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.bean.article.FavorityWithArticleDetailBean;
import com.norvino.xcbstudent.ui.bean.article.PaiseAmountBean;
import com.norvino.xcbstudent.ui.bean.article.ReadCountForPaiseBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class ArticleDetailActivityPresenter implements IArticleDetailActivityPresenter {

    private IArticleDetailActivityView mViewDelegate;
    private int mArticleId;
    /**
     * Current favorite state shown in the view. It is set from the loaded data, then flipped right
     * away by favoriteAction without waiting for the server.
     */
    private boolean isCollect = false;
    /**
     * Article data from the last successful detail load. It is null until then, and getPaiseAmount
     * returns 0 in that case.
     */
    private DrivingTabloidBean drivingTabloidBean;
    /**
     * Value returned by the ad request call, kept in a field so the error listener can pass it to
     * showCacheAdView.
     */
    private String adsUrl;

    public ArticleDetailActivityPresenter(IArticleDetailActivityView viewDelegate, int articleId) {
        this.mViewDelegate = viewDelegate;
        this.mArticleId = articleId;
    }

    /**
     * Requests the praise result for this article and shows the returned points and medal list.
     * Errors are ignored, so the view shows nothing new on failure.
     */
    @Override
    public void paisemAmount(Context context)
    {
        ArticleReqManager.getInstance().paisemAmount(context,mArticleId, new UIDataListener<PaiseAmountBean>() {
            @Override
            public void onDataChanged(PaiseAmountBean data) {
                double point = data.getPoint();
                ArrayList<MedalBean> medalArray = data.getMedalList();
                mViewDelegate.showMedel(point, medalArray);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Local-first favorite. The loaded bean is stored through CollectTabloidDb before any network
     * call, so a guest's favorite exists only on the device.
     */
    @Override
    public void addfavorite(final Context context) {
        //先存本地
        CollectTabloidDb.getInstance().addFavoriteBeforeSynchronous(drivingTabloidBean);
        //如果是游客模式  直接返回
        if(Storage.getLoginUserid() == 0)
        {
            return;
        }
        // On success the view shows the earned points and medals, and the server favorite id is
        // copied into the bean and the local row for this user. A later cancel can then use that
        // id.
        ArticleReqManager.getInstance().addFavorityWithArticleDetail(context, mArticleId, new UIDataListener<FavorityWithArticleDetailBean>() {
            @Override
            public void onDataChanged(FavorityWithArticleDetailBean data) {
                double point = data.getPoint();
                ArrayList<MedalBean> medalArray = data.getMedalBeanArrayList();
                mViewDelegate.showMedel(point,medalArray);
                if (drivingTabloidBean != null){
                    drivingTabloidBean.setLibraryfavoritiesid(data.getFavorityid());
                    CollectTabloidDb.getInstance().updateLocalDataForLoginedUser(drivingTabloidBean.getLibraryfavoritiesid(), Storage.getLoginUserid());
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Marks the local row cancelled for this article and user before the server call. The
     * server-side delete uses favoriteId, and only its success removes the local record.
     */
    @Override
    public void deletefavorite(Context context, final int favoriteId) {
        //先存本地
        CollectTabloidDb.getInstance().cancelFavoriteBeforeSynchronous(mArticleId, Storage.getLoginUserid());
        //如果是游客模式  直接返回
        if(Storage.getLoginUserid() == 0)
        {
            return;
        }
        ArticleReqManager.getInstance().deleteFavoriteInArticleDetail(context, favoriteId, new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean data) {
                CollectTabloidDb.getInstance().cancelFavoritedDataByUserId(Storage.getLoginUserid(), favoriteId);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * Fetches the article, stores its bean, updates the favorite state and then hands the full
     * data to the view. Any error shows the error view instead.
     */
    @Override
    public void loadArticleDetailInfo(final Context context) {
        ArticleReqManager.getInstance().getArticledetail(context, mArticleId, new UIDataListener<ArticleDetailBean>() {
            @Override
            public void onDataChanged(ArticleDetailBean data) {
                mViewDelegate.hideErrorView();
                // The bean has to be stored before showFavoriteStatus, because the logged-in
                // branch reads its favorite id.
                drivingTabloidBean = data.getDetaileBean();
                showFavoriteStatus();
                mViewDelegate.loadDetailInfoSuccessView(data);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                mViewDelegate.showErrorView();
            }
        });
    }

    /**
     * Logged-in users take their state from the server's favorite id in the bean. Guests take it
     * from the device's local record for this article.
     */
    private void showFavoriteStatus(){
        if(Storage.isLoginedUser()) {
            showFavoriteStatusByUserId();
        } else {
            showDeviceFavoriteStatus();
        }
    }

    /**
     * 当登录用户模式显示收藏状态
     */
    private void showFavoriteStatusByUserId(){
        // A favorite id of -1 is read as not favorited on the server. Any other value counts as
        // favorited.
        if(drivingTabloidBean.getLibraryfavoritiesid() == -1) {
            isCollect = false;
        } else {
            isCollect = true;
        }
        mViewDelegate.showCollectState(isCollect);
    }

    /**
     * 当未登录用户模式显示收藏状态
     */
    private void showDeviceFavoriteStatus(){
        // Guests count as favorited only when a local row exists and carries the local-favorite
        // flag. A missing row or a cancel-flagged row both count as not favorited.
        DrivingTabloidBean bean = CollectTabloidDb.getInstance().getFavoritedDataInDeviceByArticleId(mArticleId);
        if(bean == null) {
            isCollect = false;
        } else {
            if(bean.getActionflag() == DrivingTabloidBean.LOCAL_FAVORITE_FLAG) {
                isCollect = true;
            } else {
                isCollect = false;
            }
        }
        mViewDelegate.showCollectState(isCollect);
    }

    @Override
    public void getReadCount(Context context) {
        ArticleReqManager.getInstance().getReadCountForPageFinish(context, mArticleId, new UIDataListener<ReadCountForPaiseBean>() {
            @Override
            public void onDataChanged(ReadCountForPaiseBean data) {
                double point = data.getPoint();
                ArrayList<MedalBean> medalArray = data.getMedalBeanArrayList();
                mViewDelegate.showMedel(point, medalArray);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {

            }
        });
    }

    @Override
    public void getAdData(Context context, final String adType) {
        // Shows the fetched ad for adType on success. On failure it falls back to the cached ad
        // view, using the value the request call returned.
        adsUrl = CommRequestManager.getInstance().sendGetOpenAdsRequest(context, new UIDataListener<AdsVersionBean>() {
            @Override
            public void onDataChanged(AdsVersionBean data) {
                mViewDelegate.showAdView(data, adType);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                mViewDelegate.showCacheAdView(adsUrl);
            }
        },adType);
    }

    /**
     * Toggles the favorite from the current isCollect value, counts the action with UMeng, then
     * updates isCollect and the view right away, whatever the server later answers.
     */
    @Override
    public void favoriteAction(Context context) {
        if(isCollect) {
            UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "\u7ec3\u8f66\u5c0f\u62a5_\u7ec3\u8f66\u5c0f\u62a5\u8be6\u60c5_\u53d6\u6d88\u6536\u85cf");
            // With no server id (-1) there is nothing to delete remotely, so only the local record
            // is removed. Otherwise deletefavorite cancels locally and then on the server.
            if(drivingTabloidBean.getLibraryfavoritiesid() == -1) {
                CollectTabloidDb.getInstance().deleteCancelFavoriteData(mArticleId);
            } else {
                deletefavorite(context, drivingTabloidBean.getLibraryfavoritiesid());
            }
            isCollect = false;
            mViewDelegate.showCancelFavoriteView();
        } else {
            UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "\u7ec3\u8f66\u5c0f\u62a5_\u7ec3\u8f66\u5c0f\u62a5\u8be6\u60c5_\u6536\u85cf");
            addfavorite(context);
            isCollect = true;
            mViewDelegate.showFavoriteView();
        }
    }

    @Override
    public int getPaiseAmount() {
        if (drivingTabloidBean == null){
            return 0;
        } else {
            return drivingTabloidBean.getPraiseamount();
        }
    }

    /**
     * Shows loading, reads this user's local row for the article off the UI thread, then pushes
     * any pending favorite or cancel to the server before loading detail. With no local row,
     * detail loads straight away.
     */
    @Override
    public void loadLocalFavoriteDataByUserId(final Context context) {
        mViewDelegate.showLoadingView();
        new DbCommand<DrivingTabloidBean>() {
            @Override
            protected DrivingTabloidBean doInBackground() {
                return CollectTabloidDb.getInstance().getLocalDataByUserId(Storage.getLoginUserid(), mArticleId);
            }

            @Override
            protected void doPostExecute(DrivingTabloidBean drivingTabloidBean) {
                super.doPostExecute(drivingTabloidBean);
                if(drivingTabloidBean != null) {
                    int actionFlag = drivingTabloidBean.getActionflag();
                    int librayId = drivingTabloidBean.getLibraryfavoritiesid();
                    switch (actionFlag) {
                        case DrivingTabloidBean.LOCAL_FAVORITE_FLAG:
                            //收藏数据 - 请求服务端，并保存至本地。
                            uploadLocalFavoritedData(context);
                            break;
                        case DrivingTabloidBean.LOCAL_CANCEL_FAVORITE_FLAG:
                            //取消收藏数据 - 调用取消收藏Api
                            uploadLocalCancelFavoritedData(context, librayId);
                            break;
                    }
                } else {
                    loadArticleDetailInfo(context);
                }
            }
        }.execute();
    }

    /**
     * Sends a locally pending favorite to the server. On success the returned favorite id is saved
     * to the local row. Detail is reloaded on success and on failure, so the screen still loads
     * when the sync fails.
     */
    @Override
    public void uploadLocalFavoritedData(final Context context) {
        ArticleReqManager.getInstance().addFavorityWithArticleDetail(context, mArticleId, new UIDataListener<FavorityWithArticleDetailBean>() {
            @Override
            public void onDataChanged(FavorityWithArticleDetailBean data) {
                CollectTabloidDb.getInstance().updateLocalDataForLoginedUser(data.getFavorityid(), Storage.getLoginUserid());
                loadArticleDetailInfo(context);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                loadArticleDetailInfo(context);
            }
        });
    }

    /**
     * Sends a locally pending cancel using the stored favorite id, and removes the local record
     * only on success. Detail is reloaded either way.
     */
    @Override
    public void uploadLocalCancelFavoritedData(final Context context, final int favoriteId) {
        ArticleReqManager.getInstance().deleteFavoriteInArticleDetail(context, favoriteId, new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean data) {
                CollectTabloidDb.getInstance().cancelFavoritedDataByUserId(Storage.getLoginUserid(), favoriteId);
                loadArticleDetailInfo(context);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                loadArticleDetailInfo(context);
            }
        });
    }
}
