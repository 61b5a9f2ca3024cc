package com.norvino.xcbstudent.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;

/**
 * 手机设备信息
 */
public class PhoneHelper {

    /**
     * 设备标识(IMEI)，作为请求参数 deviceid。拿不到 IMEI 时（无权限，或 Android 10 起普通应用不可读）
     * 用 ANDROID_ID 代替。
     */
    public static String getIMEI() {
        Context context = AppContext.getContext();
        String imei = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            imei = tm.getDeviceId();
        } catch (SecurityException e) {
            LogUtil.d("PhoneHelper", "no permission for IMEI");
        }
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return imei;
    }
}
