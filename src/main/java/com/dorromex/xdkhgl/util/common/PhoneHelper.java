/*
 * Starts a phone call to a number, falling back to the dialer.
 */
package com.dorromex.xdkhgl.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneHelper {

    /** Calls phone; without CALL_PHONE it opens the dialer with the number instead. */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // A non-Activity context needs NEW_TASK to start an activity.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (SecurityException e) {
            // The same intent, tel: URI and flags included, is resent as ACTION_DIAL, which needs
            // no permission.
            context.startActivity(intent.setAction(Intent.ACTION_DIAL));
        }
    }
}
