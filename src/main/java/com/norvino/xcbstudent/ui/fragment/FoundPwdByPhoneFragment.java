/*
 * Runs the phone branch of password recovery in two steps. The timer button asks
 * UserInfoReqManager to text a verification code and starts its countdown only if a phone number
 * was entered. The next button sends phone, code, device IMEI and stored login identifiers to a
 * confirm endpoint; on success it opens SetNewPwdActivity with the phone number. confirmingPhone
 * carries that number from the send to the response. The TimeButton's lifecycle is started in
 * initView and ended in onDestroy.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.activity.SetNewPwdActivity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ConfrimValidateCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.SendVertifyCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FoundPwdByPhoneFragment extends BaseFragment implements View.OnClickListener {
	private Button btnNext;
	private ImageView imgClearCode;
	private ImageView imgClearPhone;
	private EditText editCode;
	private EditText editPhone;
	private TimeButton timebutton;
	private SendVertifyCodeRequest sendVertifyCodeRequest = null;
	private ConfrimValidateCodeRequest confrimValidateCodeRequest = null;
	/**
	 * Number of the confirm request in flight; written just before sending and read by the success
	 * callback.
	 */
	private String confirmingPhone = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_found_pwd_phone, container, false);
		initView(view);
		return view;
	}

	private void initView(View v) {
		editCode = (EditText) v.findViewById(R.id.edit_code);
		editPhone = (EditText) v.findViewById(R.id.edit_phone);
		imgClearCode = (ImageView) v.findViewById(R.id.img_clear_code);
		imgClearPhone = (ImageView) v.findViewById(R.id.img_clear_phone);
		btnNext = (Button) v.findViewById(R.id.btn_next);
		timebutton = (TimeButton) v.findViewById(R.id.timebutton);

		// Starts the timer button's lifecycle with no saved state; onDestroy ends it.
		timebutton.onCreate(null);
		// Next starts disabled because both fields start empty.
		changeSavePwdStatus(false);
		imgClearCode.setOnClickListener(this);
		imgClearPhone.setOnClickListener(this);
		timebutton.setOnClickListener(this);
		btnNext.setOnClickListener(this);

		editCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Clears and restores next based on this field alone, so typing a code enables
				// next even while the phone field is empty; the click check catches that case.
				if (!TextUtils.isEmpty(editable)) {
					imgClearCode.setVisibility(View.VISIBLE);
					changeSavePwdStatus(true);
				} else {
					imgClearCode.setVisibility(View.INVISIBLE);
					changeSavePwdStatus(false);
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
			public void afterTextChanged(Editable editable) {
				if (!TextUtils.isEmpty(editable)) {
					imgClearPhone.setVisibility(View.VISIBLE);
					// When the phone changes, next is enabled only if a code is already typed,
					// e.g. phone filled with an empty code leaves next disabled.
					if (TextUtils.isEmpty(editCode.getText().toString())) {
						changeSavePwdStatus(false);
					} else {
						changeSavePwdStatus(true);
					}
				} else {
					imgClearPhone.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.img_clear_phone:
				editPhone.setText("");
				// Clearing either field disables next directly, besides what the watcher does.
				changeSavePwdStatus(false);
				break;
			case R.id.img_clear_code:
				editCode.setText("");
				changeSavePwdStatus(false);
				break;
			case R.id.timebutton: // 获取验证码
				// The countdown starts only when a request was dispatched; an empty phone shows a
				// toast and leaves the button ready to press again.
				if (checkPhoneAndSendRequest()) {
					timebutton.onclickForTime();  //计时开始
					timebutton.setTextAfter("重新获取");
				}
				break;
			case R.id.btn_next: // 下一步
				String phone = editPhone.getText().toString();
				String code = editCode.getText().toString();
				// Both fields must be non-empty; whitespace-only text passes this check.
				if (checkConfirmBtn(phone, code)) {
					confirmCodeRequest(phone, code);
				}
				break;
		}

	}

	/**
	 * 检验用户是否输入了手机号，并发送请求验证码请求
	 */
	private boolean checkPhoneAndSendRequest() {
		// Returns true once the request is handed off, not when the server answers; the answer
		// arrives through getListener.
		boolean isSucesss = false;
		String phoneNum = editPhone.getText().toString();
		if (editPhone != null && !TextUtils.isEmpty(editPhone.getText().toString())) {
			isSucesss = true;
			UserInfoReqManager.getInstance().sendVertifyCode(getActivity(), phoneNum, getListener());
		} else {
			ToastUtils.showMessage(getActivity(), "请输入手机号码", false);
		}
		return isSucesss;
	}

	/**
	 * 返回发送验证码的接口回调
	 */
	private UIDataListener<ResultCodeBean> getListener() {
		// A new listener for each send; success toasts the server's message, errors toast the
		// error text.
		return new UIDataListener<ResultCodeBean>() {
			@Override
			public void onDataChanged(ResultCodeBean resObj) {
				ToastUtils.showMessage(getActivity(), resObj.getMsg(), true);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				ToastUtils.showMessage(getActivity(), errorMessage, false);
			}
		};
	}

	/**
	 * 检验用户是否输入了手机号和验证码，找回密码的第一步操作
	 */
	private boolean checkConfirmBtn(String phoneNum, String validateCode) {
		boolean isSucess = false;
		// Phone is checked first, so with both fields empty only the phone prompt is shown.
		if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(validateCode)) {
			isSucess = true;
		} else if (TextUtils.isEmpty(phoneNum)) {
			ToastUtils.showMessage(getActivity(), "请输入手机号码", false);
		} else if (TextUtils.isEmpty(validateCode)) {
			ToastUtils.showMessage(getActivity(), "请输入短信验证码", false);
		}
		return isSucess;
	}

	private void confirmCodeRequest(String phoneNum, String validateCode) {
		// Progress is shown and next is disabled to block duplicate submits until one of the
		// callbacks runs.
		progressDialogShowMessage("加载中。。。");
		changeSavePwdStatus(false);
		// Request and listener are built on the first confirm only; later confirms reuse them and
		// just update confirmingPhone and the parameters.
		if (confrimValidateCodeRequest == null) {
			confrimValidateCodeRequest = new ConfrimValidateCodeRequest(getActivity());

			confrimValidateCodeRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(final ResultCodeBean resultObj) {
					progressDialogCancelMsg();
					// Both callbacks dismiss progress and re-enable next, so the user can retry
					// after an error or come back after the new-password screen.
					changeSavePwdStatus(true);
					Intent intent = new Intent(getActivity(), SetNewPwdActivity.class);
					// The phone is the one that was sent for confirmation, not read from the field
					// when the response arrives.
					intent.putExtra("phone", confirmingPhone);
					startActivity(intent);
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					progressDialogCancelMsg();
					changeSavePwdStatus(true);
					ToastUtils.showMessage(getActivity(), errorMessage, false);
				}
			});
		}

		// Set before sending so the success callback passes this request's number, not whatever
		// the field holds by then.
		confirmingPhone = phoneNum;
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("phone", phoneNum));
		params.add(new BasicNameValuePair("codeval", validateCode));
		params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
		params.add(new BasicNameValuePair("pagename", "resetpassword"));
		params.add(new BasicNameValuePair("fromappid", "student"));

		confrimValidateCodeRequest.sendGETRequest(SystemParams.MOBILE_CONFIRM_VERIFYCODE_URL, params);
	}

	/**
	 * 改变下一步按钮的状态，可用时字体为白色，不可用时为灰色
	 */
	private void changeSavePwdStatus(boolean canUse) {
		// Enabled shows white text, disabled shows gray, alongside blocking taps.
		btnNext.setEnabled(canUse);

		if (canUse) {
			btnNext.setTextColor(getResources().getColor(R.color.white));
		} else {
			btnNext.setTextColor(getResources().getColor(R.color.text_gray));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the timer button's lifecycle after the fragment's own teardown.
		timebutton.onDestroy();
	}

}
