/*
 * Sets up the study-hour purchase screen by binding ten text views from activity_buy_study_time.
 * Taps on five of them, the two subject views, left, right and buy, go to one shared onClick
 * switch that tells them apart by view id.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

/**
 * 购买学时
 */
public class BuyStudyTimeActivity extends BaseActivity implements View.OnClickListener {
    private TextView txtKemu2;
    private TextView txtKemu3;
    /**
     * txtBuyDetail, txtSingleMoney, txtSingleTime, txtBuyCount and txtAllMoney are only looked up
     * and get no listener.
     */
    private TextView txtBuyDetail;
    private TextView txtSingleMoney;
    private TextView txtSingleTime;
    private TextView txtLeft;
    private TextView txtBuyCount;
    private TextView txtAllMoney;
    private TextView txtBuy;
    private TextView txtRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_buy_study_time);
    }

    @Override
    protected void initView() {
        txtKemu2 = (TextView)findViewById(R.id.txt_kemu2);
        txtKemu3 = (TextView)findViewById(R.id.txt_kemu3);
        txtBuyDetail = (TextView)findViewById(R.id.txt_buy_detail);
        txtSingleMoney = (TextView)findViewById(R.id.txt_sinle_money);
        txtSingleTime = (TextView)findViewById(R.id.txt_single_time);
        txtLeft = (TextView)findViewById(R.id.txt_left);
        txtRight = (TextView)findViewById(R.id.txt_right);
        txtBuyCount = (TextView)findViewById(R.id.txt_buy_count);
        txtAllMoney = (TextView)findViewById(R.id.txt_money);
        txtBuy = (TextView)findViewById(R.id.txt_buy);

        // This activity is the listener for these five views, so onClick must cover each of their
        // ids.
        txtKemu2.setOnClickListener(this);
        txtKemu3.setOnClickListener(this);
        txtLeft.setOnClickListener(this);
        txtRight.setOnClickListener(this);
        txtBuy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids are compared with R.id constants. A view that is not listed falls through the switch
        // and nothing happens.
        switch (view.getId()){
            case R.id.txt_kemu2:

                break;
            case R.id.txt_kemu3:

                break;
            case R.id.txt_left:

                break;
            case R.id.txt_right:

                break;
            case R.id.txt_buy:

                break;
        }
    }
}
