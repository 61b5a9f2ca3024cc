/*
 * Shows account settings: the stored email, phone and ID card, plus entries for password, about
 * and logout. Each tap first logs a UMeng count under the same event key, then acts. The three
 * bind screens are started for a result with request codes 100, 200 and 300, and onActivityResult
 * re-reads Storage for the matching row when they return.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.util.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private TextView hiddenView;
	private ImageView backButton;
	private TextView aboutView;// 关于学车宝
	private TextView logoutView;// 退出账号

	private RelativeLayout emailLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout idCardLayout;
	private TextView emailText;
	private TextView phoneText;
	private TextView idCardText;

	private TextView passwordView;

	private void initViews() {
		logoutView = (TextView) findViewById(R.id.log_out_view);
		logoutView.setOnClickListener(this);

		emailLayout = (RelativeLayout) findViewById(R.id.account_safe_email_layout);
		emailText = (TextView) findViewById(R.id.account_safe_email_text_view);
		// The stored email, phone and ID card are shown only when non-empty; otherwise each text
		// view keeps its text from the layout.
		if (!(TextUtils.isEmpty(Storage.getEmail())))
			emailText.setText(Storage.getEmail());
		emailLayout.setOnClickListener(this);

		phoneLayout = (RelativeLayout) findViewById(R.id.account_safe_phone_layout);
		phoneText = (TextView) findViewById(R.id.account_safe_phone_text_view);
		if (!(TextUtils.isEmpty(Storage.getPhone())))
			phoneText.setText(Storage.getPhone());
		phoneLayout.setOnClickListener(this);

		idCardLayout = (RelativeLayout) findViewById(R.id.account_safe_idcard_layout);
		idCardText = (TextView) findViewById(R.id.account_safe_idcard_text_view);
		if (!(TextUtils.isEmpty(Storage.getLoginIdcard())))
			idCardText.setText(Storage.getLoginIdcard());
		idCardLayout.setOnClickListener(this);

		passwordView = (TextView) findViewById(R.id.pwd_title_view);
		passwordView.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title_text_view);
		titleView.setText("设置");
		hiddenView = (TextView) findViewById(R.id.submit_text_view);
		// The shared title bar's submit view is hidden; nothing is submitted from this screen.
		hiddenView.setVisibility(View.GONE);
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		aboutView = (TextView) findViewById(R.id.about_view);
		aboutView.setOnClickListener(this);
	}

	/**
	 * Refreshes by request code alone and ignores resultCode, so a bind screen closed without
	 * changes still re-reads Storage. The email shows only once emailisauth is 1; otherwise the
	 * row reads 待验证, even if an address is stored.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (requestCode == 100) {
			if (Storage.getEmailisauth() == 1)
				emailText.setText(Storage.getEmail());
			else
				emailText.setText("待验证");
		} else if(requestCode == 200) {
			phoneText.setText(Storage.getPhone());
		} else if (requestCode == 300){//绑定身份证
			idCardText.setText(Storage.getLoginIdcard());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		initViews();
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.about_view:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_关于欢乐学车");
			intent = new Intent(SettingActivity.this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.back_button:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_返回");
			finish();
			break;
		case R.id.log_out_view:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_退出登录");
			// Logs out through UserManager before closing settings.
			UserManager.getInstance().logout(SettingActivity.this);
			finish();
			break;
		case R.id.account_safe_email_layout:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱");
			startActivityForResult(new Intent(SettingActivity.this, BindEmailActivity.class), 100);
			break;
		case R.id.account_safe_phone_layout:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定手机");
			startActivityForResult(new Intent(SettingActivity.this, BindModifyPhone.class), 200);
			break;
		case R.id.account_safe_idcard_layout:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定身份证");
			//检查当前用户状态，是否认证，若未认证则可以修改，反之已认证不允许修改
			if(Storage.getRole() == 0 ) {
				// Request code 300 makes onActivityResult refresh the ID card row when the binder
				// returns.
				startActivityForResult(new Intent(SettingActivity.this, BindIdCardActivity.class), 300);
			} else {
				ToastUtils.showMessage(this,"已认证用户，无法修改",true);
			}
			break;
		case R.id.pwd_title_view:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_修改密码");
			startActivity(new Intent(SettingActivity.this, ModifyPwdActivity.class));
			break;
		default:
			break;
		}
	}
}
