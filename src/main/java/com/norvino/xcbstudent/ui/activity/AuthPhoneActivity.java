/*
 * Verifies the bank-card phone number by SMS before a card is added or used. On opening, it reads
 * the card details from the intent, chooses the phone source from AppContext's typeactivity, sends
 * a verification code at once, starts the countdown button and shows the phone number masked.
 * Pressing Next sends the typed code to the server. When it is confirmed and typeactivity is
 * "addbankcard" or "usenewcard", the card data is posted, with the card number encrypted, and the
 * flow returns to BankCardActivity or WithdrawActivity. Each request object is created on first
 * use and reused for later calls.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserBankCard;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.AddBankCardRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ConfrimValidateCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 验证手机验证
 */
public class AuthPhoneActivity extends BaseActivity implements View.OnClickListener {

	private TextView txt, txtTitle;
	private TextView txtTip;

	private Button btnNext;
	private ImageView imgBack;
	private TimeButton timeButton;
	private EditText editAuthcode;
	/**
	 * Filled from intent extras in initView; bankcardid is set only on the "withdrawdone" path,
	 * from the passed card.
	 */
	String bankphone = "", bankcardno = "", bankname = "", bankusername = "",
			moneynum = "", bankcardid = "";
	/**
	 * Default 2 matches the default used when the "cardtype" extra is read.
	 */
	int cardtype = 2;
	UserBankCard userBankCard = new UserBankCard();
	/**
	 * Captured once when the activity is constructed; it selects both the phone source and what
	 * happens after the code is confirmed.
	 */
	String typeactivity = AppContext.getInstance().typeactivity;
	ConfrimValidateCodeRequest confrimValidateCodeRequest = null;
	AddBankCardRequest addBankCardRequest = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_auth_phone);
	}

	@Override
	protected void initView() {
		imgBack = (ImageView) findViewById(R.id.img_back_btn);
		txtTip = (TextView) findViewById(R.id.txt_authphone_tip);
		txt = (TextView) findViewById(R.id.txt_common_save_btn);
		txtTitle = (TextView) findViewById(R.id.txt_common_title);
		timeButton = (TimeButton) findViewById(R.id.timebutton_auth);
		// Paired with timeButton.onDestroy() in this activity's onDestroy.
		timeButton.onCreate(null);
		btnNext = (Button) findViewById(R.id.btn_next);
		editAuthcode = (EditText) findViewById(R.id.edit_authcode);
		txt.setVisibility(View.GONE);
		txtTitle.setText("验证手机号");
		imgBack.setOnClickListener(this);
		timeButton.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		bankusername = getIntent().getStringExtra("bankusername");
		bankcardno = getIntent().getStringExtra("bankcardno");
		bankname = getIntent().getStringExtra("bankname");
		cardtype = getIntent().getIntExtra("cardtype", 2);
		userBankCard = (UserBankCard) getIntent().getSerializableExtra(
				"userbankcard");
		// For "withdrawdone" the phone and id come from the serialized UserBankCard, so that extra
		// must be present on this path; other flows pass the phone directly.
		if (!typeactivity.equals("withdrawdone"))
			bankphone = getIntent().getStringExtra("phone");
		else {
			bankphone = userBankCard.getBankphone();
			bankcardid = "" + userBankCard.getId();
		}
		// A code is requested as soon as the screen opens, without waiting for a tap.
		progressDialogShow("发送验证码。。。");
		UserInfoReqManager.getInstance().sendVertifyCode(this, bankphone,
				getListener());
		// Masks the middle of the number, keeping the first three and last four characters, so
		// "12345678901" is shown as "123****8901".
		String str1 = bankphone.substring(0, 3);
		String str3 = bankphone.substring(bankphone.length() - 4,
				bankphone.length());
		txtTip.setText(getResources().getText(R.string.authphonetip) + str1
				+ "****" + str3 + getResources().getText(R.string.authphonetips));
		// The countdown starts immediately because a code has just been sent.
		timeButton.onclickForTime();
		timeButton.setTextAfter("秒后重新获取").setTextBefore("点击获取验证码");

		moneynum = getIntent().getStringExtra("moneynum");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			String code = editAuthcode.getText().toString();
			// Only an empty entry is rejected locally; the server checks the code itself.
			if (!code.equals("")) {
				confirmCodeRequest(bankphone, code);
			} else {
				ToastUtils.showMessage(AuthPhoneActivity.this, "请输入验证码！");
			}
			break;
		case R.id.img_back_btn:
			finish();
			break;
		// Resend: requests a new code, records an analytics event and restarts the countdown.
		case R.id.timebutton_auth:
			progressDialogShow("发送验证码。。。");
			UserInfoReqManager.getInstance().sendVertifyCode(this, bankphone,
					getListener());
			UMengConstants.addUMengCount(
					"v440_personalHomepage_redEnvelope_plusMenu_personalProperty",
					"个人主页_红包_下拉菜单_个人财产_提现_验证手机号_获取验证码");
			timeButton.onclickForTime();
			break;

		default:
			break;
		}
	}

	/**
	 * Returns a new listener on each call, shared by the initial send and by resends; on success
	 * it shows the server message flagged as success and closes the progress dialog.
	 */
	private UIDataListener<ResultCodeBean> getListener() {
		return new UIDataListener<ResultCodeBean>() {

			@Override
			public void onDataChanged(ResultCodeBean objects) {
				progressDialogCancel();
				ToastUtils.showMessage(AuthPhoneActivity.this, objects.getMsg(),
						true);
			}

			@Override
			public void onErrorHappened(final int errorCode,
					String errorMessage) {
				progressDialogCancel();
				ToastUtils
						.showMessage(AuthPhoneActivity.this, errorMessage, false);
			}
		};
	}

	private void confirmCodeRequest(String phone, String code) {
		progressDialogShow("数据请求中。。。");
		if (null == confrimValidateCodeRequest) {
			confrimValidateCodeRequest = new ConfrimValidateCodeRequest(
					AuthPhoneActivity.this);
			confrimValidateCodeRequest
					.setUiDataListener(new UIDataListener<ResultCodeBean>() {

						@Override
						public void onDataChanged(ResultCodeBean obj) {
							// The progress dialog stays open into sendAddBankCard, which shows it
							// again and closes it in its own callbacks; any other typeactivity
							// just closes the dialog.
							if (typeactivity.equals("addbankcard")) {
								UMengConstants
										.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_personalProperty",
												"个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_验证手机号_完成");
								sendAddBankCard("addbankcard");
							} else if (typeactivity.equals("usenewcard"))
								sendAddBankCard("usenewcard");
							else
								progressDialogCancel();
						}

						@Override
						public void onErrorHappened(final int errorCode,
								String errorMessage) {
							progressDialogCancel();
							ToastUtils.showMessage(AuthPhoneActivity.this,
									errorMessage);
						}
					});
		}
		// Sends the phone and code together with the device IMEI, the encrypted login user id, the
		// corp code and fixed page and app tags.
		List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("phone", phone));
		paramsList.add(new BasicNameValuePair("codeval", code));
		paramsList.add(new BasicNameValuePair("deviceid", PhoneHelper
				.getIMEI()));
		paramsList.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		paramsList.add(new BasicNameValuePair("corpcode", Storage
				.getLoginCorpcode()
				+ ""));
		paramsList.add(new BasicNameValuePair("pagename", "bankcardadd"));
		paramsList
				.add(new BasicNameValuePair("fromappid", "student"));
		confrimValidateCodeRequest.sendGETRequest(
				SystemParams.MOBILE_CONFIRM_VERIFYCODE_URL, paramsList);
	}

	/**
	 * Because the listener is created only on the first call, its navigation uses the type given
	 * at that time.
	 */
	private void sendAddBankCard(final String type) {
		progressDialogShow("数据请求中。。。");
		if (null == addBankCardRequest) {
			addBankCardRequest = new AddBankCardRequest(AuthPhoneActivity.this);
			addBankCardRequest
					.setUiDataListener(new UIDataListener<ResultCodeBean>() {

						@Override
						public void onDataChanged(ResultCodeBean obj) {
							progressDialogCancel();
							if (type.equals("addbankcard")) {
								Intent intent = new Intent(
										AuthPhoneActivity.this,
										BankCardActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							} else if (type.equals("usenewcard")) {
								Intent intent = new Intent(
										AuthPhoneActivity.this,
										WithdrawActivity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						}

						@Override
						public void onErrorHappened(final int errorCode,
								String errorMessage) {
							progressDialogCancel();
							ToastUtils
									.showMessage(AuthPhoneActivity.this, errorMessage);
						}
					});
		}
		List<NameValuePair> paramsList = new LinkedList<NameValuePair>();
		paramsList.add(new BasicNameValuePair("bankusername", bankusername));
		// The card number is encrypted by EncryptUtils before sending; the other fields go as
		// plain values.
		String nocardjm = EncryptUtils.encrpty(bankcardno);
		paramsList.add(new BasicNameValuePair("bankcardno", nocardjm));
		paramsList.add(new BasicNameValuePair("cardtype", cardtype + ""));
		paramsList.add(new BasicNameValuePair("bankphone", bankphone));
		paramsList.add(new BasicNameValuePair("bankname", bankname));
		paramsList.add(new BasicNameValuePair("appid", "student"));
		paramsList.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		paramsList.add(new BasicNameValuePair("corpcode", Storage
				.getLoginCorpcode()
				+ ""));
		paramsList.add(new BasicNameValuePair("pagename", "bankcardadd"));
		paramsList
				.add(new BasicNameValuePair("fromappid", "student"));
		addBankCardRequest.sendGETRequest(SystemParams.ADDUSERBANKCATD,
				paramsList);
	}

	/**
	 * Releases the countdown button that was set up in initView.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		timeButton.onDestroy();
	};

}
