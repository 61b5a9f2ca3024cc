/*
 * A banner of discovery ads that turns its pages every few seconds and opens a detail page when
 * tapped. init inflates the shared focus-bar layout into this view and wires up the close area.
 * setAdsData stores the list, starts automatic turning and builds the pages through initAdsView,
 * which shows the block, or hides it when the list is empty. Page building and onItemClick share
 * mItemList, and a tapped position picks the bean from it. Closing hides the container, banner and
 * close area together and records the choice in a flag that callers read back through
 * getCloseCurrentAdsFlag.
 */
package com.norvino.xcbstudent.common.view.discovercomm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.DiscoveryNetworkImageHolderView;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

import java.util.ArrayList;

/**
 * 发现页公共广告模块
 *
 */
public class DiscoveryCommView extends RelativeLayout implements OnItemClickListener{
	
	/**
	 * Seconds between automatic page turns; setSwithTime turns 3 into 3000 ms.
	 */
	private final static int SWITCH_TIME = 3;
	
	private RelativeLayout mCloseLayout;
	
	/**
	 * Set only by the close area or by setCloseCurrentAds. Nothing here reads it except the
	 * getter, so showing the view again does not clear it.
	 */
	private boolean mIsClose = false;
	
	private Context mContext;
	
	private RelativeLayout mContainer;
	
	private ArrayList<DiscoverBean> mItemList;
	
	private ConvenientBanner mBanner;
	
	public DiscoveryCommView(Context context) {
		super(context);
		init(context);
	}

	public DiscoveryCommView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DiscoveryCommView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void init(Context context){
		mContext = context;
		// With attachToRoot true, inflate returns the root, so mContainer is this
		// DiscoveryCommView itself rather than a child.
		mContainer = (RelativeLayout)LayoutInflater.from(context).inflate(R.layout.discover_focus_bar, this,true);
		mBanner = (ConvenientBanner) mContainer.findViewById(R.id.ads_carouse);
		mCloseLayout = (RelativeLayout)mContainer.findViewById(R.id.img_close_layout);
		mCloseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap both hides the block and raises the flag, hiding first.
				hideAdsView();
				setCloseCurrentAds(true);
			}
		});
	}
	
	public void setCloseCurrentAds(boolean isClose){
		mIsClose = isClose;
	}
	
	public boolean getCloseCurrentAdsFlag(){
		return mIsClose;
	}

	/**
	 * 自动跳转时间间隔（秒）
	 * 
	 * @param swithTime
	 */
	private void setSwithTime(int swithTime) {
		int switchTimeMillis = swithTime * 1000;
		mBanner.startTurning(switchTimeMillis);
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
	public void setAdsData(ArrayList<DiscoverBean> list){
		// A null list is ignored and leaves the previous pages and state untouched, while an empty
		// list goes on and hides the block.
		if(list == null){
			return;
		}
		mItemList = list;
		// Turning starts before initAdsView builds the pages.
		setSwithTime(SWITCH_TIME);
		initAdsView();
	}
	
	
	private void initAdsView(){
		// An empty list hides this whole view, because mContainer is this view.
		if(mItemList == null || mItemList.size() <= 0){
			hideAdsView();
			return;
		}
		
		// 创建广告轮播视图
		mBanner.setPages(
                new CBViewHolderCreator<DiscoveryNetworkImageHolderView>() {
                    @Override
                    public DiscoveryNetworkImageHolderView createHolder() {
                        return new DiscoveryNetworkImageHolderView();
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
		mCloseLayout.setVisibility(View.GONE);
	}
	
	/**
	 * 显示广告
	 */
	public void showAdsView(){
		mContainer.setVisibility(View.VISIBLE);
		mBanner.setVisibility(View.VISIBLE);
		mCloseLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onItemClick(int position) {
		// The position is an index into mItemList, the same list that was given to setPages.
		ControlJumpPage.jumpDiscoveryDetail(mContext, mItemList.get(position));
	}
}
