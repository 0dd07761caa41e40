/*
 * Fills eight view fields of the activity from the inflated layout and puts debounced click
 * listeners on five of them, all feeding the one onViewClicked(View). Those five views are also
 * kept here as plain View references so that unbind can detach their listeners. The binding is
 * used once: construct it after the layout is set, then call unbind a single time.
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
 * Butter Knife binder for MessageSendActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class MessageSendActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; nulling it there is what makes a repeated unbind fail.
   */
  private MessageSendActivity target;

  /**
   * Kept untyped only to clear the click listener in unbind; each clickable view has one such
   * field, and views without a click handler have none.
   */
  private View headLeftBtnLyView;
  private View headBtn1View;
  private View headBtn2View;
  private View headRightBtnLyView;
  private View msgReceiverRlView;

  @UiThread
  public MessageSendActivity_ViewBinding(MessageSendActivity target) {
    // The window's decor view is the search root, so any id in the activity's whole view tree can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSendActivity_ViewBinding(final MessageSendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field in the
    // error. castView then checks the type, so a layout change to another widget type fails here
    // at bind time.
    view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
    target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
    headLeftBtnLyView = view;
    // The debouncing listener drops a click that arrives before the previous one is re-enabled.
    // The clicked view is passed on so the activity can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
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
    target.msgReceiverTv = Utils.findRequiredViewAsType(source, R.id.msg_receiver_tv, "field 'msgReceiverTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msg_receiver_rl, "field 'msgReceiverRl' and method 'onViewClicked'");
    target.msgReceiverRl = Utils.castView(view, R.id.msg_receiver_rl, "field 'msgReceiverRl'", RelativeLayout.class);
    msgReceiverRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.msgContentEt = Utils.findRequiredViewAsType(source, R.id.msg_content_et, "field 'msgContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn1 = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.msgReceiverTv = null;
    target.msgReceiverRl = null;
    target.msgContentEt = null;

    // Removing each listener drops the anonymous class's hold on the activity through this view.
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    msgReceiverRlView.setOnClickListener(null);
    msgReceiverRlView = null;
  }
}
