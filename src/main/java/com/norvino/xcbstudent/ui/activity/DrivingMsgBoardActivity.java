/*
 * Sends driving-school feedback typed into a text box. sendContent cleans the text, rejects it if
 * empty and hides the keyboard before sendRequest builds the query. While a request is in flight
 * the send button is grey and not clickable; both outcomes restore it. On success any bonus points
 * are shown, the box is cleared, the server message is toasted and the screen closes. Each click
 * on send or back first records a UMeng count.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.myjxcompany.SendFeedBackRequest;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DrivingMsgBoardActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEditContent;//留言板内容
    private Button btnSend;//发送按钮
    private ImageView imgBack;
    /**
     * Created on the first send and reused afterwards; its listener is attached again on every
     * send.
     */
    private SendFeedBackRequest sendFeedBackRequest;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        this.setContentView(R.layout.activity_driving_msg_board);
    }

    @Override
    protected void initView() {
        mEditContent = findViewById(R.id.feedback_content);
        imgBack = findViewById(R.id.img_back);
        btnSend = findViewById(R.id.feedback_send);
        btnSend.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }


    /**
     * 点击发送按钮，发送数据
     */
    public void sendContent(View view) {
        // Cleaning runs in this order: trim the ends, drop every newline, turn backslashes into a
        // full-width backslash and double quotes into curly quotes. For example "  hi\nthere
        // \"ok\"  " becomes "hithere “ok”". Text made only of spaces and newlines ends up empty
        // and gets the empty-content toast.
        String content = mEditContent.getText().toString().trim();
        content = content.replace("\n", "");
        content = content.replace("\\", "＼");
        content = content.replace("\"", "“");
        if (!TextUtils.isEmpty(content)) {
            //隐藏键盘
            SysUtil.hideInput(view);
            sendRequest(content);
        } else {
            ToastUtils.showMessage(this, getString(R.string.feedback_content_empty), true);
        }
    }

    /**
     * 发送意见反馈
     */
    private void sendRequest(final String content) {
        if (sendFeedBackRequest == null) {
            sendFeedBackRequest = new SendFeedBackRequest(this);
        }
        // Greying and disabling the button blocks repeat sends until the listener sees a response.
        btnSend.setBackgroundColor(getResources().getColor(R.color.gray));
        btnSend.setClickable(false);
        // Setting the listener on each send replaces the previous one, so only the latest send's
        // callbacks run.
        sendFeedBackRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean data) {
                //获得的奖励积分
                double counts = sendFeedBackRequest.getPoint();
                if (counts > 0) {
                    ToastStyle.showBonus(DrivingMsgBoardActivity.this, counts);
                }
                mEditContent.setText("");
                btnSend.setBackgroundColor(getResources().getColor(R.color.hatgreen));
                btnSend.setClickable(true);

                ToastUtils.showMessage(DrivingMsgBoardActivity.this, data.getMsg(), true);
                finish();
            }

            @Override
            public void onErrorHappened(int errorNo, String errorMsg) {
                // On error the typed text is kept and the button is restored so the same content
                // can be sent again.
                btnSend.setBackgroundColor(getResources().getColor(R.color.hatgreen));
                btnSend.setClickable(true);
                ToastUtils.showMessage(DrivingMsgBoardActivity.this, errorMsg, false);
            }
        });

        List<NameValuePair> params = new LinkedList<>();
        // The query sends the encrypted student id, the corp code, the cleaned content, the plain
        // user id, the app id "student" and the page name "feedback"; + "" turns the stored values
        // into strings.
        BasicNameValuePair nameValuePairA = new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt());
        params.add(nameValuePairA);
        BasicNameValuePair nameValuePairB = new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + "");
        params.add(nameValuePairB);
        BasicNameValuePair nameValuePairC = new BasicNameValuePair("content", content);
        params.add(nameValuePairC);
        BasicNameValuePair nameValuePairD = new BasicNameValuePair("userid", Storage.getLoginUserid() + "");
        params.add(nameValuePairD);
        BasicNameValuePair nameValuePairE = new BasicNameValuePair("fromappid", "student");
        params.add(nameValuePairE);
        BasicNameValuePair nameValuePairF = new BasicNameValuePair("pagename", "feedback");
        params.add(nameValuePairF);
        sendFeedBackRequest.sendGETRequest(SystemParams.FEEDBACK_URL, params);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feedback_send:
                // The UMeng event is counted before the send is tried, so it is recorded even when
                // the content is rejected as empty.
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_驾校留言板_发送");
                sendContent(v);
                break;
            case R.id.img_back:
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_驾校留言板_返回");
                finish();
                break;
        }
    }
}
