package com.norvino.xcbstudent.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.common.Storage;

import java.io.File;

/**
 * 系统相关工具类
 */
public class SysUtil {

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    public static void hideInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 安装本地 apk。Android 7.0 起经 FileProvider（authority 为 包名.fileprovider）交给安装程序。
     */
    public static void installAPK(Context context, String apkPath) {
        File file = new File(apkPath);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 本机保存的版本（引导页结束或跳过时写入）与当前安装版本不同，即为首次使用此版本
     */
    public static boolean isFirstUseApp(Context context) {
        return !Storage.getLocalVersion().equals(getVersionName(context));
    }

    /**
     * 推送注册成功后记下当前版本，表示此版本已登记使用
     */
    public static void setRegisterUseApp(Context context) {
        Storage.writeAppVersion(getVersionName(context));
    }

    public static void showSimpleMessage(String msg) {
        Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
