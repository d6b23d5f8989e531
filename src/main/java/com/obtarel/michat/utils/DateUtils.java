/*
 * Static helpers that format, parse and shift dates, mostly with SimpleDateFormat and Calendar in
 * the device's default time zone; each call builds its own formatter. The pattern constants name
 * the string layouts. formateDate and default2DianJu convert the compact yyyyMMddHHmmss form into
 * the dashed yyyy-MM-dd HH:mm:ss form. formatDate and formatTime build zero-padded text with
 * separators chosen by the caller, and back getFallinDate, formatLongToDateTime and the
 * add...To... helpers, which first parse with convertStringToDate and then shift with the add...
 * methods. The day, hour, minute and second differences subtract epoch milliseconds, while the
 * year and month differences compare calendar fields.
 */
package com.obtarel.michat.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Describe:日期时间工具类
 */
public class DateUtils {

    public static final String DEFAULT_DATETIME_PATTERN = "yyyyMMddHHmmss";
    public static final String DEFAULT_TIME_PATTERN = "HHmmss";
    public static final String DEFAULT_DATE_PATTERN = "yyyyMMdd";
    public static final String DEFAULT_DATE_PATTERN2 = "yyyy-MM-dd";
    public static final String DEFAULT_YEAR_PATTERN = "yyyy";
    public static final String DEFAULT_MONTH_PATTERN = "yyyyMM";
    public static final String SYSTEM_DEFAULT_DATE_PATTERN = "yyyyMMdd";
    public static final String SYSTEM_DEFAULT_TIME_PATTERN = "HHmmss";
    /**
     * Holds a space between the date and the time, unlike DEFAULT_DATETIME_PATTERN, and is the
     * layout convert15DateStringToDate expects.
     */
    public static final String SYSTEM_DEFAULT_DATETIME_PATTERN = "yyyyMMdd HHmmss";
    public static final String DIANJU_DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    /**
     * Empty separators make the date and time digits run together, as in formatLongTo15DateTime.
     */
    public static final String DEFAULT_TIME_SEPARATOR = "";
    public static final String DEFAULT_DATE_SEPARATOR = "";


    public static String getDateTime(java.util.Date date, String Format) {
        SimpleDateFormat format = new SimpleDateFormat(Format);

        return format.format(date);
    }

    public static String getDateTime(long time, String Format) {
        // Negative epoch milliseconds are rejected; zero is accepted.
        if (time < 0) {
            throw new IllegalArgumentException("long时间不能小于0");
        }
        SimpleDateFormat format = new SimpleDateFormat(Format);
        java.util.Date date = new java.util.Date();
        date.setTime(time);
        return format.format(date);
    }

    public static String getCurrentDateTime() {
        return getDateTime(new java.util.Date(), DEFAULT_DATETIME_PATTERN);
    }

    public static String getCurrentDate() {
        return getDateTime(new java.util.Date(), DEFAULT_DATE_PATTERN);
    }

    public static String getCurrentDate2() {
        return getDateTime(new java.util.Date(), DEFAULT_DATE_PATTERN2);
    }

    public static String getCurrentTime() {
        return getDateTime(new java.util.Date(), DEFAULT_TIME_PATTERN);
    }

    public static String getCurrentDateTime2() {
        return getDateTime(new java.util.Date(), DIANJU_DATETIME_PATTERN);
    }

    /**
     * Any instant on the same local calendar day counts, because only the yyyyMMdd strings are
     * compared; a null date throws.
     */
    public static boolean isToday(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        String today = format.format(new Date());
        String cdate = format.format(date.getTime());
        return today.equals(cdate);
    }

    public static boolean isToday(String date) {
        // Expects the dashed yyyy-MM-dd HH:mm:ss layout. Any failure, including null or text that
        // does not parse, returns false instead of throwing.
        try {
            DateFormat Format = new SimpleDateFormat(DIANJU_DATETIME_PATTERN);
            Date date2 = Format.parse(date);
            SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
            String today = format.format(new Date());
            String cdate = format.format(date2.getTime());
            return today.equals(cdate);
        } catch (Exception e) {
            return false;
        }
    }

