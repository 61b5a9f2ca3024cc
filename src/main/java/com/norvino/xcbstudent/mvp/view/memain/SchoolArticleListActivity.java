/*
 * Shows a paged list of school articles and lets the user open one. Loading is driven by the swipe
 * layout: a refresh (pulled by the user, or started once in initData) calls the presenter's
 * onRefresh, and reaching the bottom of the list turns on load-more, which calls onLoadData. The
 * presenter answers through the view callbacks, which replace or extend the adapter list, show the
 * error layout and always stop the matching spinner. The base-class hooks must run in order: views
 * and the adapter come from initContentLayout, listeners from initView and the presenter from
 * initData.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RecycleViewDivider;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleBean;
import com.norvino.xcbstudent.mvp.presenter.memain.ISchoolArticlePresenter;
import com.norvino.xcbstudent.mvp.presenter.memain.SchoolArticlePresenterImpl;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

import java.util.ArrayList;

public class SchoolArticleListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, ISchoolArticleView{
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    AHErrorLayout mErrorLayout;
    @BindView(R.id.back_btn)
    ImageView mBackBtn;

    /**
     * Created in initContentLayout so that initView can attach it; onRefreshView replaces its list
     * and onLoadMoreView appends to it.
     */
    private RecyclerSchoolArticleListAdapter mAdapter;

    /**
     * Stays null until initData, so no refresh or load-more may start before then.
     */
    private ISchoolArticlePresenter mPresenter;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_school_article_list);
        // Must follow setContentView, since binding looks up the annotated views in the layout
        // just set.
        ButterKnife.bind(this);
        mAdapter = new RecyclerSchoolArticleListAdapter();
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        mAdapter.setOnItemClickListener(new RecyclerSchoolArticleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's current list, and the cast assumes every
                // entry is a SchoolArticleBean; the bean's library id selects the detail page.
                SchoolArticleBean bean = (SchoolArticleBean)mAdapter.getList().get(position);
                ControlJumpPage.articleDetailActivity(SchoolArticleListActivity.this, bean.getLibraryid());
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Direction 1 means downward, so this fires only when scrolling has stopped at the
                // very end of the list; entering the load-more state is what leads on to
                // onLoadMore.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new SchoolArticlePresenterImpl(this);
        // Posting defers the call until the layout has been laid out. Turning refreshing on makes
        // the first load use the same onRefresh path as a pull, and mPresenter is already set by
        // then.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clears any spinner still running so it is not left on while the screen is paused.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh(this);
    }

    @Override
    public void onLoadMore() {
        mPresenter.onLoadData(this);
    }

    /**
     * 刷新成功数据
     *
     * @param list
     */
    @Override
    public void onRefreshView(ArrayList<SchoolArticleBean> list) {
        // An empty result keeps the old adapter contents and shows error type NODATA. A non-empty
        // result replaces the whole list.
        if (list.size() > 0) {
            mErrorLayout.dismiss();
            mAdapter.setList(list);
        } else {
            mErrorLayout.setErrorType(AHErrorLayout.NODATA);
        }
        // Runs in both branches, so the refresh spinner stops whether or not data came back.
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * 刷新失败
     */
    @Override
    public void onRefreshFailure() {
        // Replaces any earlier retry listener, so a tap on the error layout repeats the refresh
        // directly through the presenter, without the swipe spinner.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onRefresh(SchoolArticleListActivity.this);
            }
        });
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
        swipeToLoadLayout.setRefreshing(false);
    }

    /**
     * 加载更多数据成功
     *
     * @param list
     */
    @Override
    public void onLoadMoreView(ArrayList<SchoolArticleBean> list) {
        // The error layout is hidden even when the appended page is empty.
        mErrorLayout.dismiss();
        mAdapter.append(list);
        swipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * 加载更多数据失败
     */
    @Override
    public void onLoadMoreFailure() {
        // This retry asks for the next page instead of a refresh; whichever failure ran last
        // decides what a tap on the error layout does.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onLoadData(SchoolArticleListActivity.this);
            }
        });
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
        swipeToLoadLayout.setLoadingMore(false);
    }
}
