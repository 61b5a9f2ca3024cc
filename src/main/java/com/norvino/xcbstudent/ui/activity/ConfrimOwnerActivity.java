/*
 * Looks up a person by name and ID card number and hands the matches to OwnerInfoActivity. The
 * layout and the one lookup request with its listener are set up directly in onCreate, and that
 * listener sends results to two private handlers. Confirm validates both fields, shows a progress
 * dialog and sends the query. Both handlers dismiss the dialog. A non-empty result is passed on as
 * a serializable "OwnerList" and closes this screen. An empty result or an error only shows a
 * toast, so the user can correct the input and try again.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.SearchUserByIDCardRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ConfrimOwnerActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBackBtn;
    private EditText mEditName;
    private EditText mEditIdCard;
    private Button mConfirmBtn;
    private SearchUserByIDCardRequest searchUserByIdCardRequest;//根据身份证获取用户信息请求
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirm_owner_info);

        mBackBtn = (ImageView) findViewById(R.id.back);
        mBackBtn.setOnClickListener(this);

        mEditName = (EditText) findViewById(R.id.confirm_teacher_name);

        // The name field takes focus first, so typing starts there when the screen opens.
        mEditName.setFocusable(true);
        mEditName.setFocusableInTouchMode(true);
        mEditName.requestFocus();

        mEditIdCard = (EditText) findViewById(R.id.confirm_teacher_idcard);
        mConfirmBtn = (Button) findViewById(R.id.confirm_teacher_confirm);
        mConfirmBtn.setOnClickListener(this);

        // Built once per activity; every confirm click reuses this object and its listener.
        searchUserByIdCardRequest = new SearchUserByIDCardRequest(this);
        searchUserByIdCardRequest.setUiDataListener(new UIDataListener<ArrayList<OwnerEntity>>() {
            @Override
            public void onDataChanged(ArrayList<OwnerEntity> ownerList) {
                onDataChangeForGetUserByIdCard(ownerList);
            }

            @Override
            public void onErrorHappened(int errorNo, String errorMsg) {
                onErrorHappenedForGetUserByIdCard(errorNo, errorMsg);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm_teacher_confirm://根据身份信息获取用户信息
                // The raw text is read without trimming, so a value of only spaces counts as
                // non-empty in checkInputContent.
                final String name = mEditName.getText().toString();
                final String idCard = mEditIdCard.getText().toString();
                if (checkInputContent(name, idCard)) {
                    // The dialog is shown before the request goes out; the success and error
                    // handlers each cancel it.
                    progressDialogShow("验证中...");
                    getInfoByIdCardRequest(name, idCard);
                }
                break;
        }
    }

    /**
     * 调用接口，根据名字和身份证号获取信息
     *
     * @param name
     * @param idCard
     */
    private void getInfoByIdCardRequest(String name, String idCard) {
        List<NameValuePair> paraList = new LinkedList<>();
        // The query pairs are the device id, the encrypted ID card number and the name exactly as
        // typed.
        BasicNameValuePair basicNameValuePairA = new BasicNameValuePair("deviceid", PhoneHelper.getIMEI());
        paraList.add(basicNameValuePairA);
        String encryptedIdCard = EncryptUtils.encrpty(idCard);
        BasicNameValuePair basicNameValuePairB = new BasicNameValuePair("idcard", encryptedIdCard);
        paraList.add(basicNameValuePairB);
        BasicNameValuePair basicNameValuePairC = new BasicNameValuePair("name", name);
        paraList.add(basicNameValuePairC);
        searchUserByIdCardRequest.sendGETRequest(SystemParams.STUDENT_INFO_BY_IDCARD_URL, paraList);
    }

    /**
     * 获取请求到数据
     *
     * @param ownerList
     */
    private void onDataChangeForGetUserByIdCard(ArrayList<OwnerEntity> ownerList) {
        progressDialogCancel();
        // With a null list the dialog is dismissed but nothing else happens: no toast, and the
        // screen stays open.
        if (null != ownerList) {
            Intent intent = new Intent();
            intent.setClass(ConfrimOwnerActivity.this, OwnerInfoActivity.class);

            // Both conditions come to the same test for a list size, namely that at least one
            // match was returned.
            if (ownerList.size() != 0 && ownerList.size() > 0) {
                Bundle bundle = new Bundle();
                // The whole list goes in one extra; ArrayList is Serializable, and each
                // OwnerEntity must be serializable too for the bundle to be written.
                bundle.putSerializable("OwnerList", ownerList);

                intent.putExtras(bundle);
                ConfrimOwnerActivity.this.startActivity(intent);
                // Closing this form means going back from the owner info screen skips it.
                finish();
            } else {
                ToastUtils.showMessage(ConfrimOwnerActivity.this, "没有找到个人信息", false);
            }
        }

    }

    /**
     * 获取请求到数据错误的方法
     *
     * @param errorNo
     * @param errorMsg
     */
    private void onErrorHappenedForGetUserByIdCard(int errorNo, String errorMsg) {
        progressDialogCancel();
        ToastUtils.showMessage(ConfrimOwnerActivity.this, errorMsg, false);
    }

    /**
     * 检查输入信息是否符合标准，如果不符合toast提示用户
     *
     * @param name
     * @param idCard
     */
    private boolean checkInputContent(String name, String idCard) {
        // Name is checked first, so when both fields are empty only the name prompt is shown; an
        // empty ID card number is reported only once a name is present.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showMessage(this, "请输入姓名", true);
            } else if (TextUtils.isEmpty(idCard)) {
                ToastUtils.showMessage(this, "请输入身份证号", true);
            }
            return false;
        }
        return true;
    }

}
