/*
 * A recommend carousel that mixes ads and recommended resources, shows an ad hint on ad pages,
 * logs ad views and routes taps. getCacheDataForAds decides from cached ad data whether the block
 * is shown. setFocusData stores the list and the page type, starts turning, builds pages with
 * DiscoveryRecommendNetworkImageHolderView holders and registers this view for page changes.
 * onPageSelected and onItemClick both index mItemList by position and branch on the bean type, and
 * the log request carries mPageType, so setFocusData must run before either. startTurning and
 * stopTurning let the host pause and resume rotation.
 */
package com.norvino.xcbstudent.common.view.discovercomm;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendAdAndResourceBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendResourceBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.util.NetUtil;

import java.util.ArrayList;

/**
 * 发现页焦点图
 *
 */
public class RecommendFocusCommView extends RelativeLayout implements ViewPager.OnPageChangeListener,OnItemClickListener{
	
	/**
	 * Seconds between page turns, passed to the banner as 5000 ms.
	 */
	private final int SWITCH_TIME = 5;
	
	private Context mContext;
	
	private RelativeLayout mContainer;
	
	private TextView mAdHint;
	
	private ArrayList<RecommendAdAndResourceBean> mItemList;
	
	private ConvenientBanner mBanner;
	
	private AdsVersionBean mAdsVersionBean;
	/**
	 * 广告页面标识
	 */
	private String mPageType;
	
	public RecommendFocusCommView(Context context) {
		super(context);
		init(context);
	}

