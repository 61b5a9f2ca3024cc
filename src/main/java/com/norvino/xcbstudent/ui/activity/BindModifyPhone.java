/*
 * Changes the account's phone number in two steps: a code is requested for the number typed in
 * et_mobile, and then that number and the typed code are sent together to the phone-change
 * endpoint. Both steps check for empty input with a toast before any request goes out. The change
 * request encrypts the new number and disables submit under a progress dialog, and cancelling the
 * dialog enables submit again. The countdown button is set up with fixed labels once, started only
 * after a code request is sent, and released in onDestroy.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ModifyPhoneByUserIdRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.SendVertifyCodeRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BindModifyPhone extends BaseActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	EditText phoneEdit;
	private EditText codeEdit;
	ImageButton clearPhoneButton;
	ImageButton clearCodeButton;
	private Button submitButton;
	/**
	 * Countdown button whose before and after labels are set once in initViews.
	 */
	private TimeButton sendCodeButton;

	/**
	 * Built on first use and reused along with the listener attached at that point.
	 */
	private SendVertifyCodeRequest sendCodeRequest;
	private ModifyPhoneByUserIdRequest modifyPhoneRequest;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		submitButton = (Button) findViewById(R.id.btn_confirm);
		submitButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title_name);
		titleView.setText("修改手机号");

		clearPhoneButton = (ImageButton) findViewById(R.id.ib_clear_phone);
		clearPhoneButton.setOnClickListener(this);
		clearCodeButton = (ImageButton) findViewById(R.id.ib_clear_modify_vericode);
		clearCodeButton.setOnClickListener(this);
		phoneEdit = (EditText) findViewById(R.id.et_mobile);
		phoneEdit.addTextChangedListener(new PhoneWatcher(this));
		codeEdit = (EditText) findViewById(R.id.et_verification);
		codeEdit.addTextChangedListener(new ModifyCodeWatcher(this));
		sendCodeButton = (TimeButton) findViewById(R.id.tb_modify_verification);
		sendCodeButton.onCreate(null);
		// The chained call works because setTextAfter returns an object with setTextBefore; the
		// labels are fixed here once, unlike the email screen, which sets its label on each tap.
		sendCodeButton.setTextAfter("秒后重新获取").setTextBefore("点击获取验证码");
		sendCodeButton.setOnClickListener(this);
	}

	/**
	 * The code goes to the newly typed number, not to a stored one, with pagename "changephone"
	 * and the encrypted user id and corp code.
	 */
	private void sendVerifyCode(String mobile) {
		if (sendCodeRequest == null) {
			sendCodeRequest = new SendVertifyCodeRequest(this);
			sendCodeRequest
					.setUiDataListener(new ModifySendCodeListener(this));
		}
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
		params.add(new BasicNameValuePair("phone", mobile));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
		params.add(new BasicNameValuePair("pagename", "changephone"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		sendCodeRequest.sendGETRequest(SystemParams.MOBILE_VERIFYCODE_URL,
				params);
	}

	private void setSubmitEnabled(boolean isEnable) {
		submitButton.setEnabled(isEnable);
	}

	/**
	 * Both checks always run, so with both fields empty two toasts are shown one after the other
	 * and false is returned.
	 */
	private boolean validateInput(String phone, String code) {
		boolean b = true;
		if (TextUtils.isEmpty(phone)) {
			b = false;
			ToastUtils.showMessage(this, "请输入手机号码", true);
		}
		if (TextUtils.isEmpty(code)) {
			b = false;
			ToastUtils.showMessage(this, "请输入验证码", true);
		}
		return b;
	}

	/**
	 * Only the new number passes through EncryptUtils.encrpty; the validation code is sent as
	 * typed, and the student id, user id and corp code come from Storage's encrypting getters.
	 */
	private void modifyPhone(String phone, String code) {
		if (modifyPhoneRequest == null) {
			modifyPhoneRequest = new ModifyPhoneByUserIdRequest(this);
			modifyPhoneRequest.setUiDataListener(new ModifyPhoneListener(this));
		}
		// Submit stays disabled from here until the dialog is cancelled.
		setSubmitEnabled(false);
		progressDialogShow("修改中...");
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("studentid", Storage
				.getLoginStudentIdEncrypt()));
		String encodePhone = EncryptUtils.encrpty(phone);
		params.add(new BasicNameValuePair("phonenew", encodePhone));
		params.add(new BasicNameValuePair("validatecode", code));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
		params.add(new BasicNameValuePair("pagename", "changephone"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		modifyPhoneRequest.sendGETRequest(SystemParams.MODIFY_PHONE, params);
	}

	/**
	 * Starts as true and turns false only in the empty branch, so true means sendVerifyCode was
	 * called.
	 */
	private boolean checkPhoneAndSendCode() {
		boolean b = true;
		String phone = phoneEdit.getText().toString();
		if (!TextUtils.isEmpty(phone)) {
			sendVerifyCode(phone);
		} else {
			b = false;
			ToastUtils.showMessage(this, "请输入手机号码", true);
		}
		return b;
	}

	private void submit() {
		String phone = phoneEdit.getText().toString();
		String vericode = codeEdit.getText().toString();
		if (validateInput(phone, vericode)) {
			modifyPhone(phone, vericode);
		}
	}

	/**
	 * Unlike the other cases, back and the two clear buttons log no event. Clearing a field does
	 * not change submit's state, because submit re-checks both fields each time it is tapped.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.ib_clear_phone:
			phoneEdit.setText("");
			break;
		case R.id.ib_clear_modify_vericode:
			codeEdit.setText("");
			break;
		case R.id.tb_modify_verification:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定手机_获取验证码");
			// The countdown starts only when a code request was actually sent.
			if (checkPhoneAndSendCode()) {
				sendCodeButton.onclickForTime();
			}
			break;
		case R.id.btn_confirm:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定手机_完成");
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_bind_phone);
		initViews();
	}

	@Override
	protected void onDialogCanced() {
		super.onDialogCanced();
		// Undoes the disable done in modifyPhone once the progress dialog is cancelled.
		setSubmitEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the countdown button set up in initViews.
		sendCodeButton.onDestroy();
	}

}
