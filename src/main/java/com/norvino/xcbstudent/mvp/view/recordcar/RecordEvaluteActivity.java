/*
 * Lists lessons that still need an evaluation, grouped into pinned sections, with pull-to-refresh
 * and an error layout that retries when tapped. initData creates the adapter and presenter and
 * requests the first data, and the presenter answers through the view callbacks. When an
 * evaluation page returns, onActivityResult removes just that entry from the cached item list
 * instead of reloading, and the screen closes once nothing is left. Every call to finish sets the
 * result code that the booking tab reads.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluteListBean;
import com.norvino.xcbstudent.mvp.presenter.recordcar.IRecordEvalutePresenter;
import com.norvino.xcbstudent.mvp.presenter.recordcar.RecordEvalutePresenterImpl;
import com.norvino.xcbstudent.mvp.view.bookcar.TabBookCarFragment;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * 应评价列表。
 */
public class RecordEvaluteActivity extends BaseActivity implements IRecordEvaluteView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.common_layout_img_back)
    ImageView mImgBackBtn;

    @BindView(R.id.common_layout_title)
    TextView mTitleView;

    @BindView(R.id.record_should_evaluate_list_container)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.should_evaluate_listview)
    PinnedSectionListView mListView;

    @BindView(R.id.record_evaluate_error_status)
    AHErrorLayout mErrorLayout;

    private RecordEvaluteAdapter mRecordEvaluteAdapater;
    private IRecordEvalutePresenter mRecordEvalutePresenter;

    private ArrayList<RecordShouldEvaluateBean> mEvaluateList = new ArrayList<RecordShouldEvaluateBean>();
    /**
     * Flattened adapter entries, section headers and lessons alike; initAdapter captures them and
     * refreshData edits them in place.
     */
    private ArrayList<RecordEvaluteAdapter.Item> mItemList = new ArrayList<RecordEvaluteAdapter.Item>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.record_should_evalute_main);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitleView.setText(getResources().getString(R.string.record_should_evaluate_title));
        mImgBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecordEvaluteActivity.this.finish();
            }
        });
        // The same colour given four times keeps the refresh spinner a single colour.
        mRefreshLayout.setColorSchemeResources(
                R.color.hatgreen, R.color.hatgreen,
                R.color.hatgreen, R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the error layout retries with the same refresh request as a pull-down.
                mRecordEvalutePresenter.refreshData(RecordEvaluteActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        mRecordEvaluteAdapater = new RecordEvaluteAdapter(this);
        mListView.setAdapter(mRecordEvaluteAdapater);
        mRecordEvalutePresenter = new RecordEvalutePresenterImpl(this);
        mRecordEvalutePresenter.initListData(this);
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Both message callbacks stop the refresh spinner, so a refresh ends whether it succeeded
        // or failed.
        mRefreshLayout.setRefreshing(false);
        ToastUtils.showMessage(this, errorMsg);
    }

    @Override
    public void showSuccessMsg(String successMsg) {
        mRefreshLayout.setRefreshing(false);
        ToastUtils.showMessage(this, successMsg, true);
    }

    @Override
    public void onRefresh() {
        mRecordEvalutePresenter.refreshData(this);
    }

    @Override
    public void fillListData(RecordShouldEvaluteListBean recordListBean) {
        mEvaluateList = recordListBean.getEvaluateList();
        mRecordEvaluteAdapater.setList(mEvaluateList);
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

    @Override
    public void initAdapter(ArrayList<RecordShouldEvaluateBean> list) {
        mEvaluateList = list;
        mRecordEvaluteAdapater.setList(list);
        //初始化数据结构，便于向上层导航返回刷新,这样不用重新去请求网络数据
        mItemList = mRecordEvaluteAdapater.getListItem();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 0 with data is handled; missing extras default to -1 and then only
        // match entries whose positions are -1.
        if (resultCode == 0 && data != null) {
            int currentDateIndex = data.getIntExtra("recordIndex", -1);
            int currentItemIndex = data.getIntExtra("recordItemIndex", -1);
            refreshData(currentDateIndex, currentItemIndex);
            // The adapter is told to redraw after the cached entries change.
            mRecordEvaluteAdapater.notifyDataSetChanged();
        }
    }

    /**
     * 业务说明：从上层评价返回，只移除当前这条评价信息，
     * 分组内没有其他评价时连同分组标题一起移除，列表为空时关闭页面
     */
    private void refreshData(int index, int itemIndex) {
        // One pass counts the section's entries, header included, and finds the returned lesson.
        // For example, a header with one lesson gives sameItem 2, so once that lesson is removed
        // its header goes too; a header with two lessons gives 3, and the header stays.
        int order = -1;
        int size = -1;
        int sameItem = 0;
        if (mItemList != null) {
            size = mItemList.size();
            for (int i = 0; i < size; i++) {
                RecordEvaluteAdapter.Item item = mItemList.get(i);
                if (item.sectionPosition == index) {
                    sameItem++;
                }
                if (item.sectionPosition == index && item.itemPosition == itemIndex) {
                    order = i;
                }
            }
            // If no entry matches, nothing is removed here, but the header check below still runs
            // on the count.
            if (order != -1) {
                mItemList.remove(order);
            }

            if (sameItem <= 2) {
                size = mItemList.size();
                for (int i = 0; i < size; i++) {
                    RecordEvaluteAdapter.Item item = mItemList.get(i);
                    // Headers are the entries whose itemPosition is -1; the loop stops at the
                    // first removal because removing shifts the later indices.
                    if (item.sectionPosition == index && item.itemPosition == -1) {
                        mItemList.remove(i);
                        break;
                    }
                }
            }
            // An empty list closes the page, which also sets the result through finish.
            if (mItemList.size() == 0) {
                finish();
            }
        }
    }

    @Override
    public void finish() {
        // Set on every call to finish, including the one made for an empty list, so the caller can
        // tell this page returned.
        setResult(TabBookCarFragment.RECORD_EVALUATE_RESULT_CODE);
        super.finish();
    }
}
