/*
 * Main settings menu with a push notification switch, the booking reminder entry, cache size and
 * clearing, help, about, account security, logout and two agreement pages. The push switch is held
 * in isOpenPush, starting from Storage. It is applied only when leaving, by saveSwtichSetting,
 * which registers or unregisters push only when isOpenPush differs from the stored value. The
 * cache size is computed in the background from initData and shown when done.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.ClearCacheTask;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.activity.XyDetailActivity;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.util.GetFileSizeUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 设置主页面
 *
 */
public class SettingMainActivity extends BaseActivity {

    private ImageView mBackbtn;
    private TextView mSavebtn;
    private TextView mTitle;

    private RelativeLayout mAccountSecurityLayout;// 账号安全
    private RelativeLayout mNotificationLayout;   // 消息通知
    private RelativeLayout mClearCacheLayout;// 清除缓存
    private RelativeLayout mHelpFeedLayout;// 帮助与反馈
    private RelativeLayout mAboutLayout;// 关于欢乐学车
    private RelativeLayout mBookCarHint;// 是否约车提醒

    private SwitchButton mNotiBtn;
    private TextView mCacheSize;
    private TextView mExitBtn;// 退出登录

    private TextView mNotiTips;// 通知关闭提示

    /**
     * Written by the background cache calculation and read once it finishes; stays null if the
     * calculation throws.
     */
    private String mCacheInfo;

    /**
     * In-memory switch state; it may differ from Storage until saveSwtichSetting runs on leave.
     */
    private boolean isOpenPush=true;//当前push开关有没有打开

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.setting_menu_main_layout);
    }

    @Override
    protected void initView() {

        mBackbtn = (ImageView) findViewById(R.id.img_back_btn);
        mBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSwtichSetting();
                finish();
            }
        });
        mTitle = (TextView) findViewById(R.id.txt_common_title);
        mTitle.setText("设置");

        mAccountSecurityLayout = (RelativeLayout) findViewById(R.id.setting_account_security_layout);
        mAccountSecurityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account security entry needs a login; when isLogined returns false the click
                // goes no further.
                if (!ControlJumpPage.isLogined(SettingMainActivity.this, "settingui")) {
                    return;
                }
                ControlJumpPage.accountSecurity(SettingMainActivity.this);
            }
        });

        mNotificationLayout = (RelativeLayout) findViewById(R.id.setting_notification_layout);

        mNotiBtn = (SwitchButton) findViewById(R.id.notification_switch);
        mNotiTips = (TextView) findViewById(R.id.noti_tip_txt);


        isOpenPush=Storage.getPushSwitch();
        mNotiBtn.setChecked(isOpenPush);
        // The tip is shown while push is off and hidden while it is on.
        showNotiTips(isOpenPush);

        mNotiBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isOpenPush=isChecked;
                showNotiTips(isOpenPush);
            }
        });

        mBookCarHint = (RelativeLayout) findViewById(R.id.setting_book_car_hint_layout);
        mBookCarHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ControlJumpPage.isLogined(SettingMainActivity.this, "settingui")) {
                    return;
                }
                // The in-memory switch is checked, so a toggle that has not been saved yet already
                // decides whether the reminder screen opens.
                if (isOpenPush) {
                    ControlJumpPage.remindBookCar(SettingMainActivity.this);
                } else {
                    ToastUtils.showMessage(SettingMainActivity.this, "请先打开通知开关", true);
                }
            }
        });


        mClearCacheLayout = (RelativeLayout) findViewById(R.id.setting_clear_cache_layout);
        mCacheSize = (TextView) findViewById(R.id.clear_cache_size);
        mCacheSize.setText("");
        mClearCacheLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClearCacheTask does the clearing; its callback blanks the size label instead of
                // computing the size again.
                new ClearCacheTask(SettingMainActivity.this, new ClearCacheTask.ClearCacheListener() {
                    @Override
                    public void onClearCache() {
                        if (mCacheSize != null) {
                            mCacheSize.setText("");
                        }
                    }
                }).execute(new String[0]);
            }
        });

        mHelpFeedLayout = (RelativeLayout) findViewById(R.id.setting_help_feed_layout);
        mHelpFeedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlJumpPage.helpAndFeedBack(SettingMainActivity.this);
            }
        });

        mAboutLayout = (RelativeLayout) findViewById(R.id.setting_about_layout);
        mAboutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlJumpPage.aboutActivity(SettingMainActivity.this);
            }
        });

        mExitBtn = (TextView) findViewById(R.id.btn_user_account_logout);
        // A stored user id above 0 counts as logged in; 0 or less hides the logout button.
        if (Storage.getLoginUserid() > 0) {// 如果有数据登录，则没有退出
            mExitBtn.setVisibility(View.VISIBLE);
        } else {// 否则都是已经退出后，所以不用显示退出按钮
            mExitBtn.setVisibility(View.GONE);
        }

        mExitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserManager.getInstance().logout();// 退出登录
                // Result code 202 lets the launching screen tell that the user logged out.
                setResult(202);
                finish();
            }
        });
    }

    private void showNotiTips(boolean isOpen) {
        if (isOpen) {
            // INVISIBLE keeps the tip's space in the layout, so rows below do not shift.
            mNotiTips.setVisibility(View.INVISIBLE);
        } else {
            mNotiTips.setVisibility(View.VISIBLE);
        }
    }

    private void saveSwtichSetting() {
        boolean isChanged=false;
        // Example: stored on and the user switches off, so the values differ and unregister is
        // sent with argument 1; switching off and back on leaves them equal and nothing is sent.
        if(isOpenPush!=Storage.getPushSwitch()){
            isChanged=true;
        }
        if (isChanged) {
            if(isOpenPush){
                CommRequestManager.getInstance().registerPushRequest(AppContext.getInstance().getApplicationContext());
            } else{
                CommRequestManager.getInstance().unRegisterPushRequest(AppContext.getInstance().getApplicationContext(), 1);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the push change is sent.
        super.onBackPressed();
        saveSwtichSetting();
        finish();
    }

    @Override
    protected void initData() {
        loadCachSize();
    }

    /**
     *
     * 功能描述： 加载缓存大小
     *
     */
    private void loadCachSize() {

        // The progress text is shown while the size is computed; the background step returns null
        // and passes its result through mCacheInfo instead.
        doAsyncTask(this, "计算中......", new DoInBackground() {

            @Override
            public Object doInBackground() {
                try {
                    mCacheInfo = GetFileSizeUtil.calculateCacheSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }, null, new OnPostExecute() {

            @Override
            public void onPostExecute(Object result) {
                if (mCacheSize != null) {
                    mCacheSize.setText(mCacheInfo);
                }
            }
        });
    }

    /**
     * 功能描述：查看服务协议
     * @param view
     */
    public void fwxy(View view) {
        // Called with the clicked view, which is unused; opens the detail screen with the service
        // agreement page address in the "url" extra.
        Intent intent = new Intent(this, XyDetailActivity.class);
        intent.putExtra("url", "http://system.example/static/app/XCBStudent/protect.html");
        startActivity(intent);
    }

    /**
     * 功能描述：查看隐私政策
     * @param view
     */
    public void yszc(View view) {
        // Same as fwxy but passes the privacy policy page address in the "url" extra.
        Intent intent = new Intent(this, XyDetailActivity.class);
        intent.putExtra("url", "http://system.example/static/app/XCBStudent/potocol.html");
        startActivity(intent);
    }
}
