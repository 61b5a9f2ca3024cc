/*
 * Shows the user's bound email, phone and ID card as read from Storage, and offers entries for
 * changing the password, the about page and logout. Each click first records an analytics count
 * and then acts. The three bind screens are started for result, and onActivityResult then reads
 * Storage again to refresh the matching row. The request codes are what link each launch to the
 * row that gets refreshed.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.activity.AboutActivity;
import com.norvino.xcbstudent.ui.activity.ModifyPwdActivity;
import com.norvino.xcbstudent.util.ToastUtils;

/**
 * 设置
 *
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes given to startActivityForResult; onActivityResult tells by these which row to
     * refresh, so each value must stay distinct.
     */
    private static final int EMAIL_FLAG = 100;// 编辑完成flag
    private static final int PHONE_FLAG = 200;
    private static final int IDCARD_FLAG = 300;

    private ImageView mBackBtn;
    private TextView mTitle;
    private TextView mSaveBtn;
    private TextView mEditPwd;// 修改密码
    private TextView mLogoutBtn;// 退出登录textView
    private TextView mAboutApp;// 关于欢乐学车

    private RelativeLayout mEmailBindLayout;// 绑定邮箱布局
    private TextView modifyEmailContent;// 绑定邮箱显示内容
    private RelativeLayout mPhoneBindLayout;// 绑定手机布局
    private TextView modifyPhoneContent;
    private RelativeLayout mIdCardBindLayout;// 绑定身份证布局
    private TextView modifyIdCardContent;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.setting_main_layout);
    }

    @Override
    protected void initView() {
        mLogoutBtn = (TextView) findViewById(R.id.btn_user_account_logout);
        mLogoutBtn.setOnClickListener(this);

        mEmailBindLayout = (RelativeLayout) findViewById(R.id.setting_bind_email_layout);
        modifyEmailContent = (TextView) findViewById(R.id.modify_email_content);
        // Text is set only when a value is stored; an empty or null value leaves the layout's
        // default text in place.
        if (!TextUtils.isEmpty(Storage.getEmail())) {
            modifyEmailContent.setText(Storage.getEmail());
        }
        mEmailBindLayout.setOnClickListener(this);

        mPhoneBindLayout = (RelativeLayout) findViewById(R.id.setting_bind_phone_layout);
        modifyPhoneContent = (TextView) findViewById(R.id.modify_phone_content);
        if (!TextUtils.isEmpty(Storage.getPhone())) {
            modifyPhoneContent.setText(Storage.getPhone());
        }
        mPhoneBindLayout.setOnClickListener(this);

        mIdCardBindLayout = (RelativeLayout) findViewById(R.id.setting_bind_idcard_layout);
        modifyIdCardContent = (TextView) findViewById(R.id.modify_idcard_content);
        if (!TextUtils.isEmpty(Storage.getLoginIdcard())) {
            modifyIdCardContent.setText(Storage.getLoginIdcard());
        }
        mIdCardBindLayout.setOnClickListener(this);

        mEditPwd = (TextView) findViewById(R.id.setting_edit_pwd);
        mEditPwd.setOnClickListener(this);

        mTitle = (TextView) findViewById(R.id.txt_common_title);
        mTitle.setText("设置");
        mSaveBtn = (TextView) findViewById(R.id.txt_common_save_btn);
        // The shared title bar's save button is hidden; nothing on this screen is saved directly.
        mSaveBtn.setVisibility(View.GONE);
        mBackBtn = (ImageView) findViewById(R.id.img_back_btn);
        mBackBtn.setOnClickListener(this);

        mAboutApp = (TextView) findViewById(R.id.setting_about_app);
        mAboutApp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch logs a count under the same event key with a per-item label before doing
        // its own work.
        switch (v.getId()) {
            case R.id.btn_user_account_logout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_退出登录");
                // The session is cleared first, then this screen closes.
                UserManager.getInstance().logout();
                finish();
                break;
            case R.id.img_back_btn:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_返回");
                finish();
                break;
            case R.id.setting_about_app:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_关于欢乐学车");
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.setting_bind_email_layout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱");
                startActivityForResult(new Intent(SettingActivity.this,
                        BindEmailActivity.class), EMAIL_FLAG);
                break;
            case R.id.setting_bind_idcard_layout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定身份证");
                // The ID card screen opens only when the stored role equals ROLE_NOT_STUDENT; any
                // other role gets a toast and nothing opens.
                if (Storage.getRole() == SystemParams.ROLE_NOT_STUDENT) {// 未认证可以修改
                    startActivityForResult(new Intent(SettingActivity.this, BindIdCardActivity.class), IDCARD_FLAG);
                } else {
                    ToastUtils.showMessage(this, "已认证用户，无法修改", true);
                }
                break;
            case R.id.setting_bind_phone_layout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定手机");
                startActivityForResult(new Intent(SettingActivity.this, BindModifyPhone.class), PHONE_FLAG);
                break;
            case R.id.setting_edit_pwd:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_修改密码");
                startActivity(new Intent(SettingActivity.this, ModifyPwdActivity.class));
                break;

            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EMAIL_FLAG) {// 从本地存储读取绑定结果
            // The address is shown only when the auth flag equals 1; any other flag shows "待验证"
            // even if an address is stored.
            if (Storage.getEmailisauth() == 1) {
                modifyEmailContent.setText(Storage.getEmail());
            } else {
                modifyEmailContent.setText("待验证");
            }
        } else if (requestCode == PHONE_FLAG) {
            modifyPhoneContent.setText(Storage.getPhone());
        } else if (requestCode == IDCARD_FLAG) {
            modifyIdCardContent.setText(Storage.getLoginIdcard());
        }
    }
}
