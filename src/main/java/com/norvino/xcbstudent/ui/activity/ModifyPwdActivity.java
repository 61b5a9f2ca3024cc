/*
 * Lets the logged-in user change the password by entering the old one and a new one. Text watchers
 * on both fields enable the save button only while both hold text, and changeViewStatus also dims
 * the button when it is disabled. Tapping save sends encrypted old and new passwords in a POST
 * through a lazily created request. Its listener closes the progress dialog, re-enables the button
 * and toasts the result, finishing the screen on success.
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
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ModifyPwdRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ModifyPwdActivity extends BaseActivity implements View.OnClickListener {
	private ImageView imgBack;
	private EditText editOldPwd;//旧密码
	private EditText editNewPwd;//新密码
	private ImageView imgClearNew;
	private ImageView imgClearOld;
	private Button btnSave;
	
	/**
	 * Created on the first save tap and reused afterwards, so its listener is attached only once.
	 */
	ModifyPwdRequest modifyPwdRequest = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.setting_edit_pwd);
	}

	@Override
	protected void initView() {
		imgBack = (ImageView) findViewById(R.id.img_back);
		editNewPwd = (EditText) findViewById(R.id.edit_new_pwd);
		editOldPwd = (EditText) findViewById(R.id.edit_old_pwd);
		imgClearNew = (ImageView) findViewById(R.id.new_clear);
		imgClearOld = (ImageView) findViewById(R.id.old_clear);
		btnSave = (Button) findViewById(R.id.btn_save);
		
		TextView txtTitle = (TextView) findViewById(R.id.txt_title);
		txtTitle.setText("修改密码");
		
		imgBack.setOnClickListener(this);
		btnSave.setOnClickListener(this);
		imgClearNew.setOnClickListener(this);
		imgClearOld.setOnClickListener(this);
		
		// Both watchers apply the same rule from opposite sides: save is enabled only when this
		// field and the other one both hold text. For example, old "abc" with an empty new field
		// leaves save disabled, and typing one character into the new field enables it.
		editOldPwd.addTextChangedListener(new TextWatcher() {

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
				if (!TextUtils.isEmpty(s)) {
					String strNewPwd = editNewPwd.getText().toString();
					if (!TextUtils.isEmpty(strNewPwd)) {
						changeViewStatus(true);
					} else {
						changeViewStatus(false);
					}
				} else {
					changeViewStatus(false);
				}
			}
		});
		
		editNewPwd.addTextChangedListener(new TextWatcher() {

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
				if (!TextUtils.isEmpty(s)) {
					String strOldPwd = editOldPwd.getText().toString();
					if (!TextUtils.isEmpty(strOldPwd)) {
						changeViewStatus(true);
					} else {
						changeViewStatus(false);
					}
				} else {
					changeViewStatus(false);
				}
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.btn_save:
			String strNewPwd = editNewPwd.getText().toString();
			String strOldPwd = editOldPwd.getText().toString();
			// Arguments go new first and old second, matching the parameter order of
			// modifyPwdRequest.
			modifyPwdRequest(strNewPwd, strOldPwd);
			break;
		case R.id.new_clear:
			// Clearing a field triggers its watcher, which disables save because that field is now
			// empty.
			editNewPwd.setText("");
			break;
		case R.id.old_clear:
			editOldPwd.setText("");
			break;
		}
	}
	
	/**
	 * 设置保存按钮是否可用
	 * @param status
	 * @return void
	 */
	private void changeViewStatus(boolean status){
		// A disabled button is drawn at 60% opacity and an enabled one at full opacity.
		btnSave.setEnabled(status);
		if(status){
			btnSave.setAlpha(1.0f);
		}else{
			btnSave.setAlpha(0.6f);
		}
	}
	
	/**
	 * 修改密码请求
	 * 
	 *@return void
	 */
	private void modifyPwdRequest(String strNewPwd, String strOldPwd) {
		// Save is disabled while the request is in flight, so repeated taps cannot send it again
		// until a callback re-enables the button.
		progressDialogShow("修改密码中...");
		changeViewStatus(false);

		if (modifyPwdRequest == null) {
			modifyPwdRequest = new ModifyPwdRequest(this);
			modifyPwdRequest
					.setUiDataListener(new UIDataListener<ResultCodeBean>() {

						@Override
						public void onErrorHappened(int errorCode,
								String errorMessage) {
							progressDialogCancel();
							changeViewStatus(true);
							ToastUtils.showMessage(ModifyPwdActivity.this,errorMessage,false);
						}

						@Override
						public void onDataChanged(ResultCodeBean data) {
							progressDialogCancel();
							changeViewStatus(true);
							// A null reply ends with the dialog closed and save enabled but no
							// message shown, and the screen stays open.
							if (data == null)
								return;
							ToastUtils.showMessage(ModifyPwdActivity.this,data.getMsg(),true);
							finish();
						}
					});
		}

		progressDialogShow("修改密码中...");
		changeViewStatus(false);

		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// The user id comes already encrypted from Storage, and both passwords pass through
		// EncryptUtils before they are added.
		String userId = Storage.getLoginUseridEncrypt();
		params.add(new BasicNameValuePair("userid", userId));
		String password = EncryptUtils.encrpty(strNewPwd);
		params.add(new BasicNameValuePair("password", password));
		String oldpassword = EncryptUtils.encrpty(strOldPwd);
		params.add(new BasicNameValuePair("oldpassword", oldpassword));
		// Appending an empty string turns the stored corp code into text, whatever its type.
		String corpCode = Storage.getLoginCorpcode() + "";
		params.add(new BasicNameValuePair("corpcode", corpCode));
		params.add(new BasicNameValuePair("pagename", "modifypassword"));
		params.add(new BasicNameValuePair("fromappid", "student"));

		modifyPwdRequest.sendPostRequest(SystemParams.MODIFY_PWD_URL, params);
	}
}
