/*
 * Edits the personal signature, prefilled from the "signature" extra, and on save either stores it
 * locally ("result") or sends it to the server ("modify"). Save checks the text with regex first
 * and shows a message instead if the check fails. During a server send the save button is
 * disabled. It is re-enabled on success, on error, or when the progress dialog is cancelled
 * through onDialogCanced. sentSignature carries the sent text so the reused listener stores the
 * right value.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class SignatureActivity extends BaseActivity
{
	private ImageView imgBack;
	private TextView txtSave;
	private TextView txtTitle;
	private EditText editSignature;//签名

	UpdateUserInfoRequest updateUserInfoRequest = null;
	private String sentSignature;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		String signature = getIntent().getStringExtra("signature");
		editSignature.setText(signature);
	}

	@Override
	protected void initContentLayout()
	{
		super.initContentLayout();
		setContentView(R.layout.activity_signature);
	}

	@Override
	protected void initView()
	{
		imgBack = (ImageView) findViewById(R.id.img_back_btn);
		txtSave = (TextView) findViewById(R.id.txt_common_save_btn);
		txtTitle = (TextView) findViewById(R.id.txt_common_title);
		txtTitle.setText("个性签名");

		// Listeners are wired before editSignature is looked up, but they only use imgBack and
		// txtSave, which are already assigned by this point.
		setOnClickListener();

		editSignature = (EditText) findViewById(R.id.edit_signature);
		editSignature.setFocusable(true);
	}

	private void setOnClickListener()
	{
		imgBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_个性签名_返回");
				SignatureActivity.this.finish();
			}
		});

		txtSave.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String signature = editSignature.getText().toString();
				String type = getIntent().getStringExtra("type");
				UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_个性签名_保存");
				// regex rejects empty text and text over 50 characters. Only after that check does
				// the type choose between storing locally and sending; any other type does
				// nothing.
				if (regex(signature))
				{
					if (type.equals("result"))
					{
						Storage.setSignature(signature);
						SignatureActivity.this.finish();
					}
					else if(type.equals("modify"))
					{
						sendModifyInfoRequest(signature);
					}

				}else {
					ToastUtils.showMessage(SignatureActivity.this,"个性签名太长了！");
				}
			}
		});
	}

	/**
	 * Toggles the save button so a second tap cannot start another request while one is running.
	 */
	private void changeViewStatus(boolean enabled)
	{

		txtSave.setEnabled(enabled);

	}

	/**
	 * 发送修改个性签名请求
	 */
	private void sendModifyInfoRequest(String signature)
	{
		progressDialogShow("修改中...");

		if (updateUserInfoRequest == null)
		{
			updateUserInfoRequest = new UpdateUserInfoRequest(SignatureActivity.this);
			updateUserInfoRequest.setUiDataListener(new UIDataListener<ResultCodeBean>()
			{

				@Override
				public void onDataChanged(ResultCodeBean data)
				{
					progressDialogCancel();
					// The button is re-enabled before the screen closes, the same way it is on the
					// error path.
					changeViewStatus(true);
					ToastUtils.showMessage(SignatureActivity.this, "修改成功", true);
					// Reads the last sent value, not the parameter, because this listener is built once and
					// reused. A captured value would stay at the first signature sent.
					Storage.setSignature(sentSignature);
					SignatureActivity.this.finish();
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage)
				{
					progressDialogCancel();
					changeViewStatus(true);
					ToastUtils.showMessage(SignatureActivity.this, errorMessage);
				}
			});
		}

		// The button is disabled after the listener exists and just before the send. Either
		// callback, or onDialogCanced, turns it back on.
		changeViewStatus(false);

		UserUpdateInfo updateInfo = new UserUpdateInfo();
		updateInfo.setSignature(signature);
		// The text is recorded before the send so that onDataChanged stores exactly this text.
		sentSignature = signature;
		List params = UserManager.getInstance().getUserUpdateInfoParams(updateInfo);
		params.add(new BasicNameValuePair("pagename", "personalcenter"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));

		updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
	}

	private boolean regex(String str)
	{
		if (str.equals(""))
		{
			ToastUtils.showMessage(SignatureActivity.this, "昵称为空，请重新输入！");
			return false;
		}

		// The class holds digits plus \D, which matches every non-digit, so any character matches.
		// In effect only the length of 1 to 50 is checked: 50 characters pass and 51 fail.
		String regex = "[0-9a-zA-Z\\D一-龥]{1,50}";

		Pattern p = Pattern.compile(regex);
		Matcher m = p.matcher(str);
		// matches() requires the whole string to fit the pattern, not just a prefix.
		return m.matches();
	}

	@Override
	protected void onDialogCanced()
	{
		// Cancelling the progress dialog gives the save button back, so the user can try again.
		super.onDialogCanced();
		changeViewStatus(true);
	}
}
