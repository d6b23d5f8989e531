/*
 * Formats millisecond durations as Chinese hour/minute/second text or as mm:ss, and timestamps as
 * month-day hour:minute.
 */
package com.obtarel.framework.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    public static String formatMonthDayHourMinute(long millis) {
        // Creates a new SimpleDateFormat per call, with the default locale and time zone, so no
        // formatter instance is shared between threads.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(millis);
    }


    /**
     * 小时：分：秒
     *
     * @param millis
     * @return
     */
    public static String hourFormatChs(long millis) {
        // Sub-second parts are dropped. 3,725,000 ms gives 1时2分5秒, and 3,605,000 ms gives 1时5秒
        // because a zero hour or minute is skipped.
        int second = (int) (millis / 1000);
        int hour = second / 3600;
        second = second % 3600;
        int minute = second / 60;
        second = second % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (hour != 0) {
            stringBuilder.append(hour);
            stringBuilder.append("时");
        }
        if (minute != 0) {
            stringBuilder.append(minute);
            stringBuilder.append("分");
        }
        stringBuilder.append(second);
        stringBuilder.append("秒");
        return stringBuilder.toString();
    }


    /**
     * 分：秒
     *
     * @param millis
     * @return
     */
    public static String minuteFormatChs(long millis) {
        int second = (int) (millis / 1000);
        // Minutes do not wrap at 60: 3,725,000 ms gives 62分5秒.
        int minute = second / 60;
        second = second % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (minute != 0) {
            stringBuilder.append(minute);
            stringBuilder.append("分");
        }
        stringBuilder.append(second);
        stringBuilder.append("秒");
        return stringBuilder.toString();
    }


    /**
     * 00:00
     *
     * @param millis
     * @return
     */
    public static String minuteFormat(long millis) {
        int s = (int) (millis / 1000);
        int m = s / 60;
        s = s % 60;
        // Both fields are zero-padded to two digits: 65,000 ms gives 01:05, and minutes can exceed
        // 99.
        return String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

}