	public RecommendFocusCommView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RecommendFocusCommView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context){
		mContext = context;
		// Returns this view because attachToRoot is true, so mContainer and this view are the same
		// object.
		mContainer = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.discover_focus_bar, this,true);
		mAdHint = (TextView)mContainer.findViewById(R.id.ad_hint);
		mBanner = (ConvenientBanner) mContainer.findViewById(R.id.ads_carouse);
		mContainer.findViewById(R.id.img_close_layout).setVisibility(View.GONE);
	}

	/**
	 * 自动跳转时间间隔（秒）
	 * 
	 * @param swithTime
	 */
	private void setSwithTime(int swithTime) {
		if(mBanner != null){
			int switchTimeMillis = swithTime * 1000;
			mBanner.startTurning(switchTimeMillis);
		}
	}
	
	/**
	 * 根据缓存的广告信息，判断当前页面是否有广告需要展示
	 * 
	 * @param pageType 页面ID
	 */
	public void getCacheDataForAds(String pageType){
		// Defaults to hidden, so an empty pageType, no cached bean, or a cached bean with a null
		// or empty ad list all hide the block.
		boolean isShow = false;
		if(!TextUtils.isEmpty(pageType)){
			// The cached bean is kept in mAdsVersionBean, but the carousel pages come only from
			// setFocusData.
			mAdsVersionBean = CommRequestManager.getInstance().getCachedAdVersionBean(mContext, pageType);

			if(mAdsVersionBean != null){
				ArrayList<AdVersionItemBean> mList = mAdsVersionBean.getAdlist();
				if(mList != null && mList.size() > 0){
					isShow = true;
				}
			}
		}
		setShowAds(isShow);
	}
	
	/**
	 * 当前Activity是否需要显示广告
	 * 
	 * @param isShow 是否显示广告模块
	 */
	public void setShowAds(boolean isShow){
		if(isShow){
			showAdsView();
		}else{
			hideAdsView();
		}
	}

	
	
	
	/**
	 * 设置广告数据
	 * 
	 * @param list
	 */
	public void setFocusData(ArrayList<RecommendAdAndResourceBean> list,String pageType){
		// A null list is ignored and leaves the page type and the pages as they were.
		if(list == null){
			return;
		}
		mPageType = pageType;
		mItemList = list;
		setSwithTime(SWITCH_TIME);
		initAdsView();
		mBanner.setOnPageChangeListener(this);
		// The first page is reported by hand so that its hint and ad log happen without a swipe.
		// An empty list skips this, since index 0 would not exist.
		if(mItemList.size() > 0){
			onPageSelected(0);
		}
	}
	
	/**
	 * 重启画廊转动
	 */
	public void startTurning(){
		// Restarts only once setFocusData has stored a list.
		if(mItemList != null){
			setSwithTime(SWITCH_TIME);
		}
	}
	
	/**
	 * 停止画廊转动
	 */
	public void stopTurning(){
		if(mBanner != null){
			mBanner.stopTurning();
		}
	}
	
	
	
	private void initAdsView(){
		if(mItemList == null){
			return;
		}
		// The hint starts hidden, and onPageSelected shows it again for ad pages.
		mAdHint.setVisibility(View.GONE);
		// An empty list hides this whole view, because mContainer is this view.
		if(mItemList == null || mItemList.size() <= 0){
			hideAdsView();
			return;
		}
		

		
		// 创建广告轮播视图
		mBanner.setPages(
                new CBViewHolderCreator<DiscoveryRecommendNetworkImageHolderView>() {
                    @Override
                    public DiscoveryRecommendNetworkImageHolderView createHolder() {
                        return new DiscoveryRecommendNetworkImageHolderView();
                    }
                }, mItemList)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnItemClickListener(this);
        
        showAdsView();
	}
	
	/**
	 * 隐藏所有广告模块
	 */
	public void hideAdsView(){
		mContainer.setVisibility(View.GONE);
		mBanner.setVisibility(View.GONE);
	}
	
	/**
	 * 显示广告
	 */
	public void showAdsView(){
		mContainer.setVisibility(View.VISIBLE);
		mBanner.setVisibility(View.VISIBLE);
	}

	
	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// With no network the hint keeps its previous state and no view is logged.
		if(mItemList == null || !NetUtil.CheckNetState()){
			return;
		}
		
		// 广告页显示提示并上报展示日志
		RecommendAdAndResourceBean bean = mItemList.get(position);
		// Type 0 is an ad: the hint is shown and a log request is sent each time this method runs
		// for an ad page, so returning to the same ad logs it again.
		if(bean.getType() == 0){
			mAdHint.setVisibility(View.VISIBLE);
			AdVersionItemBean mAdVersionItemBean = bean.getAdVersionItemBean();
			
			// The log uses the application context rather than mContext, and carries the ad id,
			// the source id and the page type from setFocusData.
			CommRequestManager.getInstance().sendAdLogRequest(AppContext.getInstance().getApplicationContext(), mAdVersionItemBean.getAdid(), mAdVersionItemBean.getSourceid(), mPageType);
		}else{
			mAdHint.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(int position) {
		RecommendAdAndResourceBean bean = mItemList.get(position);
		// Type 0 opens the ad page and type 1 opens a resource detail page; any other type is
		// ignored.
		switch (bean.getType()) {
		case 0:
			ControlJumpPage.jumpAdsPage(mContext, bean.getAdVersionItemBean());
			break;
		case 1:
			RecommendResourceBean mResourceBean = bean.getRecommendResourceBean();
			if(mResourceBean != null){
				String type = mResourceBean.getType();
				// The resource's own type is a string: "0" opens the buy-car detail, "1" the local
				// market detail and "2" the try-drive detail. Other values do nothing, and so does
				// a null resource bean.
				if("0".equals(type)){
					ControlJumpPage.discoveryBuyCarDetailPage(mContext, mResourceBean.getId());
				}else if("1".equals(type)){
					ControlJumpPage.discoveryLocalMarketDetailPage(mContext, mResourceBean.getId());
				}else if("2".equals(type)){
					ControlJumpPage.discoveryTryDriveDetailPage(mContext, mResourceBean.getId());
				}
			}
			break;
		default:
			break;
		}
	}
}
