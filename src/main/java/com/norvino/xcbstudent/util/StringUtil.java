package com.norvino.xcbstudent.util;

import android.text.TextUtils;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 字符串工具类
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 是否为非空的纯数字串，如 "4202"；"5.0.0"、"-1" 不是
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }

    /**
     * 拼接GET地址：url + "?"（已带参数时为 "&"）+ 编码后的参数（UTF-8，k=v&k=v）；无参数时返回 url
     */
    public static String urlBuilder(String url, List<? extends NameValuePair> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(params, "UTF-8");
    }

    /**
     * 按 map 的顺序拼成 k=v&k=v（不编码），用于签名
     */
    public static String paramstoString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    /**
     * 金额保留两位小数，如 "12.5" 变为 "12.50"；不是数字时原样返回
     */
    public static String formatDoubleToStr(String value) {
        try {
            return formateDoubleToStr(Double.parseDouble(value));
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /**
     * 金额保留两位小数，如 50 变为 "50.00"
     */
    public static String formateDoubleToStr(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /**
     * 隐藏账号中间部分：手机号 13812345678 显示为 138****5678，邮箱 abcdef@qq.com 显示为 abc****@qq.com
     */
    public static String formatPhoneOrEmail(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        }
        int at = account.indexOf('@');
        if (at > 0) {
            return account.substring(0, at > 3 ? 3 : 1) + "****" + account.substring(at);
        }
        if (account.length() == 11) {
            return account.substring(0, 3) + "****" + account.substring(7);
        }
        return account;
    }

    /**
     * 拆分 "8-20" 这样的时段为 {"8", "20"}；空串返回 null
     */
    public static String[] getArrayFromSplit(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return str.split("-");
    }
}
