/*
 * Shows the booking rules page. initView builds a WebView inside the container, and initData
 * registers with EventBus. The sticky BookRuleEvent, delivered on the main thread, then supplies
 * the URL, corpcode and token to load. onDestroy unregisters and tears the WebView down. The
 * WebView must exist before registration, because the sticky event can be handled during register.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.event.BookRuleEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约规则：MainActivity 以 sticky BookRuleEvent 传来驾校编号、token 和规则页面地址，页面在 WebView 中打开
 */
public class BookRuleActivity extends BaseActivity {

    @BindView(R.id.img_back_btn)
    ImageView mBackBtn;

    @BindView(R.id.book_rule_content_container)
    RelativeLayout mBookRuleContainer;

    private WebView mWebView;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_book_rule);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created in code rather than from the layout, so onDestroy can detach and destroy it; the
        // plain WebViewClient keeps navigation inside it.
        mWebView = new WebView(this);
        mWebView.setWebViewClient(new WebViewClient());
        mBookRuleContainer.addView(mWebView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {
        super.initData();
        // 注册后立即收到 MainActivity 发出的 sticky 事件
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBookRuleEvent(BookRuleEvent event) {
        // Removing the sticky event means a later instance of this screen does not reload an old
        // event.
        EventBus.getDefault().removeStickyEvent(event);
        // For URL U, corpcode C and token T, the page loaded is U?corpcode=C&token=T.
        mWebView.loadUrl(event.getUrl() + "?corpcode=" + event.getCorpcode() + "&token=" + event.getToken());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // 先从容器中移除再销毁，避免 WebView 泄漏
        mBookRuleContainer.removeView(mWebView);
        mWebView.destroy();
        super.onDestroy();
    }
}
