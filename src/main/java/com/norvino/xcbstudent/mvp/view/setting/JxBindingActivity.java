/*
 * Collects a verification code for the stored phone number and sends a bind request for one
 * school, identified by the corpCode passed in the Intent. The verification button asks the
 * presenter for a code. The bind button validates both fields, shows a progress dialog and hands
 * the phone, code, corpCode and user token to the presenter. Results come back through
 * dailogcancel, bindingJxSuccess and the message callbacks. On success the activity returns
 * RESULT_OK to the list screen that opened it and closes.
 */
package com.norvino.xcbstudent.mvp.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.mvp.presenter.setting.IJxBindingActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.setting.JxBindingActivityPresenter;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.regex.Pattern;

/**
 * 绑定驾校
 */

public class JxBindingActivity extends BaseActivity implements IJxBindingActivityView {
    public static final int BINDING_REQUEST_CODE = 100;
    /**
     * Intent extra key carrying the school's corpCode as an int.
     */
    public static final String CORPCODE_PARAMS = "corpCode";//驾校代码
    private TextView mTitleView;
    private ImageView mBackBtn;
    private TextInputLayout mMobileTil;
    private TextInputEditText mEtMobile;
    private TextInputLayout mVerifyCodeTil;//设置验证码UI
    private TextInputEditText mEtVerifyCode;
    private Button mBindingBtn;
    private TimeButton mVerifyCodeBtn;
    private IJxBindingActivityPresenter mPresenter;//P层
    /**
     * Read from the Intent in initContentLayout, 0 when the extra is missing, and sent as a
     * string, e.g. 1234 becomes "1234".
     */
    private int corpCode;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_jx_binding_input);
        corpCode = getIntent().getIntExtra(CORPCODE_PARAMS,0);
    }

    @Override
    protected void initView() {
        super.initView();
        mBackBtn = (ImageView) findViewById(R.id.common_layout_img_back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleView = (TextView) findViewById(R.id.common_layout_title);
        mTitleView.setText("绑定驾校");
        mMobileTil = (TextInputLayout) findViewById(R.id.til_mobile);
        mEtMobile = (TextInputEditText) findViewById(R.id.et_mobile);
        mEtMobile.setText(Storage.getPhone());
        // The field is prefilled from Storage and disabled, so the user cannot edit it; the stored
        // number is what gets validated and sent.
        mEtMobile.setEnabled(false);
        mVerifyCodeTil = (TextInputLayout) findViewById(R.id.til_verifycode);//验证码输入框布局
        mEtVerifyCode = (TextInputEditText) findViewById(R.id.wx_input_verifycode);//获取输入的输入的验证码
        mBindingBtn = (Button) findViewById(R.id.jx_binding_btn);//绑定按钮
        mBindingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickBinding();
            }
        });
        mVerifyCodeBtn = (TimeButton) findViewById(R.id.register_verifycode_btn);
        mVerifyCodeBtn.onCreate(null);
        mVerifyCodeBtn.setTextAfter("秒后重发").setTextBefore("获取验证码");
        mVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            //点击请求验证码
            @Override
            public void onClick(View view) {
                // Requests a code for the displayed number without validating it, then calls
                // onclickForTime and switches the before-label so it reads 重新获取 from then on.
                String mobile = mEtMobile.getText().toString();
                mPresenter.verifyCode(JxBindingActivity.this, mobile);
                mVerifyCodeBtn.onclickForTime();
                mVerifyCodeBtn.setTextBefore("重新获取");
            }
        });
    }

    /**
     * 点击绑定驾校
     */
    private void onClickBinding() {
        //判断手机号码输入是否正确
        if (!verifyMobile()){
            mMobileTil.setErrorEnabled(true);
            mMobileTil.setError("手机号格式错误");
        } else {
            mMobileTil.setErrorEnabled(false);
        }
        //判断验证码是有否为空
        if (isEmptyVerifyCode()){
            mVerifyCodeTil.setErrorEnabled(true);
            mVerifyCodeTil.setError("验证码不能为空");
        } else {
            mVerifyCodeTil.setErrorEnabled(false);
        }
        // Both checks above run before this return so both fields can show their errors at once;
        // the request goes out only when the phone matches and the code is non-empty.
        if (!verifyMobile() || isEmptyVerifyCode()) {
            return;
        }
        String mobile = mEtMobile.getText().toString();
        String verifycode = mEtVerifyCode.getText().toString();
        // The dialog stays up until dailogcancel is called.
        progressDialogShow("正在绑定......");
        mPresenter.bindingJx(JxBindingActivity.this,mobile,verifycode,corpCode+"",Storage.getUserToken());
    }

    /**
     * 判断手机号码输入是否正确
     */
    public boolean verifyMobile() {
        // matches() tests the whole string: exactly 11 digits starting with 1, so 13800000000
        // passes while 12345 or +8613800000000 fail.
        Pattern pattern = Pattern.compile("1\\d{10}");
        return pattern.matcher(mEtMobile.getText().toString()).matches();
    }

    /**
     * 判断验证码是是否为空
     */
    public boolean isEmptyVerifyCode(){
        // Only emptiness is checked; whitespace-only text counts as a code.
        return TextUtils.isEmpty(mEtVerifyCode.getText().toString());
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here, after initView has wired listeners that call mPresenter; those listeners
        // only run on later clicks, so the field is set by then.
        mPresenter = new JxBindingActivityPresenter(this);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        ToastUtils.showMessage(this, msg, true);
    }

    @Override
    public void bindingJxSuccess() {
        // RESULT_OK is what makes JxBindingListActivity refresh its list in onActivityResult.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void dailogcancel() {
        progressDialogCancel();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
