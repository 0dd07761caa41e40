// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): no push service here, so init only records itself.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        if (debug) Log.d("JPush", "push stand-in initialised for " + context.getPackageName());
    }
}
