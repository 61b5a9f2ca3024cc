/*
 * Shows a paged list of local car-market items to students and company accounts, and shows a
 * prompt panel to everyone else. The prompt panel opens login or driving-school selection.
 * Pull-to-refresh, load-more, role changes and a successful login all reset or advance mPageNum
 * and isRefresh, then call loadData. loadData either shows the prompt or requests the "dealer"
 * list. The listener then replaces or appends mList according to isRefresh. onResume compares the
 * current role with the one recorded at the first resume and reloads when the role has changed.
 */
package com.norvino.xcbstudent.ui.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.JxNameActivity;
import com.norvino.xcbstudent.ui.adapter.discover.DiscoverListAdapter;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverAllListBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendItemBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.discover.DiscoveryReqManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

/**
 * <p>Title : 地方营销</p>
 */
public class LocalMarketingDiscoverFragment extends BaseDiscoveryFragment
        implements AdapterView.OnItemClickListener, RefreshLayout.OnLoadListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Inflated in onCreateView; initView and initData look up children through it, so both must
     * run after inflation.
     */
    private View rootView;

    // 控件
    private RefreshLayout mRefreshLayout;
    private HEListView mListView;
    private RelativeLayout mtxtNodataLayout;
    private TextView mtxtNodata;

    // 适配器
    private DiscoverListAdapter mAdapter;

    /**
     * Page sent with each request: onLoad advances it, refresh, role change and login reset it to
     * 1, and a failed load-more steps it back.
     */
    private int mPageNum = 1;
    /**
     * True when the next response should replace mList, false when it should be appended.
     */
    private boolean isRefresh = true;
    // 当前角色
    private int isRoleStatus = 0; // 0游客 1学车 2销售
    // 旧的角色
    private int oldRoleStatus = 0; // 0游客 1学车 2销售
    // 判断是否第一次加载
    private boolean isFirstLoad = true;
    /**
     * The same instance is handed to the adapter and edited in place, so it must never be
     * reassigned.
     */
    private ArrayList<RecommendItemBean> mList = new ArrayList<>();


    /**
     * Stores the tab position under "position" in the arguments, which Android keeps when it
     * recreates the fragment.
     */
    public static LocalMarketingDiscoverFragment instantiation(int position) {
        LocalMarketingDiscoverFragment pager = new LocalMarketingDiscoverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        pager.setArguments(bundle);
        return pager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_localmarket_discover, container, false);

        // initView must run first, because initData uses mRefreshLayout and mListView.
        initView();
        initData();
        return rootView;
    }

    private void initView() {
        mRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.layout_refresh);
        mListView = (HEListView) rootView.findViewById(R.id.lv_discover);
        mListView.setOnItemClickListener(this);
        mtxtNodataLayout = (RelativeLayout) rootView.findViewById(R.id.txt_nodata_layout);
        mtxtNodata = (TextView) rootView.findViewById(R.id.txt_nodata);
        // A visitor is sent to login with request code 100, and a logged-in non-student to school
        // selection with 200; a student's click does nothing.
        mtxtNodataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Storage.isVisitor()){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, 100);
                }else if (!Storage.isStudentLogin()) {
                    Intent intent = new Intent(getActivity(), JxNameActivity.class);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadDataForRole();
    }

    /**
     * 切换销售或学车刷新数据 ：：判断  【游客】切换【学车账号】刷新，【学车账号】切换【销售账号】刷新
     */
    private void reloadDataForRole() {
        // The first resume only records the role, because initData has already loaded. For
        // example, a visitor records 0; after logging in as a student, a later resume computes 1,
        // sees the mismatch and reloads page 1.
        if (isFirstLoad) { // 判断是否是第一次加载
            isFirstLoad = false;
            if (Storage.isVisitor()) { // 游客 0
                oldRoleStatus = 0;
            } else if (Storage.isStudentLogin()) { // 登录了学车
                oldRoleStatus = 1;
            } else if (Storage.isLoginedUser()) { // 登录了员工
                oldRoleStatus = 2;
            }
        } else { // 非第一次加载数据
            // If none of the three checks match, isRoleStatus keeps its previous value.
            if (Storage.isVisitor()) {
                isRoleStatus = 0;
            } else if (Storage.isStudentLogin()) {
                isRoleStatus = 1;
            } else if (Storage.isLoginedUser()) {
                isRoleStatus = 2;
            }

            if (isRoleStatus != oldRoleStatus) {
                oldRoleStatus = isRoleStatus;
                mPageNum = 1;
                isRefresh = true;
                loadData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 101 reloads, whatever the request code was, so the login screen and the
        // school-selection screen can both report it.
        if (resultCode == 101) { // 成功登录
            mPageNum = 1;
            isRefresh = true;
            loadData();
            mtxtNodataLayout.setVisibility(View.GONE); // 隐藏暂无更多活动
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initData() {
        // The same colour is given four times, so the spinner never changes colour.
        mRefreshLayout.setColorSchemeResources(R.color.hatgreen,
                R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this); // 设置下拉刷新监听器
        mRefreshLayout.setOnLoadListener(this);

        // 设置列表和尾部
        mAdapter = new DiscoverListAdapter(mActivity, mList);
        mListView.setAdapter(mAdapter);

        // 加载数据
        loadData();
    }

    private void loadData() {
        // A company account is a logged-in user with a non-zero corp code.
        boolean isCompanyAccount = false;
        if (Storage.isLoginedUser() && Storage.getLoginCorpcode() != 0) {  // 销售账号
            isCompanyAccount = true;
        }

        // A user who is neither a student nor a company account sends no request. The spinner is
        // stopped, the footer hidden, and the prompt text picked by visitor status.
        if (!Storage.isStudentLogin() && !isCompanyAccount) {
            setRefreshStatus(false);
            mListView.showFooterView(false);
            if (Storage.isVisitor()){
                mtxtNodata.setText("登录以后，查看本地车市内容");
            } else {
                mtxtNodata.setText("选择驾校后，查看本地车市内容");
            }
            mtxtNodataLayout.setVisibility(View.VISIBLE);
        } else {
            // The response arrives in the listener below, which checks isRefresh to choose between
            // replacing and appending.
            DiscoveryReqManager.getInstance().getDiscoverAllList(mActivity,
                    "dealer", mPageNum,
                    getDiscoverAllList());
        }
    }

    private UIDataListener<DiscoverAllListBean> getDiscoverAllList() {
        UIDataListener<DiscoverAllListBean> mDisCoverListListener = new UIDataListener<DiscoverAllListBean>() {
            @Override
            public void onDataChanged(DiscoverAllListBean bean) {
                setRefreshStatus(false);
                if (bean != null) {
                    ArrayList<RecommendItemBean> itemList = bean.getItemList();
                    if (itemList.size() > 0) {
                        if (isRefresh) {
                            mList.clear();
                        }
                        mList.addAll(itemList);
                        mAdapter.notifyDataSetChanged();
                        mtxtNodataLayout.setVisibility(View.GONE); // 隐藏暂无更多活动
                        mListView.showFooterView(false);
                    } else {
                        mListView.showFooterView(true, "没有更多数据了");
                    }
                    if (mList.size() == 0) {
                        mtxtNodataLayout.setVisibility(View.VISIBLE);
                        mtxtNodata.setText("暂无本地车市活动");
                        mListView.showFooterView(false);
                    }

                    updateRedHint();
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // A failure stops the spinner; the list is not touched here, and a failed
                // load-more steps the page number back.
                setRefreshStatus(false);
                // For example, if page 3 fails it drops to 2, so the next onLoad requests page 3
                // again.
                if (!isRefresh && mPageNum > 1) {
                    mPageNum--;
                }
            }
        };

        return mDisCoverListListener;
    }

    /**
     * The parameter hides the isRefresh field; it only drives the spinner and leaves the field
     * unchanged.
     */
    private void setRefreshStatus(boolean isRefresh) {
        if (mRefreshLayout != null)
            mRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position goes to the adapter unchanged, because this list adds no header rows.
        RecommendItemBean bean = (RecommendItemBean) mAdapter.getItem(position);
        if (bean != null) {
            String itemId = bean.getId();
            ControlJumpPage.discoveryLocalMarketDetailPage(mActivity, itemId);
        }
    }

    private void updateRedHint() {
        // The stored hint flag is cleared once and the listener is told for mPosition;
        // isShowTabRedHint runs on every call.
        if (Storage.getLocalMarketHint()) {
            Storage.setLocalMarketHint(false);
            if (mListener != null) {
                mListener.onReadedChange(false, mPosition);
            }
        }
        isShowTabRedHint();
    }

    @Override
    public void onRefresh() {
        // mList is set at declaration and never reassigned, so this check always passes.
        if (mList != null) {
            mPageNum = 1;
            mRefreshLayout.setRefreshing(true); // 设置进度条为刷新状态
            loadData();
            isRefresh = true;
        }
    }

    @Override
    public void onLoad() {
        // The load indicator is cleared at once; the next page is requested only when some items
        // are already shown.
        mRefreshLayout.setLoading(false);
        if (mList != null && mList.size() > 0) {
            mRefreshLayout.setRefreshing(false);
            mPageNum++;
            loadData();
            isRefresh = false;
        }
    }

}
