/*
 * Level-filtered logging to logcat and, optionally, to log.txt in the cache dir. Settings live in
 * static fields that init replaces. The defaults log everything to logcat under the tag
 * "LogUtils".
 */
package com.dorromex.xdkhgl.util.currency;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtils {

    /**
     * A level's position here is its rank, from v (0) to e (4).
     */
    private static final String LEVELS = "vdiwe";
    private static boolean logSwitch = true;
    private static boolean log2FileSwitch = false;
    private static int minLevel = 0;
    private static String tag = "LogUtils";

    /** logFilter: lowest level logged, one of 'v','d','i','w','e'. */
    public static void init(boolean logSwitch, boolean log2FileSwitch, char logFilter, String tag) {
        LogUtils.logSwitch = logSwitch;
        LogUtils.log2FileSwitch = log2FileSwitch;
        // An unknown filter char gives indexOf -1, clamped to 0, so everything is logged; 'w'
        // gives 3, which drops d and keeps e.
        LogUtils.minLevel = Math.max(0, LEVELS.indexOf(Character.toLowerCase(logFilter)));
        LogUtils.tag = tag;
    }

    public static void d(String msg) {
        log('d', msg);
    }

    public static void e(String msg) {
        log('e', msg);
    }

    private static void log(char level, String msg) {
        if (!logSwitch || LEVELS.indexOf(level) < minLevel) return;
        // Only d and e reach here, and any level other than e goes to Log.d.
        if (level == 'e') Log.e(tag, msg);
        else Log.d(tag, msg);
        if (log2FileSwitch && Utils.getContext() != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // The file is opened in append mode for each message and closed right after; write
            // errors are dropped.
            try (FileWriter w = new FileWriter(new File(Utils.getContext().getCacheDir(), "log.txt"), true)) {
                w.write(time + " " + level + "/" + tag + ": " + msg + "\n");
            } catch (Exception ignored) {
            }
        }
    }
}
