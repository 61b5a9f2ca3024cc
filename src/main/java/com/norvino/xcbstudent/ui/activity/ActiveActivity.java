/*
 * Shows the list of latest activities with pull-to-refresh, loading it on create and on each pull.
 * The list response replaces the adapter and stops the spinner. Tapping the header or an item asks
 * for a URL through requestYunZhangHu; its listener then opens AdActiveActivity with that URL and
 * the tapped activity's name as title. Both requests are created once and reused, and every
 * listener is a static nested class that holds this activity.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.MyListView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.adapter.ActiveAdapter;
import com.norvino.xcbstudent.ui.bean.ActiveBean;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetActivityListRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetYunZhangHuRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 最新活动页面
 *
 */
public class ActiveActivity extends BaseActivity {

    /**
     * 刷新等控件
     **/
    MyListView listView;
    /**
     * Replaced by each successful list response; the item-click listener reads entries from it by
     * position.
     */
    ActiveAdapter adapter;

    ImageView headerImage;

    ScrollSwipeRefreshLayout refreshLayout;

    LinearLayout headerLayout;

    /**
     * Reused for every tap; the success listener reads the URL from this object, not from the
     * callback's argument.
     */
    GetYunZhangHuRequest yunZhangHuRequest = null;

    // 获取列表数据的请求
    private GetActivityListRequest activityListRequest = null;

    // 获取最新活动列表
    final void requestActivityList() {

        // The list listener is attached once, when the request is created, because it does not
        // depend on the arguments.
        if (activityListRequest == null) {
            activityListRequest = new GetActivityListRequest(this);

            activityListRequest.setUiDataListener(new ActivityListDataListener(this));
        }

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // The "+ \"\"" turns the stored corp code into a string for the pair.
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()
                + ""));
        params.add(new BasicNameValuePair("fromappid", "student"));

        activityListRequest.sendGETRequest(SystemParams.GET_ACTIVE_LIST, params);
    }

    final void requestYunZhangHu(final ActiveBean item) {
        // Created once and reused; the listener is attached on every call so it carries the current item.
        if (yunZhangHuRequest == null) {
            yunZhangHuRequest = new GetYunZhangHuRequest(this);
        }
        yunZhangHuRequest.setUiDataListener(new YunZhangHuDataListener(this, item));
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // These parameters carry only the user, not the tapped item; the item is used only for the
        // title of the page that opens.
        params.add(new BasicNameValuePair("phone", Storage.getPhone()));
        params.add(new BasicNameValuePair("userid", Storage
                .getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));

        yunZhangHuRequest.sendGETRequest(SystemParams.GET_YZH_URL, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active);


        findViewById(R.id.iv_back).setOnClickListener(
                new ActiveBackClickListener(this));

        headerLayout = (LinearLayout) findViewById(R.id.layout_header);
        headerLayout.setOnClickListener(new ActiveHeaderClickListener(this));

        listView = (MyListView) findViewById(R.id.list_active);
        headerImage = (ImageView) findViewById(R.id.header_image);

        // 下拉刷新
        refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.main_swipe_layout);
        refreshLayout.setListView(listView);
        refreshLayout.setColorSchemeResources(R.color.jl_red_new,
                R.color.jl_red_new, R.color.jl_red_new, R.color.jl_red_online);

        // 设置下拉刷新中新的监听器
        refreshLayout.setOnRefreshListener(new ActiveRefreshListener(this));
        listView.setOnItemClickListener(new ActiveItemClickListener(this));

        // The first load runs without a pull, so the spinner is not showing; the listener's
        // setRefreshing(false) then has nothing to stop.
        requestActivityList();
    }

    /** 活动列表：填进列表，结束下拉刷新 */
    static class ActivityListDataListener implements UIDataListener<ArrayList<ActiveBean>> {
        private final ActiveActivity activity;

        ActivityListDataListener(ActiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChanged(ArrayList<ActiveBean> data) {
            // Stopped on success and on error alike, so a failed pull does not leave the spinner
            // running.
            activity.refreshLayout.setRefreshing(false);
            // A new adapter is built over the full response, so a refresh replaces the list rather
            // than appending to it.
            activity.adapter = new ActiveAdapter(activity, data);
            activity.listView.setAdapter(activity.adapter);
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            activity.refreshLayout.setRefreshing(false);
            ToastUtils.showMessage(activity, errorMsg);
        }
    }

    /** 学车汇地址拿到后在活动页面中打开，标题是点的活动名 */
    static class YunZhangHuDataListener implements UIDataListener<ResultCodeBean> {
        private final ActiveActivity activity;
        private final ActiveBean item;

        YunZhangHuDataListener(ActiveActivity activity, ActiveBean item) {
            this.activity = activity;
            this.item = item;
        }

        @Override
        public void onDataChanged(ResultCodeBean data) {
            AdActivityBean bean = new AdActivityBean();
            // A header tap passes a null item, which gives an empty title.
            bean.setTitle(item == null ? "" : item.getActivityname());
            bean.setDetailhtmlurl(activity.yunZhangHuRequest.getYzhuurl());
            Intent intent = new Intent(activity, AdActiveActivity.class);
            intent.putExtra("adactive", bean);
            // "yzh" becomes the page name that AdActiveActivity sends in its page log.
            intent.putExtra("pagename", "yzh");
            activity.startActivity(intent);
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            ToastUtils.showMessage(activity, errorMsg);
        }
    }

    /** 返回 */
    static class ActiveBackClickListener implements View.OnClickListener {
        private final ActiveActivity activity;

        ActiveBackClickListener(ActiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    /** 头部（学车汇）：不带活动去取学车汇地址 */
    static class ActiveHeaderClickListener implements View.OnClickListener {
        private final ActiveActivity activity;

        ActiveHeaderClickListener(ActiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // null means no activity was tapped, so the page opens with an empty title.
            activity.requestYunZhangHu(null);
        }
    }

    /** 下拉刷新 */
    static class ActiveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        private final ActiveActivity activity;

        ActiveRefreshListener(ActiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            activity.requestActivityList();
        }
    }

    /** 点活动：取学车汇地址打开 */
    static class ActiveItemClickListener implements AdapterView.OnItemClickListener {
        private final ActiveActivity activity;

        ActiveItemClickListener(ActiveActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is used directly as an index into the adapter, so list rows map one to
            // one onto adapter items.
            activity.requestYunZhangHu((ActiveBean) activity.adapter.getItem(position));
        }
    }
}
