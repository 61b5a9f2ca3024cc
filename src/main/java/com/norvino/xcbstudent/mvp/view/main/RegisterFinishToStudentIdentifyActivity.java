/*
 * Post-registration screen offering two paths: identify now, which opens the student
 * identification page through ControlJumpPage, or later, which returns to MainActivity and closes
 * this screen.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

/**
 * 注册完成后完善学员信息的页面
 */
public class RegisterFinishToStudentIdentifyActivity extends BaseActivity {

    // 学员信息认证按钮
    private Button mIdentifyButton;

    private TextView mIdentifyFutureBtn;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_register_identify);
    }

    @Override
    protected void initView() {
        super.initView();

        mIdentifyButton = (Button) findViewById(R.id.identify_btn);
        mIdentifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished, so it stays underneath the identification page.
                ControlJumpPage.identifyStudentInfo(RegisterFinishToStudentIdentifyActivity.this);
            }
        });

        mIdentifyFutureBtn = (TextView) findViewById(R.id.identify_future_btn);
        mIdentifyFutureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RegisterFinishToStudentIdentifyActivity.this, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity forward and clears the
                // activities above it in the task; the wx_login extra carries 4 for MainActivity
                // to read.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("wx_login", 4);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }
}
