/*
 * Inflates the account detail info layout and keeps references to the back icon, the amount, date,
 * type, status, number and remark texts, and the bank and time rows. The shown code sets no text
 * and no listeners on them.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

public class AccountDetailInfoActivity extends BaseActivity {

    private ImageView backButton;
    private TextView amountText, dateText, typeText, remarkText, numberText,
            statusText;
    /**
     * These rows are held separately from the texts so they can be shown or hidden as a whole.
     */
    private RelativeLayout bankRow, timeRow;

    /**
     * The lookups return views only after setContentView, so onCreate must call this after
     * inflating.
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        amountText = (TextView) findViewById(R.id.amount);
        dateText = (TextView) findViewById(R.id.date);
        typeText = (TextView) findViewById(R.id.type);
        statusText = (TextView) findViewById(R.id.status);
        numberText = (TextView) findViewById(R.id.number);
        remarkText = (TextView) findViewById(R.id.remark);
        bankRow = (RelativeLayout) findViewById(R.id.row_bank);
        timeRow = (RelativeLayout) findViewById(R.id.row_time);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_detail_info);
        initViews();
    }

}
