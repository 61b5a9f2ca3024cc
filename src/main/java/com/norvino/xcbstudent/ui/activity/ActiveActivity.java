package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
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
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetActivityListRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetYunZhangHuRequest;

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
    ActiveAdapter adapter;

    ImageView headerImage;

    ScrollSwipeRefreshLayout refreshLayout;

    LinearLayout headerLayout;

    GetYunZhangHuRequest yunZhangHuRequest = null;

    // 获取列表数据的请求
    private GetActivityListRequest activityListRequest = null;

    // 获取最新活动列表
    final void requestActivityList() {

        if (activityListRequest == null) {
            activityListRequest = new GetActivityListRequest(this);

            activityListRequest.setUiDataListener(new ActivityListDataListener(this));
        }

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // Concatenating with "" turns the stored corp code into the string parameter.
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()
                + ""));
        params.add(new BasicNameValuePair("fromappid", "student"));

        activityListRequest.sendGETRequest(SystemParams.GET_ACTIVE_LIST, params);
    }

    final void requestYunZhangHu(final ActiveBean item) {
        // Created once and reused; the listener is attached only on that first creation.
        if (yunZhangHuRequest == null) {
            yunZhangHuRequest = new GetYunZhangHuRequest(this);
            yunZhangHuRequest.setUiDataListener(new YunZhangHuDataListener(this, item));
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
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
        // The header has its own click listener, separate from list item clicks.
        headerLayout.setOnClickListener(new ActiveHeaderClickListener(this));

        listView = (MyListView) findViewById(R.id.list_active);
        headerImage = (ImageView) findViewById(R.id.header_image);

        // 下拉刷新
        refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.main_swipe_layout);
        refreshLayout.setListView(listView);
        refreshLayout.setColorSchemeColors(R.color.jl_red_new,
                R.color.jl_red_new, R.color.jl_red_new, R.color.jl_red_online);

        // 设置下拉刷新中新的监听器
        refreshLayout.setOnRefreshListener(new ActiveRefreshListener(this));
        listView.setOnItemClickListener(new ActiveItemClickListener(this));

        // Loads the list once on creation; pull-to-refresh goes through ActiveRefreshListener.
        requestActivityList();
    }
}
