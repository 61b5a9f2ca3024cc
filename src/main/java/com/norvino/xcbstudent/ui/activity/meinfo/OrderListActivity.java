/*
 * Shows the user's order list with pull-to-refresh. loadData asks UserInfoReqManager for the
 * orders. The listener either passes the list to fillData, which builds and starts a new
 * OrderListAdapter and begins a once-per-second redraw loop through mHandler, or stops the spinner
 * and shows the error. finish and onDestroy both stop the adapter and cancel the loop.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.adapter.tabme.OrderListAdapter;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderListItemBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class OrderListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_back_btn)
    ImageView mBack ;

    @BindView(R.id.txt_common_title)
    TextView mTitle;

    @BindView(R.id.lv_order_list)
    HEListView mOrderList;

    @BindView(R.id.layout_refresh)
    RefreshLayout mRefreshLayout;

    private OrderListAdapter mOrderListAdapter;

    private ArrayList<OrderListItemBean> mList;

    /**
     * Each UPDATE_UI message redraws the list and posts the next one 1000 ms later. Once started,
     * the list is redrawn every second until the message is removed.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == UPDATE_UI){
                mOrderListAdapter.notifyDataSetChanged();
                mHandler.sendEmptyMessageDelayed(UPDATE_UI, 1000);
            }
        }
    };

    private static final int UPDATE_UI = 1;



    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_order_list);
        // Binding comes after setContentView because the @BindView fields are found in that
        // layout, and initView then uses them.
        ButterKnife.bind(this);


    }

    @Override
    protected void initView() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setText("我的订单");

        // The same color is passed four times, so the refresh spinner shows a single color.
        mRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this);

        mOrderList.showFooterView(false);

    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    /**
     * The spinner stops in every case. A null list leaves the current adapter and data as they
     * were.
     */
    private void fillData(ArrayList<OrderListItemBean> list) {


        mRefreshLayout.setRefreshing(false);
        if(list != null){
            mList = list;
            // A fresh adapter is built for each loaded list rather than feeding new data to the
            // old one.
            mOrderListAdapter = new OrderListAdapter(this,mList);
            mOrderListAdapter.start();
            mOrderList.setAdapter(mOrderListAdapter);
            if (mHandler != null){
                mHandler.sendEmptyMessageDelayed(UPDATE_UI, 1000);
            }
        }

    }

    private void loadData() {
        UserInfoReqManager.getInstance().orderList(this, getListener());
    }

    @Override
    public void onRefresh() {
        // Turned on explicitly so the spinner also shows while the reload runs.
        mRefreshLayout.setRefreshing(true);
        loadData();
    }

    private UIDataListener<ArrayList<OrderListItemBean>> getListener() {
        return new UIDataListener<ArrayList<OrderListItemBean>>() {

            @Override
            public void onDataChanged(ArrayList<OrderListItemBean> object) {
                fillData(object);
            }

            @Override
            public void onErrorHappened(int code, String msg) {
                mRefreshLayout.setRefreshing(false);
                ToastUtils.showMessage(OrderListActivity.this, msg);
            }

        };
    }

    /**
     * Stops the adapter and cancels the redraw loop as soon as the page starts closing. Nulling
     * mHandler makes the later handler step in onDestroy skip.
     */
    @Override
    public void finish() {
        super.finish();
        if(mOrderListAdapter != null){
            mOrderListAdapter.stop();
        }
        if(mHandler != null){
            mHandler.removeMessages(UPDATE_UI);
            mHandler = null;
        }

    }

    @Override
    protected void onDestroy() {
        mList = null ;
        if(mOrderListAdapter != null){
            mOrderListAdapter.stop();
        }
        if(mHandler != null){
            mHandler.removeMessages(UPDATE_UI);
            mHandler = null;
        }
        super.onDestroy();
    }
}
