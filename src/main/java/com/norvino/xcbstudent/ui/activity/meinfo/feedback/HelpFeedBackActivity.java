/*
 * Screen where the user writes feedback and an optional contact, then submits them through
 * UserInfoReqManager. initContentLayout sets the layout. initView then finds views with
 * findViewById, so it depends on that layout already being set. It wires a live character counter
 * and the submit button, and initTitleLayout sets up the back button, a title-bar link to the
 * feedback history and the title text. On submit, feedbackAction cleans the content, sends it with
 * a listener from createFeedbackListener and closes the screen. That listener later reports the
 * outcome in a toast.
 */
package com.norvino.xcbstudent.ui.activity.meinfo.feedback;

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
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class HelpFeedBackActivity extends BaseActivity {
    /**
     * Used only as the limit shown in the counter text. For example, 35 typed characters display
     * as "35/200".
     */
    private static final int MAX_CONTENT_LENGTH = 200;
    private ImageView mBackbtn;
    private TextView mTitle;
    private TextView mHistoryPage;
    private TextView mTextViewCount;
    private EditText mEditContent;
    private EditText mEditContact;
    private Button mFeedbackAction;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.help_feed_back);
    }

    @Override
    protected void initView() {
        initTitleLayout();
        mTextViewCount = (TextView) findViewById(R.id.content_count);
        mEditContent = (EditText) findViewById(R.id.feedback_content);
        mEditContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            // Runs after every edit, so the counter always shows the current raw length, including
            // spaces and line breaks.
            @Override
            public void afterTextChanged(Editable s) {
                int num = s.length();
                mTextViewCount.setText(num + "/" + MAX_CONTENT_LENGTH);
            }
        });
        mEditContact = (EditText) findViewById(R.id.feedback_contact);
        mFeedbackAction = (Button) findViewById(R.id.feedback_action);
        mFeedbackAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                feedbackAction();
            }
        });
    }

    private void initTitleLayout() {
        mBackbtn = (ImageView) findViewById(R.id.img_back_btn);
        mBackbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                HelpFeedBackActivity.this.finish();
            }
        });

        // The shared title bar's save button is reused here as the link to the feedback history
        // screen.
        mHistoryPage = (TextView) findViewById(R.id.txt_common_save_btn);
        mHistoryPage.setText(this.getResources().getString(
                R.string.feedback_history_action));
        mHistoryPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ControlJumpPage.feedbackHistory(HelpFeedBackActivity.this);
            }
        });

        mTitle = (TextView) findViewById(R.id.txt_common_title);
        mTitle.setText(this.getResources().getString(R.string.feedback_title));
    }

    /**
     * 意见反馈
     */
    private void feedbackAction() {
        // The content is trimmed, every line break is removed, and backslashes and straight double
        // quotes are swapped for a fullwidth backslash and a curly quote. For example, 'a "b"\n'
        // becomes 'a “b“'.
        String content = mEditContent.getText().toString().trim().replace("\n","")
                .replace("\\", "＼").replace("\"", "“");
        // The contact is sent exactly as typed, untrimmed and possibly empty.
        String contact = mEditContact.getText().toString();
        // The check runs on the cleaned text, so input made only of spaces or line breaks counts
        // as empty and shows the toast instead.
        if (!TextUtils.isEmpty(content)) {
            UserInfoReqManager.getInstance().sendFeedBack(this, content, contact,
                    createFeedbackListener());
            // The screen closes right after the request starts, without waiting for the reply. The
            // listener's toasts still use this activity as their context.
            this.finish();
        } else {
            ToastUtils.showMessage(this, "意见不能为空");
        }
    }

    /**
     * On success, a fixed success toast is shown. On error, the message passed to onErrorHappened
     * is shown as given.
     */
    private UIDataListener<ResultCodeBean> createFeedbackListener() {
        return new UIDataListener<ResultCodeBean>() {

            @Override
            public void onDataChanged(ResultCodeBean bean) {
                ToastUtils.showMessage(HelpFeedBackActivity.this, "提交成功", true);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                ToastUtils.showMessage(HelpFeedBackActivity.this, errorMessage);

            }
        };
    }
}
