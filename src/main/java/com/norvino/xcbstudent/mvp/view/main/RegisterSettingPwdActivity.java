/*
 * Lets a new user choose a password for the phone number passed in and submits it through the
 * presenter along one of two routes. initContentLayout reads the phone number and a fromPage flag
 * from the intent. The confirm button checks that both password fields match, shows a progress
 * dialog, and calls registerSettingPwd for 0 or getPlatInfoForWx for 1. The presenter reports back
 * through the toast methods and progressCancel, which closes that dialog. Activity results are
 * forwarded to the Umeng social SDK so it can finish any flow it started from this screen.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.mvp.presenter.main.IRegisterSettingPwdActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.main.RegisterSettingPwdActivityPresenter;
import com.norvino.xcbstudent.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

public class RegisterSettingPwdActivity extends BaseActivity implements IRegisterSettingPwdActivityView {

    public static final String FROM_PAGE_PARAM = "frompage";
    public static final String PHONE_NUMBER = "phone";
    /**
     * 0 means plain student registration and 1 means WeChat registration. The default 0 applies
     * when FROM_PAGE_PARAM is missing, and values other than 0 or 1 make the confirm button do
     * nothing.
     */
    private int fromPage = 0;
    /**
     * Shown in the header and sent with the password; it stays null if PHONE_NUMBER is missing
     * from the intent.
     */
    private String phoneNumber = null;


    private ImageView mBackButton;
    private TextView mTextTitle;
    private TextView mTxtPhone;
    private TextInputLayout mPassword;
    private TextInputEditText mEdPassword;
    private TextInputLayout mConfirmPassword;
    private TextInputEditText mConfirmEdPassword;
    private Button mConfirmButton;
    private IRegisterSettingPwdActivityPresenter mSettingPwdActivityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_register_setting_pwd);
        Intent intent = getIntent();
        this.fromPage = intent.getIntExtra(FROM_PAGE_PARAM, 0);
        this.phoneNumber = intent.getStringExtra(PHONE_NUMBER);
    }

    @Override
    protected void initView() {
        super.initView();
        mBackButton = (ImageView) findViewById(R.id.img_back);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTextTitle = (TextView) findViewById(R.id.txt_title);
        mTextTitle.setText("设置密码");
        mTxtPhone = (TextView) findViewById(R.id.txt_phone);
        mPassword = (TextInputLayout) findViewById(R.id.til_password);
        mEdPassword = (TextInputEditText) findViewById(R.id.et_pwd);
        mConfirmPassword = (TextInputLayout) findViewById(R.id.til_password_confirm);
        mConfirmEdPassword = (TextInputEditText) findViewById(R.id.et_pwd_confirm);
        mConfirmButton = (Button) findViewById(R.id.button_wx_login);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read at click time. The dialog opens only after they match, so a
                // mismatch never leaves a dialog open.
                String pwdStr = mEdPassword.getText().toString();
                String confirmPwdStr = mConfirmEdPassword.getText().toString();
                switch (fromPage) {
                    case 0:
                        //学员注册
                        if (isSamePwd(pwdStr,confirmPwdStr)) {
                            progressDialogShow("正在注册...");
                            mSettingPwdActivityPresenter.registerSettingPwd(
                                    RegisterSettingPwdActivity.this,phoneNumber,pwdStr);
                        }else {
                            ToastUtils.showMessage(RegisterSettingPwdActivity.this, "密码不相同");
                        }
                        break;

                    case 1:
                        //微信注册
                        if (isSamePwd(pwdStr,confirmPwdStr)) {
                            progressDialogShow("正在注册...");
                            mSettingPwdActivityPresenter.getPlatInfoForWx(RegisterSettingPwdActivity.this,
                                    phoneNumber,pwdStr);
                        }else {
                            ToastUtils.showMessage(RegisterSettingPwdActivity.this, "密码不相同");
                        }
                        break;

                    default:
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mTxtPhone.setText(phoneNumber);
        mSettingPwdActivityPresenter = new RegisterSettingPwdActivityPresenter(this);
    }

    /**
     * True only when both strings are non-empty and exactly equal, with no trimming and
     * case-sensitive comparison. "abc" and "abc " fail, and two empty fields also fail and get the
     * mismatch toast.
     */
    private boolean isSamePwd(String pwd,String confirmPwdStr) {

        boolean isSuccess = false;
        if (!TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirmPwdStr)
                && pwd.equals(confirmPwdStr)) {
            isSuccess = true;
        }
        return isSuccess;
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        ToastUtils.showMessage(this, msg,true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng SDK receive results of activities it launches from this screen, such as a
        // third-party authorization page; without this forwarding its callbacks would not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Interface hook that closes the dialog opened in the confirm click handler.
     */
    @Override
    public void progressCancel() {
        progressDialogCancel();
    }
}
