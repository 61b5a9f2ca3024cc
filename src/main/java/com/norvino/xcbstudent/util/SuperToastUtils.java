package com.norvino.xcbstudent.util;

import android.content.Context;

/**
 * 评价后的奖励提示，与 ToastStyle 同样式
 */
public class SuperToastUtils {

    public static void showBonus(Context context, double point) {
        ToastStyle.showBonus(context, point);
    }

    public static void showMedal(Context context, String medalName) {
        ToastStyle.showMedal(context, medalName);
    }
}
