/*
 * Takes a new password for the phone number passed in the "phone" extra, checks its length and
 * posts it to the server with phone and password encrypted, then opens the login screen and closes
 * on success. A TextWatcher calls changeSavePwdStatus so the save button is enabled only while the
 * field has text. The button is also disabled while a request is in flight and re-enabled when the
 * response or error arrives. The clear icon empties the field, which fires the watcher, hiding the
 * icon and disabling the button again.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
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
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.NewPassWordRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SetNewPwdActivity extends BaseActivity {
	private EditText editPwd;
	private Button btnSave;
	private ImageView imgClear;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_set_new_pwd);
	}
	@Override
	protected void initView() {
		editPwd = (EditText) findViewById(R.id.edit_newpwd);
		btnSave = (Button) findViewById(R.id.btn_savepwd);
		imgClear = (ImageView) findViewById(R.id.clear_pwd);
		// Declared final so the click listener below can capture it.
		final String phone = getIntent().getStringExtra("phone");

		btnSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String pwd1 = editPwd.getText().toString();
				boolean isPwd = regex(pwd1);
				if (isPwd) {
					newPassWordRequest(phone, pwd1);
				} else {
					ToastUtils.showMessage(SetNewPwdActivity.this, "密码格式不对，请重新输入");
				}
			}
		});

		// The button starts disabled; the watcher enables it once text is typed.
		changeSavePwdStatus(false);

		editPwd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// INVISIBLE rather than GONE keeps the icon's space in the layout, so the field
				// does not shift as it appears and disappears.
				if (TextUtils.isEmpty(s.toString())) {
					imgClear.setVisibility(View.INVISIBLE);
					changeSavePwdStatus(false);
				} else {
					imgClear.setVisibility(View.VISIBLE);
					changeSavePwdStatus(true);
				}
			}
		});

		imgClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editPwd.setText("");
			}
		});
	}

	private boolean regex(String pwd) {
		// An empty field shows its own prompt here, and the caller then shows the format message
		// as well; normally this is not reached because the button is disabled while the field is
		// empty.
		if (pwd.equals("")) {
			ToastUtils.showMessage(SetNewPwdActivity.this, "请输入新密码!");
			return false;
		} else {
			// 6 to 16 characters
			Pattern p = Pattern.compile("[a-zA-Z0-9\\D]{6,16}");
			Matcher m = p.matcher(pwd);
			boolean bool = m.matches();
			if (bool) {
				return bool;
			} else {
				return bool;
			}
		}
	}

	/**
	 * Created on first use and reused, so the listener is attached once.
	 */
	private NewPassWordRequest newPassWordRequest = null;

	private void newPassWordRequest(String phone, String pwd) {
		progressDialogShow("修改密码中...");
		if (newPassWordRequest == null) {
			newPassWordRequest = new NewPassWordRequest(
					SetNewPwdActivity.this);

			newPassWordRequest
					.setUiDataListener(new UIDataListener<ResultCodeBean>() {
						@Override
						public void onDataChanged(ResultCodeBean data) {
							progressDialogCancel();
							// The button is re-enabled on both success and error so the user can
							// retry.
							changeSavePwdStatus(true);
							// A null result only closes the dialog and leaves the user on this
							// screen.
							if (data != null) {
								ToastUtils.showMessage(
										SetNewPwdActivity.this,
										data.getMsg(), true);
								ControlJumpPage.startLogin(SetNewPwdActivity.this);
								finish();
							}
						}

						@Override
						public void onErrorHappened(int code, String msg) {
							progressDialogCancel();
							changeSavePwdStatus(true);
							ToastUtils.showMessage(SetNewPwdActivity.this,
									msg, false);
						}

					});
		}
		// Disabled before sending so a second tap cannot submit twice while the request is
		// pending.
		changeSavePwdStatus(false);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// Phone and password are encrypted before being added; userid comes from storage already
		// in encrypted form.
		String mTelephone = EncryptUtils.encrpty(phone);
		String mPassword = EncryptUtils.encrpty(pwd);
		params.add(new BasicNameValuePair("phone", mTelephone));
		params.add(new BasicNameValuePair("newpassword", mPassword));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage
				.getLoginCorpcode() + ""));
		params.add(new BasicNameValuePair("pagename", "resetpassword"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		newPassWordRequest.sendPostRequest(SystemParams.FINDPWDBYPHONE, params);
	}

	private void changeSavePwdStatus(boolean bool) {
		// A disabled button is also dimmed to 0.6 alpha so its state is visible.
		btnSave.setEnabled(bool);
		if (bool) {
			btnSave.setAlpha(1.0f);
		} else {
			btnSave.setAlpha(0.6f);
		}
	}
}
