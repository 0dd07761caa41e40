/*
 * Wires SendMsgSelectActivity's view fields and click handlers to its layout and undoes both in
 * unbind. The constructor looks up each id under the source view and stores it in the matching
 * activity field. For the four clickable ids it also keeps the view so unbind can detach the
 * listener. All four listeners route to onViewClicked, which switches on the view id. unbind nulls
 * every field and listener and may run only once.
 */
package com.dorromex.xdkhgl.ui.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class SendMsgSelectActivity_ViewBinding implements Unbinder {
  private SendMsgSelectActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View msgBottomSureBtnView;
  private View msgBottomSelectBtnView;

  @UiThread
  public SendMsgSelectActivity_ViewBinding(SendMsgSelectActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMsgSelectActivity_ViewBinding(final SendMsgSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still pending,
    // so a fast double tap on these buttons is filtered before onViewClicked.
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
    // headBtn2 and headRightBtnLy are bound without listeners, matching the ids left out of the
    // activity's @OnClick list.
    target.headBtn2 = Utils.findRequiredViewAsType(source, R.id.head_btn2, "field 'headBtn2'", Button.class);
    target.headRightBtnLy = Utils.findRequiredViewAsType(source, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    target.msgContactsEmpty = Utils.findRequiredViewAsType(source, R.id.msg_contacts_empty, "field 'msgContactsEmpty'", ImageView.class);
    target.lvMsgContacts = Utils.findRequiredViewAsType(source, R.id.lv_msg_contacts, "field 'lvMsgContacts'", ListView.class);
    view = Utils.findRequiredView(source, R.id.msg_bottom_sure_btn, "field 'msgBottomSureBtn' and method 'onViewClicked'");
    target.msgBottomSureBtn = Utils.castView(view, R.id.msg_bottom_sure_btn, "field 'msgBottomSureBtn'", Button.class);
    msgBottomSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_bottom_select_btn, "field 'msgBottomSelectBtn' and method 'onViewClicked'");
    target.msgBottomSelectBtn = Utils.castView(view, R.id.msg_bottom_select_btn, "field 'msgBottomSelectBtn'", Button.class);
    msgBottomSelectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.msgBottomLy = Utils.findRequiredViewAsType(source, R.id.msg_bottom_ly, "field 'msgBottomLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMsgSelectActivity target = this.target;
    // A second unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.msgContactsEmpty = null;
    target.lvMsgContacts = null;
    target.msgBottomSureBtn = null;
    target.msgBottomSelectBtn = null;
    target.msgBottomLy = null;

    // Detaching the listeners drops the views' references back to the activity through target.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    msgBottomSureBtnView.setOnClickListener(null);
    msgBottomSureBtnView = null;
    msgBottomSelectBtnView.setOnClickListener(null);
    msgBottomSelectBtnView = null;
  }
}
