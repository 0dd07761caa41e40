/*
 * Binds nine view fields of SendMsgActivity and routes clicks to the single onViewClicked(View).
 * The clicks come from the two header buttons, both header side layouts and the template chooser
 * row. The receiver and template content edit texts and the chooser's text view get no listener.
 * unbind reverses this once: it clears target, then the nine fields, then the five listeners.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for SendMsgActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class SendMsgActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are gone.
   */
  private SendMsgActivity target;

  /**
   * Untyped copies of the clickable views, kept only so unbind can detach their listeners.
   */
  private View headBtn2View;
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View headRightBtnLyView;
  private View msgTemplateChooseRlView;

  @UiThread
  public SendMsgActivity_ViewBinding(SendMsgActivity target) {
    // The decor view is the root of the activity's whole window, so every required id is searched
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMsgActivity_ViewBinding(final SendMsgActivity target, View source) {
    this.target = target;

    View view;
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    // The view is looked up as a plain View first, then cast to Button; the untyped reference is
    // what is stored for unbind. A missing id or a view of another type throws
    // IllegalStateException here, naming the field.
    view = Utils.findRequiredView(source, R.id.head_btn2, "field 'headBtn2' and method 'onViewClicked'");
    target.headBtn2 = Utils.castView(view, R.id.head_btn2, "field 'headBtn2'", Button.class);
    headBtn2View = view;
    // Debounced: a click arriving before the previous one is re-enabled is dropped, so one quick
    // double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.head_right_btn_ly, "field 'headRightBtnLy' and method 'onViewClicked'");
    target.headRightBtnLy = Utils.castView(view, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    headRightBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgReceiverEt = Utils.findRequiredViewAsType(source, R.id.msg_receiver_et, "field 'msgReceiverEt'", EditText.class);
    // The whole row is the click target; the text view inside it is bound separately below.
    view = Utils.findRequiredView(source, R.id.msg_template_choose_rl, "field 'msgTemplateChooseRl' and method 'onViewClicked'");
    target.msgTemplateChooseRl = Utils.castView(view, R.id.msg_template_choose_rl, "field 'msgTemplateChooseRl'", RelativeLayout.class);
    msgTemplateChooseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgTemplateChooseTv = Utils.findRequiredViewAsType(source, R.id.msg_template_choose_tv, "field 'msgTemplateChooseTv'", TextView.class);
    target.msgTemplateContentEt = Utils.findRequiredViewAsType(source, R.id.msg_template_content_et, "field 'msgTemplateContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMsgActivity target = this.target;
    // Calling unbind twice throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.headBtn2 = null;
    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headRightBtnLy = null;
    target.msgReceiverEt = null;
    target.msgTemplateChooseRl = null;
    target.msgTemplateChooseTv = null;
    target.msgTemplateContentEt = null;

    // Detaching the listeners releases the anonymous classes that capture target, so these views
    // no longer hold the activity.
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    msgTemplateChooseRlView.setOnClickListener(null);
    msgTemplateChooseRlView = null;
  }
}
