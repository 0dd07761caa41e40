package com.dorromex.xdkhgl.util.calendar;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/** Solar to lunar date text, backed by ICU's ChineseCalendar. */
public class LunarCalendar {

    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String DIGITS = "一二三四五六七八九十";

    /**
     * Lunar date of the solar date year/month(1-12)/day, e.g. "腊月初八".
     * leapMonthFlag: prefix "闰" when the lunar month is a leap month.
     */
    public String getLunarDate(int year, int month, int day, boolean leapMonthFlag) {
        ChineseCalendar cc = new ChineseCalendar();
        cc.setTimeInMillis(new GregorianCalendar(year, month - 1, day).getTimeInMillis());
        int m = cc.get(ChineseCalendar.MONTH);
        int d = cc.get(ChineseCalendar.DAY_OF_MONTH);
        boolean leap = cc.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        return (leapMonthFlag && leap ? "闰" : "") + MONTHS[m] + "月" + dayName(d);
    }

    private static String dayName(int d) {
        if (d <= 10) return "初" + DIGITS.charAt(d - 1);
        if (d < 20) return "十" + DIGITS.charAt(d - 11);
        if (d == 20) return "二十";
        if (d < 30) return "廿" + DIGITS.charAt(d - 21);
        return "三十";
    }
}
