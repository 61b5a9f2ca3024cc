/*
 * Edits the personal signature. The input is prefilled from the signature extra, and Save
 * validates it and sends it through the user-info update request. The save button is disabled
 * while a request is out, and re-enabled on any response or when the progress dialog is cancelled.
 * On success the local user is updated, and result 2500 carries the sent text in modifySignature
 * with toUpdatePurpose 4.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.base.BaseRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.bean.UpdateUserInfoResponseInfo;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class SignatureActivity extends BaseActivity {

	private ImageView backButton;
	private TextView saveButton;
	private TextView titleView;
	EditText signatureInput;

	// 请求修改个性签名
	UpdateUserInfoRequest updateRequest = null;
	// 最近一次发送的个性签名
	private String sentSignature = null;


	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		signatureInput = (EditText) findViewById(R.id.signature_input);
		saveButton = (TextView) findViewById(R.id.submit_text_view);
		titleView = (TextView) findViewById(R.id.title_text_view);

		titleView.setText("个性签名");
	}


	/**
	 * The listener is attached on the first call only, so the response reads sentSignature, which
	 * is set just before each send, rather than this call's parameter.
	 */
	private void updateSignature(final String signature) {
		progressDialogShow("修改中...");
		if (null == updateRequest) {
			updateRequest = new UpdateUserInfoRequest(SignatureActivity.this);
			updateRequest.setUiDataListener(new UIDataListener<BaseRequest>() {
				@Override
				public void responseCallback(BaseRequest obj) {
					// Re-enabled before the error code is checked, so a failed save can be tried
					// again.
					setSaveEnabled(true);
					UpdateUserInfoResponseInfo updateResponse = ((UpdateUserInfoRequest) obj).getResponseInfo();
					switch (updateResponse.getErrorcode()) {
						case SystemParams.STATUS_CODE_SUCCEED:
							progressDialogDismiss();
							// The saved value is the signature that was sent with the request,
							// not the current content of the input.
							String savedSignature = sentSignature;
							UserManager.getInstance().initUser(savedSignature);
							Intent intent = new Intent(SignatureActivity.this , ModifyUserInfoActivity.class).putExtra("modifySignature",savedSignature).putExtra("toUpdatePurpose",4);
							setResult(2500,intent);
							finish();
							break;
						default:
							Toast.makeText(SignatureActivity.this, updateResponse.getMsgbox(), Toast.LENGTH_SHORT).show();
							progressDialogDismiss();
							break;
					}
				}
			});
		}

		// Disabled before sending, so further taps start no new request until a response or a
		// dialog cancel re-enables it.
		setSaveEnabled(false);
		UserUpdateInfo updateData = new UserUpdateInfo();
		updateData.setSignature(signature);
		sentSignature = signature;
		List<BasicNameValuePair> params = UserManager.getInstance().getUserUpdateInfoParams(updateData);// 将修改信息添加到参数中
		params.add(new BasicNameValuePair("pagename", "personalcenter"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
		updateRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
	}

	private void setSaveEnabled(boolean state) {
		saveButton.setEnabled(state);
	}


	private void bindListeners() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String newSignature = signatureInput.getText().toString();
				if (isValidNickname(newSignature)) {
					updateSignature(newSignature);
				}
			}
		});
	}

	/**
	 * An empty string shows a toast and returns false without reaching the pattern.
	 */
	final boolean isValidNickname(String nickname) {
		if (nickname.equals("")) {
			ToastUtils.showMessage(SignatureActivity.this, "昵称为空，请重新输入！");
			return false;
		}
		// The class holds \D, which is every non-digit, alongside 0-9, so the pattern accepts any
		// text of 1 to 50 characters. For example, 51 characters returns false with no toast, and
		// nothing is sent.
		Pattern p = Pattern.compile("[0-9a-zA-Z\\D\u4e00-\u9fa5]{1,50}");
		Matcher m = p.matcher(nickname);
		return m.matches();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_signature);
		initViews();
		String signature = getIntent().getStringExtra("signature");
		signatureInput.setText(signature);
		bindListeners();
	}

	/**
	 * Cancelling the progress dialog re-enables Save, so the user can try again without waiting
	 * for the response.
	 */
	@Override
	protected void onDialogCanced() {
		super.onDialogCanced();
		setSaveEnabled(true);
	}
}
