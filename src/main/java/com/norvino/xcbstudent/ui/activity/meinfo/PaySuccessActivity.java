/*
 * Shows a payment-success screen. Its close button opens the order list through ControlJumpPage
 * with FLAG_ACTIVITY_CLEAR_TASK and then finishes this page.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

/**
 * 支付成功后的提示界面
 */
public class PaySuccessActivity extends BaseActivity{

    @BindView(R.id.button_close)
    TextView mBtnClose;

    private String mDesc;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_pay_success);
        // Binding must come after setContentView so mBtnClose is found in this layout before
        // initView uses it.
        ButterKnife.bind(this);
        mDesc = getIntent().getStringExtra("desc");
    }

    protected void initView() {
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlJumpPage.orderlistActivity(PaySuccessActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
            }
        });
    }
}
