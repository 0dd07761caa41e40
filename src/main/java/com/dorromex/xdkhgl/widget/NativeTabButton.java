/*
 * Builds a vertical, centred tab with an image above a 12sp title, taking the title from the
 * android:text attribute in XML. The hosting code sets the tab's index and both drawables, then
 * calls setSelectedButton to swap the icon and the title colour. A tap hands the stored index to
 * MainActivity.setFragmentShow.
 */
package com.dorromex.xdkhgl.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.ui.main.MainActivity;

/**
 * Bottom tab of activity_main: an icon over the title given by android:text. A tap shows the tab
 * at its index through the hosting MainActivity.
 */
public class NativeTabButton extends LinearLayout {
    private final ImageView mImage;
    private final TextView mTitle;
    /**
     * Both drawables stay null until their setters run, and setSelectedButton then passes null to
     * the ImageView, which shows no image.
     */
    private Drawable mSelectedImage;
    private Drawable mUnselectedImage;
    private int mIndex;

    public NativeTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        mTitle = new TextView(context);
        mTitle.setTextSize(12);
        // Asking for a one-entry attribute array puts the text at index 0; recycle hands the
        // TypedArray back once the text has been copied.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mTitle.setText(a.getText(0));
        a.recycle();
        addView(mImage);
        addView(mTitle);
        // The click casts the view's context to MainActivity, so a tap throws ClassCastException
        // unless the button's context is that activity.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getContext()).setFragmentShow(mIndex);
            }
        });
    }

    /**
     * Index passed on tap; it stays 0 until set.
     */
    public void setIndex(int index) {
        mIndex = index;
    }

    public void setSelectedImage(Drawable d) {
        mSelectedImage = d;
    }

    public void setUnselectedImage(Drawable d) {
        mUnselectedImage = d;
    }

    public void setSelectedButton(boolean selected) {
        mImage.setImageDrawable(selected ? mSelectedImage : mUnselectedImage);
        // The accent colour marks the selected tab; the form text colour marks the others.
        mTitle.setTextColor(getResources().getColor(selected ? R.color.colorAccent : R.color.form_text_color));
    }
}
