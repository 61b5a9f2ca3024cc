/*
 * Lets the user submit a new email address to the user-info update endpoint and request a
 * verification code for the address already on record. initView wires the views and installs
 * watchers that toggle the done button through changeviewstatus, which uses setEnabled and alpha.
 * onClick dispatches back, done, the two clear buttons and the code button. modifyEmailRequest
 * disables done and shows a progress dialog, and either response callback or a cancelled dialog
 * re-enables it. Success also saves the submitted address to Storage and closes the screen. The
 * countdown button gets onCreate in initView and onDestroy when the activity is destroyed.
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
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 设置页面-绑定邮箱
 * 
 */
public class BindEmailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackBtn; // 返回按钮
    private TextView mTitle; // 标题
    /**
     * Shows the stored email; checkPhoneAndSendRequest reads this label's text as the target for
     * the verification code.
     */
    private TextView mPhoneNum; // 当前绑定的邮箱
    private EditText mEmailEdit;// 邮箱输入框
    private EditText mValidateCodeEdit;// 验证码输入框
    private ImageButton emailClear;// 清空邮箱
    private Button btnDone; // 完成
    private TimeButton btnSendMsg;// 获取验证码按钮

    private ImageButton validateCodeClear; // 清空验证码

    /** 网络层 **/
    private UpdateUserInfoRequest updateUserInfoRequest = null; // 用户信息修改
    /**
     * Captured at send time, so the success callback stores exactly what was sent, even if the
     * field is edited while the request is running.
     */
    private String mSentEmail = ""; // 最近一次提交的邮箱

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.setting_bind_email);
    }

    @Override
    protected void initView() {
        mBackBtn = (ImageView) this.findViewById(R.id.img_back);
        this.mBackBtn.setOnClickListener(this);
        this.btnDone = (Button) this.findViewById(R.id.btn_done);
        btnDone.setOnClickListener(this);
        // Done starts disabled; the watchers turn it on once the email field has text.
        changeviewstatus(false);
        mTitle = (TextView) this.findViewById(R.id.txt_title);
        this.mTitle.setText("绑定邮箱");
        mPhoneNum = (TextView) this.findViewById(R.id.bind_email_adress);
        // This label's text, not the address being typed, is what a code request is later sent to.
        mPhoneNum.setText(Storage.getEmail());
        emailClear = (ImageButton) findViewById(R.id.bind_email_input_clear);
        emailClear.setOnClickListener(this);
        mEmailEdit = (EditText) this.findViewById(R.id.bind_email_edit);
        mEmailEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the email field decides the button here. Any text enables done and empty
                // text disables it, whatever the code field holds.
                String validate = mValidateCodeEdit.getText().toString();
                if (TextUtils.isEmpty(s.toString())) {
                    emailClear.setVisibility(View.INVISIBLE);
                    changeviewstatus(false);
                } else {
                    emailClear.setVisibility(View.VISIBLE);
                    changeviewstatus(true);
                }
            }
        });// 设置TextWatcher

        validateCodeClear = (ImageButton) findViewById(R.id.bind_email_input_validate_code_clear);
        validateCodeClear.setOnClickListener(this);
        mValidateCodeEdit = (EditText) this.findViewById(R.id.bind_phone_validate_code);

        mValidateCodeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = mEmailEdit.getText().toString();
                if (TextUtils.isEmpty(s.toString())) {
                    validateCodeClear.setVisibility(View.INVISIBLE);
                    if (TextUtils.isEmpty(password)) {
                        changeviewstatus(false);
                    } else {
                        changeviewstatus(true);
                    }
                } else {
                    validateCodeClear.setVisibility(View.VISIBLE);
                }

            }
        });// 设置TextWatcher

        btnSendMsg = (TimeButton)this.findViewById(R.id.bind_email_button_send_msg);
        // The TimeButton receives a null Bundle, so it starts with no restored state.
        Bundle savedInstanceState = null;
        btnSendMsg.onCreate(savedInstanceState);
        btnSendMsg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_back:
            // 返回点击
            UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱_返回");
            finish();
            break;
        case R.id.btn_done:
            // 完成点击
            UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱_完成");
            modifyEmailRequest();
            break;
        case R.id.bind_email_input_clear:
            // setText("") already fires the email watcher, which disables done; the explicit call
            // repeats that state.
            this.mEmailEdit.setText("");
            changeviewstatus(false);
            break;
        case R.id.bind_email_input_validate_code_clear:
            // Clearing the code always disables done here, even if the email field still has text.
            // The next edit to the email field re-enables it.
            this.mValidateCodeEdit.setText("");
            changeviewstatus(false);
            break;
        case R.id.bind_email_button_send_msg:
            //点击获取验证码
            UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱_获取验证码");
            // The countdown and new label start only when a request was actually sent. With an
            // empty label nothing starts and a toast is shown instead.
            if(checkPhoneAndSendRequest())
            {
                btnSendMsg.onclickForTime();
                btnSendMsg.setTextAfter("重新获取");
            }
            break;
        }
    }

    /**
     * Returns true as soon as the code request is handed to UserInfoReqManager, before any reply
     * arrives. The reply is only toasted by the listener from getListener.
     */
    private boolean checkPhoneAndSendRequest()
    {
        final String phoneNumber = mPhoneNum.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber))
        {
            UserInfoReqManager.getInstance().sendVertifyCode(BindEmailActivity.this, phoneNumber, getListener());
            return true;
        }

        ToastUtils.showMessage(BindEmailActivity.this, "没有手机号码", false);
        return false;
    }

    /**
     * Builds a fresh listener on each call. Success toasts the server message and failure toasts
     * the error text, with no change to the button or the countdown.
     */
    private UIDataListener<ResultCodeBean> getListener()
    {
        return new UIDataListener<ResultCodeBean>() {

            @Override
            public void onDataChanged(ResultCodeBean bean)
            {
                ToastUtils.showMessage(BindEmailActivity.this, bean.getMsg(), true);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage)
            {
                ToastUtils.showMessage(BindEmailActivity.this, errorMessage, false);
            }

        };
    }

    /**
     * Uses setEnabled, so a disabled done button ignores taps; alpha 0.6 marks that state
     * visually.
     */
    private void changeviewstatus(boolean flag) {
        if (flag) {
            this.btnDone.setEnabled(true);
            this.btnDone.setAlpha(1.0f);
        } else {
            this.btnDone.setEnabled(false);
            this.btnDone.setAlpha(0.6f);
        }
    }

    /**
     * 功能:发送修改用户信息请求
     */
    private void modifyEmailRequest() {
        // Built once and reused; both callbacks dismiss the progress dialog and re-enable done
        // before reporting the result.
        if (this.updateUserInfoRequest == null) {
            // 初始化用户信息修改请求
            this.updateUserInfoRequest = new UpdateUserInfoRequest(this);
            this.updateUserInfoRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean bean) {
                    BindEmailActivity.this.progressDialogCancel();
                    changeviewstatus(true);
                    // Stores the email sent with the request.
                    Storage.setEmail(BindEmailActivity.this.mSentEmail + "");
                    ToastUtils.showMessage(BindEmailActivity.this, "修改成功,已发送邮件", true);
                    finish();
                }

                @Override
                public void onErrorHappened(int code, String errorMessage) {
                    BindEmailActivity.this.progressDialogCancel();
                    changeviewstatus(true);
                    ToastUtils.showMessage(BindEmailActivity.this, errorMessage, false);
                }
            });
        }

        // 发送修改用户信息请求
        changeviewstatus(false);
        // Done was disabled just above, so a second tap cannot send another update while the
        // dialog is up; a callback or a cancel reverses both.
        progressDialogShow("修改中...");
        UserUpdateInfo info = new UserUpdateInfo();
        this.mSentEmail = this.mEmailEdit.getText().toString();
        info.setEmail(this.mSentEmail);
        // Base parameters come from UserManager for an info object holding only the email.
        // corpcode, pagename and fromappid are appended to the returned list.
        List<NameValuePair> params = UserManager.getInstance().getUserUpdateInfoParams(info);
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("pagename", "bindemail"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        this.updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
    }

    /**
     * Cancelling the progress dialog re-enables done so the user can submit again.
     */
    @Override
    protected void onDialogCanced() {
        super.onDialogCanced();
        changeviewstatus(true);
    }
    
    /**
     * onDestroy回調函數
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the btnSendMsg.onCreate call made in initView.
        btnSendMsg.onDestroy();
    }
}
