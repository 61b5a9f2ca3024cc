/*
 * Builds the help and feedback page: it sets the shared title bar's text, loads HELP_URL into a
 * WebView and sends the feedback button's clicks to ControlJumpPage. The back button only closes
 * the page.
 */
package com.norvino.xcbstudent.ui.activity.meinfo.feedback;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

/**
 * 帮助与反馈：常见问题页面（HELP_URL），底部进入意见反馈
 */
public class HelpFeedMainActivity extends BaseActivity {

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.help_feed_main);
    }

    @Override
    protected void initView() {
        // This layout uses the common title bar, whose back button is img_back_btn and whose title
        // is txt_common_title, so both are set here.
        ImageView backBtn = (ImageView) findViewById(R.id.img_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.txt_common_title);
        title.setText("帮助与反馈");

        WebView webView = (WebView) findViewById(R.id.help_webview);
        // Without a WebViewClient, links tapped in the help page would leave the app for a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(SystemParams.HELP_URL);

        findViewById(R.id.help_feedback_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity itself is passed as the context from which ControlJumpPage opens
                // the feedback page.
                ControlJumpPage.feedBackActivity(HelpFeedMainActivity.this);
            }
        });
    }
}
