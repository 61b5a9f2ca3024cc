/*
 * Binds the current WeChat sign-in to an existing account using a mobile number and password.
 * onViewCreated wires the login button and creates the presenter. onClickLogin validates both
 * fields, marks each invalid one on its TextInputLayout, and calls thirdBindingByUser with the
 * hosting activity only when both pass. The presenter answers through the toast methods or
 * startMainActivity.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.mvp.presenter.main.IWxLoginFragmentPresenter;
import com.norvino.xcbstudent.mvp.presenter.main.WxLoginFragmentPresenter;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 微信登录界面
 */

public class WxLoginframgent extends BaseFragment implements IWxLoginFragmentView {

    public static WxLoginframgent newInstance(int position) {
        WxLoginframgent fragment = new WxLoginframgent();
        Bundle args = new Bundle();
        args.putInt(WxBindingRegisterFragment.FRAGMENT_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    private TextInputLayout mMobileTil;
    private TextInputLayout mPasswordTil;
    private TextInputEditText mEtMobile;
    private TextInputEditText mEtPassword;
    private Button mLoginBtn;
    private IWxLoginFragmentPresenter mWxLoginFragmentPresenter;
    public WxLoginframgent() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wx_login_input,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMobileTil = (TextInputLayout) view.findViewById(R.id.til_mobile);
        mPasswordTil = (TextInputLayout) view.findViewById(R.id.til_password);
        mEtMobile = (TextInputEditText) view.findViewById(R.id.et_mobile);
        mEtPassword = (TextInputEditText) view.findViewById(R.id.et_pwd);
        mLoginBtn = (Button) view.findViewById(R.id.button_wx_login);
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickLogin();
            }
        });
        mWxLoginFragmentPresenter = new WxLoginFragmentPresenter(this);
    }

    /**
     * Both checks run before returning, so an invalid mobile and an empty password are flagged
     * together, and a field that now passes has its old error cleared.
     */
    public void onClickLogin() {
        if (!verifyMobile()){
            mMobileTil.setErrorEnabled(true);
            mMobileTil.setError("手机号格式错误");
        }else {
            mMobileTil.setErrorEnabled(false);
        }

        if (isEmptyPwd()){
            mPasswordTil.setErrorEnabled(true);
            mPasswordTil.setError("密码不能为空");
        }else {
            mPasswordTil.setErrorEnabled(false);
        }

        // Both checks are evaluated again here and re-read the fields. The result matches the
        // checks above because nothing changes the text in between.
        if (!verifyMobile() || isEmptyPwd()) {
            return;
        }

        String mobileStr = mEtMobile.getText().toString();
        String passwordStr = mEtPassword.getText().toString();
        mWxLoginFragmentPresenter.thirdBindingByUser(getActivity(),mobileStr,passwordStr);

    }

    /**
     * Through matches(), the whole text must be a 1 followed by exactly ten digits, 11 characters
     * in all. "10000000000" passes, while a ten-digit number, a leading +86 or surrounding spaces
     * fail. The pattern is compiled on each call.
     */
    public boolean verifyMobile() {
        String regex = "1\\d{10}";
        Pattern pattern = Pattern.compile(regex);
        String mobileStr = mEtMobile.getText().toString();
        Matcher matcher = pattern.matcher(mobileStr);
        return matcher.matches();
    }

    /**
     * Only a zero-length password counts as empty; a password made only of spaces passes.
     */
    public boolean isEmptyPwd() {
        String pwdStr = mEtPassword.getText().toString();
        return TextUtils.isEmpty(pwdStr);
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
     * Starts MainActivity from the given context rather than the fragment's activity. It clears
     * any activities above an existing MainActivity in the task and adds the extra "wx_login" set
     * to 4.
     */
    @Override
    public void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("wx_login", 4);
        context.startActivity(intent);
    }
}
