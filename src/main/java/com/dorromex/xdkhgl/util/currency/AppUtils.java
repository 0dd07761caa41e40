/*
 * Reads package labels and the app's own version name from PackageManager, returning null when the
 * package is not found.
 */
package com.dorromex.xdkhgl.util.currency;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

    /** Label of the given package, null when it is not installed. */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // loadLabel resolves the label resource; AlipayHelper uses the result as the order
            // subject.
            return pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data; versionName itself can be null when the
            // manifest sets none.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
