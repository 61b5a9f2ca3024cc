/*
 * Opens an activity page in a WebView and prepares sharing for it. initViews reads the
 * AdActivityBean and page name from the intent; onCreate then appends the user's id, app and phone
 * to the bean's URL as a query string and loads it. Each finished page load sends a page log
 * through sendActiveLog. In parallel, requestShareUrl fetches a share URL, and its listener passes
 * that URL to the share drawer for both friend and circle sharing.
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
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.ProgressWebView;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.AdActiveLogRequest;
import com.norvino.xcbstudent.ui.dataRequest.GetShareActiveUrlRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class AdActiveActivity extends BaseActivity implements View.OnClickListener {
	private ProgressWebView webView;
	private ImageView shareButton;
	/**
	 * Taken from the bean's detail URL; onCreate uses it as the base of the loaded address.
	 */
	private String detailUrl;
	private AdActivityBean activityBean;
	private String title;
	private AHOptionUpdrawer shareDrawer;

	private String shareTitle;
	private String shareContent;

	// 当前页面的别名
	private String pageName;

	/**
	 * Created on the first page finish and reused for every later one.
	 */
	private AdActiveLogRequest logRequest = null;

	// 调用统计接口
	final void sendActiveLog() {
		// Runs on every onPageFinished, so each page reached through a link inside the view logs
		// again, with the same user, app and page name.
		if (logRequest == null) {
			logRequest = new AdActiveLogRequest(this);
		}
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("userid", Storage.getLoginUserid()
				+ ""));// 登陆后的用户id
		params.add(new BasicNameValuePair("fromappid", "student"));// 当前应用
		params.add(new BasicNameValuePair("pagename", pageName));// 页面别名

		logRequest.sendGETRequest(SystemParams.AD_ACTIVE_LOG, params);
	}
	
	private void initViews() {
		shareDrawer = (AHOptionUpdrawer) findViewById(R.id.drawer);
		webView = (ProgressWebView) findViewById(R.id.webview);
		shareButton = (ImageView) findViewById(R.id.iv_share);

		findViewById(R.id.iv_back).setOnClickListener(this);
		shareButton.setOnClickListener(this);

		// This bean and the "pagename" extra come from the opener, e.g. ActiveActivity passes
		// "yzh".
		activityBean = (AdActivityBean) getIntent().getSerializableExtra(
				"adactive");

		pageName = getIntent().getStringExtra("pagename");

		// Without a bean, title and detailUrl stay null.
		if (activityBean != null) {
			title = activityBean.getTitle();
			detailUrl = activityBean.getDetailhtmlurl();
		}

		TextView textView = (TextView) findViewById(R.id.tv_title);
		textView.setText(title);

		// Loaded once here and used by both share methods, so friend and circle shares carry the
		// same text.
		shareTitle = getString(R.string.workphase_share_title);
		shareContent = getString(R.string.workphase_ad_share_content);

		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setAppCacheEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// Together with overview mode below, a wide viewport lets the page lay out at its own
		// width and then fit the screen.
		webView.getSettings().setUseWideViewPort(true); // 关键点
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true); // 设置出现缩放工具
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

		// 为WebView设置客户端
		webView.setWebViewClient(new AdActiveWebViewClient(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_share:
			// The drawer is made visible first, so opening it shows something.
			shareDrawer.setVisibility(View.VISIBLE);
			shareDrawer.openDrawer();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_active);

		initViews();

		// 该学员的公共参数
		List<NameValuePair> list = new LinkedList<NameValuePair>();
		list.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
		list.add(new BasicNameValuePair("fromappid", "student"));
		list.add(new BasicNameValuePair("phone", Storage.getPhone()));

		// 使用工具类，将list拼装成String，之后再和传过来的url进行拼装
		String teacherDataString = URLEncodedUtils.format(list, "UTF-8");
		// format URL-encodes the pairs and joins them with '&', e.g.
		// "userid=12&fromappid=student&phone=..." is added after a '?'. The detail URL is
		// therefore expected to carry no query of its own.
		String completedUrl = detailUrl + "?" + teacherDataString;

		LogUtil.d("devlog", completedUrl);

		// The share URL request is sent right after this, without waiting for the page to load.
		webView.loadUrl(completedUrl);

		// 请求分享资源url
		requestShareUrl();
	}

	/**
	 * 获取分享url
	 */
	GetShareActiveUrlRequest shareUrlRequest = null;
	private void requestShareUrl() {
		// The listener is attached once, when the request is created.
		if (shareUrlRequest == null) {
			shareUrlRequest = new GetShareActiveUrlRequest(this);
			shareUrlRequest.setUiDataListener(new ShareActiveUrlDataListener(this));
		}

		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("phone", Storage.getPhone()));
		params.add(new BasicNameValuePair("fromappid", "student"));
		shareUrlRequest.sendGETRequest(
				SystemParams.GET_SHARE_ACTIVE_URL, params);
	}


	/**
	 * 分享信息收集好后的回调方法，执行分享操作
	 *
	 * @param imgUrl
	 */
	public void shareCircleFriendInfo(String imgUrl) {
		// The 4 and "" arguments go to the drawer unchanged; their meaning is set by the drawer.
		LogUtil.d("WX", "WXFriends   " + imgUrl);
		shareDrawer.setCircleFriendShareInfoTabloid(shareTitle, shareContent,
				imgUrl, 4, "");
	}

	public void shareFriendInfo(String imgUrl) {
		LogUtil.d("WX", "WX   " + imgUrl);
		shareDrawer.setFriendShareInfoTabloid(shareTitle, shareContent, imgUrl, 4, "");
	}

	/** 在本页内打开链接；页面加载完后调用统计接口 */
	static class AdActiveWebViewClient extends android.webkit.WebViewClient {
		private final AdActiveActivity activity;

		AdActiveWebViewClient(AdActiveActivity activity) {
			this.activity = activity;
		}

		/**
		 * Loading the URL in this view and returning true keeps every link inside this screen
		 * rather than handing it to another app.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageFinished(android.webkit.WebView view, String url) {
			super.onPageFinished(view, url);
			// Fires on each finished load, redirects included, so one visit can send several logs.
			activity.sendActiveLog();
		}
	}

	/** 拿到分享地址后交给分享抽屉（微信好友和朋友圈） */
	static class ShareActiveUrlDataListener implements UIDataListener<ResultCodeBean> {
		private final AdActiveActivity activity;

		ShareActiveUrlDataListener(AdActiveActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDataChanged(ResultCodeBean data) {
			// The URL is read from the reused request object, not from data, and the same URL goes
			// to both share targets.
			String shareUrl = activity.shareUrlRequest.getShareurl();
			activity.shareFriendInfo(shareUrl);
			activity.shareCircleFriendInfo(shareUrl);
		}

		@Override
		public void onErrorHappened(int errorCode, String errorMsg) {
			ToastUtils.showMessage(activity, errorMsg);
		}
	}
}
