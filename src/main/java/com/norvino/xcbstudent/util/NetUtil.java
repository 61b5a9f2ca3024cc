package com.norvino.xcbstudent.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvino.xcbstudent.AppContext;

/**
 * 网络状态工具类
 */
public class NetUtil {

    /**
     * 当前是否有可用网络
     */
    public static boolean CheckNetState() {
        return isConnected(AppContext.getContext());
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前是否连着 Wi-Fi
     */
    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo(AppContext.getContext());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }
}
