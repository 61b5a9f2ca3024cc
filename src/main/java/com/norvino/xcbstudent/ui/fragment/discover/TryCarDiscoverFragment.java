/*
 * Shows a paged list of test-drive projects with pull-to-refresh and load-more. onCreateView finds
 * the views, then initData wires the listeners and an adapter over mList and sends the first
 * request. Each request sends mLastProjectId as a cursor. The callback either replaces or appends
 * the page, depending on isRefresh, and keeps the last project's id as the next cursor. It then
 * shows or hides the empty text and the footer, and finally updates the red hint. onRefresh resets
 * the cursor to "" so that the next response replaces the list.
 */
package com.norvino.xcbstudent.ui.fragment.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListViewWithFooter;
import com.norvino.xcbstudent.ui.adapter.discover.TryDriveListAdapter;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveListBean;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveProjectBean;
import com.norvino.xcbstudent.ui.dataRequest.discover.DiscoveryReqManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class TryCarDiscoverFragment extends BaseDiscoveryFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener
{
    RefreshLayout mRefreshLayout;
    PinnedSectionListViewWithFooter mListView;
    TextView mtxtNodata;
    
    private View rootView;
    
    private boolean isRefresh = true;// 区分上拉加载更多和下拉刷新并清空mlist
    
    /**
     * Cursor sent with every request: the id of the last project received, or "" to start from the
     * first page. For example, after a page ending with project 57, the next load-more sends "57".
     */
    private String mLastProjectId = "";
    
    /**
     * Backing list shared with the adapter; it is cleared on refresh and appended to on load-more.
     */
    private ArrayList<TryDriveProjectBean> mList = new ArrayList<TryDriveProjectBean>();
    
    private TryDriveListAdapter mAdapter;
    
    /**
     * Stores the tab position in the fragment arguments under the key "position".
     */
    public static TryCarDiscoverFragment instantiation(int position)
    {
        TryCarDiscoverFragment fragment = new TryCarDiscoverFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_trydrive_discover, container, false);
        // initView must run before initData, because initData uses the views it finds.
        initView();
        initData();
        return rootView;
    }
    
    private void initData()
    {
        mRefreshLayout.setColorSchemeResources(R.color.hatgreen,
                R.color.hatgreen,
                R.color.hatgreen,
                R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        mAdapter = new TryDriveListAdapter(mActivity, mList);
        mListView.setAdapter(mAdapter);
        // The first request goes out with an empty cursor while isRefresh is still true, so its
        // result fills the list from scratch.
        loadData();
    }
    
    private void initView()
    {
        mRefreshLayout = (RefreshLayout)rootView.findViewById(R.id.layout_refresh);
        mListView = (PinnedSectionListViewWithFooter)rootView.findViewById(R.id.trydrive_lv_discover);
        mtxtNodata = (TextView)rootView.findViewById(R.id.txt_nodata);
    }
    
    /**
     * 数据请求
     */
    private void loadData()
    {
        DiscoveryReqManager.getInstance().getTryDriveList(mActivity,
                mLastProjectId,
                getTryDriveListListener());
    }
    
    /**
     * 试驾体验列表listener
     */
    private UIDataListener<TryDriveListBean> getTryDriveListListener()
    {
        return new UIDataListener<TryDriveListBean>()
        {
            @Override
            public void onDataChanged(TryDriveListBean data)
            {
                // The spinner is stopped on every response, including a null one.
                TryCarDiscoverFragment.this.setRefreshStatus(false);
                if (data == null)
                {
                    return;
                }
                ArrayList<TryDriveProjectBean> mlist = data.getProjectBeans();
                int size = mlist.size();
                if (size > 0)
                {
                    // The last project's id becomes the cursor for the next load-more.
                    mLastProjectId = String.valueOf(mlist.get(size - 1).getProjectId());
                    
                    // On refresh the old rows are dropped before the new page is added; on
                    // load-more the page is appended.
                    if (isRefresh)
                    {
                        mList.clear();
                    }
                    mList.addAll(mlist);
                    mAdapter.generateDataset(mList);
                    mAdapter.notifyDataSetChanged();
                    mtxtNodata.setVisibility(View.GONE);
                }
                else
                {
                    // For an empty page, a refresh clears stale rows, while a load-more keeps its
                    // rows; in both cases the footer reports that no more data exists.
                    if (isRefresh)
                    {
                        mList.clear();
                        mAdapter.generateDataset(mList);
                        mAdapter.notifyDataSetChanged();
                    }
                    mListView.showFooterView(true, "没有更多数据了");
                }
                // Checked after both branches: with nothing to show, the no-data text appears and
                // the footer is hidden.
                if (mList.size() == 0)
                {
                    mtxtNodata.setVisibility(View.VISIBLE);
                    mListView.showFooterView(false);
                }
                
                updateRedHint();
            }
            
            @Override
            public void onErrorHappened(int errorCode, String errorMessage)
            {
                // An error only stops the spinner; the list and cursor stay as they were, so a
                // retry resends the same cursor.
                TryCarDiscoverFragment.this.setRefreshStatus(false);
            }
        };
        
    }
    
    /**
     * 设置刷新加载状态
     */
    private void setRefreshStatus(boolean b)
    {
        if (mRefreshLayout != null)
        {
            mRefreshLayout.setRefreshing(b);
        }
    }
    
    private void updateRedHint()
    {
        // When the stored hint flag is set, it is cleared and the listener is told that the tab at
        // mPosition has been read; isShowTabRedHint runs in every case.
        if (Storage.getTryCarHint())
        {
            Storage.setTryDriveHint(false);
            if (mListener != null)
            {
                mListener.onReadedChange(false, mPosition);
            }
        }
        isShowTabRedHint();
    }
    
    @Override
    public void onRefresh()
    {
        if (mList != null)
        {
            // An empty cursor makes the next response replace the list, because isRefresh is set
            // true as well.
            mLastProjectId = "";
            mRefreshLayout.setRefreshing(true);
            loadData();
            isRefresh = true;
        }
    }
    
    @Override
    public void onLoad()
    {
        // The loading indicator is cleared at once. Nothing is requested while the list is empty,
        // so load-more only follows a first page.
        mRefreshLayout.setLoading(false);
        if (mList != null && mList.size() > 0)
        {
            mRefreshLayout.setRefreshing(false);
            loadData();
            // isRefresh stays true only when no page has set the cursor yet, so that reply still
            // replaces instead of appending.
            isRefresh = mLastProjectId.isEmpty();
        }
    }
}
