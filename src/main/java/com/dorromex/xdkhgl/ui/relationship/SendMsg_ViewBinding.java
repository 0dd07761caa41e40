/*
 * Binds SendMsg's ten view fields to its layout and attaches click listeners to the five ids that
 * SendMsg handles in onViewClicked: both header buttons, both header layouts and the template row.
 * The constructor resolves each id under the source view and casts it to the field's type. It also
 * keeps each clickable view so unbind can later remove its listener. unbind clears the target
 * first, then every field and listener, and refuses a second call.
 */
package com.dorromex.xdkhgl.ui.relationship;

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

public class SendMsg_ViewBinding implements Unbinder {
  private SendMsg target;

  /**
   * Kept for unbind only; each of these views gets a listener in the constructor.
   */
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View headBtn2View;
  private View headRightBtnLyView;
  private View msgTemplateChooseRlView;

  @UiThread
  public SendMsg_ViewBinding(SendMsg target) {
    // The decor view is the lookup root, so this must run after setContentView, as SendMsg's
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMsg_ViewBinding(final SendMsg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    // castView throws when the view is not of the declared type, and the message names the field.
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
    target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
    headLeftBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    // headBtn2 and headRightBtnLy both reach onViewClicked, where they share the send branch.
    view = Utils.findRequiredView(source, R.id.head_btn2, "field 'headBtn2' and method 'onViewClicked'");
    target.headBtn2 = Utils.castView(view, R.id.head_btn2, "field 'headBtn2'", Button.class);
    headBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_right_btn_ly, "field 'headRightBtnLy' and method 'onViewClicked'");
    target.headRightBtnLy = Utils.castView(view, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    headRightBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // msgReceiverEt and msgReceiverLy get no listener; SendMsg writes the receiver text but sends
    // to its customer list instead.
    target.msgReceiverEt = Utils.findRequiredViewAsType(source, R.id.msg_receiver_et, "field 'msgReceiverEt'", EditText.class);
    target.msgReceiverLy = Utils.findRequiredViewAsType(source, R.id.msg_receiver_ly, "field 'msgReceiverLy'", LinearLayout.class);
    target.msgTemplateChooseTv = Utils.findRequiredViewAsType(source, R.id.msg_template_choose_tv, "field 'msgTemplateChooseTv'", TextView.class);
    // Clicks on the template row start MsgTemplateActivity through onViewClicked, and
    // SendMsg.onActivityResult reads its result.
    view = Utils.findRequiredView(source, R.id.msg_template_choose_rl, "field 'msgTemplateChooseRl' and method 'onViewClicked'");
    target.msgTemplateChooseRl = Utils.castView(view, R.id.msg_template_choose_rl, "field 'msgTemplateChooseRl'", RelativeLayout.class);
    msgTemplateChooseRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.msgTemplateContentEt = Utils.findRequiredViewAsType(source, R.id.msg_template_content_et, "field 'msgTemplateContentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMsg target = this.target;
    // Fails fast on a second call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.msgReceiverEt = null;
    target.msgReceiverLy = null;
    target.msgTemplateChooseTv = null;
    target.msgTemplateChooseRl = null;
    target.msgTemplateContentEt = null;

    // Removing the listeners breaks the link from the views back to the SendMsg instance.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    msgTemplateChooseRlView.setOnClickListener(null);
    msgTemplateChooseRlView = null;
  }
}
