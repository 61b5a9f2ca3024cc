package com.norvino.xcbstudent.util;

import android.content.Context;
import android.widget.Toast;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.common.view.AHDown45Toast;
import com.norvino.xcbstudent.common.view.AHDownToast;

/**
 * 提示信息工具类。isBlue 为 true 时用蓝色面板（成功类提示），false 时用默认面板（错误类提示）。
 */
public class ToastUtils {

    /**
     * 底部提示，默认面板
     */
    public static void showMessage(Context context, String msg) {
        showMessage(context, msg, false);
    }

    /**
     * 底部提示
     */
    public static void showMessage(Context context, String msg, boolean isBlue) {
        AHDownToast toast = new AHDownToast(msg);
        toast.setBlue(isBlue);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 距底部45dp的提示，用于底部有操作栏的界面
     */
    public static void showDown45Message(Context context, String msg, boolean isBlue) {
        AHDown45Toast toast = new AHDown45Toast(msg);
        toast.setBlue(isBlue);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 系统样式的短提示
     */
    public static void showShort(String msg) {
        Toast.makeText(AppContext.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
