/*
 * Lets the user switch the booking reminder on or off and pick how many hours ahead it fires.
 * initData fetches the server's current state, which is kept as a baseline in isOpenBookcar and
 * servicetime and copied into isCurrentOpen and currentTime. The switch and the number drawer
 * change only those current values. When the user leaves by the title bar back button or the back
 * key, settingRemindBookCar sends an update only if a current value differs from the baseline.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.NumberUpdrawer;
import com.norvino.xcbstudent.ui.bean.userinfo.RemindBookCarBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * 约车提醒
 */
public class SettingBookCarHintActivity extends BaseActivity {
    private TextView mSaveBtn;// 保存按钮
    private TextView mTitle;// 标题
    private ImageView mBackBtn;// 返回按钮

    private SwitchButton mSwitchBookCar;// 约车提醒开关 true打开， false关闭
    private RelativeLayout timeSettingLayout;// 时间设置选择框
    private NumberUpdrawer numberdrawer;// 提醒提前时长选择
    private TextView mSetingTime;// 显示定制时长
    private NumberUpdrawer.NumberUpdrawerLisener mListenter;// updrawer 监听
    /**
     * Baseline from the server reply; compared against isCurrentOpen when leaving.
     */
    private boolean isOpenBookcar = false;// 设置前约车状态
    private boolean isCurrentOpen = false;// 当前是否打开约车提醒

    /**
     * Baseline hours from the server reply; compared against currentTime when leaving.
     */
    private int servicetime = 0;// 服务器返回的提醒提前时长
    private int currentTime = 0;// 当前提醒提前时长

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.setting_book_car_hint);
    }

    @Override
    protected void initView() {
        initTitleBarView();
        mSwitchBookCar = (SwitchButton) findViewById(R.id.book_car_switch);
        // Only records the new state; nothing is sent until the screen is left.
        mSwitchBookCar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCurrentOpen = isChecked;
            }
        });

        mSetingTime = (TextView) findViewById(R.id.time_setting);
        mSetingTime.setText("");
        mListenter = new NumberUpdrawer.NumberUpdrawerLisener() {
            @Override
            public void onClick(int number) {
                // The number picked in the drawer becomes the current lead time, e.g. picking 3
                // shows "提前3小时".
                currentTime = number;
                mSetingTime.setText("提前" + currentTime + "小时");

            }
        };
        timeSettingLayout = (RelativeLayout) findViewById(R.id.time_setting_layout);
        timeSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is opened only if it was found and is not already open.
                if (numberdrawer != null && !numberdrawer.isOpenDrawer()) {
                    numberdrawer.openDrawer();
                }

            }
        });


        // The drawer is looked up after the layout's click listener is set, so that listener
        // checks for null at click time.
        numberdrawer = (NumberUpdrawer) findViewById(R.id.book_car_numberUpdrawer);
        numberdrawer.setListener(mListenter);
    }

    private void initTitleBarView() {
        mSaveBtn = (TextView) findViewById(R.id.txt_common_save_btn);
        mSaveBtn.setVisibility(View.GONE);// 隐藏保存按钮

        mTitle = (TextView) findViewById(R.id.txt_common_title);
        mTitle.setText("约车提醒");
        mBackBtn = (ImageView) findViewById(R.id.img_back_btn);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change is sent before finishing.
                settingRemindBookCar();
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        UserInfoReqManager.getInstance().getRemindBookCarStatus(this, createRemindBookCar());
    }

    private void settingRemindBookCar() {
        // A request goes out only on a change. Example: the server returns status 0 and remindtime
        // 2, so the baseline is on and 2; toggling off and back on leaves on and 2, so nothing is
        // sent. If the reply never arrived, the baseline stays off and 0, and any change from that
        // is sent.
        if (isCurrentOpen != isOpenBookcar || currentTime != servicetime) {
            UserInfoReqManager.getInstance().setRemindBookCarStatus(this, currentTime, isCurrentOpen, createSettingRemindBookCar());
        }
    }

    @Override
    public void onBackPressed() {
        settingRemindBookCar();
        super.onBackPressed();
    }

    private UIDataListener<RemindBookCarBean> createRemindBookCar() {
        return new UIDataListener<RemindBookCarBean>() {

            @Override
            public void onDataChanged(RemindBookCarBean data) {
                if (data != null) {
                    // Status 0 means the reminder is on; any other value means off.
                    isOpenBookcar = data.getStatus() == 0 ? true : false;
                    isCurrentOpen = isOpenBookcar;
                    // setChecked may fire the switch listener, which sets isCurrentOpen to the
                    // same value already assigned.
                    mSwitchBookCar.setChecked(isOpenBookcar);

                    servicetime= data.getRemindtime();
                    currentTime = servicetime;
                    mSetingTime.setText("提前" +servicetime+ "小时");

                }


            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                ToastUtils.showMessage(SettingBookCarHintActivity.this, errorMessage);
            }
        };
    }


    /**
     * Listener for the save request: errors are shown as a toast, and a successful reply is not
     * acted on.
     */
    private UIDataListener<RemindBookCarBean> createSettingRemindBookCar() {
        return new UIDataListener<RemindBookCarBean>() {

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                ToastUtils.showMessage(SettingBookCarHintActivity.this, errorMessage);
            }

            @Override
            public void onDataChanged(RemindBookCarBean data) {

            }


        };
    }

}
