/*
 * Entry screen that requires permissions and consent before opening HomeActivity. initData caches
 * the WebView user agent once, then checks for write-storage and phone-state permissions. Message
 * 0 reaches mHandle 200 ms later when both permissions are already held, when both are granted, or
 * when they are found on return from settings. On first use the handler shows XyDialog, where
 * agree opens HomeActivity and refuse finishes; otherwise it opens HomeActivity directly. A denial
 * shows the app-settings dialog.
 */
package com.norvino.xcbstudent;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.util.SysUtil;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class LaunchActivity extends BaseActivity implements  EasyPermissions.PermissionCallbacks {

    /**
     * Request code that ties the permission request to the granted and denied callbacks.
     */
    final int RC_SMS = 136;
    @Override
    protected void finishAnim() {
        overridePendingTransition(R.anim.stack_pop, R.anim.slide_out);
    }

    @Override
    protected void initData() {
        // A WebView is created only to read its default user agent, which is stored once and
        // reused; the view is destroyed right after.
        if (TextUtils.isEmpty(Storage.getUa())){
            WebView wv = new WebView(this);
            String ua = wv.getSettings().getUserAgentString();
            Storage.setUa(ua);
            wv.destroy();
        }


        requestExternalStorage();
    }

    //存储权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result so EasyPermissions can dispatch to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    public void requestExternalStorage(){
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)){
            //具有权限
            mHandle.sendEmptyMessageDelayed(0,200);
        }else {
            EasyPermissions.requestPermissions(this, "请开启权限", RC_SMS, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_SMS){
            // Continues only when both permissions are in the granted list; if only one is
            // granted, nothing is sent from here.
            if (perms.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)&&perms.contains(Manifest.permission.READ_PHONE_STATE)){
                mHandle.sendEmptyMessageDelayed(0,200);
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == RC_SMS){
            // The settings dialog sends the user to the app's system settings; coming back arrives
            // in onActivityResult.
            new AppSettingsDialog.Builder(this).setTitle("请开启权限").setRationale("跳转设置界面").build().show();
        }
    }

    /**
     * Created on the main thread, so the dialog and activity starts in handleMessage run on the UI
     * thread.
     */
    Handler mHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0){
                // Uses the same first-use check as HomeActivity, so the consent dialog appears
                // only on a first launch.
                if (SysUtil.isFirstUseApp(LaunchActivity.this)){
                    XyDialog dialog = new XyDialog(LaunchActivity.this) {
                        @Override
                        public void yesClick() {
                            cancel();
                            Intent intent = new Intent(LaunchActivity.this,HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void noClick() {
                            cancel();
                            finish();
                        }
                    };
                    dialog.showDialog();
                }else {
                    Intent intent = new Intent(LaunchActivity.this,HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending message 0 so no dialog or navigation starts after destruction.
        mHandle.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks again whatever the request code. Without both permissions it shows the settings
        // dialog again, so the user cannot get past this screen until both are granted.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_PHONE_STATE)){
            mHandle.sendEmptyMessageDelayed(0,200);
        }else {
            new AppSettingsDialog.Builder(this).setTitle("请开启权限").setRationale("跳转设置界面").build().show();
        }
    }
}
