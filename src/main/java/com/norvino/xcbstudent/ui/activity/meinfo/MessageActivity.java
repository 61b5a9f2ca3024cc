/*
 * Runs the message centre page: initView looks up each category's badge and preview views and
 * wires the back button and the two category rows. onResume then fetches unread counts through
 * UserInfoReqManager each time the page is shown, and showCategory fills each row. The sum of both
 * categories' counts is saved in Storage for use outside this page.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;
import com.norvino.xcbstudent.ui.bean.UnReadCountBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

/**
 * Title:MessageActivity
 * Description:消息中心：驾校的消息和欢乐学车（系统）的消息两栏，各显示未读条数和最新一条；
 * 点开一栏进入 MessageDetailActivity（title = school / system），回来时重新读取未读数。
 */
public class MessageActivity extends BaseActivity {

    /**
     * Badge and latest-message views for the two categories; they are found once in initView and
     * rewritten by each onResume response.
     */
    private TextView txtSchoolCount;
    private TextView txtSchoolContent;
    private TextView txtSystemCount;
    private TextView txtSystemContent;

    @Override
    protected void initContentLayout() {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView() {
        txtSchoolCount = (TextView) findViewById(R.id.txt_school_count);
        txtSchoolContent = (TextView) findViewById(R.id.txt_school_content);
        txtSystemCount = (TextView) findViewById(R.id.txt_system_count);
        txtSystemContent = (TextView) findViewById(R.id.txt_system_content);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.layout_school_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same literal that names the row is passed on as the "title" extra, so the
                // detail page receives which category was tapped.
                openDetail("school");
            }
        });
        findViewById(R.id.layout_system_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetail("system");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return, so a category read in the detail page loses its count.
        UserInfoReqManager.getInstance().getUnReadCountStudent(this, new UIDataListener<UnReadCountBean>() {
            @Override
            public void onDataChanged(UnReadCountBean data) {
                // Both categories go through one helper, and the full counts it returns are
                // summed: 3 school and 120 system stores 123 in Storage, even though the system
                // badge reads "99".
                int school = showCategory(txtSchoolCount, txtSchoolContent, data.getSchcount(), data.getSchmsg());
                int system = showCategory(txtSystemCount, txtSystemContent, data.getSyscount(), data.getSysmsg());
                Storage.setUnReadMsgCount(school + system);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // On failure only a toast is shown; the rows keep what they showed before and the
                // stored unread total is left unchanged.
                ToastUtils.showMessage(MessageActivity.this, errorMessage);
            }
        });
    }

    private void openDetail(String sendertype) {
        Intent intent = new Intent(this, MessageDetailActivity.class);
        intent.putExtra("title", sendertype);
        startActivity(intent);
    }

    /**
     * Shows one category's unread badge (hidden at 0, at most "99") and its latest message;
     * returns the unread count.
     */
    private int showCategory(TextView txtCount, TextView txtContent, String count, OwnerMessageBean latest) {
        // A count that fails StringUtil.isNumeric is treated as 0, which hides the badge.
        int n = StringUtil.isNumeric(count) ? Integer.parseInt(count) : 0;
        txtCount.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        // The cap applies to the badge text only; for a count of 150 the badge reads "99" but 150
        // is returned and added to the total.
        txtCount.setText(n > 99 ? "99" : String.valueOf(n));
        // With no latest message the row falls back to the no_message string instead of empty
        // text.
        txtContent.setText(latest == null ? getString(R.string.no_message) : latest.getContent());
        return n;
    }
}
