/*
 * Activity that shows a web page of booking notices. initContentLayout sets the layout, initView
 * wires the back button and the WebView, and initData loads the page with the stored user token
 * appended. initView must run before initData, because mWebView is assigned there.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;

/**
 * 约车通知：约车页右上角铃铛打开，在 WebView 中显示当前学员的约车通知信息
 */
public class BookCarNotificationActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_book_car_notification);
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView backBtn = (ImageView) findViewById(R.id.img_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.book_notification_webview);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // The query string is built by concatenation, giving the URL followed by ?token= and the
        // token exactly as Storage returns it.
        mWebView.loadUrl(SystemParams.BOOKCAR_NOTIFICATION_URL + "?token=" + Storage.getUserToken());
    }
}
