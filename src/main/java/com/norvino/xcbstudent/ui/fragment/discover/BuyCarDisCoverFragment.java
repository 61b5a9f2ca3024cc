/*
 * Lists buy-car discovery items, fetched page by page through DiscoveryReqManager with the type
 * "activity". Pull-to-refresh restarts at page 1 and load-more fetches the next page. The handlers
 * set mPageNum and isRresh around each request. The shared response listener reads them to decide
 * whether to replace or append, and whether to roll the page back after an error. Each non-null
 * response also clears the stored buy-car hint, tells the indicator listener, and refreshes the
 * tab red hint. Tapping a row opens the detail page for that item's id.
 */
package com.norvino.xcbstudent.ui.fragment.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.adapter.discover.DiscoverListAdapter;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverAllListBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendItemBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.discover.DiscoveryReqManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class BuyCarDisCoverFragment extends BaseDiscoveryFragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private HEListView mListView;
    private DiscoverListAdapter mBuyCarAdapter;
    private View rootView;// 缓存Fragment view
    private RefreshLayout mRefreshLayout;
    private TextView mtxtNodata;

    /**
     * Starts at 1. onRefresh resets it to 1 and onLoad increments it before sending. A failed
     * load-more decrements it again, so the same page is asked for next time.
     */
    private int mPageNum = 1;// 页码
    private boolean isRresh = true;// 是否为刷新 true刷新

    /**
     * Created with the field and handed to the adapter. Responses clear or extend it in place.
     */
    private ArrayList<RecommendItemBean> mList = new ArrayList<>();// 数据
    private TextView mIsRecommendText;


    public BuyCarDisCoverFragment() {
    }

    public static BuyCarDisCoverFragment instantiation(int mPosition) {
        BuyCarDisCoverFragment fragment = new BuyCarDisCoverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", mPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_buycar_discover, container, false);
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.layout_refresh);
        mListView = (HEListView) rootView.findViewById(R.id.lv_discover);
        mListView.setOnItemClickListener(this);
        mtxtNodata = (TextView) rootView.findViewById(R.id.txt_nodata);
    }

    private void initData() {
        mListView.setOnItemClickListener(this);
        mRefreshLayout.setColorSchemeResources(
                R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        // mActivity was set by the base class in onAttach, which runs before onCreateView.
        mBuyCarAdapter = new DiscoverListAdapter(mActivity, mList);
        mListView.setAdapter(mBuyCarAdapter);

        loadData();
    }

    private void loadData() {
        // Every request goes through here, with the current mPageNum and a fresh listener.
        DiscoveryReqManager.getInstance().getDiscoverAllList(mActivity, "activity", mPageNum, getDiscoverAllList());
    }

    private UIDataListener<DiscoverAllListBean> getDiscoverAllList() {
        return new UIDataListener<DiscoverAllListBean>() {

            @Override
            public void onDataChanged(DiscoverAllListBean data) {
                setRefreshStatus(false);
                // A null response is ignored apart from stopping the spinner.
                if (data != null) {
                    ArrayList<RecommendItemBean> dataList = data.getItemList();
                    // For an empty page the list is kept and the end footer shown. Example: if
                    // load-more of page 3 returns nothing, pages 1 and 2 stay visible and mPageNum
                    // stays at 3.
                    if (dataList.size() > 0) {
                        if (isRresh) {
                            mList.clear();
                        }
                        mList.addAll(dataList);
                        mBuyCarAdapter.notifyDataSetChanged();
                        mtxtNodata.setVisibility(View.GONE);
                    } else {
                        mListView.showFooterView(true, "没有更多数据了");
                    }
                    // Only when nothing at all is listed, as when the first page comes back empty,
                    // does the no-data text replace the footer.
                    if (mList.size() == 0) {
                        mtxtNodata.setVisibility(View.VISIBLE);
                        mListView.showFooterView(false);
                    }
                    // Runs for every non-null response, whether empty or not.
                    updateRedHint();

                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // Errors stop the spinner and step a load-more page back. The list is left as it was.
                setRefreshStatus(false);
                // Example: load-more raised mPageNum from 2 to 3 and then failed, so it drops back
                // to 2 and the next onLoad asks for 3 again. A failed refresh stays at page 1.
                if (!isRresh && mPageNum > 1) {
                    mPageNum--;
                }
            }
        };
    }

    /**
     * 设置刷新状态
     */
    private void setRefreshStatus(boolean isRefresh) {
        // Does nothing while the refresh layout has not been found yet.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(isRefresh);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the adapter, not from mList. A null item opens nothing.
        RecommendItemBean currientItem = (RecommendItemBean) mBuyCarAdapter.getItem(position);
        if (currientItem != null) {
            ControlJumpPage.discoveryBuyCarDetailPage(mActivity, currientItem.getId());
        }
    }

    private void updateRedHint() {
        // The buy-car hint is handled once. The first response after the hint is set stores false
        // and reports this tab's position as read to the indicator listener. Later responses skip
        // this step.
        if (Storage.getBuyCarHint()) {
            Storage.setBuyCarHint(false);
            if (mListener != null) {
                mListener.onReadedChange(false, mPosition);
            }
        }
        isShowTabRedHint();
    }

    @Override
    public void onRefresh() {
        if (mList != null) {
            mPageNum = 1;
            mRefreshLayout.setRefreshing(true);
            loadData();
            isRresh = true;
        }
    }

    @Override
    public void onLoad() {
        // The load-more indicator is cleared at once. Nothing is fetched while the list is empty,
        // so an empty first page cannot be followed by a request for page 2.
        mRefreshLayout.setLoading(false);
        if (null != mList && mList.size() > 0) {
            mPageNum++;
            mRefreshLayout.setRefreshing(false);
            isRresh = false;
            loadData();
        }
    }

}
