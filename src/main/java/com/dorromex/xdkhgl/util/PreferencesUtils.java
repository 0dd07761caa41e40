/*
 * Static wrappers over the app's default SharedPreferences for string, boolean and int values.
 * Every write commits synchronously, so the value is on disk when the call returns.
 */
package com.dorromex.xdkhgl.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferencesUtils {

    /**
     * Looked up on each call, so every method here reads and writes the same default preferences
     * file of the context's package.
     */
    private static SharedPreferences sp(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c);
    }

    /** null when the key is absent */
    public static String getString(Context c, String key) {
        return sp(c).getString(key, null);
    }

    // commit, not apply: LoginActivity restarts the process right after writing
    public static void putString(Context c, String key, String value) {
        sp(c).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context c, String key, boolean defValue) {
        return sp(c).getBoolean(key, defValue);
    }

    public static void putBoolean(Context c, String key, boolean value) {
        sp(c).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context c, String key, int defValue) {
        // defValue comes back when the key is missing. A key stored with another type makes getInt
        // throw ClassCastException.
        return sp(c).getInt(key, defValue);
    }

    public static void putInt(Context c, String key, int value) {
        sp(c).edit().putInt(key, value).commit();
    }
}
