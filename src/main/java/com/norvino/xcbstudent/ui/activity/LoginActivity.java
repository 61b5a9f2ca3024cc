/*
 * Signs a user in with an account and password, and manages the form's field styling and the exit
 * gesture. Both fields share one focus listener and each has its own watcher of the same class,
 * which enables the login button only when both fields are non-empty. onClick encrypts both values
 * with EncryptUtils, validates them, and posts them through a lazily created
 * LoginByIDAndPwdRequest. A non-null response sets result 200 and finishes. A second back press
 * within two seconds ends the process.
 */
package com.norvino.xcbstudent.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.LoginByIDAndPwdRequest;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.UpdateManager;
import com.norvino.xcbstudent.volley_framwork.GeneralResponse;
import com.norvino.xcbstudent.volley_framwork.ResponseErrorMessage;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class LoginActivity extends BaseActivity implements OnClickListener {
	Button loginButton;
	private TextView registerView;
	private EditText accountInput,passwordInput;
	ImageButton clearAccountButton, clearPasswordButton;
	ScrollView scrollView;
	/**
	 * True for two seconds after the first back press; exitHandler resets it.
	 */
	boolean exitPending = false;
	private InputMethodManager inputMethodManager;

	//network request
	private LoginByIDAndPwdRequest loginRequest;
	private TextView forgetPasswordView;
	
	/**
	 * Any message with what 0 clears exitPending. Callers remove pending ones first, so each press
	 * restarts the two-second window.
	 */
	@SuppressLint("HandlerLeak")
	private Handler exitHandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			exitPending = false;
		}
		
	};

	private Handler delayHandler = new Handler();
	/**
	 * Scrolls the form to the bottom 300 ms after the call. Each touch on a field posts another
	 * scroll.
	 */
	final void scrollToBottomDelayed() {
		delayHandler.postDelayed(new Runnable() {
			public void run() {
				scrollView.fullScroll(ScrollView.FOCUS_DOWN);
			}
		}, 300);
	}

	/**
	 * The account is checked first, so with both values empty only the account message is shown.
	 */
	private boolean validateInput(String account, String pwd) {
		boolean isAccountEmpty = TextUtils.isEmpty(account);
		boolean isPasswordEmpty = TextUtils.isEmpty(pwd);
		if (isAccountEmpty || isPasswordEmpty) {
			if (isAccountEmpty) {
				ToastUtils.showMessage(this, "请输入手机号或邮箱", true);
				return false;
			}else if (isPasswordEmpty) {
				ToastUtils.showMessage(this, "请输入密码", true);
				return false;
			}
		}
		return true;
	}

	/**
	 * The listener is attached only on the first call. Both error callbacks only dismiss the
	 * dialog, with no message, and success requires a non-null response.
	 */
	private void login(String account,String pwd){
		if(loginRequest == null){
			loginRequest = new LoginByIDAndPwdRequest(this);
			loginRequest.setUiDataListener(new UIDataListener() {
				
				@Override
				public void onErrorHappened(int statusCode, String errorMsg) {
					progressDialogCancel();
				}
				
				public void onErrorHappened(ResponseErrorMessage errorMessage) {
					progressDialogCancel();
				}
				
				@Override
				public void onDataChanged(Object response) {
					progressDialogCancel();
					if (response != null) {
						SysUtil.showSimpleMessage("登录成功");
						
						// Result 200 tells a caller that started this screen for a result that
						// login succeeded.
						LoginActivity.this.setResult(200);
						finish();
					}
				}
			});
		}
		// Shown before sending; every callback dismisses it.
		progressDialogShow("登录中...");
		List<NameValuePair> params=new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("username",account));
		params.add(new BasicNameValuePair("password",pwd));
		params.add(new BasicNameValuePair("pagename","login"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		loginRequest.sendPostRequest(SystemParams.LOGIN, params);
	}

	/**
	 * Only the first down event of the back key is handled here, and it returns false. Every other
	 * event goes to super. Example: a press at 0 s shows the toast, a press at 1.5 s exits, and a
	 * press at 2.5 s would show the toast again.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (exitPending) {
				exitHandler.removeMessages(0);
				System.exit(0);
			}else {
				Toast.makeText(this, "再按一次退出欢乐学车", Toast.LENGTH_SHORT).show();
				exitPending = true;
				exitHandler.removeMessages(0);
				exitHandler.sendEmptyMessageDelayed(0, 2000);
			}
		}else {
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}

	@Override
	public void onClick(View v) {
		String account=null;
		String password=null;
		switch (v.getId()) {
		case R.id.login_clear_account:
			accountInput.setText("");
			break;
		case R.id.login_clear_password:
			passwordInput.setText("");
			break;
		case R.id.login_login_btn:
			account=accountInput.getText().toString();
			password=passwordInput.getText().toString();
			// Values are encrypted before validation, so login receives only the encrypted forms.
			account=com.norvino.xcbstudent.util.EncryptUtils.encrpty(account);
			password=com.norvino.xcbstudent.util.EncryptUtils.encrpty(password);
			if (validateInput(account,password)) {
				SysUtil.hideInput(v);
				login(account, password);
			}
			break;
			// 忘记密码
			case R.id.login_forget_password_btn:
				UMengConstants.addUMengCount("v440_other_login", "登录_忘记密码");
				startActivity(new Intent(LoginActivity.this,ForgetPasswordActivity.class));
				break;
			case R.id.register_account_btn:
				// Stored user data is cleared before the registration screen opens.
				Storage.clearUserData();
				UMengConstants.addUMengCount("v440_other_login", "登录_注册账号界面一");
				startActivity(new Intent(LoginActivity.this,RegisterMainActivity.class));
				break;
		default:
			break;
		}
	}

	// 为EditText获焦的时候添加焦点监听器
	OnFocusChangeListener focusListener = new OnFocusChangeListener() {
		public void onFocusChange(View v, boolean hasFocus) {
			int viewID = v.getId();
			switch (viewID) {
			case R.id.login_edittext_phone:
				clearAccountButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
				findViewById(R.id.login_under_line_left_top).setBackgroundColor(
						hasFocus ? getResources().getColor(R.color.orange_highlight)
						: getResources().getColor(R.color.gray_line));
				findViewById(R.id.login_under_line_left_down).setBackgroundColor(
						hasFocus ? getResources().getColor(R.color.orange_highlight)
						: getResources().getColor(R.color.gray_line));
				break;
			case R.id.login_edittext_password:
				clearPasswordButton.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
				findViewById(R.id.login_under_line_right_top).setBackgroundColor(
						hasFocus ? getResources().getColor(R.color.orange_highlight)
						: getResources().getColor(R.color.gray_line));
				findViewById(R.id.login_under_line_right_down).setBackgroundColor(
						hasFocus ? getResources().getColor(R.color.orange_highlight)
						: getResources().getColor(R.color.gray_line));
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Each field gets its own instance. The watcher holds no state and reads both fields directly.
	 */
	class InputTextWatcgher implements TextWatcher {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}
		@Override
		public void afterTextChanged(Editable et) {
			// Both fields share this watcher, so both fields are checked on every change. Login is
			// enabled only when neither field is empty.
			boolean enableable = accountInput.length() > 0 && passwordInput.length() > 0;
			loginButton.setEnabled(enableable);
			int colorId = enableable ? R.color.main_color : R.color.silver;
			loginButton.setBackgroundColor(getResources().getColor(colorId));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		setContentView(R.layout.layout_activity_login);

		// The update check runs only when the launching intent sets autoUpdateCheck to true.
		if (getIntent().getBooleanExtra("autoUpdateCheck", false)){
			UpdateManager manager = new UpdateManager(this);
			manager.checkUpdate();
		}
		scrollView = (ScrollView) findViewById(R.id.login_scroll_view);
		clearAccountButton = (ImageButton) findViewById(R.id.login_clear_account);
		clearAccountButton.setOnClickListener(this);
		clearPasswordButton = (ImageButton) findViewById(R.id.login_clear_password);
		clearPasswordButton.setOnClickListener(this);
		accountInput = (EditText) findViewById(R.id.login_edittext_phone);
		accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		
		/**
		 * 点击账号
		 */
		accountInput.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollToBottomDelayed();
				return false;
			}
		});
		accountInput.setOnFocusChangeListener(focusListener);
		accountInput.addTextChangedListener(new InputTextWatcgher());
		passwordInput = (EditText) findViewById(R.id.login_edittext_password);
		passwordInput.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scrollToBottomDelayed();
				return false;
			}
		});
		passwordInput.setOnFocusChangeListener(focusListener);
		passwordInput.addTextChangedListener(new InputTextWatcgher());
		loginButton = (Button) findViewById(R.id.login_login_btn);
		forgetPasswordView = (TextView) findViewById(R.id.login_forget_password_btn);
		registerView = (TextView)findViewById(R.id.register_account_btn);
		// Starts disabled and silver, matching the watcher's state for two empty fields.
		loginButton.setEnabled(false);
		loginButton.setBackgroundColor(getResources().getColor(R.color.silver));
		loginButton.setOnClickListener(this);
		registerView.setOnClickListener(this);
		forgetPasswordView.setOnClickListener(this);
		// Cached for onPause, which looks it up again if it is null.
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses any dialog still open from a login in progress.
		progressDialogCancel();
	}

	@Override
	public void onPause() {
		super.onPause();
		if (inputMethodManager == null) {
			inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		}
		// Hides the keyboard for whichever view holds focus when the screen is paused.
		if (this.getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(
					this.getCurrentFocus().getWindowToken(), 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
