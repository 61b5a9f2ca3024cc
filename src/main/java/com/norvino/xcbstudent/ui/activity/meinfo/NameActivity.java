/*
 * Lets the user edit their real name, prefilled from the "name" intent extra. The "type" extra
 * decides what Save does. With "result" the name is stored locally through Storage and the page
 * closes. With "modify" the name goes to the server through one reusable UpdateUserInfoRequest and
 * is stored only in its success callback. Both paths first check the text with regex, and onCreate
 * relies on initView having already assigned the views.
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
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;

/**
 * 修改姓名页面
 */
public class NameActivity extends BaseActivity{

    private ImageView imgBack;
    private EditText editName;
    private TextView txtSave,txtTitle;

    /**
     * Created on the first "modify" save and kept for later saves, so its listener is attached
     * only once.
     */
    UpdateUserInfoRequest updateUserInfoRequest = null;
    // 最近一次提交修改的姓名，供复用的请求回调使用
    private String modifyName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // editName is assigned only in initView, so this line depends on super.onCreate having
        // already run initView.
        String name = getIntent().getStringExtra("name");
        editName.setText(name);

        setOnClickListener();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_name);
    }

    @Override
    protected void initView() {
        imgBack = (ImageView)findViewById(R.id.img_back_btn);
        editName = (EditText)findViewById(R.id.edit_name);
        txtSave = (TextView)findViewById(R.id.txt_common_save_btn);
        txtTitle = ((TextView) findViewById(R.id.txt_common_title));
        txtTitle.setText("姓名");
    }



    private void setOnClickListener(){
        //返回
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_姓名_返回");
                finish();
            }
        });
        //保存
        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is read from the launching intent at click time. A non-null value other
                // than "result" or "modify" makes Save do nothing beyond the analytics count.
                String type = getIntent().getStringExtra("type");
                String name = editName.getText().toString();

                UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_姓名_保存");
                switch (type){
                    case "result":
                        // In "result" mode there is no network call: a valid name is saved locally
                        // and the page closes at once.
                        if(regex(name)){
                            Storage.setLoginRealname(name);
                            finish();
                        }else {
                            ToastUtils.showMessage(NameActivity.this,"姓名格式不对！",true);
                        }
                        break;
                    case "modify":
                        // In "modify" mode the stored name is changed only inside the request's
                        // success callback, not here.
                        if(regex(name))
                            sendModifyRequest(name);
                        else {
                            ToastUtils.showMessage(NameActivity.this,"姓名格式不对！",true);
                        }
                }
            }
        });
    }


    private void changeViewStatus(boolean enable) {
        txtSave.setEnabled(enable);
    }

    /**
     * Returns true only for 2 to 10 characters, each a digit, an ASCII letter, an underscore or a
     * character in the range 4E00 to 9FA5. matches() requires the whole string to fit, so "张三" and
     * "li_ming" pass, while "a", "Li Ming" (it has a space) and an 11-character name fail. Empty
     * input gets its own toast before returning false.
     */
    private boolean regex(String name){
        if(name.equals("")){
            ToastUtils.showMessage(NameActivity.this,"姓名不能为空,请重新输入");
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9a-z_A-Z\u4e00-\u9fa5]{2,10}");
        Matcher matcher = pattern.matcher(name);
        return matcher.matches();
    }
    /**
     * Shows the progress dialog, records the name for the callback, builds the parameter list and
     * sends a GET to SystemParams.MODIFYUSERINFO.
     */
    private void sendModifyRequest(final String name) {
        progressDialogShow("加载中。。。");
        // This is set before every send because the listener below is built once and reads this
        // field. The captured name parameter would stay at the first save's value.
        modifyName = name;
        if (updateUserInfoRequest == null) {
            updateUserInfoRequest = new UpdateUserInfoRequest(this);
            updateUserInfoRequest
                    .setUiDataListener(new UIDataListener<ResultCodeBean>() {
                        @Override
                        public void onDataChanged(ResultCodeBean object) {
                            // The name is stored even when object is null, and the page closes
                            // either way. Only the toast depends on a non-null result.
                            Storage.setLoginRealname(modifyName);
                            progressDialogCancel();
                            changeViewStatus(true);
                            if (object != null) {
                                ToastUtils.showMessage(NameActivity.this, object.getMsg(), true);
                            }
                            finish();
                        }

                        @Override
                        public void onErrorHappened(int code, String msg) {
                            // On error the dialog closes but the page stays open, so the user can
                            // edit the name and retry.
                            progressDialogCancel();
                            changeViewStatus(true);
                            ToastUtils.showMessage(NameActivity.this, msg, false);
                        }
                    });

        }
        UserUpdateInfo userUpdateInfo = new UserUpdateInfo();
        userUpdateInfo.setName(name);
        // The base parameters come from UserManager for an update that carries only the name. The
        // lines below append corpcode, fromappid and pagename.
        List params = UserManager.getInstance()
                .getUserUpdateInfoParams(userUpdateInfo);

        // Writes the logged-in user id to the debug log. It is not added to the request
        // parameters.
        LogUtil.d("NameActivity",Storage.getLoginUserid()+"");
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()+ ""));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "personalcenter"));
        updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);

    }
}
