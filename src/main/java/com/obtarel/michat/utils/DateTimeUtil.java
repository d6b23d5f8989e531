/*
 * Turns times into short Chinese display text. getTimeFormatText shows a Date relative to today as
 * a clock time, a "yesterday" prefix, a month and day, or a full year. formatSeconds splits a
 * duration in seconds into days, hours, minutes and seconds. Both are static and independent of
 * each other.
 */
package com.obtarel.michat.utils;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtil {

    private final static long minute = 60 * 1000;//1分钟
    private final static long hour = 60 * minute;//1小时
    private final static long day = 24 * hour;//1天
    private final static long month = 31 * day;//月
    private final static long year = 12 * month;//年


    /**
     * 返回文字描述的日期：今天、昨天两天
     */
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        // Today's day and year are read before the same Calendar is set to the given date, so
        // these two steps must stay in this order.
        Calendar calendar = Calendar.getInstance();
        int todayDay = calendar.get(Calendar.DAY_OF_YEAR);
        int todayYear = calendar.get(Calendar.YEAR);

        calendar.setTime(date);
        int temDay = calendar.get(Calendar.DAY_OF_YEAR);
        int temYear = calendar.get(Calendar.YEAR);
        int temMinute = calendar.get(Calendar.MINUTE);
        int temHour = calendar.get(Calendar.HOUR_OF_DAY);
        String temMinutes;

        // Only the minute is zero-padded, so 9:05 prints as "9:05" and 15:30 prints as "15:30".
        if (temMinute < 10) {
            temMinutes = temHour + ":" + "0" + temMinute;
        } else {
            temMinutes = temHour + ":" + temMinute;
        }

        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);

        // 同一天
        if (todayDay == temDay && todayYear == temYear) {
            return temMinutes;
        }
        // 不是同一天 同一年
        else if ((todayDay - temDay == 1) && (todayYear == temYear)) {
            return "昨天 " + temMinutes;
        } else if ((todayDay - temDay > 1) && (todayYear == temYear)) {
            return (calendar.get(Calendar.MONTH) + 1) + "月" + (calendar.get(Calendar.DAY_OF_MONTH)) + "日 " + temMinutes + " ";
        } else {
            return temYear + "年" + (calendar.get(Calendar.MONTH) + 1) + "月" + (calendar.get(Calendar.DAY_OF_MONTH)) + "日" + temMinutes + " ";
        }
    }

    /**
     * 秒转换成时间
     */
    public static String formatSeconds(long seconds) {
        String timeStr = seconds + "秒";
        // The comparison is strict, so 60 prints as "60秒" and 61 prints as "1分1秒".
        if (seconds > 60) {
            long second = seconds % 60;
            long minute = seconds / 60;
            timeStr = minute + "分" + second + "秒";
            if (minute >= 60) {
                minute = seconds / 60;
                second = seconds % 60;
                minute %= 60;
                long hour = (seconds / 60) / 60;
                timeStr = hour + "小时" + minute + "分" + second + "秒";
                // For example, 3661 gives "1小时1分1秒" and 90000 (25 hours) gives "1天1小时0分0秒". When
                // the hours are an exact multiple of 24, only days are shown: 86400 and 86461 both
                // give "1天".
                if (hour % 24 == 0) {
                    timeStr = hour / 24 + "天";
                } else {
                    if (hour > 24) {
                        timeStr = (hour / 24) + "天" + (hour % 24) + "小时"
                                + minute + "分" + second + "秒";
                    }
                }
            }
        }
        return timeStr;
    }


}
