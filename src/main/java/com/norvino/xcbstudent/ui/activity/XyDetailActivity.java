package com.norvino.xcbstudent.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

/**
 * 服务协议 / 隐私政策 page: loads the page whose "url" extra the caller passes (XyDialog,
 * SettingMainActivity) into a WebView; links stay inside it.
 */
public class XyDetailActivity extends BaseActivity {

    @Override
    protected void initContentLayout() {
        setContentView(R.layout.activity_xy_detail);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
