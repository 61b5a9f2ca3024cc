/*
 * Shows an ad landing page in a web view and handles the actions it can start: deep links to other
 * apps, APK downloads and install tracking. onCreate sets up the web view, its download listener
 * and its client, then either opens the deep link or loads the page. The download runs on an
 * AsyncTask that writes to mVideoPath and reports to the activity's handler by message code; code
 * 1 leads to checkOreoAndInstallApk and, on newer Android, possibly a settings round trip through
 * onActivityResult. Each stage fires the matching tracker URL list from the intent's "bean" extra,
 * and a package-added receiver fires the installed trackers.
 */
package com.norvino.xcbstudent.ui.activity.advertisement;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.HEBaseWebView;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AdWebViewActivity extends BaseActivity {
    private HEBaseWebView webView;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches on it to
     * resume the install once the user returns.
     */
    public static final int GET_UNKNOWN_APP_SOURCES = 2457;
    private ProgressDialog pdialog; //弹出下载条对话框

    /**
     * Read from the intent later in onCreate; the web client reads this field only when the page
     * finishes, so it sees the assigned value.
     */
    private String adtype = "";

    /**
     * Destination of the downloaded APK, shared by the download task and every install call.
     */
    String mVideoPath = "";
    MyReceiver myReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_adwebview);

        ImageView imgback = (ImageView) this.findViewById(R.id.imgback);

        // Built by appending "adtmp.apk" directly to the app-specific external downloads directory
        // path string.
        mVideoPath = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "adtmp.apk";

        webView = (HEBaseWebView) this.findViewById(R.id.adWebView);
        String url = getIntent().getStringExtra("url");
        List<NameValuePair> getParamsList = new LinkedList<NameValuePair>();

        // Anonymous users get userid 0; logged-in users get their id, appended to the page URL as
        // a query parameter by StringUtil.urlBuilder.
        if (Storage.getLoginUserid() == 0) {
            getParamsList.add(new BasicNameValuePair("userid", "0"));
        } else {
            getParamsList.add(new BasicNameValuePair("userid", String.valueOf(Storage.getLoginUserid())));
        }

        url = StringUtil.urlBuilder(url, getParamsList);

        final String adid = getIntent().getStringExtra("adid");
        final String adresourceid = getIntent().getStringExtra("adresourceid");

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setDomStorageEnabled(true);

        // Web pages that trigger a file download are fetched here by the app itself instead of by
        // the web view.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(final String url, final String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {

                // onPreExecute runs on the UI thread before the background work, so the progress
                // dialog is visible and the download-begin trackers are sent before any bytes
                // arrive.
                new AsyncTask<String, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        showProgressDialog();

                        AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

                        if (adVersionItemBean.getDownloadbegintrackers() != null && adVersionItemBean.getDownloadbegintrackers().size() > 0){
                            for (String string : adVersionItemBean.getDownloadbegintrackers()) {
                                // Each tracker URL template has its __CLICK_ID__ placeholder
                                // replaced with the ad id before being requested; the same
                                // substitution is used for every tracker list in this class.
                                String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                                CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                            }
                        }
                    }

                    @Override
                    protected Void doInBackground(String... strings) {
                        InputStream is = null;
                        OutputStream os = null;
                        HttpURLConnection conn = null;
                        long count = 0;
                        try {
                            File file = new File(mVideoPath);
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            // Any earlier download is deleted first so the new bytes are not mixed
                            // with a stale file at the same path.
                            if (file.exists()) {
                                file.delete();
                            }
                            URL getUrl = new URL(url);
                            conn = (HttpURLConnection) getUrl.openConnection();
                            // Connect and read each give up after 15 seconds; a timeout throws and
                            // is reported as failure by the catch block.
                            conn.setConnectTimeout(15 * 1000);
                            conn.setReadTimeout(15 * 1000);
                            is = conn.getInputStream();
                            os = new FileOutputStream(file);
                            int length = 0;
                            byte[] buffer = new byte[10 * 1024];
                            long totalLength = conn.getContentLength();
                            while ((length = is.read(buffer)) != -1) {
                                // 写入文件
                                os.write(buffer, 0, length);
                                count += length;
                                if (totalLength > 0) {
                                    // Percent done for the dialog, computed in long to avoid
                                    // overflow: 5120 of 20480 bytes gives 512000 / 20480 = 25.
                                    // Skipped when the server sends no length (getContentLength
                                    // returns -1).
                                    int progress = (int) (count * 100l / totalLength);
                                    handler.obtainMessage(2, progress).sendToTarget();
                                }
                            }
                            // Success when the length was unknown or the received bytes reach it:
                            // 20480 of 20480 gives 100 and message 1; 20000 of 20480 gives 97 and
                            // message -1.
                            if (totalLength <= 0 || (int) (count * 100l / totalLength) == 100) {
                                handler.obtainMessage(1).sendToTarget();
                            } else {
                                handler.obtainMessage(-1).sendToTarget();
                            }
                            is.close();
                        } catch (Exception e) {
                            // Any exception during connect, read or write is reported to the UI as
                            // message -1 (failure toast, dialog dismissed).
                            handler.obtainMessage(-1).sendToTarget();
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (IOException ie) {
                                }
                            }
                        }
                        return null;
                    }
                }.execute();
            }


        });

        webView.setWebViewClient(new WebViewClient() {
            // Guards the ad log so it is sent once even though onPageFinished can fire several
            // times for redirects or later navigations.
            private boolean adLogSent = false;

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                UMengConstants.addUMengCount("v440_others_ads",
                        "广告_点击_详情页加载完成");

                if (!adLogSent) {
                    adLogSent = true;
                    CommRequestManager.getInstance().sendAdLogRequest(AdWebViewActivity.this,
                            adid,adresourceid, adtype);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (s == null) {
                    return false;
                }
                // Web links are loaded in this same view; any other scheme is treated as a deep
                // link and handed to the system.
                if (s.startsWith("http://") || s.startsWith("https://")) {
                    webView.loadUrl(s);
                    return false;
                } else {
                    try {
                        // NEW_TASK plus SINGLE_TOP opens the target app in its own task; deep-link
                        // trackers fire only after startActivity returns without throwing.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(s));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);

                        AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

                        if (adVersionItemBean.getDeeplinktrackers() != null && adVersionItemBean.getDeeplinktrackers().size() > 0){
                            for (String string : adVersionItemBean.getDeeplinktrackers()) {
                                String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                                CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                            }
                        }
                    } catch (Exception e) {
                    }
                    // Returning true stops the web view from trying to load the non-web scheme
                    // itself, even when no app could open it and the exception was swallowed.
                    return true;
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler,
                                           SslError sslError) {
                // Cancelling aborts the load of any page with a certificate error rather than
                // continuing past it.
                sslErrorHandler.cancel();
            }

        });

        adtype = getIntent().getStringExtra("adtype");

        String title = getIntent().getStringExtra("title");
        TextView txt_ads_title = (TextView) this.findViewById(R.id.txt_ads_title);
        txt_ads_title.setText(title);

        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        LogUtil.d("AdWebViewActivity", url);
        // With a deep link in the intent, the app is opened directly and the web page is loaded
        // only if anything in the try block throws, for example when no activity can handle the
        // link.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("deepurl"))){
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("deepurl")));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);

                AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

                if (adVersionItemBean.getDeeplinktrackers() != null && adVersionItemBean.getDeeplinktrackers().size() > 0){
                    for (String string : adVersionItemBean.getDeeplinktrackers()) {
                        String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                        CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                    }
                }
            } catch (Exception e) {
                webView.loadUrl(url);
            }
        }else{
            webView.loadUrl(url);
        }





        // Listens for newly installed packages so the installed trackers fire when the downloaded
        // ad app is installed; unregistered in onDestroy.
        myReceiver = new MyReceiver();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // Package broadcasts carry a "package:" data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        //注册广播接收者
        registerReceiver(myReceiver, filter);
    }

    /**
     * Inner class, so it reads the activity's intent to find the bean and its expected package
     * name.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
                // getDataString returns the full "package:name" form, which is why the match below
                // uses contains instead of equals.
                String packageName = intent.getDataString();

                AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

                if (!TextUtils.isEmpty(packageName)
                        && packageName.contains(adVersionItemBean.getDownload_package())){
                    if (adVersionItemBean.getInstalledtrackers() != null && adVersionItemBean.getInstalledtrackers().size() > 0){
                        for (String string : adVersionItemBean.getInstalledtrackers()) {
                            String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                            CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                        }
                    }

                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Hides the view, drops child views and destroys it before nulling the field so its
        // resources are freed with the activity.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        if(myReceiver != null) {
            unregisterReceiver(myReceiver);
        }

        super.onDestroy();
    }


    /**
     * Created during activity construction on the UI thread, so messages posted from the download
     * thread are handled on the UI thread. Codes: -1 failure, 0 show dialog, 1 download complete,
     * 2 progress percent in obj.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtils.showMessage(AdWebViewActivity.this, "下载失败");
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                        pdialog = null;
                    }
                    break;
                case 0:
                    showProgressDialog();
                    break;
                case 1:
                    // On completion the download-end trackers fire before the install step starts
                    // and the dialog closes.
                    AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

                    if (adVersionItemBean.getDownloadendtrackers() != null && adVersionItemBean.getDownloadendtrackers().size() > 0){
                        for (String string : adVersionItemBean.getDownloadendtrackers()) {
                            String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                            CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                        }
                    }
                    checkOreoAndInstallApk();
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                        pdialog = null;
                    }
                    break;
                case 2:
                    if (pdialog != null && pdialog.isShowing()) {
                        // obj holds the boxed percent sent by the download loop, matching the
                        // dialog's maximum of 100.
                        pdialog.setProgress((int) msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * From Android 8 the app needs the user's permission to install packages; without it a dialog
     * offers the settings screen and the install resumes in onActivityResult. Otherwise the APK is
     * installed at once and the install trackers fire.
     */
    public void checkOreoAndInstallApk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!getPackageManager().canRequestPackageInstalls()) {
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle("提示")
                        .setMessage("跳转授权安装应用权限?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                                // The result comes back to onActivityResult with
                                // GET_UNKNOWN_APP_SOURCES as the request code.
                                startActivityForResult(intent, GET_UNKNOWN_APP_SOURCES);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining ends the flow; the downloaded file stays at mVideoPath
                                // and nothing is installed.
                                dialog.dismiss();
                            }
                        })
                        .show();
            } else {
                SysUtil.installAPK(this, mVideoPath);
                AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

                if (adVersionItemBean.getInstalltrackers() != null && adVersionItemBean.getInstalltrackers().size() > 0){
                    for (String string : adVersionItemBean.getInstalltrackers()) {
                        String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                        CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                    }
                }
            }
        } else {
            SysUtil.installAPK(this, mVideoPath);
            AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

            if (adVersionItemBean.getInstalltrackers() != null && adVersionItemBean.getInstalltrackers().size() > 0){
                for (String string : adVersionItemBean.getInstalltrackers()) {
                    String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                    CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission is checked again because the user may leave settings without granting it;
        // in that case nothing happens.
        if (requestCode == GET_UNKNOWN_APP_SOURCES) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // In this path the install trackers fire before the installer starts, unlike
                // checkOreoAndInstallApk where they fire after.
                if (getPackageManager().canRequestPackageInstalls()) {
                    AdVersionItemBean adVersionItemBean = (AdVersionItemBean) getIntent().getSerializableExtra("bean");

                    if (adVersionItemBean.getInstalltrackers() != null && adVersionItemBean.getInstalltrackers().size() > 0){
                        for (String string : adVersionItemBean.getInstalltrackers()) {
                            String str = string.replace("__CLICK_ID__",""+adVersionItemBean.getAdid());
                            CommRequestManager.getInstance().uploadGet(AdWebViewActivity.this,str);

                        }
                    }

                    SysUtil.installAPK(this, mVideoPath);
                }
            }
        }
    }

    /**
     * A new dialog is created on every call and stored in pdialog, which the handler updates and
     * dismisses.
     */
    private void showProgressDialog() {
        //显示下载数据的对话框
        pdialog = new ProgressDialog(AdWebViewActivity.this); // ProgressDialog继承于AlertDialog
        pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Not cancelable by back or outside touch, so the dialog stays until the handler dismisses
        // it on success or failure.
        pdialog.setCancelable(false);
        pdialog.setCanceledOnTouchOutside(false);
        pdialog.setTitle("正在下载数据...");//设置针对进度条的标题
        // Max of 100 lets the handler pass the percent straight to setProgress.
        pdialog.setMax(100); //设置最大值
        pdialog.show();
    }

}
