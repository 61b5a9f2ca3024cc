/*
 * Builds the recommendation tab by chaining two requests. The recommend request stores its bean,
 * and on success it asks for "discovery" ads. When the ad request succeeds or fails,
 * assembleRecommendResourceData merges the focus resources and ads into a header banner and
 * flattens three item categories into sectioned rows. Pull-to-refresh repeats the whole chain.
 * onResume, onVisible and onInvisible start and stop the banner's turning.
 */
package com.norvino.xcbstudent.ui.fragment.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.discovercomm.RecommendFocusCommView;
import com.norvino.xcbstudent.ui.adapter.discover.RecommendListAdapter;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendAdAndResourceBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendItemBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendListItemBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendResourceBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.ui.dataRequest.discover.DiscoveryReqManager;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

/**
 * <p>Title :  推荐</p>
 */
public class RecommendDisCoverFragment extends BaseDiscoveryFragment
        implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View rootView;
    private TextView mtxtNodata;
    private RefreshLayout mRefreshLayout;
    private HEListView mListView;

    // FOCUS banner与广告位
    private RecommendFocusCommView mRecommendFocusCommView;
    /**
     * Header holding the banner; it is attached to the list only when there are banner entries.
     */
    private View mHeadview;

    private RecommendListAdapter mAdapter;

    /**
     * Starts true and is set true again by onRefresh; it selects between the replace branch and
     * the append branch when rows are assembled.
     */
    private boolean isRresh = true;
    /**
     * Last recommend response, kept so the ad callback can build rows from it.
     */
    private RecommendBean mRecommendBean;
    private int pageNum = 1;

    /**
     * Set by each recommend response. assembleRecommendResourceData reads it and runs only after
     * such a response, because the ads are requested from there.
     */
    private ArrayList<RecommendResourceBean> resourceBeanList = null;
    /**
     * Rebuilt on each assembly; created in initData before any request is sent.
     */
    private ArrayList<RecommendAdAndResourceBean> mFocusList;
    private String adsType;

    /**
     * Shared with the adapter and edited in place.
     */
    private ArrayList<RecommendListItemBean> mRecommendList = new ArrayList<>();

    public static RecommendDisCoverFragment instantiation(int position) {
        RecommendDisCoverFragment pager = new RecommendDisCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        pager.setArguments(bundle);

        return pager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ad category sent with the ads request.
        adsType = "discovery";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recommend_discover, container, false);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.layout_refresh);
        mListView = (HEListView) rootView.findViewById(R.id.lv_discover);
        mtxtNodata = (TextView) rootView.findViewById(R.id.txt_nodata);

        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list is passed as parent only for layout params; the header is attached later in
        // assembleRecommendResourceData.
        mHeadview = inflater.inflate(R.layout.view_recommend_focus_bar, mListView, false);
        mRecommendFocusCommView = (RecommendFocusCommView) mHeadview.findViewById(R.id.focus_bar_layout);
        // 设置焦点图的布局大小
        mHeadview.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                Storage.getScreenWidth() / 2));
        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        mFocusList = new ArrayList<>();
        // 下拉刷新
        mRefreshLayout.setColorSchemeResources(R.color.hatgreen,
                R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this); // 设置下拉刷新监听器
        // 设置列表和尾部
        mAdapter = new RecommendListAdapter(mActivity, mRecommendList);
        mListView.setAdapter(mAdapter);

        // The footer is hidden and no load listener is registered, so this list never pages.
        mListView.showFooterView(false);

        // 加载数据
        loadData();
    }

    private void loadData() {
        DiscoveryReqManager.getInstance()
                .getRecommendRequest(mActivity, getRecommendListener());
    }

    private UIDataListener<RecommendBean> getRecommendListener() {
        UIDataListener<RecommendBean> listener = new UIDataListener<RecommendBean>() {
            @Override
            public void onDataChanged(RecommendBean bean) {
                setRefreshStatus(false);
                if (bean != null) {
                    resourceBeanList = bean.getResourceBeens();
                    mRecommendBean = bean;
                    // Ads are requested only after a successful recommend response; the error path
                    // only shows a toast, so the rows are not rebuilt on failure.
                    CommRequestManager.getInstance().sendGetOpenAdsRequest(mActivity,
                            createAdsDataListener(), adsType);
                    updateRedHint();
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                setRefreshStatus(false);
                ToastUtils.showMessage(getActivity(), errorMessage);
            }
        };
        return listener;
    }

    private UIDataListener<AdsVersionBean> createAdsDataListener() {
        UIDataListener<AdsVersionBean> dataListener = new UIDataListener<AdsVersionBean>() {
            @Override
            public void onDataChanged(AdsVersionBean bean) {
                setRefreshStatus(false);
                if (bean != null) {
                    assembleRecommendResourceData(bean.getAdlist());
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                setRefreshStatus(false);
                // Passing null still assembles resources and rows, so a failed ad request does not
                // block the list.
                assembleRecommendResourceData(null);
            }
        };
        return dataListener;
    }

    /**
     * 组装焦点图与广告位数据
     */
    private void assembleRecommendResourceData(ArrayList<AdVersionItemBean> adsList) {
        // Cleared first so that repeated refreshes do not duplicate banner entries.
        mFocusList.clear();

        mRefreshLayout.setLoading(false);
        // 增加盛放焦点图的Bean类
        int resourceSize = resourceBeanList.size();
        for (int i = 0; i < resourceSize; i++) {
            RecommendAdAndResourceBean bean = new RecommendAdAndResourceBean();
            bean.setRecommendResourceBean(resourceBeanList.get(i));
            bean.setType(1); // 0为广告，1为焦点
            mFocusList.add(bean);
        }

        if (adsList != null) {
            // 增加盛放广告位的Bean类
            int adsSize = adsList.size();
            for (int i = 0; i < adsSize; i++) {
                RecommendAdAndResourceBean bean = new RecommendAdAndResourceBean();
                bean.setAdVersionItemBean(adsList.get(i));
                bean.setType(0); // 0为广告，1为焦点
                mFocusList.add(bean);
            }
        }
        if (mFocusList != null && mFocusList.size() > 0) {
            // The header is removed before being re-added, so it appears once after repeated
            // refreshes.
            if (mListView.getHeaderViewsCount() > 0) {
                mListView.removeHeaderView(mHeadview); // 重新添加headview
            }
            mListView.addHeaderView(mHeadview);
            mRecommendFocusCommView.setFocusData(mFocusList, "discovery");
        } else {
            mListView.removeHeaderView(mHeadview);
        }

        // 数据逻辑组装
        ArrayList<RecommendListItemBean> dataList =
                assembleRecommendListData(mRecommendBean);
        // An empty result leaves the current rows on screen.
        if (dataList != null && dataList.size() > 0) {
            if (isRresh) {
                pageNum = 1;
                mRecommendList.clear();
                mRecommendList.addAll(dataList);
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.setRefreshing(false);
            } else {
                pageNum++;
                mRecommendList.addAll(dataList);
                mAdapter.notifyDataSetChanged();
            }
        }

        // The no-data text tracks only the row list, not the banner.
        if (mRecommendList.size() == 0) {
            mtxtNodata.setVisibility(View.VISIBLE);
        } else {
            mtxtNodata.setVisibility(View.GONE);
        }
    }

    /**
     * Each non-empty category becomes a header row (UI type 0) with a locally made bean whose type
     * marks the category, followed by item rows (UI type 1). The order is try-drive "2", buy-car
     * "0", then local "1". For example, 2 try-drive items and 1 local item give 5 rows. A null
     * bean gives an empty list.
     */
    private ArrayList<RecommendListItemBean> assembleRecommendListData(RecommendBean recommendBean) {
        ArrayList<RecommendListItemBean> dataList = new ArrayList<>();
        if (recommendBean != null) {
            ArrayList<RecommendItemBean> tryDriveBeans = recommendBean.getTryDriveBeans();
            // 试驾
            if (null != tryDriveBeans && tryDriveBeans.size() > 0) {
                RecommendListItemBean recommendListItemBean = new RecommendListItemBean();
                RecommendItemBean headerBean = new RecommendItemBean();
                recommendListItemBean.setUIItemType(0);
                headerBean.setType("2");
                recommendListItemBean.setBean(headerBean);
                dataList.add(recommendListItemBean);
                for (int i = 0; i < tryDriveBeans.size(); i++) {
                    RecommendListItemBean itemBean = new RecommendListItemBean();
                    RecommendItemBean recommendItemBean = tryDriveBeans.get(i);
                    itemBean.setUIItemType(1);
                    itemBean.setBean(recommendItemBean);
                    dataList.add(itemBean);
                }
            }
            // 购车活动
            ArrayList<RecommendItemBean> buycarActivityBeans = recommendBean.getBuycarActivityBeans();
            if (null != buycarActivityBeans && buycarActivityBeans.size() > 0) {
                RecommendListItemBean recommendListItemBean = new RecommendListItemBean();
                RecommendItemBean headerBean = new RecommendItemBean();
                recommendListItemBean.setUIItemType(0);
                headerBean.setType("0");
                recommendListItemBean.setBean(headerBean);
                dataList.add(recommendListItemBean);
                for (int i = 0; i < buycarActivityBeans.size(); i++) {
                    RecommendListItemBean itemBean = new RecommendListItemBean();
                    RecommendItemBean recommendItemBean = buycarActivityBeans.get(i);
                    itemBean.setUIItemType(1);
                    itemBean.setBean(recommendItemBean);
                    dataList.add(itemBean);
                }
            }
            // 本地车市活动
            ArrayList<RecommendItemBean> localDearlerBeans = recommendBean.getLocalDearlerBeans();
            if (null != localDearlerBeans && localDearlerBeans.size() > 0) {
                RecommendListItemBean recommendListItemBean = new RecommendListItemBean();
                RecommendItemBean headerBean = new RecommendItemBean();
                recommendListItemBean.setUIItemType(0);
                headerBean.setType("1");
                recommendListItemBean.setBean(headerBean);
                dataList.add(recommendListItemBean);
                for (int i = 0; i < localDearlerBeans.size(); i++) {
                    RecommendListItemBean itemBean = new RecommendListItemBean();
                    RecommendItemBean recommendItemBean = localDearlerBeans.get(i);
                    itemBean.setUIItemType(1);
                    itemBean.setBean(recommendItemBean);
                    dataList.add(itemBean);
                }
            }
        }

        return dataList;
    }

    /**
     * 设置下拉刷新状态
     */
    private void setRefreshStatus(boolean hasRefresh) {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(hasRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mRecommendFocusCommView != null) {
            // Restarts banner turning on every resume, once the view exists.
            mRecommendFocusCommView.startTurning();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (mRecommendFocusCommView != null) {
            mRecommendFocusCommView.startTurning();
        }
    }

    @Override
    protected void onInvisible() {
        // Stops turning while the tab is hidden; onVisible restarts it.
        super.onInvisible();
        if (mRecommendFocusCommView != null) {
            mRecommendFocusCommView.stopTurning();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击的是HeaderView时不处理
        int headerCount = mListView.getHeaderViewsCount();
        // Header rows come first, so any position below headerCount is a header. With one header,
        // position 0 is the banner and position 3 maps to adapter row 2.
        if (position + 1 <= headerCount) {
            return;
        }
        int truePosition = position;
        if (headerCount > 0) {
            truePosition = position - headerCount;
        }
        RecommendListItemBean recommendItemBean = (RecommendListItemBean) mAdapter.getItem(truePosition);
        if (recommendItemBean != null) {
            // Section header rows are not clickable.
            if (recommendItemBean.getUIItemType() == 0) {
                return;
            }
            RecommendItemBean bean = recommendItemBean.getBean();
            // The type string picks the detail page; any other value does nothing.
            String type = bean.getType();

            if ("0".equals(type)) {// 购车活动
                ControlJumpPage.discoveryBuyCarDetailPage(mActivity, bean.getId());
            } else if ("1".equals(type)) {// 本地车市活动
                ControlJumpPage.discoveryLocalMarketDetailPage(mActivity, bean.getId());
            } else if ("2".equals(type)) {// 试驾
                ControlJumpPage.discoveryTryDriveDetailPage(mActivity, bean.getId());
            }
        }
    }

    private void updateRedHint() {
        // Clears the stored hint once and tells the listener for mPosition; the tab hint is
        // re-evaluated on every response.
        if (Storage.getReCommandHint()) {
            Storage.setRecommandHint(false);
            if (mListener != null){
                mListener.onReadedChange(false, mPosition);
            }
        }
        isShowTabRedHint();
    }

    @Override
    public void onRefresh() {
        // mRecommendList is set at declaration and never reassigned, so this check always passes.
        if (mRecommendList != null) {
            mRefreshLayout.setRefreshing(true);
            loadData();
            isRresh = true;
        }
    }

}
