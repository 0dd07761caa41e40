package com.dorromex.xdkhgl.util.currency;

import java.util.Calendar;

public class TimeUtils {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    /** Epoch ms of today's local midnight. */
    public static long getTodayTimeBeginMillis() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Countdown label of the "send code" button; callers test it for "秒". */
    public static String getDaoJiShi(long seconds) {
        return seconds + "秒后重新发送";
    }
}
