/*
 * Shows the student's exam results as a web page: initView wires the back button and loads the
 * results URL into a WebView, with the logged-in user's token from Storage appended as the token
 * query parameter.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;

/**
 * 成绩：驾校登记的学员考试成绩页面（SCHOOL_CHENGJI_URL），按登录的 token 识别学员。
 */
public class SchoolChengjiActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.school_chengji_main);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.web_view);
        // Setting a WebViewClient keeps links that the page follows inside this WebView instead of
        // passing them to an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        // The token is joined with a literal "?", so SCHOOL_CHENGJI_URL must not already carry a
        // query string.
        mWebView.loadUrl(SystemParams.SCHOOL_CHENGJI_URL + "?token=" + Storage.getUserToken());
    }
}
