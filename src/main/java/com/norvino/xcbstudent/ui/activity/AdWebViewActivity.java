/*
 * Opens an ad's link page in an HEBaseWebView, with the URL, title, ad type and ids read from the
 * intent. Its X5 WebViewClient keeps links in the view and, on the first finished load only, calls
 * sendAdLog to record that the ad was opened. adType is read before loadUrl, so that log carries
 * the page it came from.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.HEBaseWebView;
import com.norvino.xcbstudent.ui.dataRequest.AdLogRequest;
import com.norvino.xcbstudent.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AdWebViewActivity extends BaseActivity {

	/**
	 * Holds the "adtype" extra once onCreate has read it; it is sent as the log's page field.
	 */
	private String adType ="";
	/**
	 * Created on the first log and kept for reuse.
	 */
	AdLogRequest adLogRequest = null;

	final void sendAdLog(int adid, int adresourceid) {

		if(adLogRequest == null) {
			adLogRequest = new AdLogRequest(this);
		}
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("page", adType));// 所在页面
		params.add(new BasicNameValuePair("appid", "student"));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
		params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
		params.add(new BasicNameValuePair("adid", adid+""));
		params.add(new BasicNameValuePair("adresourceid", adresourceid+""));
		// opentype 2 marks an ad link being opened, where the carousel and splash display logs use
		// 1.
		params.add(new BasicNameValuePair("opentype", "2"));
		adLogRequest.sendGETRequest(SystemParams.ADLOG, params);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_external_url);

		ImageView imageView = (ImageView) findViewById(R.id.iv_ad_back);
		HEBaseWebView webView = (HEBaseWebView) findViewById(R.id.ad_webview);

		String url = getIntent().getStringExtra("url");
		// Missing extras give 0, and 0 is then sent as the id.
		final int adid = getIntent().getIntExtra("adid",0);
		final int adresourceid = getIntent().getIntExtra("adresourceid",0);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setUseWideViewPort(true); // 关键点
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true); // 设置出现缩放工具
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		// 为WebView设置客户端

		webView.setWebViewClient(new AdWebViewClient(this, adid, adresourceid));

		// Read before loadUrl below, so the first finished page already sees the ad type.
		adType = getIntent().getStringExtra("adtype");

		String title = getIntent().getStringExtra("title");
		TextView textView = (TextView) findViewById(R.id.tv_ad_title);
		textView.setText(title);
		imageView.setOnClickListener(new AdWebViewBackClickListener(this));

		LogUtil.d("AdWebViewActivity", url);
		webView.loadUrl(url);
	}

	/** 在本页内打开链接，页面加载完后记录广告打开日志 */
	static class AdWebViewClient extends com.tencent.smtt.sdk.WebViewClient {
		private final AdWebViewActivity activity;
		private final int adid;
		private final int adresourceid;
		/**
		 * Per-client flag: redirects and link clicks finish further pages, but only the first one
		 * logs.
		 */
		private boolean adLogSent = false;

		AdWebViewClient(AdWebViewActivity activity, int adid, int adresourceid) {
			this.activity = activity;
			this.adid = adid;
			this.adresourceid = adresourceid;
		}

		@Override
		public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
			// Loading in place and returning true keeps navigation inside this screen.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
			super.onPageFinished(view, url);
			if (!adLogSent) {
				adLogSent = true;
				activity.sendAdLog(adid, adresourceid);
			}
		}
	}

	/** 返回 */
	static class AdWebViewBackClickListener implements View.OnClickListener {
		private final AdWebViewActivity activity;

		AdWebViewBackClickListener(AdWebViewActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}
}
