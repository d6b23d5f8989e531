/*
 * Turns dates and timestamps into display text. Two methods describe how long ago a Date was as
 * short Chinese labels; the others convert between "yyyy-MM-dd HH:mm:ss" strings, epoch values and
 * formatted dates. The relative methods count whole seconds between the current clock and the
 * given date, then check a ladder of thresholds built from the shared constants and return at the
 * first bucket that fits. Each call builds its own SimpleDateFormat in the default time zone, and
 * nothing is kept between calls.
 */
package com.obtarel.michat.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

object TimeUtils {
    private const val seconds_of_1minute = 60
    private const val seconds_of_30minutes = 30 * 60
    private const val seconds_of_1hour = 60 * 60
    private const val seconds_of_1day = 24 * 60 * 60
    private const val seconds_of_2days = seconds_of_1day * 2
    private const val seconds_of_3days = seconds_of_1day * 3
    private const val seconds_of_15days = seconds_of_1day * 15
    /**
     * A month is counted as 30 days, so half a year is 180 days and a year is 360 days (31,104,000
     * s), not calendar lengths.
     */
    private const val seconds_of_30days = seconds_of_1day * 30
    private const val seconds_of_6months = seconds_of_30days * 6
    private const val seconds_of_1year = seconds_of_30days * 12

    fun getTimeFormatText(mTime: Date): String {
        var minute = 0
        //拿到当前时间
        val curTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val nowText: String
        var curDate = Date(System.currentTimeMillis())//获取当前时间
        nowText = curTime.format(curDate)
        var preDate: Date? = mTime
        try {
            // Formatting and re-parsing "now" drops its milliseconds. If the parse fails, preDate
            // becomes null, so the !! below throws and the catch handles it.
            curDate = curTime.parse(nowText)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            preDate = null
        }
        try {
            // A date in the future gives a negative count, which is below 60 and so returns "刚刚".
            val num = ((curDate.time - (preDate?.time)!!) / 1000).toInt()
            if (num < seconds_of_1minute) { // 秒
                return "刚刚"
            }
            if (num < seconds_of_30minutes) { // 分
                // Minutes are truncated: for example, 1500 s gives 1500/60 = 25, which returns
                // "25分钟前".
                minute = num / seconds_of_1minute
                return minute.toString() + "分钟前"
            }
            if (num < seconds_of_1hour) {
                return "半小时前"
            }
            if (num < seconds_of_1day) { // 时
                minute = num / seconds_of_1hour
                return minute.toString() + "小时前"
            }
            // For example, 90000 s is at least one day and below 15 days, so 90000/86400 = 1
            // returns "1天前".
            if (num < seconds_of_15days) { // 天
                minute = num / seconds_of_1day
                return minute.toString() + "天前"
            }
            if (num < seconds_of_30days) {
                return "半个月前"
            }
            if (num < seconds_of_6months) { // 月
                minute = num / seconds_of_30days
                return minute.toString() + "月前"
            }
            if (num < seconds_of_1year) {
                return "半年前"
            }
            if (num >= seconds_of_1year) { // 年
                minute = num / seconds_of_1year
                // Gaps longer than 50 of these 360-day years return an empty label.
                if (minute > 50) {
                    return ""
                }
                return minute.toString() + "年前"
            }
            return ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is reached only after the catch above has run.
        return "0"
    }
    /**
     * Uses the same ladder as getTimeFormatText, with two changes: it returns "昨天" and "前天" for
     * the second and third day, and it falls back to mTime formatted in full where the first
     * method returns "" or "0".
     */
    fun getTimeFormatText2(mTime: Date): String {
        var minute:Int=0
        //拿到当前时间
        val curTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val nowText: String
        var curDate = Date(System.currentTimeMillis())//获取当前时间
        nowText = curTime.format(curDate)
        var preDate: Date? = mTime
        try {
            curDate = curTime.parse(nowText)!!
        } catch (e: ParseException) {
            e.printStackTrace()
            preDate = null
        }
        try {

                val num = ((curDate.time - (preDate?.time)!!) / 1000).toInt()
                if (num < seconds_of_1minute) { // 秒
                    return "刚刚"
                }
                if (num < seconds_of_30minutes) { // 分
                    minute = num / seconds_of_1minute
                    return minute.toString() + "分钟前"
                }
                if (num < seconds_of_1hour) {
                    return "半小时前"
                }
                if (num < seconds_of_1day) { // 时
                    minute = num / seconds_of_1hour
                    return minute.toString() + "小时前"
                }
                // For example, 90000 s lies between one and two days, so it returns "昨天". Counts
                // from 172800 up to 259199 return "前天".
                if (num < seconds_of_2days) { // 天
                    minute = num / seconds_of_1day

                    return "昨天"
                }
                if (num < seconds_of_3days) { // 天
                    minute = num / seconds_of_1day
                    return "前天"
                }
                if (num < seconds_of_15days) { // 天
                    minute = num / seconds_of_1day
                    return minute.toString() + "天前"
                }

                if (num < seconds_of_30days) {
                    return "半个月前"
                }
                if (num < seconds_of_6months) { // 月
                    minute = num / seconds_of_30days
                    return minute.toString() + "月前"
                }
                if (num < seconds_of_1year) {
                    return "半年前"
                }
                if (num >= seconds_of_1year) { // 年
                    minute = num / seconds_of_1year
                    if (minute > 50) {
                        return curTime.format(mTime)
                    }
                    return minute.toString() + "年前"
                }
                return curTime.format(mTime)





        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, including the null preDate above, shows the absolute date instead of a
            // relative label.
            return curTime.format(mTime)
        }
    }

    /**
     * 将字符串转为时间戳
     */
    @Throws(ParseException::class)
    fun dateToStamp(s: String): String {

        // Returns epoch milliseconds as a decimal string. Input that does not match the pattern
        // throws ParseException to the caller.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = simpleDateFormat.parse(s)
        return date.time.toString()
    }


    // 根据Long型的时间戳来获取时间
    fun stampToDate(s: Long): String{
        // 获取年月日时分秒
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // s is in milliseconds here, unlike timeStamp2Date below.
        val date = Date(s)
        return simpleDateFormat.format(date)
    }



    fun timeStamp2Date(timestamp: Long): String{
        try {
            val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
            // The timestamp is in seconds and is scaled to milliseconds, so 1 becomes 1000. This
            // pattern uses slashes, not dashes.
            return sdf.format(Date(timestamp * 1000))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun isInteger(str: String): Boolean {
        // Allows one optional leading sign followed by any number of digits. Because the digits
        // are optional, "" and a lone "-" also match.
        val pattern = Pattern.compile("^[-\\+]?[\\d]*$")
        return pattern.matcher(str).matches()
    }
}
