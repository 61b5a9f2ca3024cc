/*
 * Registers a visitor through two server round trips. When the phone, code and password pass the
 * local checks, a GET request confirms the verification code, and only its success triggers a POST
 * that creates the account and opens ImproveInformationActivity. A separate tap on the send button
 * asks the server to text a code and starts the button's countdown. Each input has a clear icon
 * that a TextWatcher shows while the field has text and hides when the field is empty.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ConfrimValidateCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.RegisterRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 游客注册
 *
 */
public class RegisterVisitorActivity extends BaseActivity implements View.OnClickListener {
	private EditText editPhone, editCode, editPwd;
	private TimeButton timeButton;
	private Button btnNextStep;
	/**
	 * The confirm request is rebuilt on every attempt, while registerRequest is built on the first
	 * registration and reused after that.
	 */
	private ConfrimValidateCodeRequest confrimValidateCodeRequest = null;
	private RegisterRequest registerRequest = null;
	private ImageView imgClearPhone,imgClearCode,imgClearPwd;

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_register_visitor);
	}

	@Override
	protected void initView() {
		editPhone = (EditText) findViewById(R.id.register_mobile_number);
		editCode = (EditText) findViewById(R.id.register_auth_code);
		editPwd = (EditText) findViewById(R.id.register_pwd);
		imgClearCode=(ImageView)findViewById(R.id.img_clear_code);
		imgClearPhone=(ImageView)findViewById(R.id.img_clear_phone);
		imgClearPwd=(ImageView)findViewById(R.id.img_clear_pwd);
		btnNextStep = (Button) findViewById(R.id.register_next_step);
		timeButton = (TimeButton) findViewById(R.id.button_send_msg);
		imgClearPwd.setOnClickListener(this);
		imgClearCode.setOnClickListener(this);
		imgClearPhone.setOnClickListener(this);
		btnNextStep.setOnClickListener(this);
		timeButton.setOnClickListener(this);
		timeButton.onCreate(null);
		// setTextAfter returns the button itself, which is why the two label setters can be
		// chained.
		timeButton.setTextAfter("秒后重发").setTextBefore("获取验证码");
		editPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			// Runs after every edit, including the setText("") from the clear icon, so clearing
			// the field also hides its icon.
			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					imgClearPwd.setVisibility(View.GONE);
				}else {
					imgClearPwd.setVisibility(View.VISIBLE);
				}

			}
		});
		editPhone.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					imgClearPhone.setVisibility(View.GONE);
				}else {
					imgClearPhone.setVisibility(View.VISIBLE);
				}
				
			}
		});
		editCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				if(TextUtils.isEmpty(s.toString())){
					imgClearCode.setVisibility(View.GONE);
				}else {
					imgClearCode.setVisibility(View.VISIBLE);
				}
				
			}
		});
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				RegisterVisitorActivity.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.img_clear_phone://清除手机
			editPhone.setText("");
			break;
		case R.id.img_clear_code://清除验证码
			editCode.setText("");
			break;
		case R.id.img_clear_pwd://清除密码
			editPwd.setText("");
			break;
		case R.id.register_next_step://下一步
			// The three values are read once per tap and passed down the chain, so edits made
			// while requests are in flight do not change what gets sent.
			final String phone = editPhone.getText().toString();
			final String code = editCode.getText().toString();
			final String pwd = editPwd.getText().toString();
			// Phone and code are checked first. The password is tested only when both are
			// non-empty, and no request is made unless all three pass.
			if(checkPhoneAndCode(phone, code)==true){
				if(regex(pwd)==true){
					confrimPhoneAndcode(phone, code, pwd);
				}else{
					ToastUtils.showMessage(RegisterVisitorActivity.this, "密码不合法，请重新输入", false);
				}
			}
			break;
		case R.id.button_send_msg:
			String mobilePhone = editPhone.getText().toString();
			if (!TextUtils.isEmpty(mobilePhone)) {
				// Only emptiness is checked before sending. The countdown starts right away
				// instead of waiting for the server, whose answer arrives later through
				// getListener.
				UserInfoReqManager.getInstance().sendVertifyCode(this, mobilePhone, getListener());
				timeButton.onclickForTime();
				timeButton.setTextBefore("重新获取");
			} else {
				ToastUtils.showMessage(RegisterVisitorActivity.this, "请输入手机号", false);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Both outcomes only show a toast, with the server's message on success and the error text on
	 * failure; nothing else on the screen changes.
	 */
	private UIDataListener<ResultCodeBean> getListener() {
		return new UIDataListener<ResultCodeBean>() {

			@Override
			public void onDataChanged(ResultCodeBean bean) {
				ToastUtils.showMessage(RegisterVisitorActivity.this, bean.getMsg(), true);
			}

			@Override
			public void onErrorHappened(int errorType, String errorMsg) {
				ToastUtils.showMessage(RegisterVisitorActivity.this, errorMsg, false);
			}
		};
	}
	/**
	 * 检查手机号码和验证码是否为空
	 */
	private boolean checkPhoneAndCode(String phoneNumber, String authCode) {
		// Both fields are tested even after the first one fails, so an empty phone and an empty
		// code give two prompts and a single false result.
		boolean result = true;
		if (TextUtils.isEmpty(phoneNumber)) {
			ToastUtils.showMessage(RegisterVisitorActivity.this, "请输入手机号码", true);
			result = false;
		}
		if (TextUtils.isEmpty(authCode)) {
			ToastUtils.showMessage(RegisterVisitorActivity.this, "请输入验证码", true);
			result = false;
		}
		return result;
	}
	/**
	 * 检验密码是否合法
	 */
	private boolean regex(String passWord) {
		// An empty password returns false after its own prompt, and the caller then adds its
		// invalid-password toast.
		if (passWord.equals("")) {
			ToastUtils.showMessage(RegisterVisitorActivity.this,"请输入密码！");
			return false;
		}
		// The character class joins letters, digits and any non-digit, so in effect only the
		// length of 6 to 32 is checked: "abc12" (5 chars) fails, "abc123" passes, and 33
		// characters fail.
		String reg = "[a-zA-Z0-9\\D]{6,32}";
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(passWord);
	return m.matches();
	}
	/**
	 * 验证验证码 手机号是否合法
	 */
	private void confrimPhoneAndcode(final String phoneNumber, String authCode, final String passWord) {
		
		// A new request is built on each call because its listener captures this call's phone
		// number and password for the registration that follows.
		confrimValidateCodeRequest = new ConfrimValidateCodeRequest(this);
		confrimValidateCodeRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
			
			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				progressDialogCancel();
				ToastUtils.showMessage(RegisterVisitorActivity.this, errorMessage, false);
			}
			
			@Override
			public void onDataChanged(ResultCodeBean object) {
				progressDialogCancel();
				// Registration starts only after the server accepts the code, using the password
				// captured from the tap.
				sendRegisterRequest(phoneNumber, passWord);
			}
		});

		List<NameValuePair> paras = new LinkedList<NameValuePair>();
		paras.add(new BasicNameValuePair("phone", phoneNumber));
		paras.add(new BasicNameValuePair("codeval", authCode));
		// The device id and the stored login user id and corpcode are sent along with the phone
		// and code; the corpcode is turned into a string by concatenating it with "".
		paras.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
		paras.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		paras.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
		paras.add(new BasicNameValuePair("fromappid", "student"));
		paras.add(new BasicNameValuePair("pagename", "register"));
		confrimValidateCodeRequest.sendGETRequest(SystemParams.MOBILE_CONFIRM_VERIFYCODE_URL, paras);
	}
	
	
	
	/**
	 * 发送注册请求
	 */
	private void sendRegisterRequest(String phoneNumber, String passWord) {
		// The phone is stored before the request is sent, so it stays stored even if registration
		// then fails.
		Storage.setPhone(phoneNumber);
		// The listener uses only the activity and not the method's arguments, so one request and
		// listener can serve every attempt.
		if (registerRequest == null) {
			registerRequest = new RegisterRequest(this);
			registerRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(ResultCodeBean object) {
					// On success the next screen opens and the server's message is shown, while
					// this activity stays open beneath it.
					Intent imporveInformation = new Intent(RegisterVisitorActivity.this,
							ImproveInformationActivity.class);
					startActivity(imporveInformation);
					ToastUtils.showMessage(RegisterVisitorActivity.this, object.getMsg(), true);
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					ToastUtils.showMessage(RegisterVisitorActivity.this, errorMessage, false);
				}
			});
		}

		// Only phone and password carry user input. registertype is fixed, the profile fields are
		// sent as empty strings, and pagename and fromappid match the values used in the code
		// check.
		List<NameValuePair> paras = new LinkedList<NameValuePair>();
		/** 注册类型 */
		paras.add(new BasicNameValuePair("registertype", "0"));
		/** 手机号 */
		paras.add(new BasicNameValuePair("phone", phoneNumber));
		/** 姓名 */
		paras.add(new BasicNameValuePair("name", ""));
		/** 昵称 */
		paras.add(new BasicNameValuePair("nickname", ""));
		/** 密码 */
		paras.add(new BasicNameValuePair("password", passWord));
		/** 性别 */
		paras.add(new BasicNameValuePair("sex", ""));
		/** 身份证 */
		paras.add(new BasicNameValuePair("idcard", ""));
		/** 地区编号 */
		paras.add(new BasicNameValuePair("areacode", ""));
		/** 机构编号 */
		paras.add(new BasicNameValuePair("corpcode", ""));
		/** 来源网点 */
		paras.add(new BasicNameValuePair("sourcenet", ""));
		/** 是否同城 */
		paras.add(new BasicNameValuePair("islocal", ""));
		/** 班制 */
		paras.add(new BasicNameValuePair("classid", ""));
		/** 学员状态 */
		paras.add(new BasicNameValuePair("studystatus", ""));
		paras.add(new BasicNameValuePair("pagename", "register"));
		paras.add(new BasicNameValuePair("fromappid", "student"));
		// Posted to REGISTERUSER; the result arrives on the listener set above.
		registerRequest.sendPostRequest(SystemParams.REGISTERUSER, paras);
	}
}
