/*
 * Formats, parses and compares date strings and millisecond or second counts with
 * SimpleDateFormat, creating a new formatter on each call. Parse failures never throw: each method
 * prints the stack trace and falls back to its own value, such as the input string, 0 or -1.
 */
package com.telbetix.yichen.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 两个日期之间的间隔
 * 年月日之间的转换
 */
public class DateUtil {
    public final static String yyyyMM = "yyyy-MM";
    public final static String yyyyMMddHH = "yyyy年MM月dd日HH时";
    public final static String yyyyMMdd = "yyyy-MM-dd";
    public final static String yyyyMMddHHmmss1 = "yyyy/MM/dd HH:mm:ss";
    public final static String yyyyMMddHHmm = "yyyy-MM-dd HH:mm";
    public final static String yyyyMMddHHmmss = "yyyy-MM-dd HH:mm:ss";
    public final static String yyyyMMdd1 = "yyyy/MM/dd";
    public final static String HHmmss = "HH:mm:ss";

    /**
     * Formats epoch milliseconds in the default locale and time zone.
     */
    public static String getDataStr(long dateTime, String pattern) {
        return new SimpleDateFormat(pattern).format(dateTime);
    }

    /**
     * Picks a label from the current hour of day on the device. Hours 0–5 and 18–23 share one
     * label, and so do 13–15 and 16–17.
     */
    public static String getTimeSlot() {
        String result = "";
        int timeFrame = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (0 <= timeFrame && timeFrame < 6) {
            result = "晚上";
        } else if (6 <= timeFrame && timeFrame < 11) {
            result = "早上";
        } else if (11 <= timeFrame && timeFrame < 13) {
            result = "中午";
        } else if (13 <= timeFrame && timeFrame < 16) {
            result = "下午";
        } else if (16 <= timeFrame && timeFrame < 18) {
            result = "下午";
        } else if (18 <= timeFrame && timeFrame < 24) {
            result = "晚上";
        } else {
            result = String.valueOf(timeFrame);
        }

        return result;
    }


    public static String getDate(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }


    /**
     * A null or empty dateStr gives "", and one that can't be parsed is returned as given. Both
     * formatters use Locale.CHINESE, so month names in either pattern are read and written in
     * Chinese.
     */
    public static String convertDate(String dateStr, String inputFormat, String outputFormat) {
        if (TextUtils.isEmpty(dateStr)) return "";
        SimpleDateFormat inputSimpleDateFormat = new SimpleDateFormat(inputFormat, Locale.CHINESE);
        SimpleDateFormat outputSimpleDateFormat = new SimpleDateFormat(outputFormat, Locale.CHINESE);
        try {
            Date tempDate = inputSimpleDateFormat.parse(dateStr);
            return outputSimpleDateFormat.format(tempDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }


    //01 秒杀 格式
    public static String convertCountDownTimeFormat(long mss) {

        // Splits the count into total hours, then the minutes and seconds left over, each padded
        // to two digits; hours don't wrap at 24. For example 3723000 gives 1 h, 62−60 = 2 min and
        // 3723−3600−120 = 3 s, so "01:02:03".
        long hours = mss / (60 * 60 * 1000);

        long minutes = (mss / (60 * 1000)) - hours * 60;

        long seconds = mss / 1000 - hours * 60 * 60 - minutes * 60;

        StringBuilder builder = new StringBuilder();
        if (hours < 10) builder.append("0");
        builder.append(hours).append(":");
        if (minutes < 10) builder.append("0");
        builder.append(minutes).append(":");
        if (seconds < 10) builder.append("0");
        return builder.append(seconds).toString();
    }

    //02 转换成 ？天 ? 时 ？分钟
    public static String millisToDayTime(long secTime) {
        // The argument is in milliseconds and is turned into seconds first. For example, 90060000
        // becomes 90060 s, which gives "1天01时01分".
        secTime = secTime / 1000;

        // Output starts only at a whole day: under 86400 s nothing is appended and the result is
        // "".
        StringBuilder timeStr = new StringBuilder();

        //天
        long day = secTime / (24 * 3600);

        //时
        long hour = (secTime % (24 * 3600)) / 3600 % 24;

        //分
        long minute = (secTime % 3600) / 60 % 60;

        if (day > 0) {
            timeStr.append(day + "天");
            if (hour < 10) timeStr.append("0");
            timeStr.append(hour + "时");
            if (minute < 10) timeStr.append("0");
            timeStr.append(minute + "分");
        }

        return timeStr.toString();
    }


    /**
     * date2 在 date1之前 时返回1
     * date2 在 date1之后 时返回-1
     *
     * @param date1
     * @param date2
     * @param pattern
     * @return
     */
    public static int compareDate(String date1, String date2, String pattern) {
        // A parse failure of either string returns 0, the same result as equal dates. For example
        // "10:30" against "09:15" with pattern HH:mm gives 1.
        int result = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);

        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = simpleDateFormat.parse(date1);
            dt2 = simpleDateFormat.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
            return result;
        }

        //获取时间戳，返回毫秒数
        if (dt1.getTime() > dt2.getTime()) {
            result = 1;
        } else if (dt1.getTime() < dt2.getTime()) {
            result = -1;
        } else {
            result = 0;
        }

        return result;
    }


