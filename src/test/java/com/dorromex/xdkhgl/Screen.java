package com.dorromex.xdkhgl;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorromex.greendao.gen.DaoSession;

import org.robolectric.shadows.ShadowLooper;

/** Test helpers: what a screen shows, as text, and the user's clicks and typing. */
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

    static DaoSession db() {
        return XdkhglApplication.getInstance().getDaoSession();
    }

    /** A screen (activity) or a dialog's view. */
    static View root(Object o) {
        return o instanceof Activity ? ((Activity) o).getWindow().getDecorView() : (View) o;
    }

    /** A click as the user makes it; ButterKnife ignores the next click until the looper runs. */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Object o, int id) {
        click(root(o).findViewById(id));
    }

    static void type(Object o, int id, String s) {
        ((TextView) root(o).findViewById(id)).setText(s);
    }

    static String text(Object o, int id) {
        return ((TextView) root(o).findViewById(id)).getText().toString();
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
