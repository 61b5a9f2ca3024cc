/*
 * Lets the user request a cash withdrawal of part or all of their balance to an Alipay account.
 * initView reads the withdrawable amount from the "ablemoney" intent extra and limits the amount
 * field to two decimal places. A click on the withdraw button checks that the amount is a positive
 * number, then calls applyCash. applyCash sends the RSA-encrypted user id and amount. On success
 * it opens WithdrawDetailActivity with the formatted amount and closes this screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetApplyCashRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.security.PublicKey;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

	private ImageView mImgBack;
	private EditText mEditMoney;
	private TextView mTxtAlipayAccount;
	private TextView mTxtAllWithdraw;
	private TextView mTxtBalance;
	private TextView mTxtWithdraw;
	/**
	 * Kept as the raw extra string so the "withdraw all" button can copy it into the amount field
	 * unchanged.
	 */
	private String ableMoney;// 用户可提现金额
	/**
	 * Created lazily on the first withdraw attempt and reused for later attempts.
	 */
	private GetApplyCashRequest getApplyCashRequest = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_withdraw);

	}



	protected void initView() {
		mImgBack = (ImageView) findViewById(R.id.img_back);
		mEditMoney = (EditText) findViewById(R.id.edit_money);
		mTxtAlipayAccount = (TextView) findViewById(R.id.txt_alipay_account);
		mTxtAllWithdraw = (TextView) findViewById(R.id.txt_all_withdraw);
		mTxtBalance = (TextView) findViewById(R.id.txt_balance);
		mTxtWithdraw = (TextView) findViewById(R.id.txt_withdraw);
		mTxtAllWithdraw.setOnClickListener(this);
		mTxtWithdraw.setOnClickListener(this);
		mImgBack.setOnClickListener(this);
		ableMoney = getIntent().getStringExtra("ablemoney");
		// String.valueOf turns a missing extra into the text "null" rather than throwing.
		mTxtBalance.setText(getResources().getString(R.string.property_balance,
				String.valueOf(ableMoney)));
		String alipayaccount = StringUtil.formatPhoneOrEmail(Storage
				.getAlipayaccount());
		mTxtAlipayAccount.setText(getResources().getString(
				R.string.with_to_alipay, alipayaccount));

		mEditMoney.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				String temp = s.toString();
				// A lone "." is removed, so the amount cannot start with a bare decimal point.
				if (temp.equals(".")) {
					s.delete(0, 1);
				}

				int posDot = temp.indexOf(".");
				// Returns when there is no dot (-1) or the dot is the first character (0); only a
				// dot after at least one digit gets the decimal check.
				if (posDot <= 0)
					return;
				// Counts the digits after the dot and cuts the third one. For "12.345", posDot is
				// 2 and 6 - 2 - 1 = 3 > 2, so delete(5, 6) leaves "12.34".
				if (temp.length() - posDot - 1 > 2) {
					s.delete(posDot + 3, posDot + 4);
				}
			}
		});

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.txt_all_withdraw:
			mEditMoney.setText(ableMoney);
			break;
		case R.id.txt_withdraw:
			String money = mEditMoney.getText().toString();
			// Empty input gets a prompt; a value such as "0" or "0.00" parses to 0 and gets the
			// "must be greater than 0" toast instead.
			if (!TextUtils.isEmpty(money)) {
				double m = Double.parseDouble(money);
				if (m > 0) {
					applyCash();
				} else {
					ToastUtils.showMessage(this, "提现金额必须大于0");
				}

			} else {
				ToastUtils.showMessage(this, "请输入提现金额");
			}
			break;
		}

	}

	/**
	 * 用户申请提现
	 */
	private void applyCash() {
		if (getApplyCashRequest == null) {
			getApplyCashRequest = new GetApplyCashRequest(this);
			// The listener is attached once with the request object, so repeated attempts do not
			// stack listeners.
			getApplyCashRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(ResultCodeBean resultCodeBean) {
					Intent intent = new Intent(WithdrawActivity.this,
							WithdrawDetailActivity.class);
					// Reads the field again at success time, so the detail page shows whatever the
					// field holds when the response arrives.
					String money = StringUtil.formatDoubleToStr(mEditMoney
							.getText().toString());
					intent.putExtra("money", money);
					startActivity(intent);
					finish();
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					ToastUtils.showMessage(WithdrawActivity.this, errorMessage);
				}
			});
		}
		List<NameValuePair> pairs = new LinkedList<>();
		// The public key is loaded on every call, and both the user id and the amount are
		// encrypted with it before sending.
		PublicKey pubKey=EncryptUtils.loadPublicKey(this);
		String userid = EncryptUtils.encryptRSA(Storage.getLoginUserid()+"", pubKey);
		String money = EncryptUtils.encryptRSA(StringUtil.formatDoubleToStr(mEditMoney
				.getText().toString()), pubKey);

		pairs.add(new BasicNameValuePair("userid", userid));
		pairs.add(new BasicNameValuePair("cash_money", money));
		// Tells the server that the request comes from the student app.
		pairs.add(new BasicNameValuePair("fromappid", "student"));
		getApplyCashRequest.sendGETRequest(SystemParams.GET_APPLY_CASH, pairs);
	}
}
