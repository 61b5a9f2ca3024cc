/*
 * Formats the current time and turns yyyy-MM-dd strings into weekday names or month-day text. Each
 * method builds its own SimpleDateFormat, because that class keeps mutable parsing state.
 * Unparsable or null input gives -1, "" or the input back instead of an exception.
 */
package com.norvino.xcbstudent.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期字符串工具类，输入的日期均为 yyyy-MM-dd
 */
public class DateUtil {

    /**
     * Indexed by getweekdaybydatestr's result, so Sunday must stay first in both arrays.
     */
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] WEEK_SHORT_NAMES = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * 当前时间，yyyy-MM-dd HH:mm:ss
     */
    public static String getStringDate() {
        return new SimpleDateFormat(DateTimeUtil.PATTERN_STANDARD19H).format(new Date());
    }

    /**
     * 星期几，0 为星期日；日期无法解析时为 -1
     */
    public static int getweekdaybydatestr(String dateStr) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(DateTimeUtil.PATTERN_STANDARD10H).parse(dateStr));
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives 0..6; for
            // example, "2016-05-02" is a Monday, so DAY_OF_WEEK is 2 and the result is 1.
            return calendar.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (ParseException | NullPointerException e) {
            LogUtil.e(e.getMessage());
            return -1;
        }
    }

    /**
     * 如 "2016-05-02" 得 "星期一"；无法解析时为 ""
     */
    public static String getWeekofDateStr(String dateStr) {
        int weekday = getweekdaybydatestr(dateStr);
        // The -1 failure value maps to "" and never reaches the array.
        return weekday < 0 ? "" : WEEK_NAMES[weekday];
    }

    /**
     * 如 "2016-05-02" 得 "周一"；无法解析时为 ""
     */
    public static String getWeekWithStrDate(String dateStr) {
        int weekday = getweekdaybydatestr(dateStr);
        return weekday < 0 ? "" : WEEK_SHORT_NAMES[weekday];
    }

    /**
     * 月和日，如 "2016-05-02" 得 "05-02"；无法解析时原样返回
     */
    public static String getdayYYMMbydatestr(String dateStr) {
        try {
            Date date = new SimpleDateFormat(DateTimeUtil.PATTERN_STANDARD10H).parse(dateStr);
            return new SimpleDateFormat("MM-dd").format(date);
        } catch (ParseException | NullPointerException e) {
            // A null input comes back as null.
            return dateStr;
        }
    }
}
