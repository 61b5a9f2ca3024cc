/*
 * A detail-page image carousel, sized from the screen width, that turns every five seconds. init
 * inflates the shared focus-bar layout, hides its close area and looks up the hint and the banner.
 * setFocusData stores the list, starts turning, builds the pages with
 * DiscoveryDetailFocusImageView holders and registers this view for page changes. startTurning and
 * stopTurning let the host pause and resume rotation, and startTurning restarts only once data has
 * been given. The page-change and item-click callbacks are empty, so taps and swipes do nothing
 * beyond the banner's own scrolling.
 */
package com.norvino.xcbstudent.common.view.discovercomm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailResourceBean;

import java.util.ArrayList;

public class DiscoveryDetailFocusView extends RelativeLayout implements ViewPager.OnPageChangeListener,OnItemClickListener{
	
	/**
	 * Five seconds, so setSwithTime passes 5000 ms to the banner.
	 */
	private final int SWITCH_TIME = 5;
	
	private Context mContext;
	
	private RelativeLayout mContainer;
	
	private TextView mAdHint;
	
	private ArrayList<DiscoverDetailResourceBean> mItemList;
	
	private ConvenientBanner mBanner;
	
	public DiscoveryDetailFocusView(Context context) {
		super(context);
		init(context);
	}

	public DiscoveryDetailFocusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DiscoveryDetailFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context){
		mContext = context;
		// With attachToRoot true the returned view is this view, so the layout params below apply
		// to this view itself.
		mContainer = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.discover_focus_bar, this,true);
		// Width is the screen width and height is half of it; for example, a 1080-pixel screen
		// gives 1080 by 540.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Storage.getScreenWidth(), Storage.getScreenWidth() / 2);
		mContainer.setLayoutParams(params);
		mAdHint = (TextView)mContainer.findViewById(R.id.ad_hint);
		mBanner = (ConvenientBanner) mContainer.findViewById(R.id.ads_carouse);
		mContainer.findViewById(R.id.img_close_layout).setVisibility(View.GONE);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int screenWidth = Storage.getScreenWidth();
		// Replaces whatever size the parent offers with an exact screen width and a height of
		// screenWidth / 4 * 3. The division happens first, so 1080 gives 270 * 3 = 810, and 1082
		// also gives 810.
		super.onMeasure(MeasureSpec.makeMeasureSpec(screenWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(screenWidth / 4 * 3, MeasureSpec.EXACTLY));
	}

	/**
	 * 自动跳转时间间隔（秒）
	 * 
	 * @param swithTime
	 */
	private void setSwithTime(int swithTime) {
		// Turning starts only when the banner view was found; a value of 5 becomes 5000 ms.
		if(mBanner != null){
			int switchTimeMillis = swithTime * 1000;
			mBanner.startTurning(switchTimeMillis);
		}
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
	public void setFocusData(ArrayList<DiscoverDetailResourceBean> list){
		// A null list is ignored and keeps any previous pages, while an empty list is passed on
		// and hides the view.
		if(list == null){
			return;
		}
		mItemList = list;
		setSwithTime(SWITCH_TIME);
		initAdsView();
		// Registered only after initAdsView has built the pages.
		mBanner.setOnPageChangeListener(this);
	}
	
	/**
	 * 重启画廊转动
	 */
	public void startTurning(){
		// Restarts only after setFocusData has stored a list, whether empty or not.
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
		// Once data is set the ad hint is hidden, and nothing in this view shows it again.
		mAdHint.setVisibility(View.GONE);
		if(mItemList == null || mItemList.size() <= 0){
			hideAdsView();
			return;
		}
		

		
		// 创建广告轮播视图
		mBanner.setPages(
                new CBViewHolderCreator<DiscoveryDetailFocusImageView>() {
                    @Override
                    public DiscoveryDetailFocusImageView createHolder() {
                        return new DiscoveryDetailFocusImageView();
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
		// mContainer is this view, so this hides everything, including the hint.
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
	}

	/**
	 * Taps on pages arrive here but do nothing.
	 */
	@Override
	public void onItemClick(int position) {
	}
}
