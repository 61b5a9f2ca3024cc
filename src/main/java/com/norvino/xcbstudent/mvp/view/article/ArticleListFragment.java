/*
 * Shows one category of articles in a pull-to-refresh, load-more list and hands each load request
 * to ArticleListFragmentPresenter, which is given this fragment as its view and reports back
 * through the IArticleListFragmentView callbacks. The category comes from the fragment arguments.
 * The first refresh starts right after the activity is created, and scrolling to the bottom starts
 * a load-more. Each successful page gets a blank type-1 row at its head, which the adapter turns
 * into an ad slot. Failures put a retry action on the error layout, and tapping an article opens
 * its detail page by library id.
 */
package com.norvino.xcbstudent.mvp.view.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RecycleViewDivider;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleItemBean;
import com.norvino.xcbstudent.mvp.presenter.article.ArticleListFragmentPresenter;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

public class ArticleListFragment extends BaseFragment
        implements OnRefreshListener, OnLoadMoreListener, IArticleListFragmentView {

    public static final String TAG = ArticleListFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the page position and onCreate reads it back.
     */
    public static final String ARTICLE_TYPE = "article_type";
    /**
     * Category sent with every presenter request: the page position plus one, so page 0 asks for
     * type 1.
     */
    private int mType;
    private RecyclerArticleListAdapter mAdapter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private AHErrorLayout mErrorLayout;
    private ArticleListFragmentPresenter mArticleListPresenter;

    public static ArticleListFragment newInstance(int type) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARTICLE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument falls back to 0, so after the increment below the fragment asks for
        // type 1.
        mType = getArguments().getInt(ARTICLE_TYPE, 0);
        mType = mType + 1;
        mAdapter = new RecyclerArticleListAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_article_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        mErrorLayout = (AHErrorLayout) view.findViewById(R.id.emptyView);
        recyclerView = (RecyclerView) view.findViewById(R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new RecyclerArticleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position comes from the row's view tag, so it indexes the adapter's live
                // list, ad slots included; after a refresh the first article is at index 1.
                ArticleItemBean item = mAdapter.getList().get(position);
                ControlJumpPage.articleDetailActivity(getActivity(), item.getLibraryid());
            }
        });
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // When scrolling stops and the list cannot move further down, the layout is put into its
        // loading-more state, so the next page is requested without a pull gesture.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        });
        // The presenter is created after the listeners are attached; onRefresh and onLoadMore use
        // it, so no load may be started before this point.
        mArticleListPresenter = new ArticleListFragmentPresenter(ArticleListFragment.this);
        recyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is started by putting the layout into its refreshing state. Posting runs
        // this after the view has been laid out rather than during creation.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any refresh or load-more indicator still running is stopped when the fragment leaves the
        // foreground, so it is not left spinning when the page returns.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefresh() {
        mArticleListPresenter.onRefresh(getActivity(), mType);
    }

    @Override
    public void onLoadMore() {
        mArticleListPresenter.onLoadMore(getActivity(), mType);
    }

    @Override
    public void showErrorMsg(String tips) {
        ToastUtils.showMessage(getActivity(), tips);
    }

    @Override
    public void showSuccessMsg(String tips) {
        ToastUtils.showMessage(getActivity(), tips, true);
    }

    @Override
    public void onRefreshView(ArrayList<ArticleItemBean> articleList) {
        // A non-empty result gets a blank type-1 item at index 0, so an ad slot heads the list.
        // The incoming list is changed in place and then becomes the adapter's list. An empty
        // result keeps the old rows and shows error type NODATA.
        if (articleList.size() > 0) {
            mErrorLayout.dismiss();
            ArticleItemBean temp = new ArticleItemBean();
            temp.setType(1);
            articleList.add(0, temp);
            mAdapter.setList(articleList);
        } else {
            mErrorLayout.setErrorType(AHErrorLayout.NODATA);
        }
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshFailure() {
        // Tapping the network-error layout repeats the refresh with the same category.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mArticleListPresenter.onRefresh(getActivity(), mType);
            }
        });
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreView(ArrayList<ArticleItemBean> articleList) {
        // Unlike a refresh, an empty page does not show the no-data state; it only hides the error
        // layout and ends the loading indicator.
        mErrorLayout.dismiss();
        // Each non-empty page gets its own ad slot at its head, so a page of 10 articles appends
        // 11 rows.
        if (articleList != null && articleList.size() > 0) {
            ArticleItemBean temp = new ArticleItemBean();
            temp.setType(1);
            articleList.add(0, temp);
        }
        mAdapter.append(articleList);
        swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onLoadMoreFailure() {
        // The retry handler asks for the next page again. The error type on display is left as it
        // was.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mArticleListPresenter.onLoadMore(getActivity(), mType);
            }
        });
        swipeToLoadLayout.setLoadingMore(false);
    }
}
