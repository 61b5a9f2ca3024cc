/*
 * Lets the user edit their nickname, prefilled from the "nickname" intent extra. The "type" extra
 * decides what Save does. With "result" a valid nickname is stored locally through Storage and the
 * page closes. With "modify" it is sent to the server through one reusable UpdateUserInfoRequest
 * and stored in the success callback. Both paths validate with regex, and onCreate relies on
 * initView having already assigned the views.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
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
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

/**
 * 设置昵称
 */

public class NickNameActivity extends BaseActivity {

    private ImageView imgNickNameBack;
    private EditText editText;
    private TextView txtSave, txtTitle;

    /**
     * Created on the first "modify" save and reused afterwards, so the listener is set up only
     * once.
     */
    UpdateUserInfoRequest updateUserInfoRequest = null;
    // 最近一次提交修改的昵称，供复用的请求回调使用
    private String modifyNickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // editText is assigned only in initView, so this depends on super.onCreate having already
        // run initView.
        String nickname = getIntent().getStringExtra("nickname");
        editText.setText(nickname);

        setOnClickListener();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_nick_name);
    }

    @Override
    protected void initView() {
        imgNickNameBack = (ImageView) findViewById(R.id.img_back_btn);
        editText = (EditText) findViewById(R.id.edit_nickname);
        txtSave = (TextView) findViewById(R.id.txt_common_save_btn);
        txtTitle = ((TextView) findViewById(R.id.txt_common_title));
        txtTitle.setText("昵称");
    }


    private void setOnClickListener() {
        //返回
        imgNickNameBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_昵称_返回");
                finish();
            }
        });
        //保存
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time. A non-null type other than "result" or "modify" leaves Save
                // with only the analytics count.
                String type = getIntent().getStringExtra("type");
                String nickname = editText.getText().toString();
                UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_昵称_保存");
                switch (type) {
                    case "result":
                        // In "result" mode the nickname is kept locally with no request.
                        if (regex(nickname)){
                            Storage.setNickname(nickname);
                            finish();
                        }
                        else
                            ToastUtils.showMessage(NickNameActivity.this,"昵称格式错误！请重新输入。");
                        break;
                    case "modify":
                        // In "modify" mode local storage is updated only after the server responds
                        // successfully.
                        if (regex(nickname))
                            sendModifyRequest(nickname);
                        else
                            ToastUtils.showMessage(NickNameActivity.this,"昵称格式错误！请重新输入。");
                        break;
                }
            }
        });
    }

    /**
     * Accepts 2 to 10 characters from digits, ASCII letters, underscore and the range 4E00 to
     * 9FA5, with the whole string required to match. For example "小明" and "abc_1" pass, while "x"
     * and "a-b" fail. Empty input gets its own toast and returns false.
     */
    private boolean regex(String nickname) {

        if (nickname.equals("")) {
            ToastUtils.showMessage(NickNameActivity.this, "昵称不能为空,请重新输入");
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9a-z_A-Z\u4e00-\u9fa5]{2,10}");
        Matcher matcher = pattern.matcher(nickname);
        return matcher.matches();
    }

    private void changeViewStatus(boolean enable) {
        txtSave.setEnabled(enable);
    }

    /**
     * Shows the progress dialog, remembers the nickname, builds the request parameters and sends a
     * GET to SystemParams.MODIFYUSERINFO.
     */
    private void sendModifyRequest(final String nickname) {
        progressDialogShow("加载中。。。");
        // This is refreshed on every send because the shared listener reads this field instead of
        // the nickname captured when it was first built.
        modifyNickname = nickname;
        if (updateUserInfoRequest == null) {
            updateUserInfoRequest = new UpdateUserInfoRequest(this);
            updateUserInfoRequest
                    .setUiDataListener(new UIDataListener<ResultCodeBean>() {
                        @Override
                        public void onDataChanged(ResultCodeBean object) {
                            // The nickname is stored before the null check, but finish sits inside
                            // it. A null result therefore saves the nickname locally while the
                            // page stays open.
                            Storage.setNickname(modifyNickname);
                            progressDialogCancel();
                            changeViewStatus(true);
                            if (object != null) {
                                ToastUtils.showMessage(NickNameActivity.this, object.getMsg(), true);
                                finish();
                            }

                        }

                        @Override
                        public void onErrorHappened(int code, String msg) {
                            // Errors leave the page open with Save enabled so the user can retry.
                            progressDialogCancel();
                            changeViewStatus(true);
                            ToastUtils.showMessage(NickNameActivity.this, msg, false);
                        }
                    });

        }
        UserUpdateInfo userUpdateInfo = new UserUpdateInfo();
        userUpdateInfo.setNickname(nickname);
        // UserManager supplies the base parameters for an update holding only the nickname.
        // pagename, fromappid and corpcode are appended after it.
        List params = UserManager.getInstance()
                .getUserUpdateInfoParams(userUpdateInfo);
        params.add(new BasicNameValuePair("pagename", "personalcenter"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
    }
}
