package com.norvino.xcbstudent.util;

import com.norvino.xcbstudent.common.AppConstants;

/**
 * 勋章工具类
 */
public class MedalUtil {

    /** 勋章显示顺序 */
    private static final String[] MEDAL_ORDER = {AppConstants.MEDAL_ADXH, AppConstants.MEDAL_DDBB,
            AppConstants.MEDAL_HLTPY, AppConstants.MEDAL_XFQC, AppConstants.MEDAL_XZKL};

    /**
     * 勋章的排序优先级，值小的排在前面；不认识的勋章排在最后
     */
    public static int getMedalPriority(String medalCode) {
        for (int i = 0; i < MEDAL_ORDER.length; i++) {
            if (MEDAL_ORDER[i].equals(medalCode)) {
                return i;
            }
        }
        return MEDAL_ORDER.length;
    }
}
