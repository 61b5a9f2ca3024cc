/*
 * Shows a discovery tab whose content is a ViewPager of child pages from DiscoverAdapter, titled
 * from R.array.discover, with a tab indicator and an underline indicator bound to the same pager.
 * onCreateView runs initData, setupViews and initRedHint in that order. The adapter must exist
 * before it is set on the pager, and the indicator must be found before badges are set. Red-dot
 * badges come from flags in Storage at creation and later change through the IndicatorListener
 * passed to the adapter.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvino.viewindicator.TabPageIndicator;
import com.norvino.viewindicator.UnderlinePageIndicatorEx;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.adapter.discover.DiscoverAdapter;
import com.norvino.xcbstudent.ui.control.DiscoveryRedHintListener;
import com.norvino.xcbstudent.ui.control.IndicatorListener;

/**
 * 页卡切换中的发现
 */
public class TabDiscoverFragment extends BaseFragment {
	private FragmentActivity mActivity;
	private View rootView;
	private ViewPager mPager;
	private DiscoverAdapter mContentAdapter;
	private TabPageIndicator mTabPageIndicator;
	private UnderlinePageIndicatorEx mUnderlinePageIndicator;
	private IndicatorListener mListener;// 带有小红点的指示器的监听
	

	public static TabDiscoverFragment instantiation(int position) {
		TabDiscoverFragment fragment = new TabDiscoverFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;

	}
	

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host is not a FragmentActivity; initData later
		// casts the same object to DiscoveryRedHintListener.
		this.mActivity = (FragmentActivity) activity;
	}
	
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		
		if (this.getView() != null) {
            this.getView().setVisibility(menuVisible? View.VISIBLE:View.GONE);
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.tab_discover_fragment, container, false);
		// 初始化
		initData();
		// 设置
		setupViews();
		initRedHint();// 根据存储的状态设置各页卡红点是否显示
		
		return rootView;
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		String[] discoverList = getResources().getStringArray(R.array.discover);

		// Forwards read-state changes to the indicator badge at that position; mTabPageIndicator
		// must already be assigned by setupViews before the adapter calls this.
		mListener = new IndicatorListener() {

			@Override
			public void onReadedChange(boolean showBadge, int position) {
				mTabPageIndicator.toggleBadgeButton(showBadge, position);
			}

		};
		// Uses this fragment's child fragment manager. The host activity must implement
		// DiscoveryRedHintListener, or this cast throws.
		mContentAdapter = new DiscoverAdapter(
				getChildFragmentManager(),
				(DiscoveryRedHintListener) mActivity, mListener);
		
		mContentAdapter.setTitleList(discoverList);
	}

	/**
	 * 根据存储的状态设置红点
	 */
	private void initRedHint() {
		// Badge indexes 3, 2, 1 and 0 are fixed here, so they must follow the tab order of
		// R.array.discover; each Storage flag shows (true) or hides (false) one tab's dot.
		if (Storage.getLocalMarketHint()) {
			mTabPageIndicator.toggleBadgeButton(true, 3);
		} else {
			mTabPageIndicator.toggleBadgeButton(false, 3);
		}

		if (Storage.getBuyCarHint()) {
			mTabPageIndicator.toggleBadgeButton(true, 2); // 购车服务
		} else {
			mTabPageIndicator.toggleBadgeButton(false, 2);
		}

		if (Storage.getTryCarHint()) {
			mTabPageIndicator.toggleBadgeButton(true, 1);
		} else {
			mTabPageIndicator.toggleBadgeButton(false, 1);
		}
		
		
		if(Storage.getReCommandHint()){
			mTabPageIndicator.toggleBadgeButton(true,0);
		}else{
			mTabPageIndicator.toggleBadgeButton(false,0);
		}
		
	}

	/**
	 * 初始化view的显示
	 */
	private void setupViews() {
		mPager = (ViewPager) rootView.findViewById(R.id.car_viewpager);
		mTabPageIndicator = (TabPageIndicator) rootView
				.findViewById(R.id.tab_indicator);
		mUnderlinePageIndicator = (UnderlinePageIndicatorEx) rootView
				.findViewById(R.id.underline_indicator);

		// ViewPager raises a limit below 1 to its default of 1, so one page on each side of the
		// current page is still kept.
		mPager.setOffscreenPageLimit(0);
		mPager.setAdapter(mContentAdapter);

		mTabPageIndicator.setViewPager(mPager);
		mUnderlinePageIndicator.setViewPager(mPager);
		mUnderlinePageIndicator.setFades(false);// 设置指示条永远不消失
		// Page changes seen by the tab indicator are passed on to the underline indicator, which
		// keeps the two in step.
		mTabPageIndicator.setOnPageChangeListener(mUnderlinePageIndicator);
	}

	/**
	 * Returns null until onCreateView has run setupViews.
	 */
	public TabPageIndicator getTabPageIndicator() {
		return mTabPageIndicator;
	}



}
