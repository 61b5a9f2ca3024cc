/*
 * Shows completed practice records as a date-sectioned list that loads in pages. The first load
 * and each pull-to-refresh ask the presenter with an empty date, and each load-more asks with the
 * lesson date of the last record received. The presenter answers through the view callbacks, and
 * showRecordList either replaces or appends to recordList, which the adapter shares and rebuilds
 * its rows from. mLessionDate acts as the paging cursor, and isRefresh decides between replacing
 * and appending. A banner with the pending-evaluation count links to the waiting-comments page.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListViewWithFooter;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishRecordListBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishTimeDetailForDateBean;
import com.norvino.xcbstudent.mvp.presenter.bookcar.IPracticeFinishPresenter;
import com.norvino.xcbstudent.mvp.presenter.bookcar.PracticeFinishPresenter;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

public class PracticeFinishFragment extends BaseFragment implements IPracticeFinishView,
        SwipeRefreshLayout.OnRefreshListener,RefreshLayout.OnLoadListener{

    private Activity mActivity;
    private IPracticeFinishPresenter mPresenter;
    private PracticeFinishAdapter mAdapter;
    private RefreshLayout mRefreshLayout;
    private PinnedSectionListViewWithFooter mListView;
    private ArrayList<FinishTimeDetailForDateBean> recordList = new ArrayList<>();
    private String mLessionDate="";
    private boolean isRefresh =false;
    private RelativeLayout mWaitCommentContainer;
    private AHErrorLayout mErrorLayout;
    private TextView mNoCommentCount;
    private TextView mCommentPageEntry;

    /**
     * Stores the type in the arguments bundle, which the framework restores when the fragment is
     * re-created.
     */
    public static PracticeFinishFragment newInstance(int type){
        PracticeFinishFragment fragment = new PracticeFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("record_list_for_book_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreate, which needs it to build the adapter. It is cleared again on detach.
        mActivity = (Activity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new PracticeFinishPresenter(this);
        // The adapter keeps a reference to recordList, so later changes to that list are shown
        // after setList.
        mAdapter = new PracticeFinishAdapter(mActivity,recordList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_practice_finish, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshLayout = (RefreshLayout)view.findViewById(R.id.practice_finish_list_container);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        mErrorLayout = (AHErrorLayout)view.findViewById(R.id.practice_finish_error_status);
        mNoCommentCount = (TextView) view.findViewById(R.id.no_comment_count);
        mCommentPageEntry = (TextView) view.findViewById(R.id.comment_page_entry);
        mWaitCommentContainer = (RelativeLayout) view.findViewById(R.id.no_comment_container);
        mCommentPageEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlJumpPage.waitCommentPage(mActivity);
            }
        });

        mListView = (PinnedSectionListViewWithFooter) view.findViewById(R.id.recordlistview);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so the spinner is set once the layout is attached. The first request passes an
        // empty date to get the first page.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPresenter.loadPracticeFinishData(mActivity,"");
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resetting the cursor and setting isRefresh makes the next result replace the list
        // instead of appending to it.
        mLessionDate="";
        mRefreshLayout.setRefreshing(true);
        mPresenter.loadPracticeFinishData(mActivity,"");
        isRefresh = true;
    }

    @Override
    public void showLoading() {
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
    }

    @Override
    public void showErrorPage() {
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
    }

    @Override
    public void hideLoading() {
        mErrorLayout.dismiss();
    }

    /**
     * Receives each page from the presenter. It stops the spinner, then shows the
     * pending-evaluation banner only when the count is above 0.
     */
    @Override
    public void showRecordList(FinishRecordListBean records) {
        mRefreshLayout.setRefreshing(false);
        if(records.getPendEvaluateCount()>0){
            mWaitCommentContainer.setVisibility(View.VISIBLE);
            mNoCommentCount.setText(mNoCommentCount.getResources().getString(R.string.no_comment_count, records.getPendEvaluateCount()));
        }else{
            mWaitCommentContainer.setVisibility(View.GONE);
        }
        ArrayList<FinishTimeDetailForDateBean> arrayList = records.getArrayListForDate();
        int i = arrayList.size();
        if(i>0){
            // The last date of the page becomes the cursor for the next load-more.
            mLessionDate = String.valueOf(arrayList.get(i-1).getLessionDate());
            if(isRefresh){
                recordList.clear();
            }
            recordList.addAll(arrayList);
            mAdapter.setList(recordList);
        }else{
            // An empty page empties the list on refresh. When appending, it means paging has
            // ended, so a no-more-data footer is shown.
            if(isRefresh){
                recordList.clear();
                mAdapter.setList(recordList);
            }
            mListView.showFooterView(true, "没有更多数据了");
        }

        // With nothing to show at all, the no-data state replaces the footer. Otherwise the status
        // overlay is dismissed.
        if(recordList.size() == 0){
            showNoData();
            mListView.showFooterView(false);
        }else{
            hideLoading();
        }

    }


    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showMessage(mActivity,errorMsg);
    }

    @Override
    public void setRefreshLayout(boolean isRefresh) {
        mRefreshLayout.setRefreshing(isRefresh);
    }

    @Override
    public void showNoData() {
        mErrorLayout.setErrorType(AHErrorLayout.NODATA);
    }

    /**
     * Ends the load indicator at once. It requests the next page only when records exist and a
     * cursor is set, and isRefresh false makes that result append.
     */
    @Override
    public void onLoad() {
        mRefreshLayout.setLoading(false);
        if(recordList!=null&&recordList.size()>0&&!mLessionDate.isEmpty()){
            mRefreshLayout.setRefreshing(false);
            mPresenter.loadPracticeFinishData(mActivity, mLessionDate);
            isRefresh = false;
        }

    }

}