    public static String transToString(Long time) {
        LogUtil.d("===mzw===", "time: " + time);
        // Non-positive input returns a fixed literal string, and a null Long throws on unboxing.
        if (time <= 0) {
            return "1970-01-20 15:36:39";
        }
        // Values with fewer than 13 digits are treated as seconds and multiplied by 1000, so a
        // 10-digit value becomes milliseconds. Values with 13 or more digits are used as
        // milliseconds unchanged.
        if (time.toString().length() < 13) {
            SimpleDateFormat format = new SimpleDateFormat(DIANJU_DATETIME_PATTERN);
            return format.format(time * 1000);
        }
        SimpleDateFormat format = new SimpleDateFormat(DIANJU_DATETIME_PATTERN);
        return format.format(time);
    }

    public static String getSimpleDateTime(long createTime) {
        // Non-positive input returns an empty string, which also keeps the digit loop below from
        // running on zero.
        if (createTime <= 0) {
            return "";
        }
        int timeLength = 13;
        // 补齐或截断为13位毫秒时间戳
        while (true) {
            int length = String.valueOf(createTime).length();
            if (length == timeLength) {
                break;
            }
            LogUtil.d("===mzw===", "createTime: " + createTime);
            LogUtil.d("===mzw===", "createTime.length(): " + (createTime + "0"));
            if (length < timeLength) {
                createTime *= 10;
            }
            if (length > timeLength) {
                createTime /= 10;
            }
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(DIANJU_DATETIME_PATTERN);
            return format.format(new Date(createTime));
        } catch (NumberFormatException e) {
            LogUtil.e("TAG", "getSimpleDateTime: " + e.toString());
            return createTime + "";
        }
    }

    public static Long transToTimeStamp(String createTime) {
        SimpleDateFormat format = new SimpleDateFormat(DIANJU_DATETIME_PATTERN);
        // Parsing with a ParsePosition returns null on failure instead of throwing, so an
        // unparseable string makes the getTime call throw NullPointerException.
        Date date = format.parse(createTime, new ParsePosition(0));
        return date.getTime();
    }

    /**
     * 获取当前年
     */
    public static String getCurrentYear() {
        return getDateTime(new java.util.Date(), DEFAULT_YEAR_PATTERN);
    }

