/*
 * Shows the account balance entries and opens the detail for a tapped entry. initView binds an
 * empty list to the adapter, then sendGetIncomeList sends a GET request. The listener replaces the
 * list contents and notifies the adapter. Tapping a row starts AccountDetailInfoActivity with that
 * row's commid and commtype.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.AccountDetailAdapter;
import com.norvino.xcbstudent.ui.bean.AccountDetailBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetIncomeDetailListRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 账户明细列表
 */

public class AccountDetailActivity extends BaseActivity{
    private AccountDetailAdapter adapter;  //适配器
    private ListView mListView; //listivew
    /**
     * The adapter holds this same instance, so the list must be changed in place and never
     * reassigned.
     */
    private ArrayList<AccountDetailBean> mList; //数据集合
    private GetIncomeDetailListRequest getIncomeDetailListRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_account_detail);
    }

    @Override
    protected void initView() {

        mListView = (ListView) findViewById(R.id.lv_account_detail);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mList = new ArrayList<AccountDetailBean>();
        adapter = new AccountDetailAdapter(this,mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly because the adapter is backed by it.
                AccountDetailBean bean = mList.get(position);

                Intent intent = new Intent(AccountDetailActivity.this, AccountDetailInfoActivity.class);
                // These keys must match the int extras read in AccountDetailInfoActivity; missing
                // values arrive there as 0.
                intent.putExtra("commid",bean.getCommid());
                intent.putExtra("commtype",bean.getCommType());
                startActivity(intent);
            }
        });
        sendGetIncomeList();


    }


    private void sendGetIncomeList(){
        // The request and its listener are created once and reused by later calls.
        if (getIncomeDetailListRequest == null) {
            getIncomeDetailListRequest = new GetIncomeDetailListRequest(this);
            getIncomeDetailListRequest.setUiDataListener(new UIDataListener<ArrayList<AccountDetailBean>>() {
                @Override
                public void onDataChanged(ArrayList<AccountDetailBean> mListData) {
                    // Clearing before addAll makes each response replace the list rather than
                    // append to it, so repeated loads do not duplicate rows.
                    mList.clear();
                    mList.addAll(mListData);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(AccountDetailActivity.this, errorMessage);
                }});

        }

        List<NameValuePair> mparams = new LinkedList<NameValuePair>();
        mparams.add(new BasicNameValuePair("fromappid", "student"));
        // The user id is sent in the encrypted form returned by Storage.
        mparams.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        getIncomeDetailListRequest.sendGETRequest (SystemParams.GET_DETAIL_LIST_BALANCE, mparams);
    }
}
