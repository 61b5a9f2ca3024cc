/*
 * Binds an email to the account after a code check on the stored phone number. The flow runs in
 * three steps: a code request to that number, a confirm request for the typed code, and, only when
 * the confirm request reports success, an update request carrying the new email. Each request
 * object is built on first use and then reused with the listener it got at creation. While the
 * update runs, the confirm button is disabled and a progress dialog is shown, and cancelling that
 * dialog re-enables the button. The countdown button's onCreate and onDestroy calls follow the
 * activity's own lifecycle.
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
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ConfrimValidateCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.SendVertifyCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Screen for binding an email to the account. The verification code goes to the stored phone
 * number shown in tv_mobile, and confirm checks the typed code before it submits the email field.
 */
public class BindEmailActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backButton;
	private TextView titleView;
	EditText emailEdit;
	EditText codeEdit;
	ImageButton clearEmailButton;
	ImageButton clearCodeButton;
	/**
	 * Countdown button for requesting a code: set up in initViews, started by onclickForTime only
	 * after a send goes out, and released in onDestroy.
	 */
	private TimeButton sendCodeButton;
	private TextView phoneText;
	private Button confirmButton;

	/**
	 * The three request objects start null and are created on first use, so each keeps the single
	 * listener attached when it was built.
	 */
	private SendVertifyCodeRequest sendVertifyCodeRequest;
	private UpdateUserInfoRequest updateRequest = null;
	private ConfrimValidateCodeRequest confirmCodeRequest = null;

	/**
	 * Must run after setContentView, because every lookup here reads the inflated layout;
	 * tv_mobile is filled from Storage.getPhone() and later read back as the number for both the
	 * send and the confirm request.
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		confirmButton = (Button) findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title_name);
		titleView.setText("绑定邮箱");

		phoneText = (TextView) findViewById(R.id.tv_mobile);
		phoneText.setText(Storage.getPhone());
		clearEmailButton = (ImageButton) findViewById(R.id.ib_clear_email);
		clearEmailButton.setOnClickListener(this);
		emailEdit = (EditText) findViewById(R.id.et_email);
		emailEdit.addTextChangedListener(new EmailWatcher(this));

		clearCodeButton = (ImageButton) findViewById(R.id.ib_clear_vericode);
		clearCodeButton.setOnClickListener(this);
		codeEdit = (EditText) findViewById(R.id.et_verification);
		codeEdit.addTextChangedListener(new CodeWatcher(this));
		sendCodeButton = (TimeButton) findViewById(R.id.get_verification);
		// Paired with sendCodeButton.onDestroy() in onDestroy.
		sendCodeButton.onCreate(null);
		sendCodeButton.setOnClickListener(this);
	}

	/**
	 * A disabled button is also dimmed to 60% alpha, so its state shows even though it keeps its
	 * text.
	 */
	private void setConfirmEnabled(boolean isEnable) {
		confirmButton.setEnabled(isEnable);
		if (isEnable) {
			confirmButton.setAlpha(1f);
		} else {
			confirmButton.setAlpha(0.6f);
		}
	}

	/**
	 * Returns true only when tv_mobile held a non-empty number and sendVerifyCode was called;
	 * onClick starts the countdown only on true, so an empty number gives a toast and leaves the
	 * button ready for another tap.
	 */
	private boolean checkPhoneAndSendCode() {
		boolean b = false;
		String phone = phoneText.getText().toString();
		if (!TextUtils.isEmpty(phone)) {
			b = true;
			sendVerifyCode(phone);
		} else {
			ToastUtils.showMessage(this, "没有手机号码", false);
		}
		return b;
	}

	/**
	 * User id and corp code go through Storage's encrypting getters, and pagename "bindemail" tags
	 * the request; the reply goes to the listener set on first creation.
	 */
	private void sendVerifyCode(String mobile) {
		if (sendVertifyCodeRequest == null) {
			sendVertifyCodeRequest = new SendVertifyCodeRequest(this);
			sendVertifyCodeRequest.setUiDataListener(new SendCodeListener(this));
		}
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
		params.add(new BasicNameValuePair("phone", mobile));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
		params.add(new BasicNameValuePair("pagename", "bindemail"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		sendVertifyCodeRequest.sendGETRequest(
				SystemParams.MOBILE_VERIFYCODE_URL, params);
	}

	/** Checks the typed code for the stored phone; the email is submitted only when it matches. */
	private void confirmCode() {
		// The anonymous listener does not read the returned bean: any onDataChanged moves straight
		// on to submitEmail, and an error only shows its message.
		if (confirmCodeRequest == null) {
			confirmCodeRequest = new ConfrimValidateCodeRequest(this);
			confirmCodeRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(ResultCodeBean bean) {
					submitEmail();
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					ToastUtils.showMessage(BindEmailActivity.this, errorMessage, false);
				}
			});
		}
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("phone", phoneText.getText().toString()));
		// The typed code is sent as it is, even when empty; only the server's reply decides
		// whether submitEmail runs.
		params.add(new BasicNameValuePair("codeval", codeEdit.getText().toString()));
		params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
		confirmCodeRequest.sendGETRequest(SystemParams.MOBILE_CONFIRM_VERIFYCODE_URL, params);
	}

	/**
	 * Disables confirm and opens the progress dialog before sending, so the button cannot be
	 * tapped again while the update is pending; it comes back through onDialogCanced.
	 */
	private void submitEmail() {
		if (updateRequest == null) {
			updateRequest = new UpdateUserInfoRequest(this);
			updateRequest.setUiDataListener(new UpdateEmailListener(this));
		}
		setConfirmEnabled(false);
		progressDialogShow("修改中...");
		// The update info carries only the email; UserManager turns it into the base parameter
		// list, and the page fields are appended to that list.
		UserUpdateInfo info = new UserUpdateInfo();
		info.setEmail(emailEdit.getText().toString());
		List<BasicNameValuePair> params = UserManager.getInstance()
				.getUserUpdateInfoParams(info);
		// Unlike the code request, corpcode here is the plain getLoginCorpcode value turned into a
		// string by + "", not the encrypted form.
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()
				+ ""));
		params.add(new BasicNameValuePair("pagename", "bindemail"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		updateRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
	}

	/**
	 * Clearing either field disables confirm. The confirm tap itself does not disable the button;
	 * that happens only once submitEmail starts.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱_返回");
			finish();
			break;
		case R.id.ib_clear_email:
			emailEdit.setText("");
			setConfirmEnabled(false);
			break;
		case R.id.get_verification:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱_获取验证码");
			if (checkPhoneAndSendCode()) {
				// Countdown and the "重新获取" label are applied only after checkPhoneAndSendCode has
				// actually sent the request.
				sendCodeButton.onclickForTime();
				sendCodeButton.setTextAfter("重新获取");
			}
			break;
		case R.id.ib_clear_vericode:
			codeEdit.setText("");
			setConfirmEnabled(false);
			break;
		case R.id.btn_confirm:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱_完成");
			confirmCode();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_email);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the countdown button set up by onCreate(null) in initViews.
		sendCodeButton.onDestroy();
	}

	@Override
	protected void onDialogCanced() {
		super.onDialogCanced();
		setConfirmEnabled(true);
	}
}
