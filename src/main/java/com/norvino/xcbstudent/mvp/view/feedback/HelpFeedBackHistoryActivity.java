/*
 * Shows the feedback history screen: a refreshable list backed by FeedbackHistoryAdapter, plus an
 * AHErrorLayout for the loading, empty and network-error states. An IFeedbackHistoryPresenter
 * loads the data, refreshes it and posts replies, and it reports back through the
 * IFeedbackHistoryView methods. Send taps from list rows arrive in onClick and are forwarded to
 * the presenter as replies.
 */
package com.norvino.xcbstudent.mvp.view.feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackHIstoryUIBean;
import com.norvino.xcbstudent.mvp.presenter.feedback.FeedbackHistoryPresenterImpl;
import com.norvino.xcbstudent.mvp.presenter.feedback.IFeedbackHistoryPresenter;

import java.util.ArrayList;

public class HelpFeedBackHistoryActivity extends BaseActivity implements IFeedbackHistoryView
        , ISendClick, SwipeRefreshLayout.OnRefreshListener {

    private ImageView mBackBtn;
    private AHErrorLayout mErrorLayout;

    private HEListView mListView;
    private RefreshLayout mRefreshLayout;

    private IFeedbackHistoryPresenter mFeedbackHistoryPresenter;

    private FeedbackHistoryAdapter mAdapter;


    private View mListItemSendBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFeedbackHistoryPresenter = new FeedbackHistoryPresenterImpl(this);
        // showdata uses mErrorLayout, which initView assigns, so it depends on initView having run
        // before this point.
        showdata();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_feedback_history);
    }

    @Override
    protected void initView() {
        mBackBtn = (ImageView) findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.feedback_history_layout_refresh);
        mRefreshLayout.setOnRefreshListener(this);

        mListView = (HEListView)findViewById(R.id.lv_feedback_history_listview );
        mListView.showFooterView(false);
    }


    @Override
    public void showLoading() {
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
    }

    @Override
    public void hideLoading() {
        mErrorLayout.dismiss();
    }

    @Override
    public void showNoData() {
        mErrorLayout.setErrorType(AHErrorLayout.NODATA);
    }

    @Override
    public void showErrorLayout() {
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
    }

    @Override
    public void refreshUI(boolean isEnable) {
        mRefreshLayout.setRefreshing(isEnable);
    }

    @Override
    public void showdata() {
        showLoading();

        mFeedbackHistoryPresenter.loaddata();
    }

    @Override
    public View getListItemSentView() {
        return mListItemSendBtn;
    }

    @Override
    public void assemblingHistoryData(ArrayList<FeedbackHIstoryUIBean> list) {

        // Each load builds a new adapter over the given list and replaces the previous adapter on
        // the list view.
        mAdapter = new FeedbackHistoryAdapter(this,list,this);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v, int position, String content, int questionId) {

        // The tapped view is remembered so getListItemSentView can return it until the next send
        // tap; before any tap it returns null.
        mListItemSendBtn = v;

        mFeedbackHistoryPresenter.reply(questionId,content);
    }


    @Override
    public void onRefresh() {
        // The spinner is shown here and stays visible until refreshUI(false) is called.
        refreshUI(true);
        mFeedbackHistoryPresenter.refresh();
    }

    @Override
    public Context getFeedbackContext() {
        return this;
    }
}
