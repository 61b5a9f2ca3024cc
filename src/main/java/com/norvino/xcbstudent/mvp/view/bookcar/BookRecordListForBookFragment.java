/*
 * Lists booked lesson slots with pull-to-refresh and lets each one be cancelled. The presenter
 * loads data and answers through onRefreshView or onRefreshFailure. The rows go to
 * BookRecordListForBookAdapter, and a scroll listener keeps a floating date header matched to the
 * row under it. A cancel tap opens a confirm dialog. Confirming calls the presenter, whose
 * cancelSuccess reloads the list and whose cancelFailure shows the error as a toast. The first
 * load starts in onActivityCreated by putting the swipe layout into its refreshing state.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordForBookedBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordListUIBean;
import com.norvino.xcbstudent.mvp.presenter.bookcar.BookRecordListForBookPresenter;
import com.norvino.xcbstudent.mvp.presenter.bookcar.IBookRecordListForBookPresenter;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

public class BookRecordListForBookFragment extends BaseFragment implements OnRefreshListener, IBookRecordListForBookView, BookRecordListForBookAdapter.OnItemClickListener {

    private IBookRecordListForBookPresenter mPresenter;
    private AHErrorLayout mErrorLayout;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private BookRecordListForBookAdapter mAdapter;
    private ArrayList<BookRecordListUIBean> mList;

    public static BookRecordListForBookFragment newInstance(int index){
        BookRecordListForBookFragment fragment = new BookRecordListForBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("record_list_for_book_type", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and adapter are created before any view exists, so they outlive a
        // recreated view for as long as this fragment instance lives.
        mPresenter = new BookRecordListForBookPresenter(this);
        mAdapter = new BookRecordListForBookAdapter(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record_list_for_book, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeToLoadLayout = (SwipeToLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnRefreshListener(this);
        mErrorLayout = (AHErrorLayout) view.findViewById(R.id.emptyView);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        // A header TextView from the fragment's own layout. The scroll listener relabels it and
        // shifts it vertically.
        final TextView tvStickyHeaderView = (TextView) view.findViewById(R.id.tv_sticky_header_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Cancel-button taps from the adapter arrive at this fragment's onItemClick.
        mAdapter.setListener(this);//设置按钮监听
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BookRecordListForBookAdapter.OnItemClickListener(){
            @Override
            public void onItemClick(View view, int position) {
                mAdapter.getList();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //findChildViewUnder(float x, float y)获取的是 位于[x,y]坐标的 View
                View stickyInfoView = recyclerView.findChildViewUnder(
                        tvStickyHeaderView.getMeasuredWidth() / 2, 5);

                // The probe point is the header's horizontal middle, 5 px below the list top, so
                // it lands on the row currently under the header. That row's content description
                // holds its date and weekday, which becomes the header text.
                if (stickyInfoView != null && stickyInfoView.getContentDescription() != null) {
                    tvStickyHeaderView.setText(String.valueOf(stickyInfoView.getContentDescription()));
                }

                //获取悬浮头部下方的View
                View nextStickyInfoView =
                        recyclerView.findChildViewUnder(tvStickyHeaderView.getMeasuredWidth() / 2, tvStickyHeaderView.getMeasuredHeight() + 1);

                // The second probe sits one pixel below the header's bottom edge, on the row about
                // to slide up under the header.
                if (nextStickyInfoView != null && nextStickyInfoView.getTag() != null) {
                    int stickyType = (int) nextStickyInfoView.getTag();

                    // The gap between the next row's top and the header's bottom, which turns
                    // negative once that row enters the header's band. For example, a 40 px header
                    // with the next row's top at 25 gives -15, lifting the header 15 px so the new
                    // date appears to push the old one up.
                    int realHeight = nextStickyInfoView.getTop() - tvStickyHeaderView.getMeasuredHeight();
                    //利用相对位移来控制悬浮
                    if (stickyType == BookRecordListForBookAdapter.HAS_STICKY_VIEW) {
                        // Because the probed row lies under y = header height + 1, its top is at
                        // most height+1. The offset therefore stays between about -height and 1,
                        // and it resets to 0 once the row's top reaches the list top.
                        if (nextStickyInfoView.getTop() > 0) {
                            tvStickyHeaderView.setTranslationY(realHeight);
                        } else {
                            tvStickyHeaderView.setTranslationY(0);
                        }
                        //设置为普通布局后，相对位移设置为0，则不会为其添加粘性效果
                    } else if (stickyType == BookRecordListForBookAdapter.NONE_STICKY_VIEW) {
                        // Same-date rows put the header back in place. FIRST_STICKY_VIEW rows
                        // leave the current offset untouched.
                        tvStickyHeaderView.setTranslationY(0);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Posting waits until the swipe layout has been laid out. Setting it to refreshing shows
        // the spinner and leads to onRefresh, which starts the first load.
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
        // Both indicators are stopped on pause so neither is left spinning when the screen
        // returns.
        super.onPause();
        // 停止刷新
        if(swipeToLoadLayout.isRefreshing())
            swipeToLoadLayout.setRefreshing(false);
        if(swipeToLoadLayout.isLoadingMore())
            swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void onRefresh() {
        //下拉刷新数据
        mPresenter.onRefresh(getActivity());
    }

    @Override
    public void onRefreshView(ArrayList<BookRecordForBookedBean> mailListBeen) {
        //下拉刷新获取的数据，
        if(mailListBeen.size() > 0){
            mErrorLayout.dismiss();
            mAdapter.setList(mailListBeen);
        }else {
            mErrorLayout.setErrorType(AHErrorLayout.NODATA);//显示空界面
            mAdapter.setList(mailListBeen);
        }

        // The spinner stops after either branch.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void onRefreshFailure() {
        //下拉刷新获取数据失败
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
        // The adapter is left untouched on failure, so rows from the last successful load stay in
        // it.
        swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public void cancelFailure(String errorMessage) {
        //取消预定课程失败
        ToastUtils.showMessage(getActivity(), errorMessage);
    }

    @Override
    public void cancelSuccess(String msg) {
        //取消预定时间成功
        mPresenter.onRefresh(getActivity());
        // The reload was requested just before this toast, so the cancelled slot drops out once
        // the new data arrives.
        ToastUtils.showMessage(getActivity(), msg , true);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tag is the time-detail id the adapter set on the cancel button; the position is not
        // used.
        createCancelBookDailog((String) view.getTag());
    }

    /**
     * setCancelable(false) keeps the back key and outside taps from closing the dialog, so the
     * user must pick a button. Only the positive button sends the cancel request for lessionId.
     */
    public void createCancelBookDailog(final String lessionId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getActivity().getString(R.string.cancel_order_time_dialog_message));
        builder.setTitle(getActivity().getString(R.string.cancel_order_time_dialog_title));
        builder.setCancelable(false);
        builder.setPositiveButton("确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.cancelBook(getActivity(), lessionId);
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

}
