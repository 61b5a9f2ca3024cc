/*
 * Edits the student's nickname, starting from the "nickname" extra. Save runs checkNickName, and
 * only a passing value goes on to updateNickName and UpdateUserInfoRequest. On success the value
 * is cached under KEY_BASIC_STUDENT_NICKNAME, then ACTION_UPDATE_PERSONDATAACTIVITY and
 * ACTION_UPDATE_MYFRAGMENT are broadcast so both listeners can reload, and the screen closes.
 * Error and failure callbacks only dismiss the progress dialog, leaving the user free to save
 * again.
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
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

public class NickNameActivity extends BaseActivity {
    private TextView titleText;
    private TextView saveButton;
    private ImageView backButton;
    EditText nickNameEdit;

    /**
     * Created on the first save and reused; its listener is attached only at that moment.
     */
    UpdateUserInfoRequest updateRequest = null;
    /**
     * Nickname of the request in flight. The one-time listener reads this field, because the
     * captured parameter would stay at the first call's value.
     */
    private String pendingNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname);
        initViews();
        String oldNickName = getIntent().getStringExtra("nickname");
        nickNameEdit.setText(oldNickName);
        setListeners();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        nickNameEdit = (EditText) findViewById(R.id.et_nickname);
        saveButton = (TextView) findViewById(R.id.tv_save);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText("昵称");
    }


    private void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
    }

    /**
     * An empty nickname fails with a toast. Otherwise the whole string must be 2 to 10 characters
     * from digits, ASCII letters, underscore and the CJK range in the pattern. For example,
     * "Tom_1" passes, while "Tom!" fails without a message.
     */
    private boolean checkNickName(String nickName) {
        if (nickName.equals("")) {
            ToastUtils.showMessage(NickNameActivity.this, "昵称不能为空,请重新输入");
            return false;
        } else {
            Pattern pattern = Pattern.compile("[0-9a-z_A-Z\u4e00-\u9fa5]{2,10}");
            Matcher matcher = pattern.matcher(nickName);
            // matches checks the whole input, so one character outside the class or an eleventh
            // character fails it.
            return matcher.matches();
        }
    }

    private void setListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NickNameActivity.this.finish();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editNickName = nickNameEdit.getText().toString();
                // Only a nickname that passes the check is sent; anything else leaves the screen
                // as it is.
                if (checkNickName(editNickName)) {
                    updateNickName(editNickName);
                }
            }
        });
    }

    final void updateNickName(final String nickName) {
        progressDialogShow("加载中。。。");
        // Set before the listener is created or the request sent, so a failed attempt followed by
        // a successful one caches the later nickname.
        pendingNickName = nickName;
        if (updateRequest == null) {
            updateRequest = new UpdateUserInfoRequest(NickNameActivity.this);
            updateRequest.setUiDataListener(new IUiListener<StudentBean>() {

                @Override
                public void onDataChanged(StudentBean data) {
                    progressDialogDismiss();
                    // 保存信息 通知其他页面更新
                    Storage.saveCacheString(Constants.KEY_BASIC_STUDENT_NICKNAME, pendingNickName);
                    // Two broadcasts go out, one per screen that shows the nickname, and both are
                    // sent before finish.
                    NickNameActivity.this.sendBroadcast(new Intent(Constants.ACTION_UPDATE_PERSONDATAACTIVITY));
                    NickNameActivity.this.sendBroadcast(new Intent(Constants.ACTION_UPDATE_MYFRAGMENT));
                    // 返回上一页
                    NickNameActivity.this.finish();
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
        userUpdateInfo.setNickname(nickName);
        // UserManager supplies the base parameters; the page name, app id and plain corp code are
        // then appended, so the list must accept additions.
        List<BasicNameValuePair> params = UserManager.getInstance().getUserUpdateInfoParams(userUpdateInfo);
        params.add(new BasicNameValuePair("pagename", "personalcenter"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        updateRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
    }
}
