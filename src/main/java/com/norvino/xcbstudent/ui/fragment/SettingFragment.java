/*
 * Settings screen for the user center: it shows the stored email, phone and id-card values and
 * sends each row tap to its own activity. Every tap first logs a UMeng count under the same event
 * id with a distinct label. The email, phone and id-card screens are started for a result with
 * their own request codes, and onActivityResult re-reads Storage to refresh only the matching row.
 * Logout goes through UserManager and then finishes the host activity.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.activity.AboutActivity;
import com.norvino.xcbstudent.ui.activity.BindEmailActivity;
import com.norvino.xcbstudent.ui.activity.BindIdCardActivity;
import com.norvino.xcbstudent.ui.activity.BindModifyPhone;
import com.norvino.xcbstudent.ui.activity.ModifyPwdActivity;
import com.norvino.xcbstudent.util.ToastUtils;

/**
 * 设置类
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used by initView for all view lookups, so initView must run after
     * onCreateView.
     */
    private View fragmentRootView;
    private TextView mLogoutBtn;
    private TextView mEditPwd;
    private TextView mAboutApp;
    private RelativeLayout mPhoneBindLayout, mEmailBindLayout, mIdCardBindLayout;
    private TextView mTitle, mSaveBtn, modifyEmailContent, modifyPhoneContent, modifyIdCardContent;
    private ImageView mBackBtn;
    /**
     * Request codes that onActivityResult uses to tell which row to refresh.
     */
    private static final int EMAIL_FLAG = 100;
    private static final int PHONE_FLAG = 200;
    private static final int IDCARD_FLAG = 300;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the pager position under the "position" argument; nothing in this class reads it
     * back.
     */
    public static SettingFragment instantiation(int position) {
        SettingFragment fragment = new SettingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRootView = inflater.inflate(R.layout.setting_main_layout, container, false);
        return fragmentRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here because fragmentRootView is assigned in onCreateView, which precedes this
        // callback.
        initView();
    }

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        // Hides the root view while the fragment is not menu-visible; getView is null before
        // onCreateView has run.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void initView() {
        mLogoutBtn = (TextView) fragmentRootView.findViewById(R.id.btn_user_account_logout);
        mLogoutBtn.setOnClickListener(this);

        mEmailBindLayout = (RelativeLayout) fragmentRootView.findViewById(R.id.setting_bind_email_layout);
        modifyEmailContent = (TextView) fragmentRootView.findViewById(R.id.modify_email_content);
        // When the stored email is empty the layout's default text stays; the phone and id-card
        // rows below follow the same rule.
        if (!TextUtils.isEmpty(Storage.getEmail()))
            modifyEmailContent.setText(Storage.getEmail());
        mEmailBindLayout.setOnClickListener(this);
        mPhoneBindLayout = (RelativeLayout) fragmentRootView.findViewById(R.id.setting_bind_phone_layout);
        modifyPhoneContent = (TextView) fragmentRootView.findViewById(R.id.modify_phone_content);
        if (!TextUtils.isEmpty(Storage.getPhone()))
            modifyPhoneContent.setText(Storage.getPhone());
        mPhoneBindLayout.setOnClickListener(this);
        mIdCardBindLayout = (RelativeLayout) fragmentRootView.findViewById(R.id.setting_bind_idcard_layout);
        modifyIdCardContent = (TextView) fragmentRootView.findViewById(R.id.modify_idcard_content);
        if (!TextUtils.isEmpty(Storage.getLoginIdcard()))
            modifyIdCardContent.setText(Storage.getLoginIdcard());
        mIdCardBindLayout.setOnClickListener(this);

        mEditPwd = (TextView) fragmentRootView.findViewById(R.id.setting_edit_pwd);
        mEditPwd.setOnClickListener(this);

        // The title bar is shared layout; its save button has no use here and is hidden.
        mTitle = (TextView) fragmentRootView.findViewById(R.id.txt_common_title);
        mTitle.setText("设置");

        mSaveBtn = (TextView) fragmentRootView.findViewById(R.id.txt_common_save_btn);
        mSaveBtn.setVisibility(View.GONE);

        mBackBtn = (ImageView) fragmentRootView.findViewById(R.id.img_back_btn);
        mBackBtn.setOnClickListener(this);

        mAboutApp = (TextView) fragmentRootView.findViewById(R.id.setting_about_app);
        mAboutApp.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_btn:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_返回");
                // Back closes the host activity rather than popping this fragment.
                getActivity().finish();
                break;
            case R.id.setting_bind_email_layout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定邮箱");
                Intent intentEmail = new Intent(getActivity(), BindEmailActivity.class);
                startActivityForResult(intentEmail, EMAIL_FLAG);
                break;

            case R.id.setting_bind_phone_layout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定手机");
                Intent intentPhone = new Intent(getActivity(), BindModifyPhone.class);
                startActivityForResult(intentPhone, PHONE_FLAG);
                break;
            case R.id.setting_bind_idcard_layout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_绑定身份证");
                // Only role 0 may open the id-card binding screen; any other role gets a toast
                // saying verified users cannot change it.
                if (Storage.getRole() == 0) {
                    Intent intentIdcard = new Intent(getActivity(), BindIdCardActivity.class);
                    startActivityForResult(intentIdcard, IDCARD_FLAG);
                } else {
                    ToastUtils.showMessage(getActivity(), "已认证用户，无法修改", true);
                }
                break;
            case R.id.setting_edit_pwd:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_修改密码");
                Intent intent = new Intent(getActivity(), ModifyPwdActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_about_app:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_关于欢乐学车");
                Intent inAbout = new Intent(getActivity(), AboutActivity.class);
                startActivity(inAbout);
                break;
            // Logging out clears the session through UserManager and then finishes the host
            // activity.
            case R.id.btn_user_account_logout:
                UMengConstants.addUMengCount("v440_userCenter_setting", "个人中心_设置_退出登录");
                UserManager.getInstance().logout(getActivity());
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is ignored, so a cancelled screen still refreshes its row from Storage.
        if (requestCode == EMAIL_FLAG) {
            // An email whose verification flag is anything other than 1 shows the
            // pending-verification text instead of the address.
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
