/*
 * Binds a HouseDialog's views to its fields, wires their click handling, and later undoes both.
 * The constructor finds each view by resource ID in the source tree and stores it in the dialog's
 * matching field. For eight clickable views it also installs a debouncing listener that forwards
 * to the dialog's single onViewClicked. It keeps its own references to those eight views so that
 * unbind can detach the listeners. unbind may run only once: it clears target and throws on any
 * later call.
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
import com.dorromex.xdkhgl.widget.AutoMeasureHeightGridView;

public class HouseDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog whose fields get assigned. It becomes null in unbind, which is how a repeated
   * unbind call is detected.
   */
  private HouseDialog target;

  /**
   * Kept only so unbind can remove this view's click listener. The dialog's own field holds the
   * same view, cast to a narrower type.
   */
  private View bankAllTcView;

  private View propertyAllTvView;

  private View customerBottomBtn1View;

  private View customerBottomBtn2View;

  private View customerBottomBtn3View;

  private View customerHouseRl1View;

  private View customerHouseRl2View;

  /**
   * The certificate row has no field on the dialog, so this is the only reference to it and the
   * only way to clear its listener.
   */
  private View houseCertificateRlView;

  /**
   * Uses the window's decor view as the lookup root. The dialog's content must already be set, or
   * every required lookup below fails.
   */
  @UiThread
  public HouseDialog_ViewBinding(HouseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseDialog_ViewBinding(final HouseDialog target, View source) {
    this.target = target;

    // Each findRequired call throws if the ID is missing from source or the view has the wrong
    // type. The quoted text names the field in that error. Binding stops at the first failure, so
    // later fields stay unset.
    target.customerHouseTv1 = Utils.findRequiredViewAsType(source, R.id.customer_house_tv1, "field 'customerHouseTv1'", TextView.class);
    target.tabDownArrow1 = Utils.findRequiredViewAsType(source, R.id.tab_down_arrow1, "field 'tabDownArrow1'", ImageView.class);
    target.tabBottomLine1 = Utils.findRequiredView(source, R.id.tab_bottom_line1, "field 'tabBottomLine1'");
    target.customerHouseTv2 = Utils.findRequiredViewAsType(source, R.id.customer_house_tv2, "field 'customerHouseTv2'", TextView.class);
    target.tabDownArrow2 = Utils.findRequiredViewAsType(source, R.id.tab_down_arrow2, "field 'tabDownArrow2'", ImageView.class);
    target.tabBottomLine2 = Utils.findRequiredView(source, R.id.tab_bottom_line2, "field 'tabBottomLine2'");
    target.loanHouseBankTv = Utils.findRequiredViewAsType(source, R.id.loan_house_bank_tv, "field 'loanHouseBankTv'", TextView.class);
    // Scratch variable reused for each clickable view, which needs both a typed field and a stored
    // reference for its listener.
    View view;
    // The description names both the field and the handler, so an error for a missing view points
    // at both uses.
    view = Utils.findRequiredView(source, R.id.bank_all_tc, "field 'bankAllTc' and method 'onViewClicked'");
    // Narrows the view already found to TextView and throws if it is some other type.
    target.bankAllTc = Utils.castView(view, R.id.bank_all_tc, "field 'bankAllTc'", TextView.class);
    bankAllTcView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has been posted back. The flag it uses is shared by all debounced views, so rapid
    // taps on two different views count as one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onViewClicked. It has to tell the clicks apart by the
        // view passed in, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    target.bankAllArrowChb = Utils.findRequiredViewAsType(source, R.id.bank_all_arrow_chb, "field 'bankAllArrowChb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.property_all_tv, "field 'propertyAllTv' and method 'onViewClicked'");
    target.propertyAllTv = Utils.castView(view, R.id.property_all_tv, "field 'propertyAllTv'", TextView.class);
    propertyAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.propertyAllArrowChb = Utils.findRequiredViewAsType(source, R.id.property_all_arrow_chb, "field 'propertyAllArrowChb'", CheckBox.class);
    // Bound as its custom type, so a plain GridView in the layout with this ID would fail the type
    // check.
    target.loanBankGrv = Utils.findRequiredViewAsType(source, R.id.loan_bank_grv, "field 'loanBankGrv'", AutoMeasureHeightGridView.class);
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
    view = Utils.findRequiredView(source, R.id.customer_house_rl1, "field 'customerHouseRl1' and method 'onViewClicked'");
    target.customerHouseRl1 = Utils.castView(view, R.id.customer_house_rl1, "field 'customerHouseRl1'", RelativeLayout.class);
    customerHouseRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_house_rl2, "field 'customerHouseRl2' and method 'onViewClicked'");
    target.customerHouseRl2 = Utils.castView(view, R.id.customer_house_rl2, "field 'customerHouseRl2'", RelativeLayout.class);
    customerHouseRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These snake_case fields are plain lookups with no click handling. Their names must match the
    // dialog's fields exactly as written.
    target.loan_bank_rl = Utils.findRequiredViewAsType(source, R.id.loan_bank_rl, "field 'loan_bank_rl'", RelativeLayout.class);
    target.house_property_rl = Utils.findRequiredViewAsType(source, R.id.house_property_rl, "field 'house_property_rl'", RelativeLayout.class);
    target.customer_house_ly1 = Utils.findRequiredViewAsType(source, R.id.customer_house_ly1, "field 'customer_house_ly1'", LinearLayout.class);
    target.customer_house_ly2 = Utils.findRequiredViewAsType(source, R.id.customer_house_ly2, "field 'customer_house_ly2'", LinearLayout.class);
    // The field name differs from the ID it binds. This view is the certificate state label, not
    // the certificate input bound further down.
    target.cerTv = Utils.findRequiredViewAsType(source, R.id.house_certificate_state_tv, "field 'cerTv'", TextView.class);
    target.loanMonthPayEt = Utils.findRequiredViewAsType(source, R.id.loan_month_pay_et, "field 'loanMonthPayEt'", EditText.class);
    target.loanMonthsEt = Utils.findRequiredViewAsType(source, R.id.loan_months_et, "field 'loanMonthsEt'", EditText.class);
    target.loanHouseLocationEt = Utils.findRequiredViewAsType(source, R.id.loan_house_location_et, "field 'loanHouseLocationEt'", EditText.class);
    target.loanHouseBankEt = Utils.findRequiredViewAsType(source, R.id.loan_house_bank_et, "field 'loanHouseBankEt'", EditText.class);
    target.loanHouseMonthAlarm = Utils.findRequiredViewAsType(source, R.id.loan_house_month_alarm, "field 'loanHouseMonthAlarm'", EditText.class);
    target.houseAreasEt = Utils.findRequiredViewAsType(source, R.id.house_areas_et, "field 'houseAreasEt'", EditText.class);
    target.houseAssessedValueEt = Utils.findRequiredViewAsType(source, R.id.house_assessed_value_et, "field 'houseAssessedValueEt'", EditText.class);
    target.houseAgeEt = Utils.findRequiredViewAsType(source, R.id.house_age_et, "field 'houseAgeEt'", EditText.class);
    target.houseLocationEt = Utils.findRequiredViewAsType(source, R.id.house_location_et, "field 'houseLocationEt'", EditText.class);
    target.houseCertificateEt = Utils.findRequiredViewAsType(source, R.id.house_certificate_et, "field 'houseCertificateEt'", EditText.class);
    target.housePropertyEt = Utils.findRequiredViewAsType(source, R.id.house_property_et, "field 'housePropertyEt'", EditText.class);
    // Bound only for its click. No dialog field is set, and the description names just the
    // handler.
    view = Utils.findRequiredView(source, R.id.house_certificate_rl, "method 'onViewClicked'");
    houseCertificateRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up. Subclass overrides must call this because of the
   * CallSuper annotation.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below can still reach the
    // dialog while any second call sees null and throws.
    HouseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor assigned, so the dialog holds no view references
    // once unbinding is done. Any dialog code that touches these fields afterwards gets null.
    target.customerHouseTv1 = null;
    target.tabDownArrow1 = null;
    target.tabBottomLine1 = null;
    target.customerHouseTv2 = null;
    target.tabDownArrow2 = null;
    target.tabBottomLine2 = null;
    target.loanHouseBankTv = null;
    target.bankAllTc = null;
    target.bankAllArrowChb = null;
    target.propertyAllTv = null;
    target.propertyAllArrowChb = null;
    target.loanBankGrv = null;
    target.customerBottomBtn1 = null;
    target.customerBottomBtn2 = null;
    target.customerBottomBtn3 = null;
    target.customerHouseRl1 = null;
    target.customerHouseRl2 = null;
    target.loan_bank_rl = null;
    target.house_property_rl = null;
    target.customer_house_ly1 = null;
    target.customer_house_ly2 = null;
    target.cerTv = null;
    target.loanMonthPayEt = null;
    target.loanMonthsEt = null;
    target.loanHouseLocationEt = null;
    target.loanHouseBankEt = null;
    target.loanHouseMonthAlarm = null;
    target.houseAreasEt = null;
    target.houseAssessedValueEt = null;
    target.houseAgeEt = null;
    target.houseLocationEt = null;
    target.houseCertificateEt = null;
    target.housePropertyEt = null;

    // Each anonymous listener captures target. Removing the listeners stops a later click from
    // calling onViewClicked on an unbound dialog and stops the views from keeping the dialog
    // reachable. This must stay in step with the eight listeners set in the constructor.
    bankAllTcView.setOnClickListener(null);
    bankAllTcView = null;
    propertyAllTvView.setOnClickListener(null);
    propertyAllTvView = null;
    customerBottomBtn1View.setOnClickListener(null);
    customerBottomBtn1View = null;
    customerBottomBtn2View.setOnClickListener(null);
    customerBottomBtn2View = null;
    customerBottomBtn3View.setOnClickListener(null);
    customerBottomBtn3View = null;
    customerHouseRl1View.setOnClickListener(null);
    customerHouseRl1View = null;
    customerHouseRl2View.setOnClickListener(null);
    customerHouseRl2View = null;
    // The certificate row is cleared through this stored reference only, since no dialog field
    // points to it.
    houseCertificateRlView.setOnClickListener(null);
    houseCertificateRlView = null;
  }
}
