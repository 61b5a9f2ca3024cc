/*
 * Login screen that takes a phone number or email with a password, or starts WeChat authorization,
 * and routes the outcome back to whoever opened it. initContentLayout sets the layout and reads
 * the FROM_PAGE and URL_PRAM extras, initView wires widgets and listeners, and initData creates
 * the presenter. Clicks hand login and WeChat login to the presenter and register and
 * forgot-password to ControlJumpPage. The presenter answers through the ILoginActivityView
 * methods, and strFrom with mAdUrl decide which result code is set or which page opens before
 * finishing. Third-party auth state goes to ThirdAuthController on save, activity result and
 * destroy.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.third.ThirdAuthController;
import com.norvino.xcbstudent.mvp.presenter.main.ILoginActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.main.LoginActivityPresenter;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.umeng.socialize.utils.SocializeUtils;

/**
 * 平台登陆界面，包括常规登录和微信登录
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, ILoginActivityView {

    /**
     * Intent extra key for the caller tag; redirectPage, redirectBack and thirdLoginSuccess
     * compare it against bookcarui, msgui, discoverui and simulate_test_ui.
     */
    public final static String FROM_PAGE = "from";
    /**
     * Intent extra key for the ad page URL, opened after login only when the caller tag is
     * simulate_test_ui.
     */
    public final static String URL_PRAM = "urlPram";
    // 手机号或邮箱对应的EditText
    private EditText editUserName;
    // 密码对应的EditText
    private EditText editPwd;
    // 按钮（登录，忘记密码，注册，返回）
    private Button btnLogin;
    private TextView txtForgetPassword;
    private TextView txtRegister;
    private ImageView btnBack;
    // 来自登陆页面的哪里
    private String strFrom;
    /**
     * Overwritten in initContentLayout by getStringExtra, which gives null when the extra is
     * absent; every use goes through TextUtils.isEmpty, so null and empty both mean no ad page.
     */
    private String mAdUrl = "";
    /**
     * Runs the delayed scroll posted by scrollToBottom.
     */
    private Handler mHandler = new Handler();
    private ScrollView mScrollview;
    // 键盘管理器
    private InputMethodManager mSoftManager;
    private ImageButton mMobileClear;
    private ImageButton mPwdClear;
    // 微信登录的button
    private ImageView mWxLoginButton;

    /**
     * Separate from the BaseActivity progress dialog: this one covers only WeChat authorization,
     * shown in onstartForWx and closed by the complete, error and cancel callbacks.
     */
    private ProgressDialog dialog;

    /**
     * Created in initData; the login and WeChat click branches call it.
     */
    private ILoginActivityPresenter mLoginActivityPresenter;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        // Keeps the soft keyboard closed when the screen first opens, even if a text field takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.login_main);

        Intent intent = getIntent();
        // Either extra may be null when the caller did not set it.
        strFrom = intent.getStringExtra(FROM_PAGE);
        mAdUrl = intent.getStringExtra(URL_PRAM);
    }

    @Override
    protected void initView() {
        super.initView();
        mWxLoginButton = (ImageView) findViewById(R.id.wx_login_btn);
        mScrollview = (ScrollView) findViewById(R.id.login_scrollview);
        mMobileClear = (ImageButton) findViewById(R.id.login_mobile_input_pwd_clear);
        mMobileClear.setOnClickListener(this);
        mPwdClear = (ImageButton) findViewById(R.id.login_main_input_pwd_clear);
        mPwdClear.setOnClickListener(this);
        /**
         * 输入手机号
         */
        editUserName = (EditText) findViewById(R.id.login_mobile_number);
        editUserName.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);//editUserName键盘类型
        // The touch and focus listeners both scroll so the fields stay visible once the keyboard
        // opens; onTouch returns false so the EditText still handles the touch itself.
        editUserName.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollToBottom();
                return false;
            }
        });
        editUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToBottom();
                }
            }
        });
        editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button follows the username field only: empty text hides the clear
                // button and disables the button in grey, non-empty text shows the clear button
                // and re-enables it in green, with the isEnabled check avoiding a repaint on every
                // keystroke. btnLogin is assigned further down in initView, so this watcher relies
                // on no text change arriving before then.
                if (TextUtils.isEmpty(s.toString())) {
                    mMobileClear.setVisibility(View.INVISIBLE);
                    btnLogin.setEnabled(false);
                    btnLogin.setBackgroundColor(getResources().getColor(R.color.menu_press_color));
                } else {
                    mMobileClear.setVisibility(View.VISIBLE);
                    if (!btnLogin.isEnabled()) {
                        btnLogin.setEnabled(true);
                        btnLogin.setBackgroundColor(getResources().getColor(R.color.hatgreen));
                    }

                }
            }
        });
        /**
         * 输入密码
         */
        editPwd = (EditText) findViewById(R.id.login_pwd);
        editPwd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                scrollToBottom();
                return false;
            }
        });
        editPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    scrollToBottom();
                }
            }
        });
        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only toggles the password clear button; an empty password is caught later by
                // checkLoginBtn, not by disabling the button.
                if (TextUtils.isEmpty(s.toString())) {
                    mPwdClear.setVisibility(View.INVISIBLE);
                } else {
                    mPwdClear.setVisibility(View.VISIBLE);
                }

            }
        });


        /******************* 注册，登录，找回密码 *******************/
        btnLogin = (Button) findViewById(R.id.button_login);
        txtForgetPassword = (TextView) findViewById(R.id.forgetpassword);
        txtRegister = (TextView) findViewById(R.id.register);

        // Starts disabled because the username field starts empty; the username watcher turns it
        // on.
        btnLogin.setEnabled(false);
        btnLogin.setBackgroundColor(getResources().getColor(R.color.menu_press_color));

        // 设置登录监听
        btnLogin.setOnClickListener(this);
        txtRegister.setOnClickListener(this);
        txtForgetPassword.setOnClickListener(this);
        mWxLoginButton.setOnClickListener(this);

        // 键盘管理器
        mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        btnBack = (ImageView) findViewById(R.id.img_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectBack();
            }
        });

        // Created here for the WeChat callbacks; no message is set on it in this class.
        dialog = new ProgressDialog(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter receives this activity as its view and calls back through
        // ILoginActivityView.
        mLoginActivityPresenter = new LoginActivityPresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 退出软键盘
        if (mSoftManager == null) {
            mSoftManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // getCurrentFocus is null when no view holds focus, and then there is no window token to
        // hide the keyboard from.
        if (getCurrentFocus() != null) {
            mSoftManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any login progress dialog still showing so it does not outlive the activity
        // window.
        progressDialogCancel();
        // 第三方登录销毁
        ThirdAuthController.getInstance().onDestory(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存第三方登录状态
        ThirdAuthController.getInstance().onSaveInstanceState(this, outState);
    }

    @Override
    public void onClick(View view) {
        // Clearing a field with setText fires its TextWatcher, so clearing the username also hides
        // its clear button and disables login.
        switch (view.getId()) {
            case R.id.button_login:
                loginAction(view);
                break;
            case R.id.register:
                ControlJumpPage.registerUser(this);
                break;
            case R.id.forgetpassword:
                ControlJumpPage.forgetPassword(this);
                break;
            case R.id.wx_login_btn:
                mLoginActivityPresenter.wxloginCommit(this);
                break;
            case R.id.login_mobile_input_pwd_clear:
                editUserName.setText("");
                break;
            case R.id.login_main_input_pwd_clear:
                editPwd.setText("");
                break;
        }
    }

    /**
     * 检测数据的合法性
     */
    private boolean checkLoginBtn(String usrName, String pwd) {
        // Reports only the first missing value: with both empty the user sees the phone or email
        // prompt, not the password prompt; any empty value returns false.
        boolean valid = true;
        if (TextUtils.isEmpty(usrName) || TextUtils.isEmpty(pwd)) {
            if (TextUtils.isEmpty(usrName)) {
                ToastUtils.showMessage(this, "请输入手机号或邮箱", true);

            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showMessage(this, "请输入密码", true);
            }

            valid = false;
        }

        return valid;

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first ACTION_DOWN of back is handled here, so repeats and key-up go to super. A
        // first press shows a toast, sets isExit and schedules message 0 to clear it after 2000
        // ms; a second press inside that window ends the process with System.exit. Example:
        // presses at 0 s and 1.5 s exit, presses at 0 s and 2.5 s just show the toast twice.
        // Returning false keeps the default back handling from finishing the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isExit) {
                mExitHandler.removeMessages(0);
                System.exit(0);
            } else {
                Toast.makeText(this, "再按一次退出欢乐学车", Toast.LENGTH_SHORT).show();
                isExit = true;
                // Removing any pending message 0 first restarts the 2000 ms window instead of
                // stacking timers.
                mExitHandler.removeMessages(0);
                mExitHandler.sendEmptyMessageDelayed(0, 2000);
            }
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * True only during the 2000 ms after a first back press; the handler below resets it on
     * message 0.
     */
    private boolean isExit = false;
    private Handler mExitHandler = new Handler() {
        public void handleMessage(Message msg) {
            isExit = false;
        }
    };


    /**
     * 弹出软键盘后，调整页面
     */
    private void scrollToBottom() {
        // The 300 ms delay lets the layout adjust for the keyboard before scrolling; it then
        // scrolls down by the ScrollView's bottom coordinate so the lower part of the form shows.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScrollview.scrollTo(0, mScrollview.getBottom());
            }
        }, 300);
    }

    // ====================== 响应控件事件OR总函数 部分 =========================

    /**
     * 触发‘登录’
     *
     * @param view
     */
    private void loginAction(View view) {
        // 防留空过滤
        String username = editUserName.getText().toString();
        String password = editPwd.getText().toString();
        // Both values are encrypted with EncryptUtils before validation and before sending, so the
        // presenter receives only the encrypted forms; the keyboard is hidden only when
        // checkLoginBtn passes.
        String usernameEncrypt = EncryptUtils.encrpty(username);
        String psdEncrypt = EncryptUtils.encrpty(password);
        if (checkLoginBtn(usernameEncrypt, psdEncrypt)) {
            SysUtil.hideInput(view);
            mLoginActivityPresenter.loginCommit(this, usernameEncrypt, psdEncrypt);
        }
    }


    /*******************************************
     * 登陆之后的页面跳转
     *******************************************/

    /**
     * 登陆之后的页面跳转
     */
    public void redirectPage() {
        // Only a non-empty strFrom changes anything: bookcarui and discoverui set a result code
        // for MainActivity, msgui opens the message page, and simulate_test_ui opens the ad page
        // when mAdUrl is set; any other tag, or none, just finishes.
        if (!TextUtils.isEmpty(strFrom)) {
            if (strFrom.equals("bookcarui")) {
                setResult(MainActivity.ORDER_CAR_RESULT_CODE_FOR_LOGIN);
            } else if (strFrom.equals("msgui")) {
                ControlJumpPage.startMsgui(this);
            } else if (strFrom.equals("discoverui")) {
                setResult(MainActivity.DISCOVER_RESULT_CODE_FOR_LOGIN);
            } else if (strFrom.equals("simulate_test_ui")) {
                if (!TextUtils.isEmpty(mAdUrl)) {
                    ControlJumpPage.adWebviewWithsharePage(this, mAdUrl);
                }
            }
        }
        // Finishing in every branch returns to the caller, which then receives the result code set
        // above.
        finish();
    }



    /**********************返回按钮后的页面跳转*************************/

    /**
     * 点击返回按钮页面跳转
     */
    public void redirectBack() {
        // Mirrors redirectPage with back result codes; msgui and unknown tags set no result, so
        // the caller sees the default.
        if (!TextUtils.isEmpty(strFrom) && strFrom.equals("bookcarui")) {
            setResult(MainActivity.ORDER_CAR_RESULT_CODE_BACK);
        } else if (!TextUtils.isEmpty(strFrom) && strFrom.equals("discoverui")) {
            setResult(MainActivity.DISCOVER_RESULT_CODE_FOR_BACK);
        } else if (!TextUtils.isEmpty(strFrom) && strFrom.equals("simulate_test_ui")) {
            setResult(MainActivity.SIMULATE_RESULT_CODE_FOR_BACK);
        }
        finish();

    }

    @Override
    public void showProgressDailog() {
        progressDialogShow("正在登录......");
    }
    @Override
    public void hideProgressDailog() {
        progressDialogCancel();
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showMessage(this, errorMsg);
    }

    @Override
    public void showSuccessMsg(String successMsg) {
        ToastUtils.showMessage(this, successMsg, false);
    }


    /**************************************************
     ********************第三方回调********************
     **************************************************/

    /**
     * 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ThirdAuthController can handle results returned to this activity from
        // third-party authorization.
        ThirdAuthController.getInstance().onActivityForResult(this, requestCode, resultCode,
                data);
    }

    @Override
    public void onstartForWx() {
        SocializeUtils.safeShowDialog(dialog);
    }

    @Override
    public void onCompleteForWx() {
        SocializeUtils.safeCloseDialog(dialog);
        // The platform login uses the WeChat union ID read back from Storage, so it relies on that
        // ID having been stored before this callback runs.
        mLoginActivityPresenter.thirdLogin(LoginActivity.this, Storage.getWxUnionId());
    }

    @Override
    public void onErrorForWx(Throwable e) {
        SocializeUtils.safeCloseDialog(dialog);
        ToastUtils.showMessage(LoginActivity.this, "失败：" + e.getMessage());
    }

    @Override
    public void onCancelForWx() {
        SocializeUtils.safeCloseDialog(dialog);
        ToastUtils.showMessage(LoginActivity.this, "取消了");
    }

    @Override
    public void register() {
        ControlJumpPage.wxBindingRegister(this);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void thirdLoginSuccess() {
        // Unlike redirectPage, this sets no result and does not finish; it acts only for the
        // simulate_test_ui tag with a non-empty mAdUrl.
        if (!TextUtils.isEmpty(strFrom) && strFrom.equals("simulate_test_ui")) {
            if (!TextUtils.isEmpty(mAdUrl)) {
                ControlJumpPage.adWebviewWithsharePage(this, mAdUrl);
            }
        }
    }
}
