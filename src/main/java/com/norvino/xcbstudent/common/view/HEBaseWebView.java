/*
 * Base web view built on the Tencent X5 WebView; it adds constructors and a nested client that
 * subclasses can install. The client keeps every link navigation inside the same view. It also
 * shows the given web view whenever a page starts and hides it on a load error, unless
 * emptyVisible is true.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用内网页的基类（腾讯 X5 内核的 WebView）
 */
public class HEBaseWebView extends WebView {

	public HEBaseWebView(Context context) {
		super(context);
	}

	public HEBaseWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 在本页内打开链接；页面出错时按 emptyVisible 决定网页是否仍显示（false 则隐藏，露出下面的空白页）
	 */
	protected static class AHWebViewClient extends WebViewClient {
		private final WebView mWebView;
		private final boolean mEmptyVisible;

		public AHWebViewClient(Context context, WebView webView, boolean emptyVisible) {
			mWebView = webView;
			mEmptyVisible = emptyVisible;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation in this view instead of
			// handing it elsewhere.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			mWebView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// With emptyVisible false, the view becomes INVISIBLE, which keeps its space but
			// reveals whatever is behind it. The next page start makes it visible again.
			if (!mEmptyVisible) {
				mWebView.setVisibility(View.INVISIBLE);
			}
		}
	}
}
