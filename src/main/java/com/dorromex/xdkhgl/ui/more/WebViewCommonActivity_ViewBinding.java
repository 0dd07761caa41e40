/*
 * Connects WebViewCommonActivity's view fields and its single click handler to its layout. The
 * constructor finds each required view by id and stores it on the activity, and unbind clears
 * those fields and detaches the listeners. Both header controls, the head_btn1 button and the
 * head_left_btn_ly layout, call the same no-argument onViewClicked.
 */
package com.dorromex.xdkhgl.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class WebViewCommonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a repeated unbind can be detected.
     */
    private WebViewCommonActivity target;

    /**
     * Kept only so that unbind can detach the listener set on this view.
     */
    private View headBtn1View;

    private View headLeftBtnLyView;

    @UiThread
    public WebViewCommonActivity_ViewBinding(WebViewCommonActivity target) {
        // When only the activity is given, the window's decor view is the root searched for every
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewCommonActivity_ViewBinding(final WebViewCommonActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
        target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
        headBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // onViewClicked takes no argument, so the activity cannot tell which of the two
                // header controls was tapped.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
        target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
        headLeftBtnLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Throws an exception naming the field if the id is not found in the layout.
        target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
        target.headCenterTitleLy = Utils.findRequiredViewAsType(source, R.id.head_center_title_ly, "field 'headCenterTitleLy'", LinearLayout.class);
        target.headBtn2 = Utils.findRequiredViewAsType(source, R.id.head_btn2, "field 'headBtn2'", Button.class);
        target.headRightBtnLy = Utils.findRequiredViewAsType(source, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
        target.wv = Utils.findRequiredViewAsType(source, R.id.wv, "field 'wv'", WebView.class);
        // The field progressbar is bound to the id pb, so when editing the layout, search by the
        // id and not by the field name.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressbar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewCommonActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBtn1 = null;
        target.headLeftBtnLy = null;
        target.headText = null;
        target.headCenterTitleLy = null;
        target.headBtn2 = null;
        target.headRightBtnLy = null;
        target.wv = null;
        target.progressbar = null;

        // Only the two clickable views had listeners, so they are the only ones that need
        // detaching.
        headBtn1View.setOnClickListener(null);
        headBtn1View = null;
        headLeftBtnLyView.setOnClickListener(null);
        headLeftBtnLyView = null;
    }
}
