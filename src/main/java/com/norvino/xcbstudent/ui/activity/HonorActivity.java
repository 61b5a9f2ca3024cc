/*
 * Lists the honour titles and the points each one needs. initView wires the back button and finds
 * the list. initData creates a GetPointTitleRuleRequest, attaches a listener and sends a GET to
 * GET_POINT_TITLE_RULE with the encrypted user id and fromappid=student. A successful reply sets a
 * new HonorAdapter on the list, and an error shows its message as a toast.
 */
package com.norvino.xcbstudent.ui.activity;

import android.view.View;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.HonorAdapter;
import com.norvino.xcbstudent.ui.bean.HonorBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetPointTitleRuleRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人荣誉：各荣誉称号（车型图标、名称）及达到它所需的积分（GET_POINT_TITLE_RULE）。
 */
public class HonorActivity extends BaseActivity {

    private ListView listView;
    private GetPointTitleRuleRequest titleRuleRequest = null;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_honor);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.lv_honor);
    }

    @Override
    protected void initData() {
        super.initData();
        titleRuleRequest = new GetPointTitleRuleRequest(this);
        // The listener is attached before sending so the reply has somewhere to go; onDataChanged
        // relies on listView having been found in initView.
        titleRuleRequest.setUiDataListener(new UIDataListener<ArrayList<HonorBean>>() {
            @Override
            public void onDataChanged(ArrayList<HonorBean> data) {
                // Each reply replaces the adapter outright rather than updating an existing one.
                listView.setAdapter(new HonorAdapter(HonorActivity.this, data));
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // On error the list keeps whatever it showed before, which is nothing on the first
                // load.
                ToastUtils.showMessage(HonorActivity.this, errorMessage);
            }
        });
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        titleRuleRequest.sendGETRequest(SystemParams.GET_POINT_TITLE_RULE, params);
    }
}
