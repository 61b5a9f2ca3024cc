/*
 * Lets the user replace the phone number on their account: they type a new number, ask for a
 * verification code for it, then submit the number and code together. Taps on the send-code and
 * save buttons go through onClick, which checks the fields. It then hands off either to
 * UserInfoReqManager or to a ModifyPhoneByUserIdRequest that is built once and reused. Each
 * submission records the typed number in mRequestedPhone, disables the save button and shows a
 * progress dialog. The success callback, the error callback or cancelling the dialog re-enables
 * the button; on success the stored phone is also updated and the screen closes.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ModifyPhoneByUserIdRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 作用：个人中心上的修改手机号用的
 */
public class BindModifyPhone extends BaseActivity implements View.OnClickListener{
	//初始化Title布局的按钮
	private ImageView mBackBtn;
	//保存按钮
	private Button mSaveBtn;
	//手机号码
	private EditText mPhoneEdit;
	//清空手机号码的图标
	private ImageButton phoneClear;
	//清空验证码后的图标
	private ImageButton validateCodeClear;
	//验证码
	private EditText mValidateCode;
	
	//标题
	private TextView mTitle;
	//获取验证码的按钮
	private TimeButton btnSendMsg;
	//手机号修改的请求类
	private ModifyPhoneByUserIdRequest modifyPhoneByUserIdRequest;
	//最近一次提交修改的手机号
	private String mRequestedPhone;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.setting_bind_phone);
	}
	@Override
	protected void initView() {
		//设置Title栏的按钮点击事件
		mBackBtn = (ImageView) findViewById(R.id.img_back);
		mBackBtn.setOnClickListener(this);
		
		mSaveBtn = (Button)findViewById(R.id.btn_done);
		mSaveBtn.setOnClickListener(this);
		
		mTitle = (TextView) findViewById(R.id.txt_title);
		mTitle.setText("修改手机号");
		
		//设置手机号码的清空按钮的点击事件
		phoneClear = (ImageButton)findViewById(R.id.bind_phone_clear);
		phoneClear.setOnClickListener(this);
		//设置verificationcode(验证码)的清空按钮的点击事件
		validateCodeClear = (ImageButton)findViewById(R.id.bind_phone_input_validate_code_clear);
		validateCodeClear.setOnClickListener(this);
		
		mPhoneEdit = (EditText)findViewById(R.id.bind_phone_edit);
		// This watcher and the one on the code field only toggle their clear button. The button is
		// INVISIBLE, so its layout space is kept, while the field is empty, and VISIBLE otherwise.
		mPhoneEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					phoneClear.setVisibility(View.INVISIBLE);
				}else{
					phoneClear.setVisibility(View.VISIBLE);
				}
			}
		});
		
		mValidateCode = (EditText)findViewById(R.id.bind_phone_validate_code);
		// Same show-when-not-empty rule as the phone field, applied to the code field's clear
		// button.
		mValidateCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					validateCodeClear.setVisibility(View.INVISIBLE);
				}else{
					validateCodeClear.setVisibility(View.VISIBLE);
				}
			}
		});
		
		btnSendMsg = (TimeButton)findViewById(R.id.bind_phone_button_send_msg);
		btnSendMsg.onCreate(null);
		btnSendMsg.setTextAfter("秒后重新获取").setTextBefore("点击获取验证码");
		btnSendMsg.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		 //点击获取验证码按钮
		case R.id.bind_phone_button_send_msg:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定手机_获取验证码");
			// The countdown starts as soon as the code request is sent, not when the server
			// answers. With an empty phone field no request is sent and no countdown starts.
			if (checkPhoneAndSendRequest()){
				btnSendMsg.onclickForTime();							
			}
			break;
			//处理点击手机号码一栏中的清空按钮事件
		case R.id.bind_phone_clear:
			// Clearing the text fires the watcher above, which hides this clear button again.
			mPhoneEdit.setText("");
			break;
		case R.id.bind_phone_input_validate_code_clear:
			mValidateCode.setText("");
			break;
		case R.id.btn_done:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定手机_完成");
			modifyPhone();
			break;
		case R.id.img_back:
			finish();
			break;
		}
	}

	/**
	 * Only the save button is toggled; the send-code button and both fields stay usable while a
	 * change request is pending.
	 */
	private void changeviewstatus(boolean buttonenabled) {
		mSaveBtn.setEnabled(buttonenabled);
	}
	
	/**
	 * Returns true only when a code request was actually sent, and that result decides whether the
	 * countdown starts. The phone is sent as typed, without the encryption used when the change
	 * itself is submitted.
	 */
	private boolean checkPhoneAndSendRequest() {
		boolean isValid = true;
		String phone = mPhoneEdit.getText().toString();
		
		if (!TextUtils.isEmpty(phone)) {

			UserInfoReqManager.getInstance().sendVertifyCode(BindModifyPhone.this, phone, getListener());

		} else {
			ToastUtils.showMessage(BindModifyPhone.this, "请输入手机号码", true);
			isValid = false;
		}
			
		return isValid;
	}
	
	/**
	 * A new listener is made for each send. Both outcomes only show a toast, so the countdown
	 * keeps running even when sending fails.
	 */
	private UIDataListener<ResultCodeBean> getListener() {
		return new UIDataListener<ResultCodeBean>() {
			@Override
			public void onDataChanged(ResultCodeBean data) {
				ToastUtils.showMessage(BindModifyPhone.this, data.getMsg(), true);					
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				ToastUtils.showMessage(BindModifyPhone.this, errorMessage, false);
			}
		};
	}
	
	/**
	 * Checks both fields without stopping at the first empty one, so with both empty two toasts
	 * appear. Returns true only when the phone and the code are both non-empty.
	 */
	private boolean checkParams(String phone, String verifyCode) {
		boolean isValid = true;
		
		if (!TextUtils.isEmpty(phone)) {
			isValid &= true;
		} else {
			ToastUtils.showMessage(BindModifyPhone.this, "请输入手机号码", true);
			isValid &= false;
		}
		
		if (!TextUtils.isEmpty(verifyCode)) {
			isValid &= true;
		} else {
			ToastUtils.showMessage(BindModifyPhone.this, "请输入验证码", true);
			isValid &= false;
		}
		
		return isValid;
	}
	
	/**
	 * Reads the fields on every tap, so edits made after an earlier attempt are what get
	 * submitted.
	 */
	private void modifyPhone() {
		String phone = mPhoneEdit.getText().toString();
		String verifyCode = mValidateCode.getText().toString();
		if (checkParams(phone, verifyCode)) {
			editPhoneByUserIdRequest(phone, verifyCode);
		}
	}
	
	//调用修改手机的方法
	private void editPhoneByUserIdRequest(String mPhone, String mVerifyCode) {
		// The request object and its listener are created on the first submission only and reused
		// for every later one.
		if(modifyPhoneByUserIdRequest == null){
			modifyPhoneByUserIdRequest = new ModifyPhoneByUserIdRequest(BindModifyPhone.this);
			modifyPhoneByUserIdRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {

				@Override
				public void onDataChanged(ResultCodeBean data) {
					progressDialogCancel();
					//设置按钮可用
					changeviewstatus(true);
					// Saves the number captured when the request was sent, not the field's current
					// text, which the user may have changed while waiting.
					Storage.setPhone(mRequestedPhone + "");
					if (data != null) {
						ToastUtils.showMessage(BindModifyPhone.this, data.getMsg(), true);
					}
					finish();
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					progressDialogCancel();
					changeviewstatus(true);
					ToastUtils.showMessage(BindModifyPhone.this, errorMessage, false);
				}
				
			});
		}
		
		// The save button stays disabled until one of the callbacks above, or onDialogCanced,
		// re-enables it. This blocks repeat submissions while the progress dialog is up.
		changeviewstatus(false);
		progressDialogShow("修改中...");
		
		List modifyPhoneRequestParams = new LinkedList<BasicNameValuePair>();
		modifyPhoneRequestParams.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
		// Stored before the request goes out so that the success callback can save the plain
		// number; only the encrypted form is sent.
		mRequestedPhone = mPhone;
		String encryptPhone = EncryptUtils.encrpty(mPhone);
		modifyPhoneRequestParams.add(new BasicNameValuePair("phonenew", encryptPhone));
		modifyPhoneRequestParams.add(new BasicNameValuePair("validatecode", mVerifyCode));
		modifyPhoneRequestParams.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		// Appending an empty string turns the corp code into text whatever its type.
		modifyPhoneRequestParams.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
		modifyPhoneRequestParams.add(new BasicNameValuePair("pagename", "changephone"));
		modifyPhoneRequestParams.add(new BasicNameValuePair("fromappid", "student"));
		
		// All parameters travel as the query of a GET request to SystemParams.MODIFY_PHONE.
		modifyPhoneByUserIdRequest.sendGETRequest(SystemParams.MODIFY_PHONE, modifyPhoneRequestParams);
		
	}
	
	@Override
	protected void onDialogCanced() {
		super.onDialogCanced();
		// Dismissing the progress dialog re-enables saving but does not cancel the request. Its
		// callback can still arrive later and close the screen.
		changeviewstatus(true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the TimeButton that initView set up with onCreate(null).
		btnSendMsg.onDestroy();
	}
	
}
