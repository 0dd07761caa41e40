/*
 * Binds the views of a WeixinSendActivity layout into the activity's fields and sends clicks on
 * six of them to its single onViewClicked method, using ButterKnife's Unbinder contract. The
 * two-argument constructor looks up each id under a root view, casts the view to the field's type
 * and assigns it to the target. The clickable views are also kept in this object's own fields.
 * unbind reverses this: it nulls every field it set on the target and detaches the six listeners,
 * and it can succeed only once per instance.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class WeixinSendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it back to null and uses that to detect a
   * second call.
   */
  private WeixinSendActivity target;

  /**
   * The clickable views are held here as well as on the target, so unbind can still reach them to
   * remove their listeners after it has nulled the target's fields.
   */
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View headBtn2View;
  private View headRightBtnLyView;
  private View wxFullSendBtnView;
  private View wxDefaultSendBtnView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set. Any
   * bound id missing from that hierarchy makes the lookup throw.
   */
  @UiThread
  public WeixinSendActivity_ViewBinding(WeixinSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view that contains every bound id. The target is final because each
   * click listener below captures it.
   */
  @UiThread
  public WeixinSendActivity_ViewBinding(final WeixinSendActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if head_btn1 is missing.
    // castView likewise throws if the view found is not a Button.
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // DebouncingOnClickListener ignores clicks that arrive before it has re-enabled itself after
    // the previous click. This keeps one tap from being handled more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so onViewClicked must tell them apart by
        // the View it receives.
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
    // Views without a click handler are found and cast in a single call, and no reference to them
    // is kept here.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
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
    target.customerInfoNameTv = Utils.findRequiredViewAsType(source, R.id.customer_info_name_tv, "field 'customerInfoNameTv'", TextView.class);
    target.customerInfoPhoneTv = Utils.findRequiredViewAsType(source, R.id.customer_info_phone_tv, "field 'customerInfoPhoneTv'", TextView.class);
    target.customerInfoLoanAmountTv = Utils.findRequiredViewAsType(source, R.id.customer_info_loan_amount_tv, "field 'customerInfoLoanAmountTv'", TextView.class);
    target.customerInfoLoanUsageTv = Utils.findRequiredViewAsType(source, R.id.customer_info_loan_usage_tv, "field 'customerInfoLoanUsageTv'", TextView.class);
    target.customerInfoLongToUseTv = Utils.findRequiredViewAsType(source, R.id.customer_info_long_to_use_tv, "field 'customerInfoLongToUseTv'", TextView.class);
    target.customerInfoIdCardNumTv = Utils.findRequiredViewAsType(source, R.id.customer_info_id_card_num_tv, "field 'customerInfoIdCardNumTv'", TextView.class);
    target.customerInfoCareerTv = Utils.findRequiredViewAsType(source, R.id.customer_info_career_tv, "field 'customerInfoCareerTv'", TextView.class);
    target.customerInfoLoanHouseTv = Utils.findRequiredViewAsType(source, R.id.customer_info_loan_house_tv, "field 'customerInfoLoanHouseTv'", TextView.class);
    target.customerInfoHouseTv = Utils.findRequiredViewAsType(source, R.id.customer_info_house_tv, "field 'customerInfoHouseTv'", TextView.class);
    target.customerInfoLoanCarTv = Utils.findRequiredViewAsType(source, R.id.customer_info_loan_car_tv, "field 'customerInfoLoanCarTv'", TextView.class);
    target.customerInfoCarTv = Utils.findRequiredViewAsType(source, R.id.customer_info_car_tv, "field 'customerInfoCarTv'", TextView.class);
    target.customerInfoInsPolicyTv = Utils.findRequiredViewAsType(source, R.id.customer_info_ins_policy_tv, "field 'customerInfoInsPolicyTv'", TextView.class);
    target.customerInfoAccFoundTv = Utils.findRequiredViewAsType(source, R.id.customer_info_acc_found_tv, "field 'customerInfoAccFoundTv'", TextView.class);
    target.customerInfoDebtTv = Utils.findRequiredViewAsType(source, R.id.customer_info_debt_tv, "field 'customerInfoDebtTv'", TextView.class);
    target.customerInfoCreditCheckTv = Utils.findRequiredViewAsType(source, R.id.customer_info_credit_check_tv, "field 'customerInfoCreditCheckTv'", TextView.class);
    target.wxSendContentSc = Utils.findRequiredViewAsType(source, R.id.wx_send_content_sc, "field 'wxSendContentSc'", ScrollView.class);
    target.customerInfoNoteEt = Utils.findRequiredViewAsType(source, R.id.customer_info_note_et, "field 'customerInfoNoteEt'", EditText.class);
    // Both send buttons route to the same onViewClicked as the header controls, so they too are
    // told apart only by the View passed in.
    view = Utils.findRequiredView(source, R.id.wx_full_send_btn, "field 'wxFullSendBtn' and method 'onViewClicked'");
    target.wxFullSendBtn = Utils.castView(view, R.id.wx_full_send_btn, "field 'wxFullSendBtn'", Button.class);
    wxFullSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_default_send_btn, "field 'wxDefaultSendBtn' and method 'onViewClicked'");
    target.wxDefaultSendBtn = Utils.castView(view, R.id.wx_default_send_btn, "field 'wxDefaultSendBtn'", Button.class);
    wxDefaultSendBtnView = view;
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
    // Copies the target into a local variable before clearing the field, so the nulling below
    // still has a reference to work with.
    WeixinSendActivity target = this.target;
    // A second unbind fails fast here instead of throwing a NullPointerException partway through
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field that the constructor assigned is cleared, so the activity stops referring to
    // these views.
    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.customerInfoNameTv = null;
    target.customerInfoPhoneTv = null;
    target.customerInfoLoanAmountTv = null;
    target.customerInfoLoanUsageTv = null;
    target.customerInfoLongToUseTv = null;
    target.customerInfoIdCardNumTv = null;
    target.customerInfoCareerTv = null;
    target.customerInfoLoanHouseTv = null;
    target.customerInfoHouseTv = null;
    target.customerInfoLoanCarTv = null;
    target.customerInfoCarTv = null;
    target.customerInfoInsPolicyTv = null;
    target.customerInfoAccFoundTv = null;
    target.customerInfoDebtTv = null;
    target.customerInfoCreditCheckTv = null;
    target.wxSendContentSc = null;
    target.customerInfoNoteEt = null;
    target.wxFullSendBtn = null;
    target.wxDefaultSendBtn = null;

    // Setting the listener to null drops that listener's captured reference to the activity. The
    // stored view is released afterwards.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    wxFullSendBtnView.setOnClickListener(null);
    wxFullSendBtnView = null;
    wxDefaultSendBtnView.setOnClickListener(null);
    wxDefaultSendBtnView = null;
  }
}
