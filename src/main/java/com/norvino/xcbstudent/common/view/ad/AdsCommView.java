/*
 * Shows an auto-playing, closable ad carousel for one page type. setAdsData stores the ad bean and
 * sets the slide interval, then initAdsView fires every item's impression trackers, hands the item
 * list to the Banner and starts it. The Banner draws each AdVersionItemBean through MyLoader and
 * routes taps to OnBannerClick, which opens the ad page and fires click trackers.
 * getCacheDataForAds reads the cached bean for a page type but only uses it to choose between
 * showing and hiding. Tapping close hides the view and sets mIsClose, which callers read through
 * getCloseCurrentAdsFlag.
 */
package com.norvino.xcbstudent.common.view.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;

public class AdsCommView extends RelativeLayout
        implements ViewPager.OnPageChangeListener,
        OnItemClickListener,
        OnBannerListener {
    private Context mContext;
    private RelativeLayout mContainer;
    private Banner mBanner;
    private String mPageType;
    private AdsVersionBean mAdsVersionBean;
    private ArrayList<AdVersionItemBean> mItemList;
    private RelativeLayout mCloseLayout;
    private ImageView mClose;
    /**
     * Becomes true only from the close tap or setCloseCurrentAds; no code in this class reads it
     * except the getter.
     */
    private boolean mIsClose = false;

    public AdsCommView(Context context) {
        super(context);
        init(context);
    }

    public AdsCommView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdsCommView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Because attachToRoot is true, mContainer is this view, so hiding mContainer hides the
        // whole carousel.
        mContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ad_common_bar, this, true);
        mBanner = mContainer.findViewById(R.id.ads_carouse);
        mBanner.setImageLoader(new MyLoader());
        //设置轮播效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置是否自动轮播
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(1);
        //设置点击监听
        mBanner.setOnBannerListener(this);

        mCloseLayout = mContainer.findViewById(R.id.img_close_layout);
        // Hides first and then records the close, so a caller checking the flag later knows the
        // user dismissed the ad rather than it being empty.
        mCloseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAdsView();
                setCloseCurrentAds(true);
            }
        });
    }

    public void setCloseCurrentAds(boolean isClose) {
        mIsClose = isClose;
    }

    public boolean getCloseCurrentAdsFlag() {
        return this.mIsClose;
    }

    //设置轮播间隔时间
    private void setSwithTime(int switchTime) {
        if (mBanner != null) {
            // The switch time is in seconds and the Banner wants milliseconds, so a switchtime of
            // 5 becomes a 5000 ms delay.
            mBanner.setDelayTime(switchTime * 1000);
        }
    }


    //获取指定类型的缓存
    public void getCacheDataForAds(String pageType) {
        boolean hasCache = false;
        // A null or empty page type skips the cache lookup and hides the view; a cached bean
        // counts only when its ad list is non-null and non-empty.
        if (!TextUtils.isEmpty(pageType)) {
            mAdsVersionBean = CommRequestManager.getInstance().getCachedAdVersionBean(mContext, pageType);
            if (mAdsVersionBean != null) {
                mItemList = mAdsVersionBean.getAdlist();
                if (mItemList != null && mAdsVersionBean.getAdlist().size() > 0) {
                    hasCache = true;
                }
            }
        }
        setShowAds(hasCache);
    }

    public void setShowAds(boolean isShow) {
        if(isShow){
            showAdsView();
        }else{
            hideAdsView();
        }
    }

    //设置广告显示参数
    public void setAdsData(AdsVersionBean bean, String pageType) {
        if (bean != null) {
            mPageType = pageType;
            mAdsVersionBean = bean;
            mItemList = mAdsVersionBean.getAdlist();
            // The delay is set before initAdsView starts the Banner, so the first run already uses
            // the server interval.
            setSwithTime(mAdsVersionBean.getSwitchtime());
            initAdsView();
            //添加播放监听器
            mBanner.setOnPageChangeListener(this);
        }
    }

    //开始播放
    public void startTurning() {
        // Does nothing until setAdsData or getCacheDataForAds has stored a bean, and reapplies the
        // interval before resuming auto-play.
        if (mAdsVersionBean != null) {
            setSwithTime(mAdsVersionBean.getSwitchtime());
            mBanner.startAutoPlay();
        }
    }

    //结束播放
    public void stopTurning() {
        if (mBanner != null) {
            mBanner.stopAutoPlay();
        }
    }

    private void initAdsView() {
        if (mAdsVersionBean == null) {
            return ;
        }
        ArrayList<AdVersionItemBean> list = mAdsVersionBean.getAdlist();
        // A null or empty ad list hides the view instead of starting an empty carousel.
        if (list != null && list.size() > 0) {
            if(list != null && list.size() > 0){
                for(AdVersionItemBean bean : list){
                    if(bean.getImptrackers() != null && bean.getImptrackers().size() > 0){
                        for(String url : bean.getImptrackers()){
                            // Each tracker URL gets every __CLICK_ID__ replaced with the ad id, so
                            // an adid of 42 turns "...id=__CLICK_ID__" into "...id=42".
                            // Impressions are sent once per initAdsView call, so each setAdsData
                            // call resends them.
                            String reUrl = url.replace("__CLICK_ID__",""+bean.getAdid());
                            CommRequestManager.getInstance().uploadGet(getContext(),reUrl);
                        }
                    }
                }
            }
            // The beans themselves are handed over as the image list, which is why MyLoader casts
            // each path back to AdVersionItemBean.
            mBanner.setImages(list);
            mBanner.start();
            showAdsView();
        } else {
            hideAdsView();
        }
    }

    public void hideAdsView() {
        mContainer.setVisibility(GONE);
        mBanner.setVisibility(GONE);
        mCloseLayout.setVisibility(GONE);
    }

    public boolean getVisible(){
        return (mContainer.getVisibility() == VISIBLE);
    }

    public void showAdsView() {
        setVisibility(VISIBLE);
        mContainer.setVisibility(VISIBLE);
        mBanner.setVisibility(VISIBLE);
        mCloseLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onItemClick(int i) {
        ControlJumpPage.jumpAdsPage(mContext,mAdsVersionBean.getAdlist().get(i));
    }

    /**
     * 自定义的图片加载器
     */
    private class MyLoader implements ImageLoaderInterface<RemoteImageView> {

        @Override
        public void displayImage(Context context, Object path, RemoteImageView imageView) {
            imageView.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
            // Holds only because setImages was given AdVersionItemBean objects; other types would
            // throw ClassCastException here.
            AdVersionItemBean item = (AdVersionItemBean) path;
            imageView.setImageUrl(item.getSourceurl());
        }

        @Override
        public RemoteImageView createImageView(Context context) {
            RemoteImageView aImageView = new RemoteImageView(context);
            // FIT_XY stretches the ad image to fill the banner, ignoring its aspect ratio.
            aImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return aImageView;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        // The position indexes the stored ad list, so a bean must have been set through setAdsData
        // or getCacheDataForAds before taps arrive. The ad page is opened first, then the click
        // trackers are sent with the same __CLICK_ID__ substitution used for impressions.
        AdVersionItemBean bean = mAdsVersionBean.getAdlist().get(position);
        ControlJumpPage.jumpAdsPage(mContext,bean);
        if(bean.getClicktrackers() != null && bean.getClicktrackers().size() > 0){
            for(String url : bean.getClicktrackers()){
                String reUrl = url.replace("__CLICK_ID__",""+bean.getAdid());
                CommRequestManager.getInstance().uploadGet(getContext(),reUrl);
            }
        }
    }
}
