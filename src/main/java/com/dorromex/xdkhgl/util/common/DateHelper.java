package com.dorromex.xdkhgl.util.common;

import com.dorromex.xdkhgl.util.currency.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateHelper {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private static SimpleDateFormat ymd() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    /** epoch ms -> "yyyy-MM-dd" (local time) */
    public static String stampToymd(long timeMillis) {
        return ymd().format(new Date(timeMillis));
    }

    /** "yyyy-MM-dd HH:mm:ss" -> epoch ms, 0 when unparsable */
    public static long dateToStampLong(String dateTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Whole days today - date: 0 today, negative still ahead, positive past; 0 when unparsable. */
    public static int daysCurrentDate(String ymd) {
        try {
            long date = ymd().parse(ymd).getTime();
            return (int) Math.round((TimeUtils.getTodayTimeBeginMillis() - date) / (double) DAY_MILLIS);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** today + days -> "yyyy-MM-dd" */
    public static String nowAddDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return ymd().format(c.getTime());
    }

    /** ymd + days -> "yyyy-MM-dd"; unparsable input comes back unchanged */
    public static String addDay(String ymd, int days) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(ymd().parse(ymd));
            c.add(Calendar.DAY_OF_MONTH, days);
            return ymd().format(c.getTime());
        } catch (ParseException e) {
            return ymd;
        }
    }

    /** ymd - days -> "yyyy-MM-dd" (0 days keeps the date) */
    public static String specialSubDay(String ymd, int days) {
        return addDay(ymd, -days);
    }

    /** Today's local midnight in epoch ms, the same value all day. */
    public static long nowToYmdStamp() {
        return TimeUtils.getTodayTimeBeginMillis();
    }
}
