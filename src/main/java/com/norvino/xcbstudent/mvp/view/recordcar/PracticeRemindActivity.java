/*
 * Shows a practice reminder with three actions: closing the page, opening the waiting-for-practice
 * page and opening the settings page. initContentLayout inflates the layout, binds the three views
 * with ButterKnife and reads a lesson id and time detail from the intent. initView then attaches
 * the click listeners, so the binding must have run before it.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

public class PracticeRemindActivity extends BaseActivity {
    /**
     * Intent extra keys for the lesson id and time detail that initContentLayout reads.
     */
    public final static String LESSION_ID = "lessionid";
    public final static String TIME_DETAIL = "timedetail";

    @BindView(R.id.close_for_page)
    ImageView mcloseBtn;

    @BindView(R.id.show_waiting_for_pratice)
    Button mShowWaitingData;

    @BindView(R.id.show_setting)
    Button mShowSettingPage;

    private String mLessionId;
    private String mTimeDetail;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_practice_car_remind);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the window's decor view and fails on any that are missing.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mLessionId = intent.getStringExtra(LESSION_ID);
        mTimeDetail = intent.getStringExtra(TIME_DETAIL);
    }

    @Override
    protected void initView() {
        super.initView();
        mcloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mShowWaitingData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the waiting page through the shared page-jump helper, passing this
                // activity as the context.
                ControlJumpPage.waitingPracticPage(PracticeRemindActivity.this, 1);
            }
        });
        mShowSettingPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlJumpPage.settingPage(PracticeRemindActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }

}
