/*
 * Shows a points-exchange event and lets the user trade points for its coupon. initView reads the
 * DiscoverBean from the "discoverBean" extra, sets the title, loads the event's H5 page in the
 * WebView and sets the exchange button from the bean's isexchange flag. Pressing the button checks
 * login, then sends the exchange request with the school code, the encrypted user id and the
 * encrypted event id. On success the button switches to the disabled 已兑换 state.
 */
package com.norvino.xcbstudent.ui.activity.discovery;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.discover.ActivityTicketExchangeRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 积分兑换活动的详情页：展示活动的H5页面，用积分兑换卡券。
 * 由活动列表（DiscoverFragment）和我的积分的活动条幅（ActivityImageAdapter）打开，intent 传 "discoverBean"。
 */
public class DiscoverDetailActivity extends BaseActivity {

    private DiscoverBean mDiscoverBean;
    private TextView mExchangeBtn;
    /**
     * Created on the first exchange attempt and reused by later ones, so its listener is attached
     * only once.
     */
    private ActivityTicketExchangeRequest mExchangeRequest;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_discover_detail);
    }

    @Override
    protected void initView() {
        // The whole screen reads from this bean, so callers must pass it.
        mDiscoverBean = (DiscoverBean) getIntent().getSerializableExtra("discoverBean");

        ImageView backBtn = (ImageView) findViewById(R.id.img_back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = (TextView) findViewById(R.id.txt_common_title);
        title.setText(mDiscoverBean.getName());

        WebView webView = (WebView) findViewById(R.id.discover_detail_webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(mDiscoverBean.getH5_url());

        mExchangeBtn = (TextView) findViewById(R.id.discover_detail_exchange);
        mExchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        // 1 代表已兑换过
        enableExchange(mDiscoverBean.getIsexchange() != 1);
    }

    private void enableExchange(boolean enabled) {
        mExchangeBtn.setEnabled(enabled);
        // Enabled shows a strong orange with the points cost in the text; disabled shows a paler
        // orange with 已兑换, and the button ignores taps.
        mExchangeBtn.setBackgroundColor(enabled ? Color.rgb(253, 99, 32) : Color.rgb(254, 169, 133));
        mExchangeBtn.setText(enabled ? getResources().getString(R.string.discovery_button,
                mDiscoverBean.getCredits() + "") : "已兑换");
    }

    /**
     * 用积分兑换活动卡券，需要登录
     */
    private void exchange() {
        // When the user is not logged in, nothing is sent.
        if (!ControlJumpPage.isLogined(this, SystemParams.DISCOVER_UI_FROM)) {
            return;
        }
        if (mExchangeRequest == null) {
            mExchangeRequest = new ActivityTicketExchangeRequest(this);
            mExchangeRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean data) {
                    ToastUtils.showMessage(DiscoverDetailActivity.this, data.getMsg(), true);
                    // Any successful reply locks the button, so the same event cannot be exchanged
                    // twice from this screen.
                    enableExchange(false);
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    // On error the button stays enabled so the user can try again.
                    ToastUtils.showMessage(DiscoverDetailActivity.this, errorMessage, false);
                }
            });
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // corpcode is sent as plain text, while the user id and event id are sent encrypted.
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("activityid",
                EncryptUtils.encrpty(mDiscoverBean.getActivityid() + "")));
        mExchangeRequest.sendGETRequest(SystemParams.DISCOVER_BUYCAR_EXCHANGE_CARD_URL, params);
    }
}
