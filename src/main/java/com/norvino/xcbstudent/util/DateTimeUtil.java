/*
 * Formats, parses and compares dates and times for display, several of them against a
 * server-aligned clock. getRealServiceTime and getRealServiceTimeForLong shift the device clock by
 * an offset read from Storage, and bookCartimeLimited uses that clock to check an hour window. The
 * two twoDateDistance variants turn a gap into a Chinese "ago" label. They differ only in their
 * "just now" and day cutoffs and in the date format used past those cutoffs. Each call builds its
 * own SimpleDateFormat, so no formatter is shared between calls.
 */
package com.norvino.xcbstudent.util;

import android.text.TextUtils;

import com.norvino.xcbstudent.common.Storage;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil {

    private static final String TAG = "DateTimeUtil";
    public static final String PATTERN_STANDARD10H = "yyyy-MM-dd";
    public static final String PATTERN_STANDARD16H = "yyyy-MM-dd HH:mm";
    public static final String PATTERN_STANDARD19H = "yyyy-MM-dd HH:mm:ss";
    public static final String PATTERN_STANDARD10X = "yyyy/MM/dd";
    public static final String PATTERN_STANDARD16X = "yyyy/MM/dd HH:mm";
    public static final String PATTERN_STANDARD19X = "yyyy/MM/dd HH:mm:ss";
    public static final String PATTERN_STANDARD08W = "yyyyMMdd";
    public static final String PATTERN_STANDARD12W = "yyyyMMddHHmm";
    public static final String PATTERN_STANDARD14W = "yyyyMMddHHmmss";
    public static final String PATTERN_STANDARD17W = "yyyyMMddHHmmssSSS";

    public static String getCurrentTime(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date());
    }

    public static String getCurrentTime(long timeInMillis, String pattern){
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timeInMillis));
    }

    public static String twoDateDistance(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return null;
        }
        long timeLong = endDate.getTime() - startDate.getTime();
        // A negative gap, where end is before start, also falls below 1000 ms and reads as "刚刚". A
        // gap of 90,000 ms reaches the minute branch and gives "1分钟前".
        if (timeLong < 60000) {
            if (timeLong < 1000) {
                return "刚刚";
            } else {
                return (timeLong / 1000) + "秒前";
            }
        } else if (timeLong < 60 * 60 * 1000) {
            timeLong = timeLong / 1000 / 60;
            return timeLong + "分钟前";
        } else if (timeLong < 60 * 60 * 24 * 1000) {
            timeLong = timeLong / 1000 / 60 / 60;
            return timeLong + "小时前";
        } else if (timeLong < 60L * 60 * 24 * 28 * 1000){
            timeLong = timeLong / 1000 / 60 / 60 / 24;
            return timeLong + "天前";
        }else {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            return format.format(startDate);
        }
    }

    /**
     * Returns true when the server-aligned current time lies outside the hours in shuzu[0] to
     * shuzu[1]. With 8 and 20, 07:59 and 20:01 are outside while 20:00 is still inside. Null or
     * one-element input yields false, and non-numeric hours throw NumberFormatException.
     */
    public static boolean bookCartimeLimited(String[] shuzu) {
        boolean outsideHours = false;
        String time = DateTimeUtil.getRealServiceTime("HH:mm");

        if (shuzu != null && shuzu.length > 1 && time != null) {
            String[] strtime = time.split("\\:");
            if (strtime.length > 1) {
                int nowHour = Integer.parseInt(strtime[0]);
                int nowMinute = Integer.parseInt(strtime[1]);

                int openHour = Integer.parseInt(shuzu[0]);
                int closeHour = Integer.parseInt(shuzu[1]);

                if (nowHour < openHour || nowHour > closeHour) {
                    outsideHours = true;
                } else if (nowHour == closeHour) {
                    if (nowMinute > 0) {
                        outsideHours = true;
                    }
                }
            }
        }
        return outsideHours;
    }

    /**
     * Gives the minutes from strTime1 to strTime2, both "HH:mm", without wrapping past midnight.
     * "08:30" to "10:15" yields 105 and the reverse yields -105. A string without a colon counts
     * as 00:00, and an empty string makes the result 0.
     */
    public static int timeInternal(String strTime1, String strTime2) {
        int minutes = 0;
        if (!TextUtils.isEmpty(strTime1) && !TextUtils.isEmpty(strTime2)) {
            int fromHour;
            int fromMinute;
            int toHour;
            int toMinute;
            String[] strtime1 = strTime1.split("\\:");
            if (strtime1.length > 1) {
                fromHour = Integer.parseInt(strtime1[0]);
                fromMinute = Integer.parseInt(strtime1[1]);
            } else {
                fromHour = 0;
                fromMinute = 0;
            }

            String[] strtime2 = strTime2.split("\\:");
            toHour = 0;
            toMinute = 0;
            if (strtime2.length > 1) {
                toHour = Integer.parseInt(strtime2[0]);
                toMinute = Integer.parseInt(strtime2[1]);
            }

            minutes = toHour * 60 + toMinute - (fromHour * 60 + fromMinute);
        }
        return minutes;
    }

    /**
     * True only when one is strictly earlier than two; equal dates or a null argument give false.
     */
    public static boolean compareTwoDate(Date one, Date two) {
        boolean b = false;
        if (one != null && two != null) {
            long timeLong = one.getTime() - two.getTime();
            if (timeLong < 0) {
                b =true;
            }
        }

        return b;
    }

    /**
     * Returns one minus two in milliseconds, and 0 when either date is null, which looks the same
     * as equal dates.
     */
    public static long compareTwoDateStr(Date one, Date two){
        long timeLong = 0;
        if (one != null && two != null) {
            timeLong = one.getTime() - two.getTime();
        }
        return timeLong;
    }

    //公告 通知详情
    public static String twoDateDistanceForBulletin(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) {
            return null;
        }
        long timeLong = endDate.getTime() - startDate.getTime();
        if (timeLong < 60000) {
            if (timeLong < 10 * 1000) {
                return "刚刚";
            } else {
                return (timeLong / 1000) + "秒前";
            }
        } else if (timeLong < 60 * 60 * 1000) {
            timeLong = timeLong / 1000 / 60;
            return timeLong + "分钟前";
        } else if (timeLong < 60 * 60 * 24 * 1000) {
            timeLong = timeLong / 1000 / 60 / 60;
            return timeLong + "小时前";
        } else if (timeLong < 60 * 60 * 24 * 1000 * 7) {
            timeLong = timeLong / 1000 / 60 / 60 / 24;
            return timeLong + "天前";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(startDate);
        }
    }

    /**
     * 获取实时的时间毫秒数
     *
     * @return mills
     */
    public static long getRealServiceTimeForLong(){
        // Device time plus the stored offset, so a positive offset moves the result later than the
        // local clock.
        return new Date().getTime() + Storage.getTimeDifference();
    }

    /**
     * 获取实时的日期时间
     *
     * @param pattern eg:yyyy-MM-dd
     * @return timeStr
     */
    public static String getRealServiceTime(String pattern){

        return getCurrentTime(getRealServiceTimeForLong(), pattern);
    }

    /**
     * 字符串转换为时间对象
     *
     * @param strDate 输入指定格式的时间字符串
     * @param pattern 指定字符串的格式
     */
    public static Date string2Date(String strDate, String pattern) {
        // A null or empty strDate throws, and an empty pattern falls back to PATTERN_STANDARD19H.
        // Any parse failure is rethrown inside a RuntimeException, so callers never receive null.
        if (strDate == null || strDate.equals("")) {
            throw new RuntimeException("strDate is null");
        }
        if (pattern == null || pattern.equals("")) {
            pattern = PATTERN_STANDARD19H;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            return format.parse(strDate);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 计算开课时间和当前时间的剩余时长(秒)
     *
     * @param currentDate 当前时间
     * @param beginDate 开课时间
     * @param totalTimes 总时长(分钟)
     */
    public static long diffTimeWithDruation(Date currentDate, Date beginDate, int totalTimes) {
        if (beginDate == null || currentDate == null)
            return 0L;

        long count = (currentDate.getTime() - beginDate.getTime()) / 1000;   //除以1000是为了转换成秒

        LogUtil.d("lhp", "count:"
                + count);
        long minutes = count / 60;  //两个时间的间隔(分钟)
        LogUtil.d("lhp", "count:"
                + minutes);

        // Example: begin 10:00:00, current 10:20:30, totalTimes 45 gives count 1230 and minutes
        // 20. Since 20 is not above 45, the result is 2700 - 1230 = 1470 seconds. Once whole
        // elapsed minutes exceed totalTimes the result is 0, and a current time before beginDate
        // gives more than totalTimes * 60.
        if ((minutes - (totalTimes)) > 0) {
            return 0L;
        } else {
            return totalTimes * 60 - count;
        }
    }

    /**
     * Splits a count of seconds into minutes and seconds, each padded to two digits, so 125 gives
     * "02:05". Minutes are not capped, so 6000 gives "100:00".
     */
    public static String formatHHSS(long timeCount) {
        int m = (int) (timeCount / 60);
        int s = (int) (timeCount % 60);

        return  (m < 10 ? "0" + m : m + "")
                + ":"
                + (s < 10 ? "0" + s : s + "");
    }
}
