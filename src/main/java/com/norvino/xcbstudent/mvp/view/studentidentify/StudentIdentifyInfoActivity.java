/*
 * Collects a student's identity and driving-school enrollment details, checks them, and submits
 * them through the presenter. Tapping the school, class or study-progress labels opens a picker
 * screen for a result, and onActivityResult copies the chosen ids into fields and the chosen names
 * into the labels. The submit button runs checkIdentifyData, which fills mParamsBean only when
 * both checks pass, then shows a progress dialog and calls identifyStudent. The presenter reports
 * back through showErrorMsg, showSuccessMsg, dailogcancel to close the dialog, and finishActivity
 * to leave the screen. The presenter is created in initData and must exist before the button is
 * pressed.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.main.bean.StudentInfoParamsBean;
import com.norvino.xcbstudent.mvp.presenter.studentidentify.IStudentIdentifyPrensenter;
import com.norvino.xcbstudent.mvp.presenter.studentidentify.StudentIdentifyPresenter;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.Utility;

public class StudentIdentifyInfoActivity extends BaseActivity implements IStudentIdentifyInfoActivityView {


    private TextInputEditText mName;//姓名
    private TextInputLayout mNameTil;//til_name 姓名不能为空
    private RadioGroup mSexRadioGroup;
    private TextInputEditText mIdCard;
    private TextInputLayout mIdCardTil;
    private TextView mSchoolName;
    private RadioGroup mProvider;
    private TextView mClassName;
    private TextView mStudyStatus;
    private Button mStudentIdentifyButton;
    private TextView mIdentifyCancel;
    /**
     * sex, name, idcard, schoolName, provider and className are written by the check methods at
     * submit time, not as the user edits.
     */
    private int sex;
    private String name;
    private String address;
    private String idcard;
    private String schoolName;
    /**
     * corpCode, netId and netName come from the school picker result; netId is also sent to the
     * class picker.
     */
    private int corpCode;
    private int provider;

    /**
     * classId is 0 until a class is picked, and is reset to 0 whenever a different school network
     * is chosen.
     */
    private int classId;

    private String className;
    private String statusName;
    private String netName;
    private int netId;
    private int statusId;

    private IStudentIdentifyPrensenter mStudentIdentifyPresenter;
    private StudentInfoParamsBean mParamsBean;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to tell which
     * picker returned.
     */
    private static final int JX_NAME_REQUEST_CODE = 100;
    private static final int JX_CLASS_REQUEST_CODE = 110;
    private static final int STUDY_PROGRESS_REQUEST_CODE = 120;
    private static final int SALE_INFO_REQUEST_CODE = 130;
    private static final int ADDRESS_REQUEST_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置布局
     */
    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_identify_main);
    }

    @Override
    protected void initView() {
        super.initView();
        mIdentifyCancel = (TextView) findViewById(R.id.identify_studnet_cancel);
        mIdentifyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mName = (TextInputEditText) findViewById(R.id.et_name);
        mNameTil = (TextInputLayout) findViewById(R.id.til_name);
        mSexRadioGroup = (RadioGroup) findViewById(R.id.identify_baseinfo_sex_radiogroup);
        mIdCard = (TextInputEditText) findViewById(R.id.et_idcard);
        mIdCardTil = (TextInputLayout) findViewById(R.id.til_idcard);
        mSchoolName = (TextView) findViewById(R.id.identify_studycar_school);
        mSchoolName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentIdentifyInfoActivity.this, JxNameActivity.class);
                startActivityForResult(intent, JX_NAME_REQUEST_CODE);
            }
        });
        mProvider = (RadioGroup) findViewById(R.id.studycar_provider_radiogroup);
        mClassName = (TextView) findViewById(R.id.identify_studycar_class);
        mClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A class can only be picked after a school, because the class picker is given the
                // current netId; the current classId is passed along as well.
                if (TextUtils.isEmpty(mSchoolName.getText().toString())) {
                    ToastUtils.showMessage(StudentIdentifyInfoActivity.this, "请先选择驾校", false);
                } else {
                    Intent intent = new Intent(StudentIdentifyInfoActivity.this, JxClassActivity.class);
                    intent.putExtra("netId", netId);
                    intent.putExtra("classId", classId);
                    startActivityForResult(intent, JX_CLASS_REQUEST_CODE);
                }
            }
        });
        mStudyStatus = (TextView) findViewById(R.id.identify_studycar_study_status);
        mStudyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(StudentIdentifyInfoActivity.this, StuProgressActivity.class);
                intent.putExtra("statusId", statusId);
                startActivityForResult(intent, STUDY_PROGRESS_REQUEST_CODE);
            }
        });
        mStudentIdentifyButton = (Button) findViewById(R.id.identify_student_btn);
        mStudentIdentifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkIdentifyData both validates and builds mParamsBean, so the dialog and the
                // presenter call happen only with a freshly built bean.
                if (checkIdentifyData()) {
                    progressDialogShow("正在认证请求中......");
                    mStudentIdentifyPresenter.identifyStudent(StudentIdentifyInfoActivity.this, mParamsBean);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mStudentIdentifyPresenter = new StudentIdentifyPresenter(this);
    }

    private boolean checkIdentifyData() {
        boolean identifyresult = false;
        // The && short-circuits, so when personal info fails the school checks do not run and only
        // the first error is shown.
        if (baseInfoCheck() && studyAndBuyCarInfoCheck()) {
            identifyresult = true;
        }
        if (identifyresult) {
            mParamsBean = new StudentInfoParamsBean();
            mParamsBean.setName(name);
            mParamsBean.setSex(sex);
            mParamsBean.setIdcard(idcard);
            mParamsBean.setSourcenet(netId);
            mParamsBean.setCorpcode(corpCode);
            mParamsBean.setIslocal(provider);
            mParamsBean.setClassid(classId);
            mParamsBean.setStudyStatus(statusId);
            // The request carries the stored user token along with the form values.
            mParamsBean.setToken(Storage.getUserToken());
        }
        return identifyresult;
    }

    /**
     * 个人信息校验.
     */
    private boolean baseInfoCheck() {
        // Each check stores its value in a field and returns at the first failure, so later fields
        // are not examined.
        name = mName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            // The error is enabled only on failure and disabled on success, so a stale message is
            // cleared once the name is filled in.
            mNameTil.setErrorEnabled(true);
            mNameTil.setError("姓名不能为空");
            return false;
        } else {
            mNameTil.setErrorEnabled(false);
        }

        // 2 marks "no choice": the man button gives 1, the woman button gives 0, and any other
        // checked id, including none, leaves 2 and fails.
        sex = 2;
        switch (mSexRadioGroup.getCheckedRadioButtonId()) {
            case R.id.baseinfo_sex_man:
                sex = 1;
                break;
            case R.id.baseinfo_sex_woman:
                sex = 0;
                break;
        }
        if (sex == 2) {
            //请选择性别
            ToastUtils.showMessage(this, "请选择性别");
            return false;
        }
        idcard = mIdCard.getText().toString();
        // The ID card text is judged by Utility.isLegalId; on failure the message is shown on the
        // layout rather than as a toast.
        if (!Utility.isLegalId(idcard)) {
            mIdCardTil.setErrorEnabled(true);
            mIdCardTil.setError("身份证无效");
            return false;
        } else {
            mIdCardTil.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * 学车/购车信息校验
     */
    private boolean studyAndBuyCarInfoCheck() {

        // The school label is empty until the school picker returns, after which it holds the
        // school name and network name joined by a space.
        schoolName = mSchoolName.getText().toString();
        if (TextUtils.isEmpty(schoolName)) {
            ToastUtils.showMessage(this, "请选择驾校");
            return false;
        }
        // 3 marks "no choice": local gives 1 and non-local gives 2; the value is sent as islocal.
        provider = 3;
        switch (mProvider.getCheckedRadioButtonId()) {
            case R.id.local_provider:
                provider = 1;
                break;
            case R.id.not_local_provider:
                provider = 2;
                break;
        }
        if (provider == 3) {
            ToastUtils.showMessage(this, "请选择生源");
            return false;
        }

        // The class label is blanked when the school changes, so this check also rejects a class
        // picked for the previous school.
        className = mClassName.getText().toString();
        if (TextUtils.isEmpty(className)) {
            ToastUtils.showMessage(this, "请选择班级");
            return false;
        }
        return true;
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        ToastUtils.showMessage(this, errorMsg);
    }

    @Override
    public void showSuccessMsg(String successMsg) {
        ToastUtils.showMessage(this, successMsg, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Fields change only when both the request code and the picker's own RESULT_CODE match;
        // any other result leaves the form as it was.
        if (requestCode == JX_NAME_REQUEST_CODE && resultCode == JxNameActivity.RESULT_CODE) {
            int newNetId = data.getIntExtra("netId", 0);
            // For example, switching from netId 5 to 7 sets classId to 0 and blanks the class
            // label, so submit fails until a class is chosen again; picking netId 5 again keeps
            // the class.
            if (newNetId != netId) {
                classId = 0;
                className = null;
                mClassName.setText("");
            }
            netId = newNetId;
            netName = data.getStringExtra("netName");
            corpCode = data.getIntExtra("corpCode", 0);
            schoolName = data.getStringExtra("schoolName");
            mSchoolName.setText(schoolName + " " + netName);
        }
        if (requestCode == JX_CLASS_REQUEST_CODE && resultCode == JxClassActivity.RESULT_CODE) {
            classId = data.getIntExtra("classId", 0);
            className = data.getStringExtra("className");
            mClassName.setText(className);
        }
        if (requestCode == STUDY_PROGRESS_REQUEST_CODE && resultCode == StuProgressActivity.RESULT_CODE) {
            // statusId is passed back to the progress picker on the next tap, and is sent as
            // studyStatus without being checked at submit.
            statusId = data.getIntExtra("statusId", 0);
            statusName = data.getStringExtra("status");
            mStudyStatus.setText(statusName);
        }
    }

    @Override
    public void finishActivity() {
        // The role is stored before navigating, then MainActivity is opened with the "wx_login"
        // extra set to 4 and this screen is closed.
        Storage.setRole(SystemParams.ROLE_STUDENT_CONFIRM);
        //调转到主页
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("wx_login", 4);
        startActivity(intent);
        ToastUtils.showMessage(this, "已提交认证信息", true);
        finish();
    }

    @Override
    public void dailogcancel() {
        // Closes the progress dialog opened when the submit button was pressed.
        progressDialogCancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
