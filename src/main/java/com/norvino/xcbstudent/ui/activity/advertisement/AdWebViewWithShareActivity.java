/*
 * Shows a web page inside the activity and lets the page set up and open WeChat sharing through a
 * script bridge. The page address comes from the "url" intent extra, and a logged-in user id may
 * be added to it before loading. initView wires the header buttons and the share drawer, then sets
 * up the web view. initData builds the address and loads it, so it depends on initView having run
 * first. Page script calls the bridge to fill in the share title, text, link and image, and can
 * also open the share drawer.
 */
package com.norvino.xcbstudent.ui.activity.advertisement;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.HEBaseWebView;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AdWebViewWithShareActivity extends BaseActivity {

	private HEBaseWebView webView;
	/**
	 * url starts as the "url" intent extra and is rewritten by generateUrl before loading; type
	 * picks whether user parameters are added at all.
	 */
	private String url, type;

	private ImageView imgShare;
	private AHOptionUpdrawer mOptionDrawer;
	private ImageView mShareWechat;
	private ImageView mShareWechatCircle;
	private String title;
	private TextView mTitleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Builds the address from the intent each time it runs; unless type is "2", the url extra must
	 * be non-null because contains is called on it.
	 */
	private void generateUrl() {
		url = getIntent().getStringExtra("url");
		type = getIntent().getStringExtra("type");
		// type "2" loads the url without extra parameters
		if (!"2".equals(type)) {
			if (url.contains("isuser")) {
				if (Storage.getLoginUserid() != 0) {
					url += "&userid=" + String.valueOf(Storage.getLoginUserid());
				}
			} else {
				List<NameValuePair> postData = new LinkedList<NameValuePair>();
				// A user id of 0 adds nothing here, so urlBuilder gets an empty list; otherwise
				// userid is handed to urlBuilder instead of being joined by hand.
				if (Storage.getLoginUserid() != 0) {
					postData.add(new BasicNameValuePair("userid", String
							.valueOf(Storage.getLoginUserid())));
				}
				url = StringUtil.urlBuilder(url, postData);
			}
		}
	}

	@Override
	protected void initView() {
		super.initView();
		ImageView imgback = (ImageView) findViewById(R.id.imgback);
		imgShare = (ImageView) findViewById(R.id.img_share);
		imgShare.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				sharebtnAction();
			}
		});
		mTitleView = (TextView) findViewById(R.id.txt_ads_title);
		title = getIntent().getStringExtra("title");
		if(!TextUtils.isEmpty(title)){
			mTitleView.setText(title);
		}
		mOptionDrawer = (AHOptionUpdrawer) findViewById(R.id.option_drawer);
		// The same 8 is passed as the share type by shareFriendInfo and shareCircleFriendInfo
		// below.
		mOptionDrawer.setDataSource(8);
		mShareWechat = (ImageView) findViewById(R.id.share_wechat);
		mShareWechatCircle = (ImageView) findViewById(R.id.share_wechatfriends);
		mShareWechat.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareWechat();
			}
		});
		mShareWechatCircle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareWechatCircle();
			}
		});

		imgback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Runs last in initView so webView is assigned before initData calls loadUrl on it.
		initWebView();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		webView = (HEBaseWebView) findViewById(R.id.adWebView);
		webView.setScrollBarStyle(android.view.View.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		// No caching means each visit fetches the page again; JavaScript must be on for the
		// "android" bridge to be callable, and the wide viewport with overview mode fits the page
		// to the screen width.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);

		// Page script reaches ClsAccessor as window.android, for example android.share(title,
		// desc, url, img).
		webView.addJavascriptInterface(new ClsAccessor(), "android");
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

			}
		});
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_adwebview_with_share);
	}

	@Override
	protected void initData() {
		super.initData();
		// Needs webView from initView; url is rebuilt from the intent before every load.
		generateUrl();
		webView.loadUrl(url);
	}

	private void shareWechat() {
		mOptionDrawer.shareToWechat();
	}
	
	

	private void shareWechatCircle() {
		mOptionDrawer.shareToWechatfriends();
	}

	private void sharebtnAction() {
		mOptionDrawer.setVisibility(View.VISIBLE);
		mOptionDrawer.openDrawer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The drawer is only looked up in initView, so this guards a resume that comes before it
		// is set.
		if (mOptionDrawer != null) {
			mOptionDrawer.onResumeForUMshareAPI();
		}
	}

	@Override
	protected void onDestroy() {
		// Hides the view and drops its children before destroy, then clears the field so the
		// onResume-style null checks see it as gone.
		if (webView != null) {

			webView.setVisibility(View.GONE);
			webView.removeAllViews();
			webView.destroy();
			webView = null;
		}

		mOptionDrawer.onDestroyForUMShareAPI();
		super.onDestroy();
	}

	public void shareFriendInfo(String title, String desc, String url,
			String imgurl) {
		// Takes its values from the page bridge; the same four values also go to the circle
		// variant, so both share targets stay the same.
		mOptionDrawer.setFriendShareInfoTabloid(title, desc, url, 8, imgurl);
	}

	public void shareCircleFriendInfo(String title, String desc, String url,
			String imgurl) {
		mOptionDrawer.setCircleFriendShareInfoTabloid(title, desc, url, 8,
				imgurl);
	}

	/**
	 * share only stores the share content and updates the title; shareAction does the same and
	 * then opens the drawer.
	 */
	class ClsAccessor {

		/**
		 * share(title,desc,url,imgurl)
		 * 设置分享内容
		 * @param fTitle 标题
		 * @param fDesc 描述
		 * @param fUrl 网页url
		 * @param fImage 图片地址
		 */
		@JavascriptInterface
		public void share(final String fTitle, final String fDesc,
				final String fUrl, final String fImage) {
			LogUtil.d("haiping", "title:" + fTitle + "\ndesc: " + fDesc
					+ "\nurl:" + fUrl + "\nimage:" + fImage + "\n");
			// The view and drawer calls are posted with runOnUiThread, since views may only be
			// changed on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mTitleView.setText(fTitle);
					shareFriendInfo(fTitle, fDesc, fUrl, fImage);
					shareCircleFriendInfo(fTitle, fDesc, fUrl, fImage);
				}
			});
		}

		/**
		 * shareAction(title,desc,url,imgurl)
		 * 设置分享内容并直接显示分享框
		 * @param fTitle 标题
		 * @param fDesc 描述
		 * @param fUrl 网页url
		 * @param fImage 图片地址
		 */
		@JavascriptInterface
		public void shareAction(final String fTitle, final String fDesc,
				final String fUrl, final String fImage) {
			LogUtil.d("haiping", "title:" + fTitle + "\ndesc: " + fDesc
					+ "\nurl:" + fUrl + "\nimage:" + fImage + "\n");
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mTitleView.setText(fTitle);
					shareFriendInfo(fTitle, fDesc, fUrl, fImage);
					shareCircleFriendInfo(fTitle, fDesc, fUrl, fImage);

					mOptionDrawer.setVisibility(View.VISIBLE);
					mOptionDrawer.openDrawer();
				}
			});
		}

	}
}
