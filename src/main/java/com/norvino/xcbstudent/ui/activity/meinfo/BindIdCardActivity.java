/*
 * Lets the user enter an ID card number and save it through the user-info update endpoint.
 * initView wires the back and save controls plus a watcher that only toggles the clear icon.
 * onClick sends save taps through modifyIdCard, which checks for a non-empty entry before
 * modifyIdCardRequest sends it. While a request runs, the save control is disabled and a progress
 * dialog is shown. Either callback or a cancelled dialog re-enables it, and success stores the
 * submitted number and closes the screen.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 设置页面-修改身份证
 * 
 */
public class BindIdCardActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackBtn; // 返回按钮
    private TextView mTitle; // 标题
    private EditText mIdCardEdit;// 身份证号输入框
    private ImageButton pwdClear;// 清空身份证号
    private TextView mSaveBtn; // 保存按钮
    /** 网络层 **/
    private UpdateUserInfoRequest updateUserInfoRequest = null; // 用户信息修改
    /**
     * Captured at send time, so the success callback stores what was sent rather than any later
     * edit.
     */
    private String mSentIdCard = ""; // 最近一次提交的身份证号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.setting_modify_idcard);
    }

    @Override
    protected void initView() {
        mBackBtn = (ImageView) this.findViewById(R.id.img_back_btn);
        this.mBackBtn.setOnClickListener(this);

        mSaveBtn = (TextView) this.findViewById(R.id.txt_common_save_btn);
        mSaveBtn.setOnClickListener(this);

        mTitle = (TextView) this.findViewById(R.id.txt_common_title);
        this.mTitle.setText("修改身份证");



        pwdClear = (ImageButton) findViewById(R.id.edit_idcard_input_pwd_clear);
        pwdClear.setOnClickListener(this);
        mIdCardEdit = (EditText) this.findViewById(R.id.setting_modify_idcard_edit);
        mIdCardEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the clear icon follows the text. The save control stays enabled even when
                // the field is empty, so emptiness is caught by checkParams at save time.
                if (TextUtils.isEmpty(s.toString())) {
                    pwdClear.setVisibility(View.INVISIBLE);
                  
                } else {
                    pwdClear.setVisibility(View.VISIBLE);
              
                }
            }
        });// 设置TextWatcher

   
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_back_btn:
            // 返回点击
            UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定身份证_返回");
            finish();
            break;
        case R.id.txt_common_save_btn:
            // 完成点击
            UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定身份证_完成");
            modifyIdCard();
            break;
        case R.id.edit_idcard_input_pwd_clear:
            // setText("") also fires the watcher, which hides the clear icon.
            this.mIdCardEdit.setText("");
     
            break;

        }
    }
    /**
     * Changes only the enabled state, with no alpha. It is called only around a request and on
     * dialog cancel.
     */
    private void changeviewstatus(boolean flag) {
        if (flag) {
            this.mSaveBtn.setEnabled(true);
      
        } else {
            this.mSaveBtn.setEnabled(false);
         
        }
    }


    /**
     * 检查身份证号是否已填写
     */
    private boolean checkParams() {
        // isEmpty checks only for null or zero length, so whitespace-only input passes. For
        // example, "  " returns true and is sent as the ID number.
        boolean check = true;

      
        if (TextUtils.isEmpty(this.mIdCardEdit.getText().toString())) {
            ToastUtils.showMessage(BindIdCardActivity.this, "请输入身份证号", true);
            check = false;
        }



        return check;
    }
    /**
     * 功能:检测并发送修改用户信息请求
     */
    private void modifyIdCard() {
        if (!checkParams()) {
            return;
        }
        modifyIdCardRequest();
    }

    /**
     * 功能:发送修改用户信息请求
     */
    private void modifyIdCardRequest() {
        // Built on the first save and reused; its callbacks dismiss the dialog and re-enable save
        // before reporting.
        if (this.updateUserInfoRequest == null) {
            // 初始化用户信息修改请求
            this.updateUserInfoRequest = new UpdateUserInfoRequest(this);
            this.updateUserInfoRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean bean) {
                    BindIdCardActivity.this.progressDialogCancel();
                    changeviewstatus(true);
                    // Saves the ID number sent with the request as the stored ID number, then closes
                    // the screen.
                    Storage.setLoginIdcard(BindIdCardActivity.this.mSentIdCard + "");
                    ToastUtils.showMessage(BindIdCardActivity.this, "修改成功", true);
                    finish();
                }

                @Override
                public void onErrorHappened(int code, String errorMessage) {
                    BindIdCardActivity.this.progressDialogCancel();
                    changeviewstatus(true);
                    ToastUtils.showMessage(BindIdCardActivity.this, errorMessage, false);
                }
            });
        }

        // 发送修改用户信息请求
        changeviewstatus(false);
        progressDialogShow("修改中...");
        UserUpdateInfo info = new UserUpdateInfo();
        this.mSentIdCard = this.mIdCardEdit.getText().toString();
        info.setIdcard(this.mSentIdCard);
        // Base parameters come from UserManager for an info object holding only the ID number.
        // Here pagename is "personalcenter", unlike the email screen's "bindemail".
        List<NameValuePair> params = UserManager.getInstance().getUserUpdateInfoParams(info);
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("pagename", "personalcenter"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        this.updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
    }

    /**
     * Re-enables save after the progress dialog is cancelled, so another save can be attempted.
     */
    @Override
    protected void onDialogCanced() {
        super.onDialogCanced();
        changeviewstatus(true);
    }
}
