/*
 * Shows how many error questions are stored for one subject and opens the review screen for them.
 * The int subject extra picks the key: 0 and any unknown value mean km1, and 1 means km4. A
 * switch, saved through Storage, sets the delete flag passed to MyErrorActivity. When that screen
 * closes it posts a MyErrorTestEvent, and this activity's subscriber shows the count it carries.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.DataBase.MyErrorQuestionDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.SwitchButton;
import com.norvino.xcbstudent.event.MyErrorTestEvent;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyErrorTestActivity extends BaseActivity{
    public static final String PARAM_SUBJECT = "paramSubject";
    /**
     * Subject keys for the error database; only these two are produced here.
     */
    private static final String KEY_SUBJECT_ONE = "km1";
    private static final String KEY_SUBJECT_FOUR = "km4";

    @BindView(R.id.btn_switch)
    SwitchButton btnSwitch;
    @BindView(R.id.layout_no_error)
    RelativeLayout layoutNoError;
    @BindView(R.id.layout_error_test)
    RelativeLayout layoutErrorTest;
    @BindView(R.id.txt_error_num)
    TextView errorNum;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private int subjectType = 0;
    /**
     * Delete flag handed to MyErrorActivity: 1 while the switch is on, 0 otherwise.
     */
    private int isdelete = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_my_error_test);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so count updates posted by
        // MyErrorActivity reach eventErrorTest.
        EventBus.getDefault().register(this);
        subjectType = getIntent().getIntExtra(MyErrorTestActivity.PARAM_SUBJECT,0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // For example, subjectType 1 queries km4, while 0, 2 or any other value queries km1.
        long count = MyErrorQuestionDb.getInstance().selectErrorCountByKemu((subjectType == 0 ) ? KEY_SUBJECT_ONE : (subjectType == 1 ? KEY_SUBJECT_FOUR : KEY_SUBJECT_ONE));
        // With zero errors the count text keeps its layout default and the empty-state view is
        // shown.
        if(count > 0){
            errorNum.setText(count + "");
            layoutNoError.setVisibility(View.GONE);
        }else{
            layoutNoError.setVisibility(View.VISIBLE);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    Storage.setErrorPushSwitch(true);
                    isdelete = 1;
                }else{
                    isdelete = 0;
                    Storage.setErrorPushSwitch(false);
                }
            }
        });

        // Applied after the listener is attached, so a state change here also sets isdelete to
        // match the stored preference.
        btnSwitch.setChecked(Storage.getErrorPushSwitch());

        layoutErrorTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same mapping as the count query, so the review screen lists the questions that
                // were counted.
                String params = (subjectType == 0 ) ? KEY_SUBJECT_ONE : (subjectType == 1 ? KEY_SUBJECT_FOUR : KEY_SUBJECT_ONE);
                ControlJumpPage.myErrorActivity(MyErrorTestActivity.this,isdelete,params);
            }
        });
    }

    /**
     * Declared sticky, so a sticky MyErrorTestEvent posted before registration is still delivered;
     * it is removed once handled so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventErrorTest(MyErrorTestEvent event){
        long count = event.getCount();
        errorNum.setText(count+"");
        // Unlike initData, the text is set here even for a count of zero.
        layoutNoError.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        EventBus.getDefault().removeStickyEvent(event);
    }
}
