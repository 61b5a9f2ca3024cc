/*
 * When the text view is tapped, an AsyncTask downloads a file over HTTP into the app's external
 * downloads area. A Handler on the main thread reports progress to a horizontal ProgressDialog.
 * Message code 0 shows the dialog, 2 carries a percent in obj, 1 means success and -1 failure;
 * both 1 and -1 dismiss the dialog. DmReceiver is registered in onCreate for download-complete
 * broadcasts and shows a toast. If the webView field is set, the lifecycle methods turn off its
 * JavaScript and destroy it.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TestActivity extends Activity {
    DmReceiver receiver;

    private WebView webView;

    /**
     * Created in a field initializer on the main thread, so handleMessage runs there and may touch
     * the dialog while the worker thread only posts messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    showProgressDialog();
                    break;
                case -1:
                    ToastUtils.showMessage(TestActivity.this, "下载失败");
                    // Dismissing and clearing pdialog makes any later code-2 message find no
                    // dialog and be ignored.
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                        pdialog = null;
                    }
                    break;
                case 1:
                    ToastUtils.showMessage(TestActivity.this, "成功");
                    if (pdialog != null && pdialog.isShowing()) {
                        pdialog.dismiss();
                        pdialog = null;
                    }
                    break;
                case 2:
                    if (pdialog != null && pdialog.isShowing()) {
                        // obj holds a boxed int percent from 0 to 100, matching setMax(100).
                        pdialog.setProgress((int) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private ProgressDialog pdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);
        receiver = new DmReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        registerReceiver(receiver, intentFilter);

        TextView viewById = (TextView) findViewById(R.id.textView);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onPreExecute runs on the main thread, so the dialog is open before the download
                // starts.
                new AsyncTask<String, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        showProgressDialog();
                    }

                    @Override
                    protected Void doInBackground(String... params) {
                        HttpURLConnection urlConnection = null;
                        InputStream in = null;
                        OutputStream out = null;
                        try {
                            String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "jhzb.apk";
                            File file = new File(path);
                            File parentFile = file.getParentFile();
                            // Creates a missing parent directory and deletes an earlier file
                            // before writing.
                            if (!parentFile.exists()) {
                                parentFile.mkdirs();
                            }
                            if (file.exists()) {
                                file.delete();
                            }
                            urlConnection =
                                    (HttpURLConnection) new URL("http://dl.pddpic.com/android_dev/pinduoduo_gw_release_wxactivity_lite_6m_l_51201.apk").openConnection();
                            // 15-second connect and read limits; a timeout raises an IOException
                            // and ends in message -1.
                            urlConnection.setConnectTimeout(15 * 1000);
                            urlConnection.setReadTimeout(15 * 1000);
                            in = urlConnection.getInputStream();
                            out = new FileOutputStream(file);
                            // getContentLength gives -1 when the length is unknown. Holding it in
                            // a long keeps readSize * 100 from overflowing: 30,000,000 bytes times
                            // 100 is 3,000,000,000, above int's limit.
                            long contentLength = urlConnection.getContentLength();
                            long readSize = 0;
                            // The buffer is 10 KB, and one progress message is posted per chunk
                            // read.
                            byte[] bytes = new byte[1024 * 10];
                            int len;
                            while ((len = in.read(bytes)) != -1) {
                                out.write(bytes, 0, len);
                                readSize += len;
                                // Without a length (-1, or 0) there is no progress to show.
                                handler.obtainMessage(2, contentLength > 0 ? (int) ((readSize * 100) / contentLength) : 0).sendToTarget();
                            }
                            // A stream that ended without a known length is complete.
                            int currentProgressValue = contentLength > 0 ? (int) ((readSize * 100) / contentLength) : 100;
                            // Only an exact 100 counts as success. For example, 1,990,000 of
                            // 2,000,000 bytes gives 99 and reports failure.
                            if (currentProgressValue == 100) {
                                handler.obtainMessage(1).sendToTarget();
                            } else {
                                handler.obtainMessage(-1).sendToTarget();
                            }
                            in.close();
                        } catch (IOException e) {
                            // Posts the failure message, then disconnects and closes the output;
                            // the outer finally repeats the same cleanup afterwards.
                            try {
                                handler.obtainMessage(-1).sendToTarget();
                            } finally {
                                if (urlConnection != null) {
                                    urlConnection.disconnect();
                                }
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (IOException e1) {
                                    }

                                }
                            }
                        } finally {
                            if (urlConnection != null) {
                                urlConnection.disconnect();
                            }
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (IOException e1) {
                                }

                            }
                        }
                        return null;
                    }
                }.execute(new String[0]);

            }
        });

    }

    /**
     * Turns off JavaScript on a webView while the screen is not visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void finish() {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(false);
        }
        super.finish();
    }

    /**
     * Removes child views, destroys the webView and clears the field, so later lifecycle calls
     * skip it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Builds a new dialog on each call and replaces the pdialog reference. The dialog cannot be
     * cancelled, so it stays until message 1 or -1 arrives.
     */
    private void showProgressDialog() {
        pdialog = new ProgressDialog(this);
        pdialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pdialog.setCancelable(false);
        pdialog.setCanceledOnTouchOutside(false);
        pdialog.setTitle("正在更新数据...");
        pdialog.setMax(100);
        pdialog.show();
    }

    /**
     * Receives every DownloadManager completion broadcast, reads the download id with a default of
     * -1, and only shows a toast.
     */
    class DmReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                ToastUtils.showMessage(TestActivity.this, "ssssssssssssss");
            }
        }
    }

}
