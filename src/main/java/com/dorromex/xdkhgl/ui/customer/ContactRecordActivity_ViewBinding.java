/*
 * Connects ContactRecordActivity to its layout. The constructor finds eight views and stores them
 * in the activity's fields, and it gives the four header controls a debounced listener that
 * forwards every click to onViewClicked; unbind undoes both steps. Each lookup throws if its id is
 * absent and names the field in the message. The clickable views are also kept here, because
 * unbind nulls the activity's fields before it removes the listeners.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for ContactRecordActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class ContactRecordActivity_ViewBinding implements Unbinder {
  private ContactRecordActivity target;

  private View headBtn1View;
  private View headLeftBtnLyView;
  private View headBtn2View;
  private View headRightBtnLyView;

  @UiThread
  public ContactRecordActivity_ViewBinding(ContactRecordActivity target) {
    // Uses the window's decor view as the root, so this must run after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactRecordActivity_ViewBinding(final ContactRecordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // DebouncingOnClickListener ignores a click that arrives before its reset has been posted to
    // the main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and it is the only thing that tells the four header
        // controls apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
    target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
    headLeftBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_btn2, "field 'headBtn2' and method 'onViewClicked'");
    target.headBtn2 = Utils.castView(view, R.id.head_btn2, "field 'headBtn2'", Button.class);
    headBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_btn_ly, "field 'headRightBtnLy' and method 'onViewClicked'");
    target.headRightBtnLy = Utils.castView(view, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    headRightBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and list views get no listener, so no copy of them is saved.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.contactRecordPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_record_phone_tv, "field 'contactRecordPhoneTv'", TextView.class);
    target.contactRecordLv = Utils.findRequiredViewAsType(source, R.id.contact_record_lv, "field 'contactRecordLv'", ListView.class);
    target.contactRecordNameTv = Utils.findRequiredViewAsType(source, R.id.contact_record_name_tv, "field 'contactRecordNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactRecordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.headText = null;
    target.contactRecordPhoneTv = null;
    target.contactRecordLv = null;
    target.contactRecordNameTv = null;

    // Each listener captures the activity, so removing it stops the views from holding the
    // activity after unbind.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
  }
}
