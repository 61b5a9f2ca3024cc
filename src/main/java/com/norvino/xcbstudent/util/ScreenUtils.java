package com.norvino.xcbstudent.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.norvino.xcbstudent.common.Storage;

/**
 * 屏幕尺寸与单位换算
 */
public class ScreenUtils {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * dp 换算为像素并四舍五入
     */
    public static int dpToPxInt(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * 把屏幕宽高（像素）存入 Storage，供 Storage.getScreenWidth/getScreenHeight 使用
     */
    public static void setScreenValue(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Storage.setScreenWidth(dm.widthPixels);
        Storage.setScreenHeight(dm.heightPixels);
    }
}
