/*
 * Shows a simulated exam screen: an ad carousel above a two-page ViewPager holding two
 * ExamFragment instances, with two text tabs that mirror the selected page. onViewCreated wires
 * views, pages, tab arrays and listeners in that order. currentTabItem is the one place that
 * paints tab selection, and both tab clicks and page swipes reach it. Ads are requested whenever
 * the fragment becomes visible, and again when a connectivity broadcast reports the network is up.
 * The returned URL is kept in adsUrl so a failed request can fall back to cached ads. The
 * broadcast receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.view.simulate.ExamFragment;
import com.norvino.xcbstudent.ui.adapter.MyPagerAdapter;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟考试
 */
public class SimulationTestFragment extends BaseFragment {
	private Context mActivity;
	private AdsCommView carouselImagePager;

	private TextView tab_item_examone,tab_item_examfour;
	private TextView tab_item_examonecolor,tab_item_examfourcolor;

	private ViewPager viewPager;
	private MyPagerAdapter adapterpager;
	private List<Fragment> listFragment;
	public ExamFragment examFragment, examFragment4;
	/**
	 * Index 0 and 1 hold the two tabs' color bars and label views; initTextViews fills both
	 * arrays, and page positions index them.
	 */
	private TextView[] arrTextViewsColor;
	private TextView[] arrTextViewItems;
	// 请求广告URL
	private String adsUrl;
	// 广告类别
	private String adsType;
	private AdsBean adsBean;

	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// getView() is null before onCreateView and after the view is destroyed, so visibility is
		// only changed while a view exists; when the fragment is not menu-visible, its whole root
		// is hidden with GONE.
		if (this.getView() != null) {
            this.getView().setVisibility(menuVisible? View.VISIBLE:View.GONE);
        }
	}

	public static SimulationTestFragment instantiation(
			int position) {
		// Passes position through the arguments Bundle under the key "position".
		SimulationTestFragment fragment = new SimulationTestFragment();
		Bundle args = new Bundle();
		args.putInt("position", position);
		fragment.setArguments(args);
		return fragment;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IntentFilter mIntentFilter = new IntentFilter();
		mIntentFilter
				.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered on the host activity here and paired with unregisterReceiver in onDestroy;
		// getActivity() is non-null because onAttach runs before onCreate.
		this.getActivity().registerReceiver(mBroadcastReceiver,
				mIntentFilter);
		// Set before any view or visibility callback, so every ad request and every setAdsData
		// call uses the same category.
		adsType = "exam";
	}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		this.mActivity = activity;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.simulation_test, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Order matters: initView creates listFragment and finds viewPager and the tabs, which
		// initViewPager and initTextViews then use, and the tab arrays must be filled before any
		// click listener calls currentTabItem.
		initView(view);
		initViewPager();
		initTextViews();
		setOnClickListener();
	}


	/**
	 * Builds a new callback for each request: on success the ad data goes to the carousel along
	 * with adsType; on failure the carousel, if present, is asked for cached ads under adsUrl, the
	 * URL returned by the latest sendGetOpenAdsRequest call.
	 */
	private UIDataListener<AdsVersionBean> createAdsListener() {
		return new UIDataListener<AdsVersionBean>() {

			@Override
			public void onDataChanged(AdsVersionBean vo) {
				carouselImagePager.setAdsData(vo, adsType);
			}

			@Override
			public void onErrorHappened(int type, String error) {
				if (null != carouselImagePager) {
					carouselImagePager.getCacheDataForAds(adsUrl);
				}
			}
		};

	}

	@Override
	protected void onVisible() {
		super.onVisible();
		if (null != carouselImagePager) {
			// The returned URL is kept so that onErrorHappened can look up cached ads for this
			// same request.
			adsUrl = CommRequestManager.getInstance().sendGetOpenAdsRequest(
					getActivity(), createAdsListener(), adsType);
		}
		if (carouselImagePager != null) {
            carouselImagePager.startTurning();
        }

		// Both exam pages are refreshed on each visibility; they are null-checked because they
		// exist only after initViewPager has run.
		if (examFragment != null) {
            examFragment.setHeaderImage();
        }
		if (examFragment4 != null) {
            examFragment4.setHeaderImage();
        }

	}

	@Override
	protected void onInvisible() {
		super.onInvisible();
		// Stops the carousel that onVisible started, so it does not keep turning while hidden.
		if (carouselImagePager != null) {
            carouselImagePager.stopTurning();
        }
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.d("examfragment","===onresume====simulation=======");
	}
	
	/**
	 * 设置点击事件
	 */
	private void setOnClickListener() {

		tab_item_examone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UMengConstants.addUMengCount("v440_modelTest", "模拟考试_科目一考试");

				// setCurrentItem also fires onPageSelected when the page changes, which calls
				// currentTabItem again; the repeated call sets the same state.
				viewPager.setCurrentItem(0);
				currentTabItem(0);
			}


		});
		tab_item_examfour.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UMengConstants.addUMengCount("v440_modelTest", "模拟考试_科目四考试");

				viewPager.setCurrentItem(1);
				currentTabItem(1);
			}


		});

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Keeps the tab highlight in step when the user swipes instead of tapping a tab.
				currentTabItem(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}
		});

	}

	/**
	 * 初始化选项卡数组
	 */
	private void initTextViews() {
		arrTextViewsColor = new TextView[2];


		arrTextViewsColor[0] = tab_item_examonecolor;
		arrTextViewsColor[1] = tab_item_examfourcolor;

		arrTextViewItems = new TextView[2];
		arrTextViewItems[0] = tab_item_examone;
		arrTextViewItems[1] = tab_item_examfour;

	}
	/**
	 * 初始化viewpager
	 */
	private void initViewPager() {
		// listFragment was just created by initView, so clear() only has an effect if this runs
		// again on the same list.
		listFragment.clear();
		examFragment =  ExamFragment.newInstance(0);
		examFragment4 = ExamFragment.newInstance(1);

		listFragment.add(examFragment);
		listFragment.add(examFragment4);

		adapterpager = new MyPagerAdapter(getChildFragmentManager(), listFragment);
		viewPager.setAdapter(adapterpager);
		viewPager.setCurrentItem(0);
		// Counts the first tab as opened once at setup, using the same event as a tap on it.
		UMengConstants.addUMengCount("v440_modelTest", "模拟考试_科目一考试");

	}


	/**
	 * 设置选中项
	 * 
	 * @param position
	 */

	private void currentTabItem(int position) {

		// Resets both tabs to unselected gray and black, then marks only the one at position with
		// hatgreen. Position must be 0 or 1 because both arrays have length 2. For example,
		// position 1 leaves index 0 gray and black and turns index 1 green.
		for (int i = 0; i < 2; i++) {

			arrTextViewsColor[i].setSelected(false);
			arrTextViewsColor[i].setBackgroundColor(getResources().getColor(
					R.color.gray));

			arrTextViewItems[i].setSelected(false);
			arrTextViewItems[i].setTextColor(getResources().getColor(
					R.color.black));
		}

		arrTextViewsColor[position].setSelected(true);
		arrTextViewsColor[position].setBackgroundColor(getResources().getColor(
				R.color.hatgreen));
		arrTextViewItems[position].setSelected(true);
		arrTextViewItems[position].setTextColor(getResources().getColor(
				R.color.hatgreen));
	}

	/**
	 * 初始化组件
	 * 
	 * @param view
	 */

	private void initView(View view) {

		listFragment = new ArrayList<Fragment>();
		viewPager = (ViewPager) view.findViewById(R.id.viewPager_simulateExam);

		tab_item_examfour = (TextView) view.findViewById(R.id.tab_item_examfour);
		tab_item_examfourcolor = (TextView) view.findViewById(R.id.tab_item_examfour_color);
		tab_item_examone = (TextView) view.findViewById(R.id.tab_item_examone);
		tab_item_examonecolor = (TextView) view.findViewById(R.id.tab_item_examone_color);
		carouselImagePager = (AdsCommView) view.findViewById(R.id.ads_carouse_layout);

	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.d("examfragment","onstart=====simulation");
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.d("examfragment","onPause=====simulation");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().unregisterReceiver(mBroadcastReceiver);
	}

	// 网络恢复时重新请求广告
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
					&& NetUtil.CheckNetState()) {
				// On a connectivity change with the network up, the ad request is sent again and
				// adsUrl is replaced, so a later error uses the newest URL.
				adsUrl = CommRequestManager.getInstance()
						.sendGetOpenAdsRequest(getActivity(),
								createAdsListener(), adsType);
			}
		}
	};


}
