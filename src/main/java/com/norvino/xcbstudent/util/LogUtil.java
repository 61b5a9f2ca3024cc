package com.norvino.xcbstudent.util;

import android.util.Log;

/**
 * 日志工具类。消息为 null 时按 "null" 输出，因为 android.util.Log 不接受 null 消息。
 */
public class LogUtil {

    private static final String TAG = "xcbstudent";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
