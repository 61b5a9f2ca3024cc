/*
 * Opens the driving school's exam booking web page for the logged-in student. initView builds a
 * JavaScript-enabled WebView in code, adds it full size to the container and loads YURKAO_H5 with
 * the stored user token as the token query parameter. The back button walks the page history
 * before closing, and onDestroy destroys the WebView.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;

/**
 * 约考：驾校的约考页面（YURKAO_H5），按登录的 token 识别学员，在页面内选择考试日期预约。
 */
public class YueKaoActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_yuekao);
    }

    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 页面内有上一页时先回到上一页
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        // Held in a field because the back button needs its history and onDestroy must destroy it.
        mWebView = new WebView(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接和表单提交留在本页面打开
        mWebView.setWebViewClient(new WebViewClient());
        RelativeLayout container = (RelativeLayout) findViewById(R.id.yuekao_content_container);
        container.addView(mWebView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // With base URL U and token T, the request is U?token=T.
        mWebView.loadUrl(SystemParams.YURKAO_H5 + "?token=" + Storage.getUserToken());
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
