/*
 * Registers a new account for a WeChat sign-in once the user proves they own a mobile number. The
 * code button asks the presenter to send a code to the entered number and starts the TimeButton
 * countdown. The next button validates the number and the code, shows a progress dialog, and
 * passes both to verifyphoneNumber. The presenter reports back through the toast methods and
 * dialogCancel, which closes that dialog.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.mvp.presenter.main.IWxRegisterFragmentPresenter;
import com.norvino.xcbstudent.mvp.presenter.main.WxRegisterFragmentPresenter;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WxRegisterFragment extends BaseFragment implements IWxRegisterFragmentView {

    public static WxRegisterFragment newInstance(int position) {
        WxRegisterFragment fragment = new WxRegisterFragment();
        Bundle args = new Bundle();
        args.putInt(WxBindingRegisterFragment.FRAGMENT_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    private TextInputLayout mMobileTil;
    private TextInputEditText mEtMobile;
    private TextInputLayout mVerifyCodeTil;
    private TextInputEditText mEtVerifyCode;
    private TimeButton mVerifyCodeBtn;
    private Button mNextBtn;
    private IWxRegisterFragmentPresenter mWxRegisterFragmentPresenter;

    public WxRegisterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wx_register_input, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMobileTil = (TextInputLayout) view.findViewById(R.id.til_mobile);
        mEtMobile = (TextInputEditText) view.findViewById(R.id.et_mobile);
        mVerifyCodeTil = (TextInputLayout) view.findViewById(R.id.til_verifycode);
        mEtVerifyCode = (TextInputEditText) view.findViewById(R.id.wx_input_verifycode);
        mNextBtn = (Button) view.findViewById(R.id.next_wx_register_btn);
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickNext();
            }
        });
        mWxRegisterFragmentPresenter = new WxRegisterFragmentPresenter(this);
        mVerifyCodeBtn = (TimeButton) view.findViewById(R.id.register_verifycode_btn);
        mVerifyCodeBtn.onCreate(null);
        mVerifyCodeBtn.setTextAfter("秒后重发").setTextBefore("获取验证码");
        mVerifyCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends whatever the mobile field holds, since its format is checked only in
                // onClickNext. The countdown starts right after the request is made, whatever the
                // request's outcome.
                String phoneNumber = mEtMobile.getText().toString();
                mWxRegisterFragmentPresenter.verifyCode(getActivity(),phoneNumber);
                mVerifyCodeBtn.onclickForTime();
                // Replaces the idle label given at setup with a retry label for later requests.
                mVerifyCodeBtn.setTextBefore("重新获取");
            }
        });

    }

    /**
     * Stops at the first failure, unlike the login page. A bad mobile returns before the code
     * field is checked, so the code field keeps any earlier error until the mobile passes.
     */
    public void onClickNext() {
        if (!verifyMobile()) {
            mMobileTil.setErrorEnabled(true);
            mMobileTil.setError("手机号格式错误");
            return;
        } else {
            mMobileTil.setErrorEnabled(false);
        }

        if (isEmptyVerifyCode()) {
            mVerifyCodeTil.setErrorEnabled(true);
            mVerifyCodeTil.setError("验证码不能为空");
            return;
        } else {
            mVerifyCodeTil.setErrorEnabled(false);
        }

        String phoneNumber = mEtMobile.getText().toString();
        String verifyCode = mEtVerifyCode.getText().toString();
        // Shown only after both checks pass; dialogCancel is the hook that closes it.
        progressDialogShowMessage("正在注册......");
        mWxRegisterFragmentPresenter.verifyphoneNumber(getActivity(),phoneNumber,verifyCode);

    }

    /**
     * Uses the same rule as the login page: the whole text must be a 1 followed by exactly ten
     * more digits, so "10000000000" passes and "1000000000" fails. The pattern is compiled on each
     * call.
     */
    public boolean verifyMobile() {
        String regex = "1\\d{10}";
        Pattern pattern = Pattern.compile(regex);
        String mobileStr = mEtMobile.getText().toString();
        Matcher matcher = pattern.matcher(mobileStr);
        return matcher.matches();
    }

    /**
     * Checks only for zero length; the code's content and length are not validated here.
     */
    public boolean isEmptyVerifyCode() {
        String verifyCodeStr = mEtVerifyCode.getText().toString();
        return TextUtils.isEmpty(verifyCodeStr);
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showMessage(getActivity(), msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        ToastUtils.showMessage(getActivity(), msg, true);
    }

    /**
     * Closes the dialog opened in onClickNext.
     */
    @Override
    public void dialogCancel() {
        progressDialogCancelMsg();
    }
}
