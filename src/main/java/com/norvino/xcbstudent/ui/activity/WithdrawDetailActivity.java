/*
 * Confirms a submitted withdrawal by showing the stored Alipay account and the amount passed in
 * the "money" extra. The amount is shown with a "￥" prefix. The done button simply closes the
 * screen. It only reads values and makes no requests.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.util.StringUtil;

public class WithdrawDetailActivity extends BaseActivity {

	private TextView txtAlipayAccount;
	private TextView txtMoney;
	private Button btnDone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_withdraw_detail);

	}



	protected void initView() {
		txtAlipayAccount = (TextView) findViewById(R.id.txt_alipay_account);
		txtMoney = (TextView) findViewById(R.id.txt_money);
		btnDone = (Button) findViewById(R.id.btn_done);
		// Formats the account with the same StringUtil.formatPhoneOrEmail call that
		// WithdrawActivity uses for its label.
		txtAlipayAccount.setText(StringUtil.formatPhoneOrEmail(Storage
				.getAlipayaccount()));
		String money = getIntent().getStringExtra("money");
		// A missing extra would appear as "￥null".
		txtMoney.setText("￥" + money);
		setOnClickListener();

	}

	private void setOnClickListener() {
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

}
