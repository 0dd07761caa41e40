/*
 * Adds grey vertical separators between the tabs of a TabLayout by setting dividers on its first
 * child, a LinearLayout.
 */
package com.dorromex.xdkhgl.util.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.widget.LinearLayout;

import com.dorromex.xdkhgl.util.currency.SizeUtils;

public class TabHelper {

    /** Draws a thin vertical divider between the tab views. */
    public static void addTabDivider(Context context, TabLayout tabLayout) {
        // Assumes the TabLayout's first child is the LinearLayout holding the tab views; the cast
        // throws otherwise.
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(Color.parseColor("#DDDDDD"));
        // 1dp wide. LinearLayout stretches the height to the strip, and the divider padding trims
        // 10dp at top and bottom.
        divider.setSize(SizeUtils.dp2px(context, 1), 1);
        strip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        strip.setDividerDrawable(divider);
        strip.setDividerPadding(SizeUtils.dp2px(context, 10));
    }
}
