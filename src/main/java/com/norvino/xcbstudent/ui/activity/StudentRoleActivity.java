/*
 * Collects the personal and driving-school details needed to switch the signed-in user into the
 * student role, then submits them as a registration request. Each row opens its own editing or
 * picker screen, and onStart re-reads Storage every time this screen returns to the front, so
 * values stored while another screen was open appear on the labels. The Done button runs check()
 * over the label texts, then sendRegisterRequest() builds the parameters mostly from Storage. On
 * success it marks the role as a confirmed student and closes.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.view.studentidentify.JxClassActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.JxNameActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StuProgressActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.IdCardActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.NameActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SexActivity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.RegisterRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 填完驾培信息切换身份到学员
 *
 */
public class StudentRoleActivity extends BaseActivity implements OnClickListener {
    /**
     * Row containers; each is clicked to open the screen that edits the matching label below.
     */
    private RelativeLayout mLayoutName, mLayoutSex, mLayoutIdCard, mLayoutJX, mLayoutStuFrom, mLayoutClass, mLayoutStuPro;
    private TextView txtName, txtSex, txtIdCard, txtJx, txtClass, txtStuFrom, txtStuPro, txtClose;
    /**
     * Created on the first Done press and kept, so the result listener is attached only once
     * however often the user retries.
     */
    private RegisterRequest registerRequest = null;
    private Button btnDone;
    private TextView txtTips;
    /**
     * Banner holding the role tips; only txtClose hides it.
     */
    private RelativeLayout mLayoutTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_student_role);
    }

    @Override
    protected void initView() {

        mLayoutClass = (RelativeLayout) findViewById(R.id.layout_class);
        mLayoutIdCard = (RelativeLayout) findViewById(R.id.layout_idcard);
        mLayoutJX = (RelativeLayout) findViewById(R.id.layout_jx_name);
        mLayoutName = (RelativeLayout) findViewById(R.id.layout_name);
        mLayoutSex = (RelativeLayout) findViewById(R.id.layout_sex);
        mLayoutStuFrom = (RelativeLayout) findViewById(R.id.layout_stu_from);
        mLayoutStuPro = (RelativeLayout) findViewById(R.id.layout_stu_progress);
        mLayoutTip = (RelativeLayout) findViewById(R.id.layout_tip);
        txtName = (TextView) findViewById(R.id.txt_name);
        txtSex = (TextView) findViewById(R.id.txt_sex);
        txtIdCard = (TextView) findViewById(R.id.txt_idcard);
        txtJx = (TextView) findViewById(R.id.txt_jx_name);
        txtStuFrom = (TextView) findViewById(R.id.txt_stu_from);
        txtClass = (TextView) findViewById(R.id.txt_class);
        txtStuPro = (TextView) findViewById(R.id.txt_stu_progress);
        txtTips = (TextView) findViewById(R.id.txt_tips);
        txtClose = (TextView) findViewById(R.id.txt_close);
        txtTips.setText(getResources().getString(R.string.role_tips));
        btnDone = (Button) findViewById(R.id.btn_done);
        mLayoutClass.setOnClickListener(this);
        mLayoutIdCard.setOnClickListener(this);
        mLayoutJX.setOnClickListener(this);
        mLayoutName.setOnClickListener(this);
        mLayoutSex.setOnClickListener(this);
        mLayoutStuFrom.setOnClickListener(this);
        mLayoutStuPro.setOnClickListener(this);
        // Row clicks and the Done button all go through onClick(View), which dispatches on the
        // view id.
        btnDone.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Back calls Storage.clearRegisterData() and closes without sending any request.
                Storage.clearRegisterData();
                finish();

            }
        });

        txtClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                mLayoutTip.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Runs on first display and again after each child screen closes, so the labels always reflect
     * Storage at that moment.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 1 means local and 2 means non-local; any other value leaves the label as it was, and
        // check() then rejects an empty source.
        if (Storage.getIsLocal() == 1) {
            txtStuFrom.setText("本地学员");
        } else if (Storage.getIsLocal() == 2) {
            txtStuFrom.setText("外地学员");
        }
        txtName.setText(Storage.getLoginRealname());
        // 1 shows male and 0 shows female; any other value leaves the label unchanged, which can
        // make check() stop at the sex step.
        if (Storage.getSexRegister() == 1) {
            txtSex.setText("男");
        } else if (Storage.getSexRegister() == 0) {
            txtSex.setText("女");
        }
        txtIdCard.setText(Storage.getLoginIdcard());
        // Joins company and network names, e.g. company "A" and net "B" give "A-B". An empty
        // company name gives an empty label, which blocks the class row and check().
        txtJx.setText(TextUtils.isEmpty(Storage.getKeyLoginCompanyName()) ? "" : Storage.getKeyLoginCompanyName() + "-" + Storage.getNetName());
        txtClass.setText(Storage.getClassName());
        // Shows the study status text; check() does not require it, and the request sends its id
        // rather than this text.
        txtStuPro.setText(Storage.getKeyStudystatus());
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_done:
                if (check()) {
                    sendRegisterRequest();

                }
                break;
            case R.id.layout_class:
                // The school label is empty exactly when no company name is stored, so the class
                // list cannot open before a school is chosen.
                if (TextUtils.isEmpty(txtJx.getText().toString())) {
                    ToastUtils.showMessage(this, "请先选择驾校", false);
                    return;
                }
                startActivity(new Intent(this, JxClassActivity.class));
                break;
            case R.id.layout_idcard:
                intent = new Intent(this, IdCardActivity.class);
                // The current label values go to the editing screens so they can start from what
                // is shown.
                intent.putExtra("idcard", txtIdCard.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_jx_name:
                intent = new Intent(this, JxNameActivity.class);
                intent.putExtra("type", "result");
                startActivity(intent);
                break;
            case R.id.layout_name:
                intent = new Intent(this, NameActivity.class);
                intent.putExtra("type", "result");
                intent.putExtra("name", txtName.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_sex:
                intent = new Intent(this, SexActivity.class);
                intent.putExtra("type", "result");
                intent.putExtra("sex", txtSex.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_stu_from:
                startActivity(new Intent(this, StuFromActivity.class));
                break;
            case R.id.layout_stu_progress:
                startActivity(new Intent(this, StuProgressActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Checks the labels in a fixed order: name, sex, id card, school, source, class. The first
     * empty one shows its toast and returns false, so only one message appears per press. It reads
     * the displayed text, not Storage, and does not check study progress.
     */
    private boolean check() {
        if (TextUtils.isEmpty(txtName.getText().toString())) {
            ToastUtils.showMessage(this, "请输入姓名", false);
            return false;
        } else if (TextUtils.isEmpty(txtSex.getText().toString())) {
            ToastUtils.showMessage(this, "请输入性别", false);
            return false;
        } else if (TextUtils.isEmpty(txtIdCard.getText().toString())) {
            ToastUtils.showMessage(this, "请输入身份证", false);
            return false;
        } else if (TextUtils.isEmpty(txtJx.getText().toString())) {
            ToastUtils.showMessage(this, "请选择驾校", false);
            return false;
        }
        if (TextUtils.isEmpty(txtStuFrom.getText().toString())) {
            ToastUtils.showMessage(this, "请选择生源", false);
            return false;
        } else if (TextUtils.isEmpty(txtClass.getText().toString())) {
            ToastUtils.showMessage(this, "请选择班级", false);
            return false;
        }

        return true;
    }

    /**
     * Builds the request from Storage for every field except name and id card, which come from the
     * labels, and sends it as a GET to SystemParams.REGISTERUSER.
     */
    private void sendRegisterRequest() {
        // Copies the registration sex into Storage's sex first, because the "sex" parameter below
        // reads Storage.getSex(). Moving this line after the list is built would send the old
        // value.
        Storage.setSex(Storage.getSexRegister());
        if (null == registerRequest) {
            registerRequest = new RegisterRequest(this);
            registerRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean resultBean) {
                    // On success the role is set to ROLE_STUDENT_CONFIRM whoever started this
                    // screen. With frompage "usercenter" the screen just closes; otherwise it
                    // toasts, returns result 201 with a MainActivity intent and finishes.
                    String strFrom = StudentRoleActivity.this.getIntent().getStringExtra("frompage");
                    Storage.setRole(SystemParams.ROLE_STUDENT_CONFIRM);
                    if (strFrom != null && strFrom.equals("usercenter")) {
                        finish();
                    } else {
                        ToastUtils.showMessage(StudentRoleActivity.this, "操作成功", true);
                        Intent intent = new Intent(StudentRoleActivity.this, MainActivity.class);
                        StudentRoleActivity.this.setResult(201, intent);
                        StudentRoleActivity.this.finish();
                    }

                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    // On error the server message is shown and the screen stays open, so Done can
                    // be pressed again with the same request object.
                    ToastUtils.showMessage(StudentRoleActivity.this, errorMessage, false);
                }
            });
        }

        List<BasicNameValuePair> paramsList = new LinkedList<BasicNameValuePair>();
        // The register type is fixed at 2, and nickname and password are sent blank. Numeric
        // Storage values become strings by concatenation with "".
        paramsList.add(new BasicNameValuePair("registertype", "" + 2));
        paramsList.add(new BasicNameValuePair("phone", Storage.getPhone()));
        paramsList.add(new BasicNameValuePair("name", txtName.getText().toString()));
        paramsList.add(new BasicNameValuePair("nickname", ""));
        paramsList.add(new BasicNameValuePair("password", ""));
        paramsList.add(new BasicNameValuePair("sex", "" + Storage.getSex()));
        paramsList.add(new BasicNameValuePair("idcard", txtIdCard.getText().toString()));
        paramsList.add(new BasicNameValuePair("areacode", Storage.getPostCode()));
        paramsList.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        paramsList.add(new BasicNameValuePair("sourcenet", "" + Storage.getNetId()));
        paramsList.add(new BasicNameValuePair("islocal", "" + Storage.getIsLocal()));
        paramsList.add(new BasicNameValuePair("classid", "" + Storage.getClassid()));
        paramsList.add(new BasicNameValuePair("studystatus", "" + Storage.getKeyStudystatusId()));

        registerRequest.sendGETRequest(SystemParams.REGISTERUSER, paramsList);
    }

}