    /**
     * 获取去年年份
     */
    public static String getLastYear() {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_YEAR_PATTERN);
        Date temp;
        Calendar cale;
        cale = Calendar.getInstance();
        // Calendar.add moves back exactly one year from now, and the result is formatted as a
        // four-digit year.
        cale.add(Calendar.YEAR, -1);
        temp = cale.getTime();
        return format.format(temp);
    }

    /**
     * 获取当前月
     */
    public static String getCurrentMonth() {
        return getDateTime(new java.util.Date(), DEFAULT_MONTH_PATTERN);
    }

    /**
     * 获取上月
     */
    public static String getLastMonth() {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_MONTH_PATTERN);
        Date temp;
        Calendar cale;
        cale = Calendar.getInstance();
        // Calendar.add carries into the year, so in January this gives the previous year's
        // December in yyyyMM form.
        cale.add(Calendar.MONTH, -1);
        temp = cale.getTime();
        return format.format(temp);
    }

    public static String getDateAfterDay(Date date, int day) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Date temp;
        Calendar cale;
        cale = Calendar.getInstance();
        cale.setTime(date);
        // A negative day shifts backwards; the result is formatted as yyyyMMdd.
        cale.add(Calendar.DAY_OF_YEAR, day);
        temp = cale.getTime();
        return format.format(temp);
    }

    public static String getDateAfterMonth(Date date, int month) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Date temp;
        Calendar cale;
        cale = Calendar.getInstance();
        cale.setTime(date);
        // Calendar.add clamps the day of the month, so the 31st moved one month into a 30-day
        // month lands on the 30th.
        cale.add(Calendar.MONTH, month);
        temp = cale.getTime();
        return format.format(temp);
    }

    public static String getDateAfterYear(Date date, int year) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATE_PATTERN);
        Date temp;
        Calendar cale;
        cale = Calendar.getInstance();
        cale.setTime(date);
        // Moving from a leap day into a non-leap year clamps to the 28th, for the same reason.
        cale.add(Calendar.YEAR, year);
        temp = cale.getTime();
        return format.format(temp);
    }

    /**
     * 获取当期日期，返回String，例如"2005.05.30"
     *
     * @param separateor 可以为""，"."，"-"等
     */
    public static String getCurrentDate(String separateor) {
        String resultDate;
        Calendar gregorianCalendar = new GregorianCalendar();
        // 获取当前系统月份（Jan. 0, Dec. 11）
        int month = gregorianCalendar.get(Calendar.MONTH);
        // 将月份转换为实际值
        month = month + 1;
        String monthStr = String.valueOf(month);
        String dayStr = String.valueOf(gregorianCalendar.get(Calendar.DAY_OF_MONTH));
        if (monthStr.length() < 2) {
            monthStr = "0" + monthStr;
        }
        if (dayStr.length() < 2) {
            dayStr = "0" + dayStr;
        }
        resultDate = gregorianCalendar.get(Calendar.YEAR) + separateor + monthStr + separateor + dayStr;

        return resultDate;
    }

    /**
     * 获取当期时分秒，返回String，例如"23.59.30"
     */
    public static String getCurrentTime(String separateor) {
        String resultTimeStr;
        Calendar gregorianCalendar = new GregorianCalendar();

        String hourStr = String.valueOf(gregorianCalendar.get(Calendar.HOUR));
        String minuteStr = String.valueOf(gregorianCalendar.get(Calendar.MINUTE));
        String secondStr = String.valueOf(gregorianCalendar.get(Calendar.SECOND));

        // HOUR runs from 0 to 11, and 12 is added when AM_PM is 1 (PM), giving 24-hour text: 3 PM
        // becomes "15", noon becomes "12" and midnight becomes "00".
        Integer intHour = gregorianCalendar.get(Calendar.HOUR);
        if (gregorianCalendar.get(Calendar.AM_PM) == 1) {
            intHour = intHour + 12;
            hourStr = String.valueOf(intHour);
        }

        if (hourStr.length() < 2) {
            hourStr = "0" + hourStr;
        }

        if (minuteStr.length() < 2) {
            minuteStr = "0" + minuteStr;
        }

        if (secondStr.length() < 2) {
            secondStr = "0" + secondStr;
        }
        resultTimeStr = hourStr + separateor + minuteStr + separateor + secondStr;
        return resultTimeStr;
    }

    /**
     * 格式化当前日期时间
     */
    public static String getCurrentDateTime(String dateSeparateor, String timeSeparateor) {
        String resultDateTimeStr;
        // Joins the two parts with a single space; each separator applies only inside its own
        // part.
        resultDateTimeStr = getCurrentDate(dateSeparateor) + " " + getCurrentTime(timeSeparateor);
        return resultDateTimeStr;
    }

    /**
     * 获取当期日期推前/后 days 天后的日期，返回String，例如"2005.05.30"
     *
     * @param days
     */
    public static String getFallinDate(int days, String separateor) {
        Calendar calendar = new GregorianCalendar();
        // Shifts from the current moment, and a negative count goes into the past.
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return formatDate(calendar, separateor);
    }

    public static String formatLongTo15DateTime(long time) {
        // With empty separators the result is eight date digits, a space, then six time digits.
        return formatLongToDateTime(time, DEFAULT_DATE_SEPARATOR, DEFAULT_TIME_SEPARATOR, " ");
    }

    public static String formatLongToDateTime(long time, String dateSeparateor, String timeSeparateor,
                                              String datetimeSeparator) {
        Calendar calendar = Calendar.getInstance();
        // Interprets the epoch milliseconds in the default time zone of Calendar.getInstance.
        calendar.setTimeInMillis(time);
        return formatDate(calendar, dateSeparateor) + datetimeSeparator + formatTime(calendar, timeSeparateor);
    }

    @SuppressWarnings("UnusedDeclaration")
    public static String formatDateTime(Calendar paramCalendar, String dateSeparateor, String timeSeparateor,
                                        String datetimeSeparator) {
        return formatDate(paramCalendar, dateSeparateor) + datetimeSeparator + formatTime(paramCalendar, timeSeparateor);
    }

    /**
     * 将Calendar格式化成"年月日"的格式yyyyMMdd
     *
     * @param paramCalendar
     */
    public static String formatDate(Calendar paramCalendar, String dateSeparateor) {
        // The month is 0-based, so 1 is added. The month and the day are padded when they are 9 or
        // less.
        int month = paramCalendar.get(Calendar.MONTH) + 1;
        int day = paramCalendar.get(Calendar.DAY_OF_MONTH);
        String monthStr;
        String dayStr;
        if (month > 9) {
            monthStr = String.valueOf(month);
        } else {
            monthStr = "0" + month;
        }
        if (day > 9) {
            dayStr = "" + day;
        } else {
            dayStr = "0" + day;
        }
        return (paramCalendar.get(Calendar.YEAR) + dateSeparateor + monthStr + dateSeparateor + dayStr);
    }

    /**
     * 将Calendar格式化成"时分秒"的格式HHmmss
     *
     * @param paramCalendar
     */
    public static String formatTime(Calendar paramCalendar, String timeSeparateor) {
        String hourStr;
        String minuteStr;
        String secondStr;
        hourStr = String.valueOf(paramCalendar.get(Calendar.HOUR));
        minuteStr = String.valueOf(paramCalendar.get(Calendar.MINUTE));
        secondStr = String.valueOf(paramCalendar.get(Calendar.SECOND));
        // Uses the same 12-to-24-hour rule as getCurrentTime(String): HOUR plus 12 when AM_PM is
        // 1.
        Integer hourInt = paramCalendar.get(Calendar.HOUR);

        if (paramCalendar.get(Calendar.AM_PM) == 1) {
            hourInt = hourInt + 12;
            hourStr = String.valueOf(hourInt);
        }
        if (hourStr.length() < 2) {
            hourStr = "0" + hourStr;
        }
        if (minuteStr.length() < 2) {
            minuteStr = "0" + minuteStr;
        }
        if (secondStr.length() < 2) {
            secondStr = "0" + secondStr;
        }
        return (hourStr + timeSeparateor + minuteStr + timeSeparateor + secondStr);
    }

    /**
     * 获取当期日期推前/后 days 天后的日期，返回String，例如"2005.05.30"
     *
     * @param days
     */
    public static String getFallinDate(String days, String separateor) {
        // A null or non-numeric count falls back to 0, which gives today's date.
        int intDays = 0;
        try {
            intDays = Integer.parseInt(days);
        } catch (Exception e) {
        }
        return getFallinDate(intDays, separateor);
    }

    /**
     * 获取系统当前小时
     *
     * @param includeHeadingZero
     */
    public static String getCurrentHour(boolean includeHeadingZero) {
        // HOUR_OF_DAY is already 0–23, so no AM/PM correction is needed here.
        int hour = (Calendar.getInstance()).get(Calendar.HOUR_OF_DAY);
        if (includeHeadingZero) {
            return (hour < 10) ? ("0" + hour) : ("" + hour);
        } else {
            return "" + hour;
        }
    }

    /**
     * 获取系统当前分钟
     *
     * @param includeHeadingZero
     */
    public static String getCurrentMinute(boolean includeHeadingZero) {
        int minute = (Calendar.getInstance()).get(Calendar.MINUTE);
        if (includeHeadingZero) {
            return (minute < 10) ? ("0" + minute) : ("" + minute);
        } else {
            return "" + minute;
        }
    }

    /**
     * 获取系统当前号
     *
     * @param includeHeadingZero
     */
    public static String getCurrentDate(boolean includeHeadingZero) {
        // Calendar.DATE is the day of the month.
        int date = (Calendar.getInstance()).get(Calendar.DATE);
        if (includeHeadingZero) {
            return (date < 10) ? ("0" + date) : ("" + date);
        } else {
            return "" + date;
        }
    }

    /**
     * 获取系统当前月份
     *
     * @param includeHeadingZero
     */
    public static String getCurrentMonth(boolean includeHeadingZero) {
        int month = (Calendar.getInstance()).get(Calendar.MONTH) + 1;
        if (includeHeadingZero) {
            return (month < 10) ? ("0" + month) : ("" + month);
        } else {
            return "" + month;
        }
    }

    public static Date convert15DateStringToDate(String strDate) {
        // Requires the "yyyyMMdd HHmmss" layout with a space, not the 14-digit compact form.
        return convertStringToDate(strDate, SYSTEM_DEFAULT_DATETIME_PATTERN);
    }

    public static Date convertStringToDate(String strDate, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(strDate);
        } catch (ParseException e) {
            // The checked ParseException is rethrown unchecked, so the add...To... methods that
            // declare ParseException actually fail with RuntimeException.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public static Date addMins(Date date, String numberOfMins) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        try {
            // A null or non-numeric count is swallowed and the same instant is returned unshifted;
            // the other add... methods behave the same way.
            calendar.add(Calendar.MINUTE, Integer.parseInt(numberOfMins));
        } catch (Exception e) {

        }
        return calendar.getTime();
    }

    public static Date addHours(Date date, String numberOfHours) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        try {
            calendar.add(Calendar.HOUR_OF_DAY, Integer.parseInt(numberOfHours));
        } catch (Exception e) {

        }
        return calendar.getTime();
    }

    public static Date addDays(Date date, String numberOfDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        try {
            calendar.add(Calendar.DATE, Integer.parseInt(numberOfDays));
        } catch (Exception e) {

        }
        return calendar.getTime();
    }

    public static Date addMonths(Date later, String numberOfMonths) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(later);
        try {
            calendar.add(Calendar.MONTH, Integer.parseInt(numberOfMonths));
        } catch (Exception e) {

        }
        return calendar.getTime();
    }

    public static String yearsBetween(Date later, Date earlier) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(later);
        // Only the year fields are compared, so the last day of one year and the first day of the
        // next give "1".
        long laterYear = calendar.get(Calendar.YEAR);
        calendar.setTime(earlier);
        long earlierYear = calendar.get(Calendar.YEAR);
        return String.valueOf(laterYear - earlierYear);
    }

    public static String monthsBetween(Date later, Date earlier) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(later);
        long laterMonth = calendar.get(Calendar.MONTH);
        long laterYear = calendar.get(Calendar.YEAR);
        calendar.setTime(earlier);
        long earlierMonth = calendar.get(Calendar.MONTH);
        long earlierYear = calendar.get(Calendar.YEAR);
        // The result is the month difference plus 12 times the year difference. For example, month
        // index 1 of year Y+1 against month index 10 of year Y gives 1 − 10 + 12 = 3.
        return String.valueOf(laterMonth - earlierMonth + (laterYear - earlierYear) * 12);
    }

    public static String daysBetween(Date earlier, Date later) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(earlier);
        long earlierTime = calendar.getTimeInMillis();
        calendar.setTime(later);
        long laterTime = calendar.getTimeInMillis();
        // Long division truncates toward zero, so 47 hours give "1". The result is negative when
        // later precedes earlier.
        return String.valueOf((laterTime - earlierTime) / 1000 / 60 / 60 / 24);
    }

    public static String hoursBetween(Date earlier, Date later) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(earlier);
        long earlierTime = calendar.getTimeInMillis();
        calendar.setTime(later);
        long laterTime = calendar.getTimeInMillis();
        return String.valueOf((laterTime - earlierTime) / 1000 / 60 / 60);
    }

    public static String minsBetween(Date earlier, Date later) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(earlier);
        long earlierTime = calendar.getTimeInMillis();
        calendar.setTime(later);
        long laterTime = calendar.getTimeInMillis();
        return String.valueOf((laterTime - earlierTime) / 1000 / 60);
    }

    public static long secondsBetween(Date earlier, Date later) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(earlier);
        long earlierTime = calendar.getTimeInMillis();
        calendar.setTime(later);
        long laterTime = calendar.getTimeInMillis();
        return (laterTime - earlierTime) / 1000;
    }

    public static String addMinsToDateTime(String dateTimeStr, String dateTimePattern, String dateSeparator, String timeSeparator,
                                           String numberOfMins) throws ParseException {
        // Parses with the caller's pattern, shifts, then rebuilds the text with formatDate and
        // formatTime joined by one space.
        Date date = convertStringToDate(dateTimeStr, dateTimePattern);
        Calendar c = Calendar.getInstance();
        c.setTime(addMins(date, numberOfMins));
        return formatDate(c, dateSeparator) + " " + formatTime(c, timeSeparator);
    }

    public static String addDaysToDateTime(String dateTimeStr, String dateTimePattern, String dateSeparator, String timeSeparator,
                                           String numberOfDays) throws ParseException {
        Date date = convertStringToDate(dateTimeStr, dateTimePattern);
        Calendar c = Calendar.getInstance();
        c.setTime(addDays(date, numberOfDays));
        return formatDate(c, dateSeparator) + " " + formatTime(c, timeSeparator);
    }

    public static String addDaysToDate(String dateTimeStr, String dateTimePattern, String dateSeparator,
                                       String numberOfDays) throws ParseException {
        Date date = convertStringToDate(dateTimeStr, dateTimePattern);
        Calendar c = Calendar.getInstance();
        c.setTime(addDays(date, numberOfDays));
        return formatDate(c, dateSeparator);
    }

    public static boolean stringIsGivenDateFormat(String dateStr, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            // DateFormat.parse(String) does not need to consume the whole string, so trailing text
            // after a valid prefix still returns true.
            format.parse(dateStr);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String convertDateToString(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    public static String formateDate(String datestr) {
        if (datestr == null) {
            return datestr;
        }
        // Only lengths 8 and 14 are converted; null and any other length come back unchanged. An
        // unparseable 8- or 14-character string throws RuntimeException from convertStringToDate.
        int length = datestr.length();
        if (length == 8) {
            // 8位日期
            Date datetmp = DateUtils.convertStringToDate(datestr, "yyyyMMdd");// 指定输入日期格式
            return convertDateToString(datetmp, "yyyy-MM-dd");// 指定输出日期格式
        } else if (length == 14) {
            // 14位日期
            Date datetmp = DateUtils.convertStringToDate(datestr, "yyyyMMddHHmmss");// 指定输入日期格式
            return convertDateToString(datetmp, "yyyy-MM-dd HH:mm:ss");// 指定输出日期格式
        }
        return datestr;
    }


    public static String getDateOffset(Date now, Date last) {
        // Seconds from now to last are split into days, hours, minutes and seconds, and leading
        // zero units are dropped. For example, 90061 gives "1天1小时1分1秒" and 3600 gives "1小时0分0秒".
        // If last is before now, every part is zero or negative, so only the seconds branch runs.
        long time = (last.getTime() - now.getTime()) / 1000L;
        long day = time / 86400;
        long hour = time % 86400 / 3600;
        long minute = time % 3600 / 60;
        long second = time % 60;
        if (day > 0) {
            return day + "天" + hour + "小时" + minute + "分" + second + "秒";
        } else if (hour > 0) {
            return hour + "小时" + minute + "分" + second + "秒";
        } else if (minute > 0) {
            return minute + "分" + second + "秒";
        } else {
            return second + "秒";
        }
    }

    /**
     * 1,按天返回相差天数 2,按小时返回相差小时数 3,按分钟返回相差分钟数 4,按秒返回相差秒数
     */
    public static long timeDifference(String startTime, String appointTime, int backData) {
        long differ = 0;
        try {
            SimpleDateFormat sdf;
            sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both inputs use the dashed layout. backData 1 to 4 picks days, hours, minutes or
            // seconds, each truncated. Any other code, or any parse failure, returns 0.
            differ = (sdf.parse(appointTime).getTime() - sdf.parse(startTime).getTime()) / 1000;
            if (backData == 4) {
                return differ;
            }

            if (backData == 3) {
                return differ / 60;
            }
            if (backData == 2) {
                return differ / 60 / 60;
            }
            if (backData == 1) {
                return differ / 60 / 60 / 24;
            }

        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

    /**
     * 判断当前日期是否在指定的日期范围内： 如果当前日期小于或者大于制定日期范围，则为<code>false</code> 如果当前日期等于或者在制定日期范围内，为<code>true</code>
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // The endpoints count as inside only on an exact millisecond match; otherwise nowTime must
        // fall strictly between the two.
        if (nowTime.getTime() == startTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }

        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        return date.after(begin) && date.before(end);
    }

    public static Date getCST(String strGMT) throws ParseException {
        // The formatter uses the default locale, so day and month names in the input must match
        // that locale.
        SimpleDateFormat formatGMT = new SimpleDateFormat("EEE, d-MMM-yyyy HH:mm:ss z");
        Date dateCST = formatGMT.parse(strGMT);// 将字符传转换为Date对象
        return dateCST;
    }

    public static String getGMT(Date dateCST) {
        SimpleDateFormat formatGMT = new SimpleDateFormat("EEE, d-MMM-yyyy HH:mm:ss z");
        // Formats in GMT regardless of the device time zone, using the same layout that getCST
        // parses.
        formatGMT.setTimeZone(TimeZone.getTimeZone("GMT"));// 将时区调整为GMT
        String strGMT = formatGMT.format(dateCST);
        return strGMT;
    }

    /**
     * 返回差n天的日期
     */
    public static String getDateAgo(int n, String pattern) {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Subtracts n fixed 24-hour blocks from now; the 24L keeps the product in long arithmetic
        // so that a large n does not overflow int.
        date.setTime(System.currentTimeMillis() - n * 24L * 60 * 60 * 1000L);
        return format.format(date);
    }

    /**
     * 返回日期是星期几（周一为1，周日为7）
     */
    public static int dateToWeek(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);

        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Subtracting 1 gives Monday=1 through
        // Saturday=6, and Sunday's 0 is then mapped to 7.
        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayOfWeek < 0) {
            dayOfWeek = 0;
        }

        return dayOfWeek == 0 ? 7 : dayOfWeek;
    }

    public static String default2DianJu(String dateTimeStr) {
        SimpleDateFormat format = new SimpleDateFormat(DEFAULT_DATETIME_PATTERN);
        Date date = null;
        try {
            // Expects the 14-digit compact layout; on a parse failure the stack trace is printed
            // and the input is returned unchanged.
            date = format.parse(dateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return dateTimeStr;
        }
        return getDateTime(date, DIANJU_DATETIME_PATTERN);
    }
}
