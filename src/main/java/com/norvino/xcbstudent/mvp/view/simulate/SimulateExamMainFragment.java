/*
 * Shows two pages of ExamFragment, one for subject one and one for subject four, in a ViewPager
 * with two tab labels, plus an ad carousel fed by a presenter. onViewCreated finds the views,
 * builds the pages, fills the two tab arrays and then wires the listeners. Tab clicks and page
 * swipes both end in currentTabItem, which restyles the tabs. The presenter is created in onCreate
 * with ad type "exam" and its showAd is called when the fragment becomes visible and when a
 * connectivity broadcast reports the network is up. The result comes back through adLoadSuccess,
 * or through adLoadFailure, which falls back to cached data keyed by the last string showAd
 * returned.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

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

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.presenter.simulate.ISimulateExamMainPresent;
import com.norvino.xcbstudent.mvp.presenter.simulate.SimulateExamMainPresentImpl;
import com.norvino.xcbstudent.ui.adapter.MyPagerAdapter;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 类描述：模拟考试Fragemnt ,显示科目一,科目四考试
 */
public class SimulateExamMainFragment extends BaseFragment implements ISimulateExamMainView {

    /**
     * These values are both ViewPager positions and indexes into the two tab arrays, so they must
     * match the order the pages are added in initViewPager.
     */
    private static final int INDEX_SUBJECT_ONE = 0;// 模拟考试，科目1 tab
    private static final int INDEX_SUBJECT_FOUR = 1;// 模拟考试，科目4 tab

    /**
     * Set in onAttach and used for showAd calls and for unregistering the receiver in onDestroy.
     */
    private Context mActivity;

    // /模拟考试
    private List<Fragment> listFragment;
    /**
     * The "color" views are the indicator bars whose background switches between gray and
     * hatgreen.
     */
    private TextView tabItemExamFour, tabItemExamOne;
    /**
     * Parallel to arrTextViewItems: both are indexed by tab position.
     */
    private TextView[] arrTextViewsColor;

    private ViewPager viewPager;
    /**
     * Label views whose text colour switches between black and hatgreen.
     */
    private TextView tab_item_examone, tab_item_examfour;
    private TextView[] arrTextViewItems;
    private MyPagerAdapter adapterpager;
    private AdsCommView carouselImagePager;// 广告滚动栏

    /**
     * onVisible calls setHeaderImage on each of these when it is non-null.
     */
    public ExamFragment examFragment, examFragment4;
    /**
     * Set to "exam" in onCreate and passed both to the presenter and to setAdsData.
     */
    private String adsType;
    /**
     * Holds the last value returned by showAd and is null until that first runs; adLoadFailure
     * uses it as the cache key.
     */
    private String adsUrl;
    private ISimulateExamMainPresent mPresent;

    /**
     * Stores the index under the "position" argument, which nothing in this class reads.
     */
    public static SimulateExamMainFragment instantiation(int index) {
        // Fragment子类的处理方式
        SimulateExamMainFragment frag = new SimulateExamMainFragment();
        Bundle args = new Bundle();
        args.putInt("position", index);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the receiver stays live for the whole
        // fragment lifetime, even while the view is destroyed.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mBroadcastReceiver, filter);
        adsType = "exam";
        mPresent = new SimulateExamMainPresentImpl(this, adsType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_tab_simulate_main, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView creates listFragment and finds the views that the next three
        // calls use. Also, setCurrentItem(0) in initViewPager runs before the page listener is
        // added, so the first tab's look comes from the layout rather than from currentTabItem.
        initView(view);
        initViewPager();// 初始化模拟考试ViewPage数据
        initTextViews();// 初始化TextViews
        setOnClickListener();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() == null) {
            return;
        }
        // Before onCreateView there is no view, so only the flag in super is updated.
        getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (carouselImagePager != null) {
            // showAd is called only when the carousel exists; its return value is kept for
            // adLoadFailure.
            adsUrl = mPresent.showAd(mActivity);
        }

        if (carouselImagePager != null) {
            carouselImagePager.startTurning();
        }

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
        // Pairs with startTurning in onVisible so the carousel does not scroll while the fragment
        // is hidden.
        if (carouselImagePager != null) {
            carouselImagePager.stopTurning();
        }
    }

