/*
 * Wraps android.util.Base64 with the NO_WRAP flag in both directions, so encoded text never
 * contains line breaks.
 */
package com.norvino.xcbstudent.util;

import android.util.Base64;

/**
 * 标准 Base64 编解码，不换行
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String str) {
        return Base64.decode(str, Base64.NO_WRAP);
    }
}
