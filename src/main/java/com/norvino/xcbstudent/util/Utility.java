package com.norvino.xcbstudent.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;

/**
 * 杂项工具类
 */
public class Utility {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /**
     * 是否启用友盟统计：清单里配置了 meta-data UMENG_APPKEY 时启用
     */
    public static boolean isEnableUMeng() {
        Context context = AppContext.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && !TextUtils.isEmpty(info.metaData.getString("UMENG_APPKEY"));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 身份证号是否合法：15位数字，或18位且末位校验码正确（末位可为 X）
     */
    public static boolean isLegalId(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