    private void setOnClickListener() {
        tab_item_examone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v4.4.0_模拟考试_科目一
                UMengConstants.addUMengCount("v440_modelTest", "模拟考试_科目一考试");
                // currentTabItem is also called directly, not just through onPageSelected, so the
                // highlight is applied even if no page-selected event reaches the listener.
                viewPager.setCurrentItem(INDEX_SUBJECT_ONE);
                currentTabItem(INDEX_SUBJECT_ONE);
            }
        });

        tab_item_examfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v4.4.0_模拟考试_科目四
                UMengConstants.addUMengCount("v440_modelTest", "模拟考试_科目四考试");
                viewPager.setCurrentItem(INDEX_SUBJECT_FOUR);
                currentTabItem(INDEX_SUBJECT_FOUR);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int index) {
                // The swipe path: keeps the tabs in step when the user drags between pages.
                currentTabItem(index);
            }
        });
    }

    private void initTextViews() {
        // The fixed size of 2 matches the loop bound in currentTabItem.
        arrTextViewsColor = new TextView[2];
        arrTextViewItems = new TextView[2];
        arrTextViewsColor[0] = tabItemExamOne;
        arrTextViewItems[0] = tab_item_examone;
        arrTextViewsColor[1] = tabItemExamFour;
        arrTextViewItems[1] = tab_item_examfour;

    }

    private void initViewPager() {
        listFragment.clear();

        examFragment = ExamFragment.newInstance(INDEX_SUBJECT_ONE);
        examFragment4 = ExamFragment.newInstance(INDEX_SUBJECT_FOUR);
        listFragment.add(examFragment);
        listFragment.add(examFragment4);

        // The child fragment manager makes the two pages belong to this fragment rather than to
        // the activity.
        adapterpager = new MyPagerAdapter(getChildFragmentManager(), listFragment);
        viewPager.setAdapter(adapterpager);
        // 初始化当前属性
        viewPager.setCurrentItem(0);
        // v4.4.0_模拟考试_科目一
        UMengConstants.addUMengCount("v440_modelTest", "模拟考试_科目一考试");
    }

    /**
     * Resets both tabs to a gray bar and black text, then highlights one. For example, nTabItem 1
     * gives tab 0 a gray bar and black text, and tab 1 a hatgreen bar and hatgreen text. nTabItem
     * must be 0 or 1, or the array access throws.
     */
    private void currentTabItem(int nTabItem) {
        for (int i = 0; i < 2; i++) {
            arrTextViewsColor[i].setSelected(false);
            arrTextViewsColor[i].setBackgroundColor(getResources().getColor(R.color.gray));
            arrTextViewItems[i].setSelected(false);
            arrTextViewItems[i].setTextColor(getResources().getColor(R.color.black));
        }
        arrTextViewsColor[nTabItem].setSelected(true);
        arrTextViewsColor[nTabItem].setBackgroundColor(getResources().getColor(R.color.hatgreen));

        arrTextViewItems[nTabItem].setSelected(true);
        arrTextViewItems[nTabItem].setTextColor(getResources().getColor(R.color.hatgreen));
    }

    private void initView(View parent) {

        // Created here because initViewPager clears this list and fills it.
        listFragment = new ArrayList<Fragment>();

        viewPager = (ViewPager) parent.findViewById(R.id.viewPager_simulateExam);
        tab_item_examfour = (TextView) parent.findViewById(R.id.tab_item_examfour);
        tabItemExamFour = (TextView) parent.findViewById(R.id.tab_item_examfour_color);

        tab_item_examone = (TextView) parent.findViewById(R.id.tab_item_examone);
        tabItemExamOne = (TextView) parent.findViewById(R.id.tab_item_examone_color);
        carouselImagePager = (AdsCommView) parent.findViewById(R.id.ads_carouse_layout);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through the context from onAttach, while registration in onCreate went
        // through getActivity().
        mActivity.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 广告栏Broadcast
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores other actions, and reloads ads only when NetUtil reports the network as
            // available.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                boolean isNetAvailable = NetUtil.CheckNetState();
                if (isNetAvailable) {
                    adsUrl = mPresent.showAd(mActivity);
                }
            }
        }
    };

    @Override
    public void adLoadSuccess(AdsVersionBean adData) {
        if (carouselImagePager != null) {
            // adsType is passed along with the data to the carousel.
            carouselImagePager.setAdsData(adData, adsType);
        }
    }

    @Override
    public void adLoadFailure(String msg) {
        if (carouselImagePager != null) {
            // Falls back to cached ads for adsUrl, which is still null if showAd has not run yet.
            carouselImagePager.getCacheDataForAds(adsUrl);
        }
    }

}
