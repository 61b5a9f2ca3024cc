/*
 * Hosts the booking-record screen: an ad banner plus a container into which the record list
 * fragment is placed. onCreate binds views, reads the starting index from the intent, and asks the
 * presenter to load ads of type "lookrecord" before installing the fragment. The presenter answers
 * through initAdsData or errorAdsData. Ad rotation runs only between onResume and onPause.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.presenter.bookcar.BookRecordListActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.bookcar.IBookRecordListActivityPresenter;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

public class BookRecordListActivity extends BaseFragmentActivity implements IBookRecordListActivityView{

    /**
     * Holds the same key that onCreate reads the starting index from.
     */
    public final static String FRAGMENT_INDEX = "index";
    @BindView(R.id.record_car_ads_layout)
    AdsCommView mAdsCommView;
    private String mAdType;
    private IBookRecordListActivityPresenter mPresenter;

    private int mIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.book_record_main);
        ButterKnife.bind(this);

        mAdType = "lookrecord";
        // Falls back to 0 when the intent carries no index.
        mIndex = Integer.valueOf(getIntent().getIntExtra("index", 0));

        mPresenter = new BookRecordListActivityPresenter(this, mAdType);
        mPresenter.loadAdData(this);
        initView();

    }

    private void initView(){

        mAdsCommView.setVisibility(View.GONE);

        // commitAllowingStateLoss lets the fragment swap go through even after the activity state
        // was saved, at the cost of the transaction possibly not surviving a restore.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, BookRecordListFragment.newInstance(mIndex))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startLoopingAd();

    }

    @Override
    public void onPause(){
        super.onPause();
        stopLoopingAd();

    }

    private void startLoopingAd() {
        if (mAdsCommView != null) {
            mAdsCommView.startTurning();
        }

    }

    private void stopLoopingAd() {
        if (mAdsCommView != null) {
            mAdsCommView.stopTurning();
        }

    }

    /**
     * Passes mAdType, so the banner is tagged with the same type the presenter was asked to load.
     */
    @Override
    public void initAdsData(AdsVersionBean adsVersionBean) {
        //将ADS数据初始化
        mAdsCommView.setAdsData(adsVersionBean, mAdType);
    }

    @Override
    public void errorAdsData(String errorMessage) {
        // On a load failure the banner falls back to its cached ads, receiving the error text.
        if (mAdsCommView != null) {
            mAdsCommView.getCacheDataForAds(errorMessage);
        }
    }

    @Override
    public void showErrorMsg(String msg) {

    }
}
