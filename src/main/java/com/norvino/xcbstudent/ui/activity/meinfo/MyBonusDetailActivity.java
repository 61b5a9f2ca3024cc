/*
 * Shows the current user's point history as a list. onCreate binds the back button and list, then
 * sends one GET for the point log. The request object and its listener are created once and kept,
 * while the query parameters are rebuilt on each call. A non-empty reply becomes a new adapter on
 * the list; a failure shows the server message.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.BonusDetailAdapter;
import com.norvino.xcbstudent.ui.bean.BonusDetailBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetPointLogRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 积分的详细列表.
 *
 */
public class MyBonusDetailActivity extends BaseActivity {

    private ListView listView;
    private BonusDetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bonus_detail);
        findViewById(R.id.img_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        listView = (ListView) findViewById(R.id.lv_bonus_detail);
        sendGetBonusDetail();
    }

    /**
     * Created lazily on the first sendGetBonusDetail call and reused after that, so later calls
     * keep the listener attached the first time.
     */
    private GetPointLogRequest getPointLogRequest = null;

    private void sendGetBonusDetail() {
        if (getPointLogRequest == null) {
            getPointLogRequest = new GetPointLogRequest(this);
            getPointLogRequest.setUiDataListener(new UIDataListener<ArrayList<BonusDetailBean>>() {
                @Override
                public void onDataChanged(ArrayList<BonusDetailBean> data) {
                    // A null or empty reply leaves the list without a new adapter, so an earlier
                    // adapter or an empty list stays on screen.
                    if (data != null && data.size() > 0) {
                        //初始化适配器
                        adapter = new BonusDetailAdapter(MyBonusDetailActivity.this, data);
                        listView.setAdapter(adapter);
                    }
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(MyBonusDetailActivity.this, errorMessage);
                }
            });
        }
        // Rebuilt on every call, so the user id and corp code are read from Storage each time, not
        // cached with the request.
        List<NameValuePair> nameValuePairList = new LinkedList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        nameValuePairList.add(new BasicNameValuePair("fromappid", "student"));
        // The empty-string prefix turns the corp code into text whatever its stored type.
        nameValuePairList.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        nameValuePairList.add(new BasicNameValuePair("pagename", "pointlog"));
        getPointLogRequest.sendGETRequest(SystemParams.GET_POINT_LOG, nameValuePairList);
    }
}
