/*
 * Callbacks a presenter uses to drive the article detail screen. They cover sharing and web
 * content, detail data, collect and favorite state, medals with a score, a related tabloid list,
 * ads either fresh or from a cached string, the praise count, and the loading and error views.
 */
package com.norvino.xcbstudent.mvp.view.article;

import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleDetailBean;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

import java.util.ArrayList;

public interface IArticleDetailActivityView extends IBaseView {

    void initShareView(DrivingTabloidBean bean);

    void loadWebView();

    void loadDetailInfoSuccessView(ArticleDetailBean tabloid);

    void showCollectState(boolean isCollect);

    void showFavoriteView();

    void showCancelFavoriteView();

    void showMedel(double score, ArrayList<MedalBean> arrayList);

    void adapterFillData(ArrayList<DrivingTabloidBean> arrayList);

    void showAdView(AdsVersionBean adsVersionBean, String tag);

    void showPaiseAmount(int num);

    void showLoadingView();

    void hideErrorView();

    void showErrorView();

    void showCacheAdView(String cacheAdStr);
}