    /**
     * Gives epoch milliseconds in the default time zone, or -1 when parsing fails.
     */
    public static long getTimeStamp(String pattern, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        try {
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 得到当前的时间
     */
    public static String getToday(String pattern) {
        Date currentData = new Date();
        return new SimpleDateFormat(pattern, Locale.CHINESE).format(currentData);
    }


    /**
     * @param dateTime 当前时间格式，当前时间
     * @return
     */
    public static boolean isToady(String format, String dateTime) {
        // Both sides are reduced to yyyy-MM-dd text, so only the calendar day matters. An empty
        // dateTime becomes "" and gives false.
        if (convertDate(dateTime, format, yyyyMMdd).equals(getToday(yyyyMMdd))) {
            return true;
        }
        return false;
    }


    /**
     * @param loadTime 单位为秒
     * @return 格式：00:00:00
     */
    public static String secToTimeStr(long loadTime) {
        // Zero or negative input gives "00:00:00". Under an hour the hour part is fixed at 00, so
        // 125 gives "00:02:05". Otherwise 3725 gives minute 62, then hour 1, minute 2 and second
        // 3725−3600−120 = 5, so "01:02:05".
        if (loadTime <= 0) {
            return "00:00:00";
        } else {
            long minute = loadTime / 60;
            if (minute < 60) {
                long second = loadTime % 60;
                return "00:" + unitFormat(minute) + ":" + unitFormat(second);
            } else {
                long hour = minute / 60;
                minute = minute % 60;
                long second = loadTime - hour * 3600 - minute * 60;
                return (unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second));
            }
        }
    }

    /**
     * 不足两位补零
     *
     * @param time
     * @return
     */
    public static String unitFormat(long time) {
        // Only 0–9 get padded; negative values and values of 10 or more come back as plain digits.
        if (time >= 0 && time < 10) {
            return ("0" + Long.toString(time));
        } else {
            return ("" + time);
        }
    }

    /**
     * Returns the whole days from startTime to endTime and prints the day, hour, minute and second
     * parts. Spans less than one whole day apart in either direction truncate to 0 days and return
     * 1. A span of a day or more negative returns 0, and so does a parse failure. For example 30 h
     * gives 1, 5 h gives 1 and −48 h gives 0.
     */
    public static long dateDiff(String startTime, String endTime, String format) {
        //按照传入的格式生成一个simpledateformate对象
        SimpleDateFormat sd = new SimpleDateFormat(format);
        long nd = 1000 * 24 * 60 * 60;//一天的毫秒数
        long nh = 1000 * 60 * 60;//一小时的毫秒数
        long nm = 1000 * 60;//一分钟的毫秒数
        long ns = 1000;//一秒钟的毫秒数
        long diff;
        long day = 0;
        try {
            Date date1 = sd.parse(endTime);//获取结束时间
            Date date2 = sd.parse(startTime);//获取开始时间
            diff = date1.getTime() - date2.getTime();
            //计算差多少天
            day = diff / nd;
            //计算差多少小时
            long hour = diff % nd / nh;
            //计算差多少分钟
            long min = diff % nd % nh / nm;
            //计算差多少秒//输出结果
            long sec = diff % nd % nh % nm / ns;
            System.out.println("时间相差：" + day + "天" + hour + "小时" + min + "分钟" + sec + "秒。");
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        if (day >= 1) {
            return day;
        } else if (day == 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
