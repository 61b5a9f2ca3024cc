/*
 * Shows a pinned-section list of lessons waiting to be rated, with pull-to-refresh and load-more
 * paging through a presenter. Paging is keyed by mLessionDate, which holds the lesson date of the
 * last loaded record and is reset to "" whenever loading should start over. isRefresh decides
 * whether the next result replaces mList or is appended to it. The adapter is built over mList
 * itself, so showData edits that list and then calls setList to rebuild the rows. Tapping a slot
 * goes through ICommentListener to the rating page, and a result with request code 100 reloads the
 * list from the start.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListViewWithFooter;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoListBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteLessionInfo;
import com.norvino.xcbstudent.mvp.presenter.recordcar.IWaitEvaluteListPresenter;
import com.norvino.xcbstudent.mvp.presenter.recordcar.WaitEvaluteListPresenterImpl;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * 待评价列表页面
 */
public class WaitEvaluteActivity extends BaseActivity implements IWaitEvaluteView,
        SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, WaitEvaluteAdapter.ICommentListener {

    /**
     * These fields are filled by ButterKnife in initContentLayout and cleared by the binding's
     * unbind, so they are usable only between those calls.
     */
    @BindView(R.id.wait_evalute_list_container)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.wait_evalute_pinned_list)
    PinnedSectionListViewWithFooter pinnedListView;
    @BindView(R.id.back_img)
    ImageView mBackBtn; 
    @BindView(R.id.wait_evalute_error_status)
    AHErrorLayout mErrorLayout; 
    
    /**
     * The same list object the adapter holds, so any change here has to be followed by
     * mAdapter.setList before the next draw.
     */
    private ArrayList<WaitEvaluteInfoBean> mList; 
    private WaitEvaluteAdapter mAdapter; 
    private IWaitEvaluteListPresenter mPresenter; 
    
    private String mLessionDate = ""; // 分页参数，取已加载数据最后一项的日期，下拉刷新时置为空。
    private boolean isRefresh = false; // 当前是否为刷新列表页面。该值决定是否清空已有数据。
 
    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_wait_evalute_list);
        // Binding must follow setContentView, because the views are looked up in the window's
        // content.
        ButterKnife.bind(this);
    }
	
	@Override
	protected void initView() {
		super.initView();
		
		mBackBtn.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) {
                finish();
            }
        });
		
		mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { 
            }
        });
	}

	@Override
	protected void initData() {
		super.initData();
		mList = new ArrayList<WaitEvaluteInfoBean>();
		mAdapter = new WaitEvaluteAdapter(this, mList);
	    mAdapter.setListener(this);
		pinnedListView.setAdapter(mAdapter); 
		
		mPresenter = new WaitEvaluteListPresenterImpl(this); 
		
		// 进入界面时，主动触发进入一次数据刷新。
		mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPresenter.waitEvaluteData(WaitEvaluteActivity.this, mLessionDate);
            }
        });
	}

	@Override
	public void onRefresh() { 
		mLessionDate = "";
		mRefreshLayout.setRefreshing(true);
		mPresenter.waitEvaluteDataCurrentPage(this, mLessionDate);
		isRefresh = true;
	}

	@Override
	public void onLoad() { 
		// The load-more indicator is cleared at once; progress is shown only through the refresh
		// state.
		mRefreshLayout.setLoading(false);
		// More is loaded only when something is already shown, since the paging date comes from
		// the last loaded item. With an empty list, or while a refresh has reset the paging date,
		// nothing is requested.
		if(null != mList && mList.size() > 0 && !mLessionDate.isEmpty()) {
			mRefreshLayout.setRefreshing(false);
			mPresenter.waitEvaluteDataCurrentPage(this, mLessionDate);
			// isRefresh is set to false after the request is made, so this next page is appended
			// to the rows already shown.
			isRefresh = false;
		}
	}

	@Override
	public void showLoading() {
		mErrorLayout.setErrorType(AHErrorLayout.LOADING);
	}
	
	@Override
	public void showNoData() {
		mErrorLayout.setErrorType(AHErrorLayout.NODATA);
        mErrorLayout.setErrorMessage("暂无待评价数据"); 
        pinnedListView.showFooterView(false);
	}

	@Override
	public void loadDataSuccess(WaitEvaluteInfoListBean waitEvaluteListBean) { 
		mErrorLayout.dismiss();
		mRefreshLayout.setRefreshing(false);
		showData(waitEvaluteListBean);
	}

	@Override
	public void loadDataFailure() {
		// The spinner is stopped on failure; the list and the paging date are left unchanged.
		mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
		mRefreshLayout.setRefreshing(false);
	}

	/**
	 * Function:  渲染和刷新页面处理。 
	 */
	private void showData(WaitEvaluteInfoListBean waitEvaluteListBean) {
		// Example: if the page's last record has lesson date D, then mLessionDate becomes D and
		// the next load-more asks for the page after D.
		ArrayList<WaitEvaluteInfoBean> list = waitEvaluteListBean.getList();
		int size = list.size();
		if(size > 0) {
			// 给mLessionDate 赋值及相应逻辑的
			mLessionDate = String.valueOf(list.get(size - 1).getLessionDate()); 
			if (isRefresh) {
				mList.clear();
            }
            mList.addAll(list);
            // Rebuilds the adapter's flattened rows from mList; the footer is hidden, since more
            // pages may follow.
            mAdapter.setList(mList);
            pinnedListView.showFooterView(false);
		} else {
			// An empty page in append mode keeps the existing rows; in refresh mode it clears them.
			if (isRefresh) {
				mList.clear();
				mAdapter.setList(mList);
			}
			// An empty page is taken as the end of the data, so the footer shows the no-more-data
			// text.
			pinnedListView.showFooterView(true, "没有更多数据了");
		}
	}
	
	@Override
	public void refreshDataSuccess(WaitEvaluteInfoListBean waitEvaluteListBean, String message) {
		mErrorLayout.dismiss();
        ToastUtils.showMessage(this, message, true);
        mRefreshLayout.setRefreshing(false);
        showData(waitEvaluteListBean);
	}

	@Override
	public void refreshDataFailure(String message) {
		mErrorLayout.dismiss();
	    ToastUtils.showMessage(this, message);
	    mRefreshLayout.setRefreshing(false);
	}
  
    /**
	 * Function: WaitEvaluteAdapter.ICommentListener 方法
	 */
	@Override
	public void onComment(final View view, final int position, final WaitEvaluteInfoBean waitEvaluteInfoBean, final WaitEvaluteLessionInfo timeDetailBean, final int section, final int itemindex) {
	    ControlJumpPage.evalutionPageFromWaitEvaluteListPage(WaitEvaluteActivity.this, waitEvaluteInfoBean, timeDetailBean, section, itemindex);
	}
  
    /**
	 * Function: 评价完成后重新刷新列表的处理逻辑。
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // 该逻辑是评价完成后返回列表，需要即时更新列表。
        if (requestCode == 100) {
            isRefresh = true;
            // The list is reloaded from the start in replace mode.
            mLessionDate = "";
            mPresenter.waitEvaluteDataCurrentPage(WaitEvaluteActivity.this, mLessionDate);
        }
	}
 

}
