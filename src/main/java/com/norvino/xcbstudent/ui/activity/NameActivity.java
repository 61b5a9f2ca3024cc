/*
 * Edits the student's real name, which arrives in the "name" extra. Save checks the text with
 * checkName and, if it passes, updateName sends it through UpdateUserInfoRequest. On success the
 * new name is cached under KEY_BASIC_STUDENT_NAME, ACTION_UPDATE_MYFRAGMENT is broadcast so
 * listeners can reload, and the screen closes. On error or failure only the progress dialog is
 * dismissed, and the user can save again.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Constants;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.bean.StudentBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.IUiListener;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class NameActivity extends BaseActivity {
    private TextView titleText;
    private TextView saveButton;
    private ImageView backButton;
    EditText nameEdit;

    /**
     * Created on the first save and reused for later ones.
     */
    UpdateUserInfoRequest updateRequest = null;
    /**
     * Name of the request in flight. The listener is created only once, and reading the parameter
     * would keep the first call's name, so it reads this field instead.
     */
    private String pendingName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        initViews();
        String name = getIntent().getStringExtra("name");
        nameEdit.setText(name);
        setListeners();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        nameEdit = (EditText) findViewById(R.id.et_name);
        saveButton = (TextView) findViewById(R.id.tv_save);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("姓名");
    }

    private void updateName(final String name) {
        // Shown before the request; each of the three callbacks dismisses it.
        progressDialogShow("加载中。。。");

        if (updateRequest == null) {
            updateRequest = new UpdateUserInfoRequest(NameActivity.this);
            updateRequest.setUiDataListener(new IUiListener<StudentBean>() {
                @Override
                public void onDataChanged(StudentBean data) {
                    progressDialogDismiss();
                    // 保存信息 通知其他页面更新
                    Storage.saveCacheString(Constants.KEY_BASIC_STUDENT_NAME, pendingName);
                    NameActivity.this.sendBroadcast(new Intent(Constants.ACTION_UPDATE_MYFRAGMENT));
                    // 返回上一页
                    NameActivity.this.finish();
                }

                @Override
                public void onErrorHappened(String errorCode, String errorMessage) {
                    progressDialogDismiss();
                }

                @Override
                public void onFailure(String error) {
                    progressDialogDismiss();
                }
            });
        }

        UserUpdateInfo userUpdateInfo = new UserUpdateInfo();
        userUpdateInfo.setName(name);
        // Set before sending, so a failed first attempt followed by a successful second one caches
        // the second name.
        pendingName = name;
        // UserManager supplies the base parameters, and the code then adds to that list, so it
        // must accept additions.
        List<BasicNameValuePair> params = UserManager.getInstance().getUserUpdateInfoParams(userUpdateInfo);
        LogUtil.d("NameActivity", Storage.getLoginUserid() + "");
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "personalcenter"));
        updateRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
    }

    private void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NameActivity.this.finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String editNickName = nameEdit.getText().toString();
                // Only a name that passes is sent. An empty name shows a toast; a pattern mismatch
                // returns false with no message.
                if (checkName(editNickName)) {
                    updateName(editNickName);
                }
            }
        });
    }

    /**
     * An empty name fails with a toast. Otherwise the whole string must be 2 to 10 characters
     * drawn from digits, ASCII letters, underscore and the CJK range in the pattern. For example,
     * "Li_Ming" passes, "Li Ming" fails on the space and "a" fails on length.
     */
    final boolean checkName(String name) {
        if (name.equals("")) {
            ToastUtils.showMessage(NameActivity.this, "姓名不能为空,请重新输入");
            return false;
        } else {
            Pattern pattern = Pattern.compile("[0-9a-z_A-Z\u4e00-\u9fa5]{2,10}");
            Matcher matcher = pattern.matcher(name);
            // matches requires the entire input to fit the pattern, so the 2 to 10 bound applies
            // to the full text, not to a part of it.
            return matcher.matches();
        }
    }

}
