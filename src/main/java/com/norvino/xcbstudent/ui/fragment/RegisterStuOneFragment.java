/*
 * Handles the first step of student registration. The fragment collects a phone number, an SMS
 * verification code and a password, and hands the phone and password to the host activity once the
 * server accepts the code. Three text watchers keep each field's clear icon and the next-step
 * button in sync, and the button is enabled only while all three fields hold text. The send-code
 * button asks UserInfoReqManager for a code and starts the TimeButton countdown. The next-step
 * button checks the input locally, then sends a GET confirmation whose success callback calls
 * OnNextStepListener.nextStep and stores the phone.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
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
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ConfrimValidateCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *
 *         类说明：注册第一步
 */
public class RegisterStuOneFragment extends BaseFragment implements View.OnClickListener{

    //公共变量
    private Button btnNextStep;
    private TimeButton timeButton;
    //第一步
    private EditText editPhone, editCode, editPwd;
    private ImageView imgClearPhone, imgClearCode, imgClearPwd;
    //Activity接口对象
    private OnNextStepListener onNextStepListener;
    //数据对象
    private ConfrimValidateCodeRequest confrimValidateCodeRequest = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_register_stu_one, container, false);
        initView(layout);

        return layout;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The cast throws ClassCastException if the host activity does not implement
        // OnNextStepListener, so any activity that shows this fragment must implement it; the
        // listener is only used after the code is confirmed.
        onNextStepListener = (OnNextStepListener) activity;
    }

    /**
     * 方法名称：initView()
     * 功能描述：初始化View
     */
    private void initView(View layout) {
        //第一步初始化
        editPhone = (EditText) layout.findViewById(R.id.register_mobile_number);
        editCode = (EditText) layout.findViewById(R.id.register_auth_code);
        editPwd = (EditText) layout.findViewById(R.id.register_pwd);
        imgClearCode = (ImageView) layout.findViewById(R.id.img_clear_code);
        imgClearPhone = (ImageView) layout.findViewById(R.id.img_clear_phone);
        imgClearPwd = (ImageView) layout.findViewById(R.id.img_clear_pwd);
        btnNextStep = (Button) layout.findViewById(R.id.register_next_step);
        timeButton = (TimeButton) layout.findViewById(R.id.button_send_msg);
        //设置点击事件
        timeButton.onCreate(null);
        // These texts are shown during the countdown and before it starts; after the first send,
        // onClick replaces the idle text with a resend label.
        timeButton.setTextAfter("秒后重发").setTextBefore("获取验证码");
        timeButton.setOnClickListener(this);
        imgClearPwd.setOnClickListener(this);
        imgClearCode.setOnClickListener(this);
        imgClearPhone.setOnClickListener(this);
        btnNextStep.setOnClickListener(this);

        //设置键盘监听事件
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each of the three watchers applies the same rule from its own field's side: an
                // empty field hides its clear icon and disables the button, otherwise the button
                // is enabled only if the other two fields also hold text. For example, with phone
                // and code filled and the password empty the button stays disabled, and typing one
                // password character enables it.
                if(TextUtils.isEmpty(s.toString())) {    //如果为空，则不显示删除键
                    imgClearPwd.setVisibility(View.GONE);
                    setIsEnableNextStep(false);
                } else {
                    imgClearPwd.setVisibility(View.VISIBLE);
                    String phone = editPhone.getText().toString();
                    String code = editCode.getText().toString();
                    if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                        setIsEnableNextStep(false);
                    } else {
                        setIsEnableNextStep(true);
                    }
                }
            }
        });
        // Same rule as the password watcher, with the phone as the edited field and the code and
        // password as the other two.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())) {    //如果为空，则不显示删除键
                    imgClearPhone.setVisibility(View.GONE);
                    setIsEnableNextStep(false);
                } else {
                    imgClearPhone.setVisibility(View.VISIBLE);
                    String code = editCode.getText().toString();
                    String pwd = editPwd.getText().toString();
                    if(TextUtils.isEmpty(code) || TextUtils.isEmpty(pwd)) {
                        setIsEnableNextStep(false);
                    } else {
                        setIsEnableNextStep(true);
                    }
                }
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())) {    //如果为空，则不显示删除键
                    imgClearCode.setVisibility(View.GONE);
                    setIsEnableNextStep(false);
                } else {
                    imgClearCode.setVisibility(View.VISIBLE);
                    String phone = editPhone.getText().toString();
                    String pwd = editPwd.getText().toString();
                    if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                        setIsEnableNextStep(false);
                    } else {
                        setIsEnableNextStep(true);
                    }
                }
            }
        });
    }

    /**
     * 方法名称: onClick()
     * 功能描述: 点击事件
     * @param view
     */
    @Override
    public void onClick(View view) {

        // All clickable views share this handler and are told apart by view id; a clear icon only
        // empties its field, and the watcher on that field then hides the icon and disables the
        // next-step button.
        switch (view.getId()) {
            //获取验证码
            case R.id.button_send_msg:

                String phone = editPhone.getText().toString();
                // Only emptiness is checked here, not the number's format; an empty number shows a
                // prompt without starting the countdown.
                if(!TextUtils.isEmpty(phone)) {
                    UserInfoReqManager.getInstance().sendVertifyCode(getActivity(), phone, getListener());//发送验证码
                    // The countdown starts as soon as the request is handed off, without waiting
                    // for the server reply handled in getListener.
                    timeButton.onclickForTime();
                    timeButton.setTextBefore("重新获取");
                } else {
                    ToastUtils.showMessage(getActivity(), "请输入手机号", false);
                }
                break;
            //清楚电话
            case R.id.img_clear_phone:
                editPhone.setText("");
                break;
            //清除验证码
            case R.id.img_clear_code:
                editCode.setText("");
                break;
            //清除密码
            case R.id.img_clear_pwd:
                editPwd.setText("");
                break;

            case R.id.register_next_step:    //下一步确认验证码

                String phoneText = editPhone.getText().toString();//手机号
                String code = editCode.getText().toString();//验证码
                String pwd = editPwd.getText().toString();//密码
                // Phone and code must both be non-empty before the password is checked; a password
                // that fails regex shows the invalid-password toast and nothing is sent.
                if(checkPhoneAndCode(phoneText, code)) {
                    if(regex(pwd)) {
                        confrimPhoneAndcode(phoneText, code, pwd);//发送确认验证码
                    } else {
                        ToastUtils.showMessage(getActivity(),"密码不合法，请重新输入", false);
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 方法名称: getListener()
     * 功能描述: 获取验证码监听事件
     * @return 返回验证码监听对象
     */
    private UIDataListener<ResultCodeBean> getListener() {

        // Both callbacks only toast: success shows the server message and failure shows the error
        // text, and neither changes the countdown.
        UIDataListener<ResultCodeBean> uiDataListener = new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean result) {

                ToastUtils.showMessage(getActivity(), result.getMsg(), true);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {

                ToastUtils.showMessage(getActivity(), errorMessage, false);
            }
        };

        return uiDataListener;
    }

    /**
     * 方法名称: checkPhoneAndCode()
     * 功能描述: 第一步，检测手机号和验证码
     * @param phone 手机号
     * @param code  验证码
     */
    private boolean checkPhoneAndCode(String phone, String code) {

        // Both checks always run, so with phone and code both empty the user gets two prompts in a
        // row.
        boolean phoneResult = false;
        boolean codeResult = false;

        if(TextUtils.isEmpty(phone)) {
            phoneResult = false;
            ToastUtils.showMessage(getActivity(), "请输入手机号码", true);
        } else {
            phoneResult = true;
        }

        if(TextUtils.isEmpty(code)) {
            codeResult = false;
            ToastUtils.showMessage(getActivity(), "请输入验证码", true);
        } else {
            codeResult = true;
        }

        return phoneResult && codeResult;
    }

    /***
     * 方法名称: regex()
     * 功能描述: 正则表达式
     * @param pwd
     * @return
     */
    private boolean regex(String pwd) {

        // An empty password gets its own prompt and returns false before the pattern is compiled.
        if(pwd.equals("")) {
            ToastUtils.showMessage(getActivity(), "请输入密码！", false);
            return false;
        }

        // The character class combines letters, digits and \D (any non-digit), so every character
        // is accepted and only the length of 6 to 32 decides the match; for example "abc12" (5
        // characters) fails and "abc123" passes, because matches() requires the whole string to
        // fit.
        String REGEX_PASSWORD = "[a-zA-Z0-9\\D]{6,32}";//6-32位密码
        Pattern pattern = Pattern.compile(REGEX_PASSWORD);
        Matcher matcher = pattern.matcher(pwd);
        boolean matches = matcher.matches();
        if(!matches) {
            return false;
        }

        return true;
    }

    /**
     * 方法名称: confrimPhoneAndcode()
     * 功能描述: 第一步：发送确认验证码
     * @param phone 手机号
     * @param code  验证码
     * @param pwd   密码
     */
    private void confrimPhoneAndcode(final String phone, final String code, final String pwd) {

        // A fresh request object and listener are built on every tap and replace the field; the
        // phone and password used in the callback are the values captured at tap time, not re-read
        // from the fields.
        confrimValidateCodeRequest = new ConfrimValidateCodeRequest(getActivity());
        confrimValidateCodeRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean bean) {

                // The host is notified before the phone is written to Storage, so code inside
                // nextStep that read Storage.getPhone would see the previous value.
                onNextStepListener.nextStep(phone, pwd);
                Storage.setPhone(phone);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {

                ToastUtils.showMessage(getActivity(), errorMessage, false);
            }
        });

        // These are the query parameters for the confirmation; the password is not sent at this
        // step and is only held for nextStep.
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("codeval", code));
        params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        // Appending "" turns the stored corp code into its string form, whatever its type.
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "register"));

        confrimValidateCodeRequest.sendGETRequest(SystemParams.MOBILE_CONFIRM_VERIFYCODE_URL, params);
    }

    /**
     * 方法名称:  setIsEnableNextStep()
     * 功能描述： 设置下一步按钮是否可点击
     * @param isEnable 是否可点击
     */
    private void setIsEnableNextStep(boolean isEnable) {

        // Enabled state and text colour change together, so the button looks disabled whenever it
        // cannot be pressed; getActivity() must be non-null, which holds while the fragment is
        // attached.
        if(isEnable) {
            btnNextStep.setEnabled(true);
            btnNextStep.setTextColor(getActivity().getResources().getColor(R.color.white));
        } else {
            btnNextStep.setEnabled(false);
            btnNextStep.setTextColor(getActivity().getResources().getColor(R.color.text_gray));
        }
    }

    /** 接口回调函数，注册第二步 */
    public interface OnNextStepListener {

        /**
         * This is called with the exact phone and password that passed confirmation, so the host
         * can pass them on to the second step.
         */
        void nextStep(String phone, String pwd);
    }
}
