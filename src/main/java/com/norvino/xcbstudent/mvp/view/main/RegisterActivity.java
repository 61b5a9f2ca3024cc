/*
 * Registration screen that checks a mobile number and a verification code before handing both to
 * the presenter. The code button asks the presenter to send a code and starts the TimeButton
 * countdown; the next button validates both fields, shows a progress dialog and calls
 * verifyphoneNumber. The IRegisterActivityView methods let the presenter show messages and close
 * that dialog through dailogCancel.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.mvp.presenter.main.IRegisterActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.main.RegisterActivityPresenter;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 平台验证码注册界面
 */
public class RegisterActivity extends BaseActivity implements IRegisterActivityView {

    // 手机号
    private TextInputEditText mEtMobile;

    // 验证码
    private TextInputEditText mEtVerifyCode;

    // 下一步（注册按钮）
    private Button mNextBtn;

    // 返回按钮
    private ImageView mBackBtn;

    // 重新获取验证码(点击按钮)
    private TimeButton mVerifyCodeBtn;

    // 输入有效的手机号错误提示
    private TextInputLayout mMobileTil;

    // 验证码不能为空的错误提示
    private TextInputLayout mVerifyCodeTil;

    /**** Presenter层 ****/
    private IRegisterActivityPresenter mRegisterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_register_input);
    }

    @Override
    protected void initView() {
        super.initView();

        /**
         * 注册界面点击下一步
         */
        mMobileTil = (TextInputLayout) findViewById(R.id.til_mobile);
        mVerifyCodeTil = (TextInputLayout) findViewById(R.id.til_verifycode);

        mEtMobile = (TextInputEditText) findViewById(R.id.et_mobile);
        mEtVerifyCode = (TextInputEditText) findViewById(R.id.register_input_verifycode);
        mNextBtn = (Button) findViewById(R.id.next_register_btn);
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickNext();
            }
        });

        /**
         * 注册界面获取验证码
         */
        mVerifyCodeBtn = (TimeButton) findViewById(R.id.register_verifycode_btn);
        mVerifyCodeBtn.onCreate(null);
        mVerifyCodeBtn.setTextAfter("秒后重发").setTextBefore("获取验证码");
        mVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The raw mobile text goes to the presenter without running verifyMobile, and the
                // countdown starts in the same click whatever the request's outcome; setTextBefore
                // then replaces the first label set above with the re-fetch text.
                String mobile = mEtMobile.getText().toString();
                mRegisterPresenter.verifyCode(RegisterActivity.this, mobile);
                mVerifyCodeBtn.onclickForTime();
                mVerifyCodeBtn.setTextBefore("重新获取");
            }

        });

        mBackBtn = (ImageView) findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                SysUtil.hideInput(view);
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        mRegisterPresenter = new RegisterActivityPresenter(this);
    }

    /**
     * 注册----填写手机号码后，点击下一步
     */
    public void onClickNext() {

        // 验证手机号是否有效
        if (!verifyMobile()) {
            mMobileTil.setErrorEnabled(true);
            mMobileTil.setError("手机号格式错误");
            return;
        }
        mMobileTil.setErrorEnabled(false);


        // 验证码是否为空
        if (isEmptyVerifyCode()) {
            mVerifyCodeTil.setErrorEnabled(true);
            mVerifyCodeTil.setError("验证码不能为空");
            return;
        }
        mVerifyCodeTil.setErrorEnabled(false);

        String mobile = mEtMobile.getText().toString();
        String verifyCode = mEtVerifyCode.getText().toString();

        // 网络连接
        progressDialogShow("正在注册......");
        mRegisterPresenter.verifyphoneNumber(this, mobile, verifyCode);
    }


    /**************************************************
     **************** 注册的业务逻辑（输入各项的检查规则） **************************************************
     **************************************************/

    /**
     * 手机号码是否有效
     *
     * @return
     */
    public boolean verifyMobile() {
        // matches requires the whole text to fit a 1 followed by exactly ten digits. Example:
        // 12345678901 passes, while 1234567890 (ten digits) or 22345678901 fail, as do spaces or a
        // +86 prefix.
        Pattern pattern = Pattern.compile("1\\d{10}");
        Matcher matcher = pattern.matcher(mEtMobile.getText().toString());
        return matcher.matches();
    }

    /**
     * 验证码输入框是否为空
     *
     * @return
     */
    public boolean isEmptyVerifyCode() {
        // Only emptiness is checked here; any text, including spaces, counts as a code.
        return TextUtils.isEmpty(mEtVerifyCode.getText().toString());
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showMessage(this, errorMsg);
    }

    @Override
    public void showSuccessMsg(String successMsg) {
        ToastUtils.showMessage(this, successMsg, true);
    }

    @Override
    public void dailogCancel() {
        progressDialogCancel();
    }
}
