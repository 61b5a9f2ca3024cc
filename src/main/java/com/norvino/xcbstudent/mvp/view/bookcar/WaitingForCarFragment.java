/*
 * Lists today's lessons waiting to start and lets the student open a check-in QR code for each.
 * onCreate makes a WaitingForCarPresenter and the adapter, and a refresh starts once the view is
 * laid out. The presenter reports back through onRefreshView, onRefreshFailure, scanSuccess and
 * scanFailure. Returning from the QR code screen or a successful scan triggers another load, and a
 * scroll listener keeps a floating date header in step with the list.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingPracticeForItemBean;
import com.norvino.xcbstudent.mvp.presenter.bookcar.IWaitingForCarPresenter;
import com.norvino.xcbstudent.mvp.presenter.bookcar.WaitingForCarPresenter;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * 待练车：今天等待出场的课时，点扫码按钮生成签到二维码给教练扫
 */
public class WaitingForCarFragment extends BaseFragment implements OnRefreshListener, IWaitingForCarView,
        WaitingForCarAdapter.OnScanClickListener {

    private AHErrorLayout mErrorLayout;
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;

    private WaitingForCarAdapter mAdapter;
    private IWaitingForCarPresenter mPresenter;

    /**
     * The index is stored under BookRecordListFragment.BOOK_TYPE; nothing in this class reads it
     * back.
     */
    public static WaitingForCarFragment newInstance(int index) {
        WaitingForCarFragment fragment = new WaitingForCarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BookRecordListFragment.BOOK_TYPE, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter and adapter are made here, before any view exists, so they outlive view
        // recreation and onViewCreated can set the same adapter on each new RecyclerView.
        mPresenter = new WaitingForCarPresenter(this);
        mAdapter = new WaitingForCarAdapter(getActivity());
        mAdapter.setOnScanListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_list_for_waiting_car, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        mErrorLayout = view.findViewById(R.id.emptyView);
        recyclerView = view.findViewById(R.id.recyclerView);
        final TextView tvStickyHeaderView = view.findViewById(R.id.tv_sticky_header_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(mAdapter);
        // 悬浮的日期头部：跟随顶部条目，遇到下一个日期时被顶上去
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Samples the child under the horizontal middle of the header, 5 pixels below the
                // top of the list, which is the topmost visible item; its content description,
                // when set, becomes the header text.
                View infoView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                if (infoView != null && infoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(infoView.getContentDescription()));
                }
                // Samples the child just below the header's bottom edge. If it starts a new date
                // (tag HAS_STICKY_VIEW) and its top is still inside the list, the header moves up
                // by the overlap: header height 40 and item top 30 give translationY -10.
                // Otherwise the header goes back to 0. When the child has no tag, the translation
                // is left as it was.
                View nextView = recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2,
                        tvStickyHeaderView.getMeasuredHeight() + 1);
                if (nextView != null && nextView.getTag() != null) {
                    int tag = (int) nextView.getTag();
                    if (tag == WaitingForCarAdapter.HAS_STICKY_VIEW && nextView.getTop() > 0) {
                        tvStickyHeaderView.setTranslationY(nextView.getTop() - tvStickyHeaderView.getMeasuredHeight());
                    } else {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so the refresh starts after the layout is attached and measured; this is the only
        // initial load, and nothing else asks the presenter until a pull, a scan or a returned
        // result.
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
        // Stops the spinner when the fragment leaves the screen so it is not left running.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从二维码页面回来后刷新，已被扫码的课时显示“扫码成功”
        if (requestCode == ControlJumpPage.GENERATE_QRCODE_FLAG) {
            mPresenter.onRefresh(getActivity());
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.onRefresh(getActivity());
    }

    @Override
    public void onRefreshView(ArrayList<WaitingPracticeForItemBean> beanList) {
        // An empty list shows the NODATA state, and the adapter still gets the empty list so old
        // rows disappear.
        if (beanList.size() > 0) {
            mErrorLayout.dismiss();
        } else {
            mErrorLayout.setErrorType(AHErrorLayout.NODATA);
        }
        mAdapter.setList(beanList);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshFailure() {
        // On failure the adapter keeps its previous rows and only the error state changes.
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void scanSuccess(String msg) {
        // A successful scan reloads so the lesson's status updates; a failed scan only shows the
        // message.
        ToastUtils.showMessage(getActivity(), msg, true);
        mPresenter.onRefresh(getActivity());
    }

    @Override
    public void scanFailure(String msg) {
        ToastUtils.showMessage(getActivity(), msg);
    }

    @Override
    public void onScanClick(View v, int position) {
        // The tapped item's timeDetailId is passed as a string; the QR code screen's result is
        // matched in onActivityResult by GENERATE_QRCODE_FLAG.
        ControlJumpPage.generateQRcodeActivity(getActivity(), this,
                String.valueOf(mAdapter.getItem(position).timeDetailId));
    }
}
