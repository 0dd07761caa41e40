/*
 * Converts a dp value to whole pixels using the screen density of the given context.
 */
package com.dorromex.xdkhgl.util.currency;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        // The added 0.5f rounds positive results to the nearest pixel: 3dp at density 1.5 is 4.5,
        // which becomes 5.0 and is stored as 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
