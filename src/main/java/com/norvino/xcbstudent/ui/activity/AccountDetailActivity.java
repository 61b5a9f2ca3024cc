/*
 * Inflates the account detail layout and hands the back icon and list item taps to listeners that
 * receive this activity. initViews must run after setContentView, because it looks up views in
 * that layout.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

public class AccountDetailActivity extends BaseActivity {

    private ListView listView;

    private void initViews() {
        listView = (ListView) findViewById(R.id.list);
        findViewById(R.id.iv_back).setOnClickListener(new AccountDetailBackClickListener(this));
        listView.setOnItemClickListener(new AccountDetailItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail);
        initViews();
    }
}
