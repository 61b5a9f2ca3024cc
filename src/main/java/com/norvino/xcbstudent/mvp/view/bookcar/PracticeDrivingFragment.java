/*
 * Shows the rows that are in practice as a pull-to-refresh list with a floating date header.
 * onCreate builds the presenter, with this fragment as its view, and the adapter. onViewCreated
 * wires the refresh listener, the list and a scroll listener that moves the header.
 * onActivityCreated turns the refresh indicator on after posting. onRefresh asks the presenter to
 * reload, and the results return through onRefreshView or onRefreshFailure. Both of those stop the
 * indicator.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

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
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeDrivingForItemBean;
import com.norvino.xcbstudent.mvp.presenter.bookcar.IPracticeDrivingPresenter;
import com.norvino.xcbstudent.mvp.presenter.bookcar.PracticeDrivingPresenter;

import java.util.ArrayList;

public class PracticeDrivingFragment extends BaseFragment implements OnRefreshListener, IPracticeDrivingView {

    private AHErrorLayout mErrorLayout;
    private RecyclerView recyclerView;
    private SwipeToLoadLayout swipeToLoadLayout;

    private PracticeDrivingAdapter mAdapter;
    private IPracticeDrivingPresenter mPresenter;

    /**
     * Stores the page position under BookRecordListFragment.BOOK_TYPE.
     */
    public static PracticeDrivingFragment newInstance(int index) {
        PracticeDrivingFragment fragment = new PracticeDrivingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BookRecordListFragment.BOOK_TYPE, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate rather than with the view, so both outlive a view rebuild.
        // onViewCreated attaches the same adapter to each new RecyclerView.
        mPresenter = new PracticeDrivingPresenter(this);
        mAdapter = new PracticeDrivingAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_list_for_practice_driving, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        mErrorLayout = view.findViewById(R.id.emptyView);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The floating header belongs to the fragment layout and is separate from the inline
        // headers inside each row.
        TextView tvStickyHeaderView = view.findViewById(R.id.tv_sticky_header_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        recyclerView.setAdapter(mAdapter);

        // Keeps the floating date header in sync with the top item and pushes it up when the next date section arrives
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Probes the row under the list's horizontal middle, 5 px from the top. That row's
                // content description is its date text from the adapter, which is copied into the
                // floating header.
                View transInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);
                if (transInfoView != null && transInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(transInfoView.getContentDescription()));
                }

                // Probes just below the header's bottom edge, where the next row would sit under
                // the header.
                View transView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);
                if (transView != null && transView.getTag() != null) {
                    // The tag is the Integer the adapter set, and the cast unboxes it.
                    int tag = (int) transView.getTag();
                    // For example, a 40 px header with the next date's row top at 25 gives dealtY
                    // −15. The header moves up 15 px as the new section's inline header arrives.
                    // When the row top is 0 or less, the header resets to 0. Rows tagged
                    // FIRST_STICKY_VIEW leave the translation unchanged.
                    int dealtY = transView.getTop() - tvStickyHeaderView.getMeasuredHeight();

                    if (tag == PracticeDrivingAdapter.HAS_STICKY_VIEW) {
                        if (transView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(dealtY);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                    } else if (tag == PracticeDrivingAdapter.NONE_STICKY_VIEW) {
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }


            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posted so the call runs after the current message, once the layout is attached, rather
        // than during setup.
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
        // Stops any refresh or load-more indicator while the fragment is paused.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void onRefreshView(ArrayList<PracticeDrivingForItemBean> beanList) {
        // beanList must not be null. An empty list shows the empty layout and clears the previous
        // rows in the adapter.
        int size = beanList.size();
        if (size > 0) {
            mErrorLayout.dismiss();
            mAdapter.setList(beanList);
        } else {
            mErrorLayout.setErrorType(AHErrorLayout.NODATA);
            mAdapter.setList(beanList);
        }
        // Runs after either branch, so the indicator stops whether or not rows came back.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void scanSuccess(String msg) {

    }

    @Override
    public void scanFailure(String msg) {

    }

    @Override
    public void onRefreshFailure() {
        // On failure the current rows and error layout stay as they are, and only the indicator
        // stops.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Passes the hosting activity as context. getActivity() is null if the fragment is not
        // attached.
        mPresenter.onRefresh(getActivity());
    }
}
