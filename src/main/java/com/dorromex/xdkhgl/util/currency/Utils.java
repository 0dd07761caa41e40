package com.dorromex.xdkhgl.util.currency;

import android.content.Context;

/** Holds the application context for the other utilities. */
public class Utils {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
