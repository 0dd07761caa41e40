/*
 * Wires PolicyDialog's view fields and click handlers to the views of its layout, and undoes that
 * wiring on unbind. The constructor looks each id up under source and assigns the typed view to
 * the matching field of the dialog. For five clickable views it also attaches a listener that
 * forwards to the dialog's onViewClicked. Those five views are kept in this object's own fields so
 * unbind can remove their listeners after the dialog's fields are nulled.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  /**
   * Held only so unbind can detach the listener; the same holds for the four fields below.
   */
  private View policyCompanyAllTvView;

  private View customerBottomBtn1View;

  private View customerBottomBtn2View;

  private View customerBottomBtn3View;

  private View customerPolicyRl1View;

  @UiThread
  public PolicyDialog_ViewBinding(PolicyDialog target) {
    // Uses the dialog's window decor view as the root for every lookup, so the dialog's content
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDialog_ViewBinding(final PolicyDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not the given class; the
    // quoted string names the field in that error.
    target.policyFeeYearEt = Utils.findRequiredViewAsType(source, R.id.policy_fee_year_et, "field 'policyFeeYearEt'", EditText.class);
    target.policyFeePeriodEt = Utils.findRequiredViewAsType(source, R.id.policy_fee_period_et, "field 'policyFeePeriodEt'", EditText.class);
    target.policySumInsuredEt = Utils.findRequiredViewAsType(source, R.id.policy_sum_insured_et, "field 'policySumInsuredEt'", EditText.class);
    target.policyTypeEt = Utils.findRequiredViewAsType(source, R.id.policy_type_et, "field 'policyTypeEt'", EditText.class);
    target.policyTypeRl = Utils.findRequiredViewAsType(source, R.id.policy_type_rl, "field 'policyTypeRl'", RelativeLayout.class);
    target.policyCompanyEt = Utils.findRequiredViewAsType(source, R.id.policy_company_et, "field 'policyCompanyEt'", EditText.class);
    // For a clickable view the view is fetched once without a type, cast for the field, then
    // reused to attach the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.policy_company_all_tv, "field 'policyCompanyAllTv' and method 'onViewClicked'");
    target.policyCompanyAllTv = Utils.castView(view, R.id.policy_company_all_tv, "field 'policyCompanyAllTv'", TextView.class);
    policyCompanyAllTvView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after an earlier one. p0 is the
    // clicked view, so onViewClicked can tell the five sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.policyCompanyAllArrowChb = Utils.findRequiredViewAsType(source, R.id.policy_company_all_arrow_chb, "field 'policyCompanyAllArrowChb'", CheckBox.class);
    target.policyCompanyRl = Utils.findRequiredViewAsType(source, R.id.policy_company_rl, "field 'policyCompanyRl'", RelativeLayout.class);
    target.customerPolicyLy1 = Utils.findRequiredViewAsType(source, R.id.customer_policy_ly1, "field 'customerPolicyLy1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.customer_bottom_btn1, "field 'customerBottomBtn1' and method 'onViewClicked'");
    target.customerBottomBtn1 = Utils.castView(view, R.id.customer_bottom_btn1, "field 'customerBottomBtn1'", Button.class);
    customerBottomBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_bottom_btn2, "field 'customerBottomBtn2' and method 'onViewClicked'");
    target.customerBottomBtn2 = Utils.castView(view, R.id.customer_bottom_btn2, "field 'customerBottomBtn2'", Button.class);
    customerBottomBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_bottom_btn3, "field 'customerBottomBtn3' and method 'onViewClicked'");
    target.customerBottomBtn3 = Utils.castView(view, R.id.customer_bottom_btn3, "field 'customerBottomBtn3'", Button.class);
    customerBottomBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerPolicyTv1 = Utils.findRequiredViewAsType(source, R.id.customer_policy_tv1, "field 'customerPolicyTv1'", TextView.class);
    target.tabDownArrow1 = Utils.findRequiredViewAsType(source, R.id.tab_down_arrow1, "field 'tabDownArrow1'", ImageView.class);
    // Bound as a plain View, so no type check is made.
    target.tabBottomLine1 = Utils.findRequiredView(source, R.id.tab_bottom_line1, "field 'tabBottomLine1'");
    view = Utils.findRequiredView(source, R.id.customer_policy_rl1, "field 'customerPolicyRl1' and method 'onViewClicked'");
    target.customerPolicyRl1 = Utils.castView(view, R.id.customer_policy_rl1, "field 'customerPolicyRl1'", RelativeLayout.class);
    customerPolicyRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.policyFeeMonthEt = Utils.findRequiredViewAsType(source, R.id.policy_fee_month_et, "field 'policyFeeMonthEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDialog target = this.target;
    // Nulling target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyFeeYearEt = null;
    target.policyFeePeriodEt = null;
    target.policySumInsuredEt = null;
    target.policyTypeEt = null;
    target.policyTypeRl = null;
    target.policyCompanyEt = null;
    target.policyCompanyAllTv = null;
    target.policyCompanyAllArrowChb = null;
    target.policyCompanyRl = null;
    target.customerPolicyLy1 = null;
    target.customerBottomBtn1 = null;
    target.customerBottomBtn2 = null;
    target.customerBottomBtn3 = null;
    target.customerPolicyTv1 = null;
    target.tabDownArrow1 = null;
    target.tabBottomLine1 = null;
    target.customerPolicyRl1 = null;
    target.policyFeeMonthEt = null;

    // Each listener holds the dialog through the captured target, so removing them drops the
    // views' link back to it.
    policyCompanyAllTvView.setOnClickListener(null);
    policyCompanyAllTvView = null;
    customerBottomBtn1View.setOnClickListener(null);
    customerBottomBtn1View = null;
    customerBottomBtn2View.setOnClickListener(null);
    customerBottomBtn2View = null;
    customerBottomBtn3View.setOnClickListener(null);
    customerBottomBtn3View = null;
    customerPolicyRl1View.setOnClickListener(null);
    customerPolicyRl1View = null;
  }
}
