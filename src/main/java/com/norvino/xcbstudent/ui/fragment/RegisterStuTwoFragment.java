/*
 * Handles the second step of student registration. The fragment shows profile fields read from
 * Storage, opens one editor activity per row, and on confirmation posts the full registration.
 * Phone and password come from the fragment arguments set by the first step. The rows are refilled
 * from Storage in onStart, so whatever is stored while an editor activity is open appears once the
 * fragment is visible again. The done button runs check and then shows a dialog; only its confirm
 * button calls sendRegisterRequest, which writes phone, name, ID card and sex to Storage before
 * posting the parameters.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.view.studentidentify.JxClassActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.JxNameActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StuProgressActivity;
import com.norvino.xcbstudent.ui.activity.ImproveInformationActivity;
import com.norvino.xcbstudent.ui.activity.StuFromActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.IdCardActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.NameActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SexActivity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.RegisterRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *
 * 类说明：注册第二步
 */
public class RegisterStuTwoFragment extends BaseFragment implements View.OnClickListener {


    //第二步
    private TextView txtName, txtSex, txtIdCard, txtJx, txtStuFrom, txtClass, txtStuPro;
    private RelativeLayout mLayoutSex, mLayoutName, mLayoutIdCard, mLayoutClass, mLayoutStuPro, mLayoutStuFrom, mLayoutJX;
    private Button btnDone;
    //上一步携带的数据

    private String phone = "";
    /**
     * Phone and password stay "" until initView copies them from the arguments, and they are sent
     * unchanged in the registration request.
     */
    private String pwd = "";

