/*
 * Shows account settings, each row opening its own flow: phone number, school name, WeChat binding
 * state and a password entry. The phone and password rows jump through ControlJumpPage. The school
 * row opens JxBindingListActivity for a result. The WeChat row asks the presenter to bind only
 * when the stored status is 0. Values are read from Storage when the view is built, and
 * onActivityResult rereads the phone number and school name when the matching screens return.
 */
package com.norvino.xcbstudent.mvp.view.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.presenter.setting.ISettingAccountAndSecurityPresenter;
import com.norvino.xcbstudent.mvp.presenter.setting.SettingAccountAndSecurityPresenter;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.ToastUtils;

/**
 * 账户与安全界面
 */

public class SettingAccountSecurityActivity extends BaseActivity implements ISettingAccountSecurityView{
    /**
     * Request code for the school list screen; its result is matched in onActivityResult without
     * checking resultCode.
     */
    public static final int JX_BINDING_REQEST_CODE = 100;
    private ImageView mBackbtn;
    private TextView mTitle;
    private TextView mMobileNum;
    private TextView mJxName;
    private TextView mWxbindingStatus;

    private RelativeLayout mModifyPwdLayout;
    private RelativeLayout mMobileBindLayout;
    private RelativeLayout mJxBindLayout;
    private RelativeLayout mWeixinBindLayout;

    private ISettingAccountAndSecurityPresenter mPresenter;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.setting_account_security_layout);
    }

    @Override
    protected void initView() {
        mBackbtn = (ImageView) findViewById(R.id.common_layout_img_back);
        mBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.common_layout_title);
        mTitle.setText("账户与安全");

        mModifyPwdLayout = (RelativeLayout) findViewById(R.id.setting_modify_pwd_layout);
        mModifyPwdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlJumpPage.modifyPwdActivity(SettingAccountSecurityActivity.this);
            }
        });
        mMobileBindLayout = (RelativeLayout) findViewById(R.id.setting_mobile_bind_layout);
        mMobileNum = (TextView) findViewById(R.id.mobile_number);
        mMobileNum.setText(""+ Storage.getPhone());
        mMobileBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ControlJumpPage.modifyPhoneNum(SettingAccountSecurityActivity.this);
            }
        });
        mJxBindLayout = (RelativeLayout) findViewById(R.id.setting_jx_bind_layout);
        mJxName = (TextView) findViewById(R.id.school_name);
        // Users with role ROLE_STUDENT_CONFIRM get a blank school name; everyone else sees the
        // stored login company name.
        if (Storage.getRole() == SystemParams.ROLE_STUDENT_CONFIRM) {
            mJxName.setText("");
        } else {
            mJxName.setText("" + Storage.getKeyLoginCompanyName());
        }
        mJxBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opened for a result so the school name can be reread when the list screen
                // closes.
                Intent intent = new Intent(SettingAccountSecurityActivity.this,JxBindingListActivity.class);
                startActivityForResult(intent, JX_BINDING_REQEST_CODE);
            }
        });
        mWeixinBindLayout = (RelativeLayout) findViewById(R.id.setting_weixin_bind_layout);
        mWxbindingStatus = (TextView) findViewById(R.id.txt_binding_wx_status);
        // The label is computed once here from Storage, and any value other than 0 shows as bound.
        if (Storage.getWxBindingStatus() == 0) {//0为未绑定
            mWxbindingStatus.setText("未绑定");
        } else {//1为已绑定
            mWxbindingStatus.setText("已绑定");
        }
        mWeixinBindLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickForBindingWx();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is created in initData, while the listeners that use it are wired in
        // initView and only fire on later clicks.
        mPresenter = new SettingAccountAndSecurityPresenter(this);
    }

    private void onClickForBindingWx(){
        // Clicking when already bound does nothing; an unbound click sends the stored WeChat union
        // id, phone and nickname to the presenter.
        if (Storage.getWxBindingStatus() == 0) {//0为未绑定
            mPresenter.bindingWxWithPhone(SettingAccountSecurityActivity.this, Storage.getWxUnionId(), Storage.getPhone(), Storage.getNickname());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under request code 200 refresh the phone label from Storage whatever the
        // resultCode.
        if(requestCode == 200){
            mMobileNum.setText(Storage.getPhone());
        }
        if (requestCode == JX_BINDING_REQEST_CODE){
            // Same role rule as initView; resultCode is not checked, so the name is reread
            // whenever the school list closes, bound or not.
            if (Storage.getRole() == SystemParams.ROLE_STUDENT_CONFIRM) {
                mJxName.setText("");
            } else {
                mJxName.setText("" + Storage.getKeyLoginCompanyName());
            }
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        ToastUtils.showMessage(this, msg, true);
    }
}
