/*
 * Changes the logged-in student's phone number through a two-step flow. Tapping the send button
 * requests a verification code for the entered number, with the device id, and starts the
 * TimeButton countdown. Tapping confirm shows a progress dialog and sends the student id, the new
 * number and the code. Verification-code responses come back to the activity's own listener
 * methods, which only show a toast. Modify responses go to a separate anonymous listener that also
 * closes the dialog.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ModifyPhoneByUserIdRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.SendVertifyCodeRequest;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EditPhoneActivity extends BaseActivity implements View.OnClickListener, UIDataListener<ResultCodeBean>{
	private ProgressDialog progressDialog;
	private EditText editPhoneNumber;
	private EditText editValidateCode;
	private TimeButton btnSendMsg;
	private Button mEditPhoneBtn;
	private Button btnConfirmPhone;
	private SendVertifyCodeRequest sendVertifyCodeRequest;
	private ModifyPhoneByUserIdRequest modifyPhoneByUserIdRequest;

	/**
	 * Filled from the phone field on each confirm tap and stays empty until the first one.
	 */
	private String mPhoneNum = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_phone);
		editPhoneNumber = (EditText) findViewById(R.id.phone_mobile_number);
		mEditPhoneBtn = (Button) findViewById(R.id.edit_phone_back_btn);
		editPhoneNumber.setFocusable(true);
		editPhoneNumber.setFocusableInTouchMode(true);
		editPhoneNumber.requestFocus();
		editValidateCode = (EditText) findViewById(R.id.phone_validate_code);
		btnSendMsg = (TimeButton) findViewById(R.id.button_send_msg);
		btnSendMsg.onCreate(null);
		btnConfirmPhone = (Button) findViewById(R.id.button_confirm_phone);
		btnSendMsg.setTextAfter("秒后重新获取").setTextBefore("点击获取验证码");
		btnSendMsg.setOnClickListener(this);
		btnConfirmPhone.setOnClickListener(this);
		mEditPhoneBtn.setOnClickListener(this);
		sendVertifyCodeRequest = new SendVertifyCodeRequest(this);
		sendVertifyCodeRequest.setUiDataListener(this);

		modifyPhoneByUserIdRequest = new ModifyPhoneByUserIdRequest(this);
		// A separate listener is used so that only the modify request closes the progress dialog.
		// Verification-code replies go to this activity's onDataChanged and onErrorHappened, which
		// never touch the dialog.
		modifyPhoneByUserIdRequest
				.setUiDataListener(new UIDataListener<ResultCodeBean>() {
					@Override
					public void onDataChanged(final ResultCodeBean data) {
						// The dialog is cancelled before any toast, on both success and error, so
						// the "修改中..." dialog opened in onClick never stays on screen.
						progressDialogCancel();
						if (data != null) {
							ToastUtils.showMessage(EditPhoneActivity.this,data.getMsg(),true); // 修改手机号
						}
					}

					@Override
					public void onErrorHappened(final int errorCode,
							final String errorMessage) {
						progressDialogCancel();
						ToastUtils.showMessage(EditPhoneActivity.this,errorMessage,false);
					}
				});
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.button_send_msg:
			// The countdown starts only when a request was actually sent. With an empty field the
			// user sees a toast and the button stays ready to tap.
			if (checkPhoneAndSendRequest()) {
				btnSendMsg.onclickForTime();
			} 
			break;
		case R.id.edit_phone_back_btn:
			finish();
			break;
		case R.id.button_confirm_phone:
			// The field is stored before validation, so it is overwritten even when the check
			// below fails.
			mPhoneNum = editPhoneNumber.getText().toString();
			String vertifyCode = editValidateCode.getText().toString();
			if (checkConfirmBtn(mPhoneNum, vertifyCode)) {
				progressDialogShow("修改中...");
				editPhoneByUserIdRequest(mPhoneNum, vertifyCode);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDataChanged(final ResultCodeBean data) {
		if (data != null) {
			ToastUtils.showMessage(EditPhoneActivity.this,data.getMsg(),true);
		}
	}

	@Override
	public void onErrorHappened(final int errorCode, final String errorMessage) {
		ToastUtils.showMessage(EditPhoneActivity.this, errorMessage,false);
	}

	/**
	 * Returns true only when both strings are non-empty. The phone is checked first, so with both
	 * empty only the phone prompt is shown. Only emptiness is tested, so input such as "12"
	 * passes.
	 */
	private boolean checkConfirmBtn(final String phoneNum, final String vertifyCode) {
		boolean isChecked = false;
		boolean isEmptyPhone = TextUtils.isEmpty(phoneNum);
		boolean isEmptycode = TextUtils.isEmpty(vertifyCode);
		if (!isEmptyPhone && !isEmptycode) {
			isChecked = true;
		} else if (isEmptyPhone) {
			ToastUtils.showMessage(EditPhoneActivity.this, "请输入手机号码",true);
		} else if (isEmptycode) {
			ToastUtils.showMessage(EditPhoneActivity.this, "请输入短信验证码",true);
		}

		return isChecked;
	}

	/**
	 * Any non-empty text counts as valid: the request is sent before returning true, and the
	 * caller then starts the countdown.
	 */
	private boolean checkPhoneAndSendRequest() {
		boolean isValidPhone = false;
		String phoneNumber = editPhoneNumber.getText().toString();
		if (editPhoneNumber != null && !TextUtils.isEmpty(editPhoneNumber.getText().toString())) {
			isValidPhone = true;
			sendRequest(phoneNumber);
		} else {
			ToastUtils.showMessage(EditPhoneActivity.this,"请输入手机号码",true);
		}
		return isValidPhone;
	}

	private void sendRequest(final String phoneNumber) {
		// Two name/value pairs, deviceid from PhoneHelper.getIMEI() and phone, are handed to
		// sendGETRequest with the verification-code URL.
		final List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("deviceid",
				PhoneHelper.getIMEI()));
		params.add(new BasicNameValuePair("phone", phoneNumber));
		sendVertifyCodeRequest.sendGETRequest(SystemParams.MOBILE_VERIFYCODE_URL,
				params);
	}

	private void editPhoneByUserIdRequest(final String phoneNew, final String validateCode) {
		final List<NameValuePair> params = new LinkedList<NameValuePair>();
		// Concatenating with "" turns the stored student id into the string form the pair needs.
		params.add(new BasicNameValuePair("studentid", Storage
				.getLoginStudentId() + ""));
		params.add(new BasicNameValuePair("phonenew", phoneNew));
		params.add(new BasicNameValuePair("validatecode", validateCode));
		modifyPhoneByUserIdRequest.sendGETRequest(SystemParams.MODIFY_PHONE,
				params);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// TimeButton gets this call paired with the onCreate(null) made during setup.
		btnSendMsg.onDestroy();
	}
}