    /**
     * The request is created on the first confirmed submit and reused after that, so its listener
     * is attached only once.
     */
    private RegisterRequest registerRequest = null;//请求数据

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_register_stu_two, container,
                false);
        initView(layout);

        return layout;
    }


    @Override
    public void onStart() {
        super.onStart();

        //学员来源
        if(Storage.getIsLocal() == 1){
            // Only the codes 1 and 2 are mapped; any other value leaves whatever text the view
            // already had, and check treats that text as missing if it is empty.
            txtStuFrom.setText("本地学员");
        }else if(Storage.getIsLocal() == 2){
            txtStuFrom.setText("外地学员");
        }
        txtName.setText(Storage.getLoginRealname());//真实姓名
        // Sex comes from the registration-specific key, with 1 shown as male and 0 as female;
        // other values leave the row unchanged.
        if (Storage.getSexRegister() == 1) {    //性别
            txtSex.setText("男");
        } else if (Storage.getSexRegister() == 0) {
            txtSex.setText("女");
        }
        txtIdCard.setText(Storage.getLoginIdcard());//身份证号
        // The "-" separator is always present, so this row is never empty even with nothing
        // stored; check therefore tests the company name in Storage instead of this text.
        txtJx.setText(Storage.getKeyLoginCompanyName() + "-" + Storage.getNetName());//驾校
        txtClass.setText(Storage.getClassName());
        // Progress is shown here but is not required by check.
        txtStuPro.setText(Storage.getKeyStudystatus());//学员进度
    }


    /**
     * 方法名称： initView()
     * 功能描述： 初始化studentView
     *
     * @param layout
     * @return void
     */
    private void initView(View layout) {

        //控件初始化
        mLayoutClass = (RelativeLayout) layout.findViewById(R.id.layout_class);
        mLayoutIdCard = (RelativeLayout) layout.findViewById(R.id.layout_idcard);
        mLayoutJX = (RelativeLayout) layout.findViewById(R.id.layout_jx_name);
        mLayoutName = (RelativeLayout) layout.findViewById(R.id.layout_name);
        mLayoutSex = (RelativeLayout) layout.findViewById(R.id.layout_sex);
        mLayoutStuFrom = (RelativeLayout) layout.findViewById(R.id.layout_stu_from);
        mLayoutStuPro = (RelativeLayout) layout.findViewById(R.id.layout_stu_progress);
        txtName = (TextView) layout.findViewById(R.id.txt_name);
        txtSex = (TextView) layout.findViewById(R.id.txt_sex);
        txtIdCard = (TextView) layout.findViewById(R.id.txt_idcard);
        txtJx = (TextView) layout.findViewById(R.id.txt_jx_name);
        txtStuFrom = (TextView) layout.findViewById(R.id.txt_stu_from);
        txtClass = (TextView) layout.findViewById(R.id.txt_class);
        txtStuPro = (TextView) layout.findViewById(R.id.txt_stu_progress);
        btnDone = (Button) layout.findViewById(R.id.btn_done);
        //设置点击事件
        mLayoutClass.setOnClickListener(this);
        mLayoutIdCard.setOnClickListener(this);
        mLayoutJX.setOnClickListener(this);
        mLayoutName.setOnClickListener(this);
        mLayoutSex.setOnClickListener(this);
        mLayoutStuFrom.setOnClickListener(this);
        mLayoutStuPro.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        Bundle bundle = getArguments();
        // getArguments() must return a bundle here, or this line throws NullPointerException; a
        // missing key leaves the field null.
        phone = bundle.getString("phone");                           //换过来的手机号
        pwd = bundle.getString("pwd");                              //换过来的密码
    }


    @Override
    public void onClick(View view) {

        Intent intent;
        // Each row opens its editor with startActivity, and no result is read here; the row text
        // is refreshed from Storage in onStart when the fragment returns.
        switch (view.getId()) {
            //姓名
            case R.id.layout_name:

                intent = new Intent(getActivity(), NameActivity.class);
                intent.putExtra("type", "result");
                intent.putExtra("name", txtName.getText().toString());
                startActivity(intent);
                break;

            //性别
            case R.id.layout_sex:

                intent = new Intent(getActivity(), SexActivity.class);
                intent.putExtra("type", "result");
                intent.putExtra("sex", txtSex.getText().toString());
                startActivity(intent);
                break;

            //身份证
            case R.id.layout_idcard:

                intent = new Intent(getActivity(), IdCardActivity.class);
                intent.putExtra("idcard", txtIdCard.getText().toString());
                startActivity(intent);
                break;

            //驾校名称
            case R.id.layout_jx_name:

                intent = new Intent(getActivity(), JxNameActivity.class);
                intent.putExtra("type", "result");
                startActivity(intent);
                break;

            //学员来源
            case R.id.layout_stu_from:
                intent = new Intent(getActivity(), StuFromActivity.class);
                startActivity(intent);
                break;

            //班级
            case R.id.layout_class:
                String jxName = Storage.getKeyLoginCompanyName();
                // The class editor opens only once a school name is stored; otherwise the user is
                // asked to choose a school first.
                if (TextUtils.isEmpty(jxName)) {
                    ToastUtils.showMessage(getActivity(), "请先选择驾校", false);
                } else {
                    intent = new Intent(getActivity(), JxClassActivity.class);
                    startActivity(intent);
                }

                break;

            //我的进度
            case R.id.layout_stu_progress:

                intent = new Intent(getActivity(), StuProgressActivity.class);
                startActivity(intent);
                break;

            //完成
            case R.id.btn_done:

                // Validation runs before the dialog, so the user is asked to confirm only data
                // that passed check.
                if(check()) {//数据检测
                    createRegisterDialog();
                }
                break;

            default:

                break;
        }
    }

    /**
     * 方法名称: createRegisterDialog()
     * 功能描述: 创建注册请求对话框
     */
    private void createRegisterDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setMessage("请确认您填写的信息！");
        dialog.setTitle("提示");
        // Back presses and outside taps cannot dismiss the dialog; the cancel button's empty
        // handler just closes it without sending anything.
        dialog.setCancelable(false);
        dialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                sendRegisterRequest();
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialogShow = dialog.create();

        dialogShow.show();
    }


    /**
     * 方法名称: check()
     * 功能描述: 数据检测
     */
    private boolean check() {

        // Checks stop at the first empty field, in the order name, sex, ID card, school, source,
        // class, so only one prompt shows per tap.
        if (TextUtils.isEmpty(txtName.getText().toString())) {
            ToastUtils.showMessage(getActivity(), "请输入姓名", false);
            return false;
        }

        if (TextUtils.isEmpty(txtSex.getText().toString())) {
            ToastUtils.showMessage(getActivity(), "请输入性别", false);
            return false;
        }

        if (TextUtils.isEmpty(txtIdCard.getText().toString())) {
            ToastUtils.showMessage(getActivity(), "请输入身份证", false);
            return false;
        }

        if (TextUtils.isEmpty(Storage.getKeyLoginCompanyName())) {
            ToastUtils.showMessage(getActivity(), "请选择驾校", false);
            return false;
        }

        if (TextUtils.isEmpty(txtStuFrom.getText().toString())) {
            ToastUtils.showMessage(getActivity(), "请选择生源", false);
            return false;
        }
        if (TextUtils.isEmpty(txtClass.getText().toString())) {
            ToastUtils.showMessage(getActivity(), "请选择班级", false);
            return false;
        }

        return true;
    }

    /**
     * 方法名称: sendRegisterRequest()
     * 功能描述: 第二步，发送注册数据请求
     */
    private void sendRegisterRequest() {

        // These Storage writes happen before the request is sent and remain even if registration
        // fails.
        Storage.setPhone(phone);//手机号
        Storage.setLoginRealname(txtName.getText().toString());//真实姓名
        Storage.setLoginIdcard(txtIdCard.getText().toString());//身份证号
        // Copying the registration sex into the stored sex must come before the params are built,
        // because the sex parameter reads Storage.getSex().
        Storage.setSex(Storage.getSexRegister());//性别

        if (registerRequest == null) {

            registerRequest = new RegisterRequest(getActivity());
            // Success opens the profile-completion activity and toasts the server message; failure
            // only toasts, so the user stays on this step and can retry with the same request
            // object.
            registerRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {

                @Override
                public void onDataChanged(ResultCodeBean bean) {

                    Intent intent = new Intent(getActivity(), ImproveInformationActivity.class);
                    startActivity(intent);

                    ToastUtils.showMessage(getActivity(), bean.getMsg(), true);
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {

                    ToastUtils.showMessage(getActivity(), errorMessage, false);
                }
            });
        }

        // Most values come from Storage rather than the views; name and ID card are read from the
        // rows, and numeric ids become strings by appending "".
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("registertype", "1"));//注册类型
        params.add(new BasicNameValuePair("phone", phone));//用户手机号
        params.add(new BasicNameValuePair("name", txtName.getText().toString()));//姓名
        params.add(new BasicNameValuePair("nickname", ""));//昵称
        params.add(new BasicNameValuePair("password", pwd));//密码
        params.add(new BasicNameValuePair("sex", Storage.getSex() + ""));//性别
        params.add(new BasicNameValuePair("idcard", txtIdCard.getText().toString()));//用户身份证号
        params.add(new BasicNameValuePair("areacode", Storage.getPostCode()));//归属地编码
        params.add(new BasicNameValuePair("sourcenet", Storage.getNetId() + ""));//来源校区id
        // islocal is sent exactly as stored, the same code that onStart maps to the local or
        // non-local label.
        params.add(new BasicNameValuePair("islocal", Storage.getIsLocal() + ""));//学员来源 1  本地学员 2 外地学员
        params.add(new BasicNameValuePair("classid", Storage.getClassid() + ""));//班别id
        params.add(new BasicNameValuePair("studystatus", Storage.getKeyStudystatusId() + ""));//学员进度id
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));//驾校code

        params.add(new BasicNameValuePair("pagename", "register"));//页面标签
        params.add(new BasicNameValuePair("fromappid", "student"));    //来源应用


        // Registration is sent as a POST to SystemParams.REGISTERUSER, unlike the GET used to
        // confirm the code in step one.
        registerRequest.sendPostRequest(SystemParams.REGISTERUSER, params);//发送注册请求
    }
}
