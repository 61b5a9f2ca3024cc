/*
 * Edits the ID card number and saves it through the shared user-update request. Submitting first
 * rejects an empty field with a toast; otherwise it disables the submit control, shows a progress
 * dialog and sends the number in a UserUpdateInfo. Cancelling the dialog enables submit again.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class BindIdCardActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageView backButton;
	/**
	 * The title bar's right-hand text acts as the submit button; enabling or disabling it changes
	 * only its enabled flag, with no alpha change.
	 */
	private TextView submitButton;
	private TextView titleView;
	EditText idCardEdit;
	ImageButton clearButton;

	/**
	 * Built on first submit and reused, keeping the listener attached when it was created.
	 */
	private UpdateUserInfoRequest updateRequest = null;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.img_back);
		backButton.setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.btn_right);
		submitButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText("修改身份证");

		clearButton = (ImageButton) findViewById(R.id.ib_clear_idcard);
		clearButton.setOnClickListener(this);
		idCardEdit = (EditText) findViewById(R.id.et_idcard);
		idCardEdit.addTextChangedListener(new IdCardWatcher(this));
	}

	/**
	 * Package-private and final, so other classes in this package can call it.
	 */
	final void setSubmitEnabled(boolean isEnable) {
		submitButton.setEnabled(isEnable);
	}

	/**
	 * Only emptiness is checked, so any non-empty text passes whatever its format.
	 */
	private boolean validateIdCard() {
		boolean isValid = true;
		if (TextUtils.isEmpty(idCardEdit.getText().toString())) {
			isValid = false;
			ToastUtils.showMessage(this, "请输入身份证号", true);
		}
		return isValid;
	}

	private void submit() {
		if (validateIdCard()) {
			updateIdCard();
		}
	}

	/**
	 * Submit stays disabled from here until onDialogCanced runs; the parameters come from
	 * UserManager for an info object carrying only the ID card number, and then the plain corpcode
	 * and pagename "personalcenter" are appended.
	 */
	private void updateIdCard() {
		if (updateRequest == null) {
			updateRequest = new UpdateUserInfoRequest(this);
			updateRequest.setUiDataListener(new UpdateIdCardListener(this));
		}
		setSubmitEnabled(false);
		progressDialogShow("修改中...");
		UserUpdateInfo info = new UserUpdateInfo();
		info.setIdcard(idCardEdit.getText().toString());
		List<BasicNameValuePair> params = UserManager.getInstance()
				.getUserUpdateInfoParams(info);
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()
				+ ""));
		params.add(new BasicNameValuePair("pagename", "personalcenter"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		updateRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定身份证_返回");
			finish();
			break;
		case R.id.ib_clear_idcard:
			// Clearing the field leaves submit enabled; an empty field is caught later by
			// validateIdCard.
			idCardEdit.setText("");
			break;
		case R.id.btn_right:
			UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定身份证_完成");
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_idcard);
		initViews();
	}

	@Override
	protected void onDialogCanced() {
		// Re-enables submit after the dialog opened by updateIdCard is cancelled.
		super.onDialogCanced();
		setSubmitEnabled(true);
	}
}
