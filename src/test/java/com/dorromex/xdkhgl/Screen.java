package com.dorromex.xdkhgl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Test helper: what a screen shows, as text. */
public final class Screen {
    private Screen() {
    }

    /**
     * Undoes what an earlier test in this JVM leaves behind: ButterKnife's clicks stay off after a
     * test that ends on a click, and its screens stay subscribed to the default EventBus.
     */
    public static void freshState() throws Exception {
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The texts of the shown views, one line each, indented by depth. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        walk(view, 0, sb);
        return sb.toString();
    }

    private static void walk(View view, int depth, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                sb.append("  ".repeat(depth)).append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
