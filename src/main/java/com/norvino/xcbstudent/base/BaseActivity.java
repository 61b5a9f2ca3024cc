/*
 * Base screen that runs a fixed setup sequence in onCreate, registers itself with ActivityStackMgr
 * until it is destroyed, and reports page start and end to Umeng analytics when Utility enables
 * it. Its toString value serves as the VolleyUtil request tag, and every request under that tag is
 * cancelled when the screen stops or the user cancels its progress dialog. It also offers a static
 * AsyncTask helper driven by four callback interfaces, and a reusable progress dialog through
 * progressDialogShow and progressDialogCancel.
 */
package com.norvino.xcbstudent.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;

import com.norvino.xcbstudent.common.ActivityStackMgr;
import com.norvino.xcbstudent.util.Utility;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {

    /**
     * Identity string captured once in onCreate and passed as the tag to
     * VolleyUtil.cancelAllRequest.
     */
    private String objToString = null;
    /**
     * Get activity name
     * @return
     */
    public String getPagename() {
        return this.getClass().getName();
    }

    /**
     * Created lazily by progressDialogShow and dropped by progressDialogCancel after it is
     * dismissed.
     */
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        objToString = this.toString();
        // initContentLayout runs before initView and initData, so a subclass sets its layout there
        // before it looks up any views.
        initContentLayout();
        onCreateAnim();
        ActivityStackMgr.getActivityStackMgr().pushActivity(this);

        this.initView();
        this.initData();

    }

    /**
     * 在initView之前调用这个方法来设置布局
     */
    protected void initContentLayout() {

    }

    protected void initView() {

    }

    protected void initData() {

    }

    @Override
    public void finish() {
        super.finish();
        finishAnim();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Start and end calls are paired across onResume and onPause under the same page name.
        if (Utility.isEnableUMeng()) {
            MobclickAgent.onPageStart(getPagename());
            MobclickAgent.onResume(this);
        }
    }
    public void onPause() {
        super.onPause();
        if (Utility.isEnableUMeng()) {
            MobclickAgent.onPageEnd(getPagename());
            MobclickAgent.onPause(this);
        }
    }

    /**
     * 在onCreate中调用这个方法来做动画
     */
    protected void onCreateAnim() {

    }

    /**
     * 在finish之后调用这个方法来做finish的动画
     */
    protected void finishAnim() {

    }

    public static void doAsyncTask(Context context, String progressDialogMsg,
                                   DoInBackground doInBackground, OnPreExecute onPreExecute, OnPostExecute onPostExecute) {
        doAsyncTask(context, progressDialogMsg, doInBackground, onPreExecute, onPostExecute, null);
    }

    /**
     * When onPreExecute is null, a built-in dialog is built instead, and it is shown only if
     * progressDialogMsg is non-null; a supplied onPreExecute replaces that dialog entirely. The
     * dialog can be dismissed with back only when onCancelled is given, and dismissing it that way
     * cancels the task.
     */
    public static void doAsyncTask(Context context, final String progressDialogMsg,
                                   final DoInBackground doInBackground, final OnPreExecute onPreExecute, final OnPostExecute onPostExecute,final OnCancelled onCancelled) {
        new AsyncTask<Object, Object, Object>() {
            ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                if (onPreExecute == null) {
                    dialog = new ProgressDialog(context);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(onCancelled != null);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            cancel(true);
                        }
                    });
                    if (progressDialogMsg != null) {
                        // An ellipsis is appended, so "Loading" is shown as "Loading...".
                        dialog.setMessage(progressDialogMsg + "...");
                        dialog.show();
                    }
                } else {

                    onPreExecute.onPreExecute();
                }
            }

            @Override
            protected Object doInBackground(Object... params) {
                // A null task body cancels the task, so AsyncTask calls onCancelled instead of
                // onPostExecute.
                if (doInBackground == null) {
                    this.cancel(true);
                    return null;
                }
                // Exceptions from the body are printed and turned into a null result, so
                // onPostExecute cannot tell a failure from a body that returned null.
                try {
                    return doInBackground.doInBackground();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Object result) {
                // Dismisses the built-in dialog, if there is one, before handing the result to the
                // caller on the main thread.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (onPostExecute != null) {
                    onPostExecute.onPostExecute(result);
                }
            }

            @Override
            protected void onCancelled(Object result) {
                if (onCancelled != null) {
                    onCancelled.onCancelled(result);
                }
                super.onCancelled(result);
            }
        }.execute();
    }

    public interface DoInBackground {
        Object doInBackground();
    }

    public interface OnPreExecute {
        void onPreExecute();
    }

    public interface OnPostExecute {
        void onPostExecute(Object result);
    }

    public interface OnCancelled {
        void onCancelled(Object result);
    }
    /**
     * The message is set only when the dialog is created, so while the same dialog object is kept,
     * later calls keep its first text. Pressing back cancels the dialog and calls onDialogCanced.
     */
    protected void progressDialogShow(String content) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(android.R.attr.progressBarStyleSmall);
            progressDialog.setMessage(content);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onDialogCanced();
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Only a showing dialog is dismissed and forgotten, so the next progressDialogShow builds a
     * new one with its new message.
     */
    protected void progressDialogCancel() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    /**
     * By default a cancelled dialog aborts every Volley request tagged with this screen;
     * subclasses can override this to do more.
     */
    protected void onDialogCanced() {
        VolleyUtil.cancelAllRequest(objToString);
    }

    @Override
    protected void onDestroy() {
        ActivityStackMgr.getActivityStackMgr().popNofinishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelling on stop keeps responses for this screen from being delivered after it leaves
        // view.
        VolleyUtil.cancelAllRequest(objToString);
    }

    // 使用默认配置，使布局不受系统字体大小等设置影响
    @Override
    public Resources getResources() {
        // Runs on every call and overwrites the shared Resources configuration with defaults
        // before returning it.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
