/*
 * Binds the views of a DialActivity layout into the activity's fields and sends clicks on five of
 * them to its onViewClicked method, following ButterKnife's Unbinder contract. The constructor
 * finds each id under a root view, casts the view to the field's type and assigns it. The
 * clickable views are also kept in this object's own fields. unbind nulls every field it set,
 * detaches the five listeners, and throws if it is called again.
 */
package com.dorromex.xdkhgl.ui.dial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class DialActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is what makes a repeated unbind
   * throw.
   */
  private DialActivity target;

  /**
   * These five views are the only ones given listeners, and they are kept so unbind can detach
   * them.
   */
  private View headBtn1View;
  private View dialBackLyView;
  private View dialNumDelLyView;
  private View dialNumAddLyView;
  private View dialNumListLyView;

  /**
   * Uses the decor view as the root, so the layout must already be inflated into the window, or
   * the lookups throw.
   */
  @UiThread
  public DialActivity_ViewBinding(DialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialActivity_ViewBinding(final DialActivity target, View source) {
    this.target = target;

    View view;
    // If head_btn1 is missing, the exception message is built from this description. A view that
    // is not a Button fails in castView.
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // The debouncing listener drops clicks that come before it re-enables itself after a previous
    // click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls this same method, so the activity must tell the sources
        // apart from the View argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dial_back_ly, "field 'dialBackLy' and method 'onViewClicked'");
    target.dialBackLy = Utils.castView(view, R.id.dial_back_ly, "field 'dialBackLy'", LinearLayout.class);
    dialBackLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Note that the field name dialPhoneNum differs from its id dial_phone_num_tv; the binding
    // depends only on the id.
    target.dialPhoneNum = Utils.findRequiredViewAsType(source, R.id.dial_phone_num_tv, "field 'dialPhoneNum'", TextView.class);
    target.screenOnLy = Utils.findRequiredViewAsType(source, R.id.screen_on_ly, "field 'screenOnLy'", LinearLayout.class);
    target.dialPhoneStateTv = Utils.findRequiredViewAsType(source, R.id.dial_phone_state_tv, "field 'dialPhoneStateTv'", TextView.class);
    target.dialPhoneNumResultTv = Utils.findRequiredViewAsType(source, R.id.dial_phone_num_result_tv, "field 'dialPhoneNumResultTv'", TextView.class);
    // The three CheckBoxes are bound without listeners, so any reaction to their state must be set
    // up by the activity itself.
    target.brightnessChb = Utils.findRequiredViewAsType(source, R.id.brightness_chb, "field 'brightnessChb'", CheckBox.class);
    target.startChb = Utils.findRequiredViewAsType(source, R.id.start_chb, "field 'startChb'", CheckBox.class);
    target.handsfreeChb = Utils.findRequiredViewAsType(source, R.id.handsfree_chb, "field 'handsfreeChb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.dial_num_del_ly, "field 'dialNumDelLy' and method 'onViewClicked'");
    target.dialNumDelLy = Utils.castView(view, R.id.dial_num_del_ly, "field 'dialNumDelLy'", LinearLayout.class);
    dialNumDelLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dial_num_add_ly, "field 'dialNumAddLy' and method 'onViewClicked'");
    target.dialNumAddLy = Utils.castView(view, R.id.dial_num_add_ly, "field 'dialNumAddLy'", LinearLayout.class);
    dialNumAddLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dial_num_list_ly, "field 'dialNumListLy' and method 'onViewClicked'");
    target.dialNumListLy = Utils.castView(view, R.id.dial_num_list_ly, "field 'dialNumListLy'", LinearLayout.class);
    dialNumListLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views have no handler attached, so unbind only nulls their fields.
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.dialTimerTv = Utils.findRequiredViewAsType(source, R.id.dial_timer_tv, "field 'dialTimerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable for the clearing below after the field itself is set
    // to null.
    DialActivity target = this.target;
    // Guards against a double unbind, which would otherwise fail partway through with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBtn1 = null;
    target.dialBackLy = null;
    target.dialPhoneNum = null;
    target.screenOnLy = null;
    target.dialPhoneStateTv = null;
    target.dialPhoneNumResultTv = null;
    target.brightnessChb = null;
    target.startChb = null;
    target.handsfreeChb = null;
    target.dialNumDelLy = null;
    target.dialNumAddLy = null;
    target.dialNumListLy = null;
    target.startTv = null;
    target.dialTimerTv = null;

    // Detaching each listener removes its captured reference to the activity, and then the stored
    // view reference is dropped.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    dialBackLyView.setOnClickListener(null);
    dialBackLyView = null;
    dialNumDelLyView.setOnClickListener(null);
    dialNumDelLyView = null;
    dialNumAddLyView.setOnClickListener(null);
    dialNumAddLyView = null;
    dialNumListLyView.setOnClickListener(null);
    dialNumListLyView = null;
  }
}
