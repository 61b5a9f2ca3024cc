/*
 * Collects a real name and an Alipay account, enables submission only while both fields hold text,
 * and sends both with the logged-in user id as a GET request to the bind endpoint.
 * initContentLayout sets the layout whose views initView then looks up and wires, so those lookups
 * depend on it running first. Text watchers on both fields call changeBtnStatus, which dims the
 * submit button and blocks its taps. onClick routes taps to sendSubmit or to the exit
 * confirmation, and a successful reply closes the screen.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.BindAlipayRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.security.PublicKey;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 绑定支付宝
 * 
 */
public class BindAlipayActivity extends BaseActivity implements View.OnClickListener{

    private Button btnSubmit;

    private ImageView imgBack;

    private TextView txttitle;

    private EditText editName;

    private EditText editAlipay;
    
    /**
     * Created lazily on the first submit and then kept, so later submissions reuse the same
     * request and its listener.
     */
    private BindAlipayRequest bindAlipayRequest = null;
    
    /**
     * onCreate回調函數
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_bind_alipay);
    }

    /**
     * initView實現
     */
    @Override
    protected void initView() {
        editName = (EditText) this.findViewById(R.id.edit_real_name);
        editAlipay = (EditText) this.findViewById(R.id.edit_alipay);
        txttitle = (TextView) this.findViewById(R.id.txt_title);
        imgBack = (ImageView) this.findViewById(R.id.img_back);
        btnSubmit = (Button) this.findViewById(R.id.btn_submit);

        txttitle.setText("绑定支付宝");

        imgBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // setOnClickListener makes the button clickable again, so disable it afterwards
        changeBtnStatus(false);

        editAlipay.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables submit only when both fields are non-empty, since isEmpty treats null
                // and "" alike. For example, account "a" with an empty name leaves the button
                // dimmed and unclickable. The name watcher applies the same rule, so the state is
                // right whichever field is edited last.
                String name = editName.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(name)) {
                        changeBtnStatus(true);
                    } else {
                        changeBtnStatus(false);
                    }
                } else {
                    changeBtnStatus(false);
                }
            }
        });

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the account watcher, checked from the name's side against the
                // account field's current text.
                String alipayNumber = editAlipay.getText().toString();
                if (!TextUtils.isEmpty(s)) {
                    if (!TextUtils.isEmpty(alipayNumber)) {
                        changeBtnStatus(true);
                    } else {
                        changeBtnStatus(false);
                    }
                } else {
                    changeBtnStatus(false);
                }

            }

        });

    }

    /**
     *  改变提交btn的状态
     * 
     * @param flag
     *            true表示填写完支付宝账号和真实姓名
     */
    private void changeBtnStatus(boolean flag) {
        // Uses clickability plus alpha rather than setEnabled. While clickable is false, touches
        // do not reach onClick, even though the listener stays attached.
        if (flag) {
            btnSubmit.setAlpha(1f);
            btnSubmit.setClickable(true);
        } else {
            btnSubmit.setAlpha(0.6f);
            btnSubmit.setClickable(false);
        }
    }

    /**
     * click事件响应分发
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.img_back:
            createExitDialog();
            break;
        case R.id.btn_submit:
            sendSubmit();
            break;
        default:
            break;
        }

    }

    /**
     *  发送绑定支付宝请求
     */
    private void sendSubmit() {
        
        // The first call builds the request and attaches a listener. On success it closes the
        // screen and toasts the server message; on error it only toasts, leaving the form open for
        // another try.
        if (bindAlipayRequest == null) {
            bindAlipayRequest = new BindAlipayRequest(this);
            bindAlipayRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {

                @Override
                public void onDataChanged(ResultCodeBean bean) {
                    finish();
                    ToastUtils.showMessage(BindAlipayActivity.this, bean.getMsg());
                }

                @Override
                public void onErrorHappened(int code, String errorMessage) {
                    ToastUtils.showMessage(BindAlipayActivity.this, errorMessage);
                }
            });
        }

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // Loads the public key on every submit and RSA-encrypts the user id, name and account with
        // it, so fromappid is the only one of the four parameters sent as plain text. The user id
        // is concatenated with "" to make it a string before encryption.
        PublicKey pk = EncryptUtils.loadPublicKey(this);
        String userid = EncryptUtils.encryptRSA(Storage.getLoginUserid()+"", pk);
        String name = EncryptUtils.encryptRSA(editName.getText().toString(), pk);
        String account = EncryptUtils.encryptRSA(editAlipay.getText().toString(), pk);
        params.add(new BasicNameValuePair("userid", userid));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("account", account));
        params.add(new BasicNameValuePair("fromappid", "student"));
        bindAlipayRequest.sendGETRequest(SystemParams.BIND_ALIPAY, params);
    }

    /**
     * 点击返回键的对话框
     */
    private void createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String s = getResources().getString(R.string.bind_alipay_exit);
        builder.setMessage(s);
        // Not cancelable, so the back key or a touch outside does not dismiss the dialog; only its
        // two buttons close it.
        builder.setCancelable(false);
        // 退出
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        // 再看看
        builder.setNegativeButton("再看看", new DialogInterface.OnClickListener() {
            // Empty body: AlertDialog dismisses itself on a button press, leaving the form as it
            // was.
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }
}
