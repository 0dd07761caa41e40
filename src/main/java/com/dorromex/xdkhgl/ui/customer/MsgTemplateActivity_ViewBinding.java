/*
 * Binds three view fields of MsgTemplateActivity and puts debounced click listeners on the left
 * header layout and the first header button. The right header layout is only looked up as a
 * LinearLayout, with no click handling, so it has a field but no View reference here. unbind
 * clears the fields and the two listeners, and it may be called only once.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for MsgTemplateActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class MsgTemplateActivity_ViewBinding implements Unbinder {
  private MsgTemplateActivity target;

  /**
   * Only the two clickable views are kept, so that unbind can detach their listeners.
   */
  private View headLeftBtnLyView;
  private View headBtn1View;

  @UiThread
  public MsgTemplateActivity_ViewBinding(MsgTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgTemplateActivity_ViewBinding(final MsgTemplateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
    target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
    headLeftBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing or wrongly typed view throws at bind time, just as the clickable ones do.
    target.headRightBtnLy = Utils.findRequiredViewAsType(source, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgTemplateActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headLeftBtnLy = null;
    target.headRightBtnLy = null;
    target.headBtn1 = null;

    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
  }
}
