/*
 * A two-step sign-up screen. Step one sends an SMS code to the typed phone number and then
 * verifies the code with the server. When verification succeeds, the first layout is hidden and
 * the second is shown, where nickname, sex and password are collected and posted as a
 * registration. The three request objects are built once in onCreate. Each one's listener closes
 * the progress dialog and then either toasts a message or moves the flow forward. A successful
 * registration stores the ids and phone in Storage, opens ImproveInformationActivity and finishes
 * this screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.TimeButton;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ConfrimValidateCodeRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.RegisterRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.SendVertifyCodeRequest;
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
 * 注册页面
 *
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener{

    /**
     *手机号码 验证码
     */
    private EditText editPhoneNum,editAuthCode;
    /**
     * 密码
     */
    private EditText editPwd;
    /**
     * 第二个页面的完成
     */
    private Button  btnRegisterDone;
    private ImageView imgRegisterBack;
    /**
     *倒计时
     */
    private TimeButton btnSendMsg;
    private TextView txtNickname;
    //性别
    private TextView txtSex;
    /**
     * 请求对象
     */
    private SendVertifyCodeRequest sendVertifyCodeRequest;
    private ConfrimValidateCodeRequest confrimValidateCodeRequest;
    private RegisterRequest registerRequest;

    /**
     * The two step panels. Only the verify-code success listener changes their visibility, hiding
     * registerOne and showing registerTwo; nothing in this class switches back.
     */
    private RelativeLayout registerOne,registerTwo;
    //性别常量
    private static final int SEX=1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initView();
        // Builds the three requests and their listeners once; the listeners read registerOne,
        // registerTwo and editPhoneNum, which initView has already assigned.
        Request();
	}
	
    @Override
    protected void onStart() {
        super.onStart();
        //昵称
        String nickname = Storage.getNickname();
        // The nickname screen is started without a result, so the label is reread from Storage on
        // every onStart, including when returning from that screen.
        txtNickname.setText(nickname);

    }

    private void initView() {
    	
    	editPhoneNum = (EditText) findViewById(R.id.register_mobile_number);
    	editAuthCode = (EditText) findViewById(R.id.register_auth_code);
    	btnNext = (Button) findViewById(R.id.register_next_step);
    	//获取验证码按钮
    	btnSendMsg=(TimeButton) findViewById(R.id.button_send_msg);
    	// Paired with btnSendMsg.onDestroy() in onDestroy, so the countdown button follows the
    	// activity's lifecycle.
    	btnSendMsg.onCreate(null);
    	txtNickname=(TextView) findViewById(R.id.register_nickname);
    	txtSex = (TextView) findViewById(R.id.register_sex);
    	editPwd = (EditText) findViewById(R.id.register_pwd);
        btnRegisterDone = (Button) findViewById(R.id.register_done);

    	registerOne = (RelativeLayout) findViewById(R.id.register_layout_one);
    	registerTwo = (RelativeLayout) findViewById(R.id.register_layout_two);

        imgRegisterBack=(ImageView) findViewById(R.id.img_register_back);

        editPhoneNum.setFocusable(true);
        editPhoneNum.setFocusableInTouchMode(true);
        // Puts the cursor in the phone field when the screen opens, since the phone number is the
        // first input the flow needs.
        editPhoneNum.requestFocus();
        // Both setters return the TimeButton, which lets the calls chain.
        btnSendMsg.setTextAfter("秒后重新获取").setTextBefore("点击获取验证码");
	}

    private void Request() {
        sendVertifyCodeRequest = new SendVertifyCodeRequest(this);
        sendVertifyCodeRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean data) {
                // Every request helper shows a progress dialog before sending, so each listener
                // callback, success or error, cancels it first.
                progressDialogCancel();
                if (data!=null){
                    // Only the server's message is shown; the countdown was already started in
                    // onClick regardless of the outcome.
                    ToastUtils.showMessage(RegisterActivity.this, data.getMsg(), true);
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                progressDialogCancel();
                ToastUtils.showMessage(RegisterActivity.this, errorMessage, false);
            }
        });
        confrimValidateCodeRequest = new ConfrimValidateCodeRequest(this);
        confrimValidateCodeRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean data) {
                progressDialogCancel();
                // The response body is not read; any successful verification moves the user to
                // step two.
                registerOne.setVisibility(View.GONE);
                registerTwo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                progressDialogCancel();
                ToastUtils.showMessage(RegisterActivity.this, errorMessage, false);
            }
        });
        registerRequest = new RegisterRequest(this);
        registerRequest.setUiDataListener(new UIDataListener<OwnerEntity>() {
            @Override
            public void onDataChanged(OwnerEntity data) {
                progressDialogCancel();
                //注册用户
                Storage.setLoginUserid(data.getUserid());
                Storage.setLoginStudentId(data.getStudentid());
                Storage.setPhone(editPhoneNum.getText().toString());
                Intent inInfo = new Intent(RegisterActivity.this, ImproveInformationActivity.class);
                startActivity(inInfo);
                finish();
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                progressDialogCancel();
                // Uses the two-argument toast overload, unlike the other error handlers.
                ToastUtils.showMessage(RegisterActivity.this, errorMessage);
            }
        });
    }

    @Override
	public void onClick(View v) {
		
		 switch (v.getId()) {
         case R.id.img_register_back:
        	 UMengConstants.addUMengCount("v440_other_login_registeredAccountOne","登录_注册账号界面一_返回");
             // Leaving from step one clears any stored user data before closing.
             Storage.clearUserData();
             finish();
             break;
         case R.id.button_send_msg:
        	 UMengConstants.addUMengCount("v440_other_login_registeredAccountOne","登录_注册账号界面一_获取验证码");
        	 // The countdown starts only when the phone field was non-empty and the code request
        	 // was actually sent.
        	 if (checkPhoneAndSendRequest()) {
        		 btnSendMsg.onclickForTime();
        	 }
			break;
		 case R.id.register_next_step:
			 UMengConstants.addUMengCount("v440_other_login_registeredAccountOne","登录_注册账号界面一_注册账号界面二");
			 String mPhoneNum = editPhoneNum.getText().toString();
			 String vertifyCode = editAuthCode.getText().toString();
			 // Verification is requested only when both phone and code are non-empty;
			 // checkConfirmBtn shows the toast otherwise.
			 if (checkConfirmBtn(mPhoneNum, vertifyCode)){
			     progressDialogShow("正在请求数据。。。");
			     confirmCodeRequest(mPhoneNum, vertifyCode);
             }
			 break;
         case R.id.register_nickname_layout:
             Intent inNickName = new Intent(this, NickNameActivity.class);
             inNickName.putExtra("type", "result");
             // Passes the current nickname and the "result" type to the nickname screen; the new
             // value comes back through Storage in onStart.
             inNickName.putExtra("nickname", txtNickname.getText().toString());
             startActivity(inNickName);
             break;
         case R.id.register_sex_layout:
             Intent insex = new Intent(this, SexActivity.class);
             String sexstr = txtSex.getText().toString();
             insex.putExtra("sex", sexstr);
             insex.putExtra("type", "result");
             // SEX is passed as the request code, but onActivityResult decides by resultCode
             // alone.
             startActivityForResult(insex, SEX);
             break;
         case R.id.register_done:
        	 UMengConstants.addUMengCount("v440_other_login_registeredAccountOne","登录_注册账号界面一_注册账号界面二_完成");
        	 String username=editPhoneNum.getText().toString();
        	 String nickname=txtNickname.getText().toString();
        	 String sexs=txtSex.getText().toString();
        	 int sex;
        	 // "男" maps to 1 and any other text maps to 0; empty text never reaches the request
        	 // because checkBaseInfo rejects it first.
        	 if (sexs.equals("男")) {
        		 sex=1;
        	}else{
        		sex=0;
        	}
        	 String password=editPwd.getText().toString();
        	 // Nickname and sex are checked first, then the password. regex() toasts on its own
        	 // for an empty password, while the wrong-format toast for a non-empty one is shown
        	 // here.
        	 if (checkBaseInfo(nickname, sexs, password)){
                 if (regex(password)) {
                     progressDialogShow("加载中。。。");
                     RegisterRequest(username, password, nickname, sex);
                 }else {
                     ToastUtils.showMessage(this,"密码格式不对，请重新输入！");
                 }
             }
			break;
		 default:
			break;
		}
	}
	/**
	 * startActivityForResult性别
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only resultCode 10 is read as carrying a "sex" extra; any other code, such as a cancel,
		// leaves txtSex unchanged.
		switch (resultCode) {
		
		case 10:
			String sex=data.getStringExtra("sex");
			txtSex.setText(sex);
			break;
		default:
			break;
		}
	}

    /**
     *发送验证码 校验手机号
     *
     * @return
     */
	private boolean checkPhoneAndSendRequest() {
        boolean isValidPhone=false;
        String phoneNumber = editPhoneNum.getText().toString();
        // Only emptiness is checked, with no format test. Any non-empty text is sent, and the
        // method returns true exactly when the request went out.
        if (editPhoneNum == null || TextUtils.isEmpty(editPhoneNum.getText().toString())) {
            ToastUtils.showMessage(this, "请输入手机号码", true);
        } else {
        	isValidPhone=true;
        	sendVertifyCodeRequest(phoneNumber);
        }
        return isValidPhone;
    }

    /**
     * 发送验证码请求
     */
    private void sendVertifyCodeRequest(String phoneNumber) {
        progressDialogShow("加载中。。。");
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // Both code requests send the device IMEI alongside the phone number.
        params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
        params.add(new BasicNameValuePair("phone", phoneNumber));
        // Code sending and verification use GET, while registration uses POST.
        sendVertifyCodeRequest.sendGETRequest(SystemParams.MOBILE_VERIFYCODE_URL, params);
    }

    /**
     * 校验验证码请求
     */
    private void confirmCodeRequest(String phoneNumber, String vertifyCode) {
        progressDialogShow("加载中。。。");
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("phone", phoneNumber));
        params.add(new BasicNameValuePair("codeval", vertifyCode));
        params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
        confrimValidateCodeRequest.sendGETRequest(SystemParams.MOBILE_CONFIRM_VERIFYCODE_URL, params);
    }

    private void RegisterRequest(String username, String pwd, String nickname, int sex) {
        progressDialogShow("加载中。。。");
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("username", username));
        params.add(new BasicNameValuePair("password", pwd));
        params.add(new BasicNameValuePair("nickname", nickname));
        // The sex value is sent as the string "1" or "0".
        params.add(new BasicNameValuePair("sex", sex + ""));
        registerRequest.sendPostRequest(SystemParams.REGISTERUSER, params);
    }
    
    /**
	 * 校验第一个完成按钮
	 * @param phoneNum
	 * @param vertifyCode
	 * @return
	 */

    private boolean checkConfirmBtn(String phoneNum, String vertifyCode) {
        boolean isChecked=false;
        boolean isEmptyPhone = TextUtils.isEmpty(phoneNum);
        boolean isEmptycode = TextUtils.isEmpty(vertifyCode);
        // The phone is tested first, so when both fields are empty only the phone prompt appears.
        if (isEmptyPhone || isEmptycode) {
        	if (isEmptyPhone) {
        		 ToastUtils.showMessage(this,"请输入手机号码",true);
			}else if(isEmptycode){
				 ToastUtils.showMessage(this,"请输入短信验证码",true);
			}
        } else {
        	isChecked=true;
        }
        return isChecked;
    }
    
    /**
	 * 校验注册基本信息
	 * @param nickname
	 * @param sex
	 * @param password
	 * @return
	 */

    private boolean checkBaseInfo(String nickname, String sex, String password) {
        boolean isChecked=false;
        boolean isEmptyNickname = TextUtils.isEmpty(nickname);
        boolean isEmptysex = TextUtils.isEmpty(sex);
        // The nickname is tested first, so with both empty only the nickname prompt appears; the
        // password is checked separately afterwards.
        if (isEmptyNickname || isEmptysex ) {
        	if (isEmptyNickname) {
        		 ToastUtils.showMessage(this,"请输入昵称",true);
			}else if(isEmptysex){
				 ToastUtils.showMessage(this,"请选择性别",true);
			}
        } else {
        	isChecked=true;
        }
        return isChecked;
    }

    /**
     *  6-16位密码
     *
     * @param password
     * @return
     */

    private boolean regex(String password) {
        boolean isMatched;
        // The empty case is handled apart so the user gets a specific prompt instead of the
        // general format error.
        if (password.equals("")) {
            ToastUtils.showMessage(this,"请输入密码！");
            isMatched=false;
        }else{
            // Because \D matches any non-digit and 0-9 covers the digits, the class accepts every
            // character, so only the length of 6 to 16 is enforced. For example, "abc12" (5
            // characters) fails and "pass word!" (10 characters) passes.
            String patternString = "[a-zA-Z0-9\\D]{6,16}";
            //正则
            Pattern pattern = Pattern.compile(patternString);
            Matcher matcher = pattern.matcher(password);
            // matches() requires the whole string to fit the pattern, so a 17-character password
            // fails rather than matching a prefix.
            isMatched=matcher.matches();
        }
        return isMatched;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown button together with the activity.
        btnSendMsg.onDestroy();
    }

    /**
     * Assigned in initView; declaring the field at the end of the class has no effect on its use.
     */
    private Button btnNext;
}
