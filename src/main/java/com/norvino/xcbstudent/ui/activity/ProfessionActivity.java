/*
 * Lets the user choose a profession, either by tapping a name fetched from the server or by typing
 * one and pressing save. The "type" intent extra picks what happens next: "result" stores the
 * choice through Storage.setJob and closes, while "modify" sends a user-info update and stores the
 * value only when that request succeeds. The fetch starts in onCreate, and its callback adds tiles
 * to fixGridLayout, so initView must have looked that layout up before the data arrives. Each
 * request object is created once and reused, and sentJob and sentCustomjob carry the last sent
 * pair from the send step to the shared success callback.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.common.view.FixGridLayout;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.ProfessionRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ScreenUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 职业
 */
public class ProfessionActivity extends BaseActivity {

    private ImageView imgBack; //返回
    private TextView txtTitle; //标题
    private TextView txtSave; //保存
    private EditText editProfession;
    private FixGridLayout fixGridLayout;
    ProfessionRequest professionRequest = null;
    private UpdateUserInfoRequest updateUserInfoRequest = null;
    // 最近一次发送的职业
    private String sentJob, sentCustomjob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendProfessionRequest();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_profession);
    }

    private void sendProfessionRequest(){
        // Built lazily once, so repeated calls reuse the same request and listener and only
        // resend.
        if (professionRequest == null){
            professionRequest = new ProfessionRequest(this);
            professionRequest.setUiDataListener(new UIDataListener<ArrayList<String>>() {
                @Override
                public void onDataChanged(final ArrayList<String> data) {
                    progressDialogCancel();
                    // Adds one 100x40 dp tile per returned name to the grid, whose 120x50 dp cells
                    // are set in initView.
                    for (int i = 0; i < data.size(); i++) {
                        final TextView textView = new TextView(ProfessionActivity.this);
                        textView.setText(data.get(i));
                        textView.setTextSize(20);
                        textView.setWidth(ScreenUtils.dpToPxInt(ProfessionActivity.this, 100));
                        textView.setHeight(ScreenUtils.dpToPxInt(ProfessionActivity.this, 40));
                        textView.setGravity(Gravity.CENTER);
                        textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_cancel_box_background));
                        // i changes with each pass, so a final copy is captured to give each tile
                        // listener its own name.
                        final int index = i;
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A switch on a null String throws NullPointerException, so the
                                // "type" extra must be set. Any value other than the two cases
                                // does nothing on tap.
                                switch (getIntent().getStringExtra("type")){
                                    case "result":
                                        Storage.setJob(data.get(index));
                                        ToastUtils.showMessage(ProfessionActivity.this, data.get(index));
                                        finish();
                                        break;

                                    case "modify":
                                        String job = data.get(index);
                                        // A tapped name is sent as job with an empty customjob.
                                        modifyProfessionRequest(job,"");
                                        break;
                                }
                            }
                        });
                        fixGridLayout.addView(textView);
                    }
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    progressDialogCancel();
                    ToastUtils.showMessage(ProfessionActivity.this, errorMessage);
                }
            });
        }
        // The dialog is shown before every fetch, and both callbacks dismiss it.
        progressDialogShow("数据加载中。。。");
        professionRequest.sendGETRequest(SystemParams.PROFESSION, null);
    }
    @Override
    protected void initView() {
        imgBack = (ImageView) findViewById(R.id.img_back_btn);
        txtTitle = (TextView) findViewById(R.id.txt_common_title);
        txtSave = (TextView) findViewById(R.id.txt_common_save_btn);
        editProfession = (EditText) findViewById(R.id.edit_profession);
        fixGridLayout = (FixGridLayout) findViewById(R.id.fixGridLayout);
        fixGridLayout.setmCellHeight(ScreenUtils.dpToPxInt(this, 50));
        fixGridLayout.setmCellWidth(ScreenUtils.dpToPxInt(this, 120));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_职业_返回");
                finish();
            }
        });

        txtTitle.setText("职业");

        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	UMengConstants.addUMengCount("v440_userCenter_me", "个人中心_我_职业_保存");
                // Typed text goes through the same "type" split as a tap, and both branches reject
                // empty input with the same prompt.
                String type = getIntent().getStringExtra("type");
                String profession = editProfession.getText().toString();
                switch (type){
                    case "result":
                        if (!TextUtils.isEmpty(profession)){
                            Storage.setJob(profession);
                            finish();
                        }else {
                            ToastUtils.showMessage(ProfessionActivity.this, "请输入职业或者选择职业！");
                        }
                        break;

                    case "modify":
                        if (!TextUtils.isEmpty(profession)){
                            String job = "";
                            // Typed text travels as customjob with job left empty, the reverse of
                            // the tap path.
                            modifyProfessionRequest(job, profession);
                        }else {
                            ToastUtils.showMessage(ProfessionActivity.this, "请输入职业或者选择职业！");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 修改职业
     */
    private void modifyProfessionRequest(final String job, final String customjob) {
        if (updateUserInfoRequest == null) {
            updateUserInfoRequest = new UpdateUserInfoRequest(this);
            updateUserInfoRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                public void onDataChanged(ResultCodeBean data) {
                    // Tap "Teacher" gives sentJob "Teacher" and sentCustomjob "", so "Teacher" is
                    // stored. Typing "Chef" gives sentJob "" and sentCustomjob "Chef", so "Chef"
                    // is stored. If both are empty, nothing is stored, but the toast still appears
                    // and the screen closes.
                    if (!TextUtils.isEmpty(sentCustomjob)){
                        Storage.setJob(sentCustomjob);
                    }else if(!TextUtils.isEmpty(sentJob)){
                        Storage.setJob(sentJob);
                    }
                    progressDialogCancel();
                    ToastUtils.showMessage(ProfessionActivity.this, "修改成功", true);
                    finish();
                }

                public void onErrorHappened(int errorCode, String errorMessage) {
                    progressDialogCancel();
                    ToastUtils.showMessage(ProfessionActivity.this, errorMessage, false);
                }
            });
        }
        progressDialogShow("修改中...");
        UserUpdateInfo entity = new UserUpdateInfo();
        entity.setJob(job);
        entity.setCustomjob(customjob);
        // Recorded at send time because one listener serves every send; a second send before the
        // first reply overwrites them, so the callback stores the latest pair.
        sentJob = job;
        sentCustomjob = customjob;
        // Starts from the user-info parameters built for the entity, then appends page, app and
        // corp-code pairs before the GET request goes to MODIFYUSERINFO.
        List pairs = UserManager.getInstance().getUserUpdateInfoParams(entity);
        pairs.add(new BasicNameValuePair("pagename", "personalcenter"));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, pairs);
    }
}
