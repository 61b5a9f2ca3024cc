/*
 * WebView on the com.tencent.smtt SDK that shows a page with JavaScript, zoom and no caching, but
 * loads no followed link itself. Each URL its client is asked about is decoded as UTF-8 and handed
 * to another app through an ACTION_VIEW intent. Failures are printed and swallowed, so link
 * handling never throws to the caller.
 */
package com.norvino.xcbstudent.common.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.norvino.xcbstudent.util.LogUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CarLoanWebView extends HEBaseWebView {

	public CarLoanWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CarLoanWebView(Context context) {
		super(context);
		init(context);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void init(Context context) {
		getSettings().setDefaultTextEncodingName("UTF-8");
		getSettings().setJavaScriptEnabled(true);
		getSettings().setSupportZoom(true);
		getSettings().setBuiltInZoomControls(true);
		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		setWebViewClient(new CarLoanWebViewClient(context, this, true));
	}

	private class CarLoanWebViewClient extends AHWebViewClient {
		private Context context;

		public CarLoanWebViewClient(Context context, WebView webView,
				boolean emptyVisible) {
			super(context, webView, emptyVisible);
			this.context = context;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			LogUtil.d("url", url);
			try {
				Uri uri = Uri.parse(URLDecoder.decode(url, "UTF-8"));
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
				context.startActivity(intent);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}

			return true;
		}

	}
}
