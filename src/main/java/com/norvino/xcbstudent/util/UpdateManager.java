package com.norvino.xcbstudent.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.CheckVersionInfoBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

/**
 * 检查软件更新：服务器上的版本比本机新时提示更新，确认后用浏览器下载安装包
 */
public class UpdateManager {

    private static final String TAG = "UpdateManager";

    private Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }

    public void checkUpdate() {
        RegisterAndLoginReqManager.getInstance().checkVersion(mContext, new UIDataListener<CheckVersionInfoBean>() {
            @Override
            public void onDataChanged(CheckVersionInfoBean data) {
                if (compareVersion(data.getVersion(), AppContext.getInstance().getVersionName()) > 0) {
                    showNoticeDialog(data);
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                LogUtil.d(TAG, "check version failed: " + errorCode + " " + errorMsg);
            }
        });
    }

    /**
     * 强制更新（isforce 为 1）时不能取消
     */
    private void showNoticeDialog(final CheckVersionInfoBean data) {
        boolean force = data.getIsForce() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("发现新版本 " + data.getVersion())
                .setMessage(data.getContent())
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.getDownloadurl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * 按 "." 分段逐段比较数字，如 "5.10.0" 大于 "5.9.1"；返回正数表示 v1 较新
     */
    private static int compareVersion(String v1, String v2) {
        String[] parts1 = v1.split("\\.");
        String[] parts2 = v2.split("\\.");
        for (int i = 0; i < Math.max(parts1.length, parts2.length); i++) {
            int n1 = i < parts1.length ? parseInt(parts1[i]) : 0;
            int n2 = i < parts2.length ? parseInt(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 - n2;
            }
        }
        return 0;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
