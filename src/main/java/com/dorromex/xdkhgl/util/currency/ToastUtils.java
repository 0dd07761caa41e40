/*
 * Shows short toasts through the application context held by Utils, so Utils.init must run before
 * any call. A null text is shown as an empty toast.
 */
package com.dorromex.xdkhgl.util.currency;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortToast(String text) {
        Toast.makeText(Utils.getContext(), text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }

    /** Callable from any thread. */
    public static void showShortToastSafe(final String text) {
        // Posting to a Handler bound to the main looper moves the toast onto the UI thread,
        // whatever thread calls this.
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                showShortToast(text);
            }
        });
    }
}
