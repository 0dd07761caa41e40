/*
 * Links CarDialog's view fields to views found by id under a root view. It also routes clicks on
 * six views (the two car tabs, three bottom buttons and the bank-all text) to the dialog's single
 * onViewClicked, which receives the clicked view to tell them apart. Each clickable view is also
 * kept in a field here, so unbind can detach its listener after the dialog's fields are cleared.
 * The binding holds a reference to the dialog until unbind, and unbind may run only once.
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

public class CarDialog_ViewBinding implements Unbinder {
  private CarDialog target;

  /**
   * These six fields are kept only so unbind can remove the click listeners. The view behind
   * bankAllTvView has no matching field on the dialog.
   */
  private View customerCarRl1View;
  private View customerCarRl2View;
  private View customerBottomBtn1View;
  private View customerBottomBtn2View;
  private View customerBottomBtn3View;
  private View bankAllTvView;

  @UiThread
  public CarDialog_ViewBinding(CarDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarDialog_ViewBinding(final CarDialog target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the dialog's field where one
    // exists, saved for unbind and given a listener.
    View view;
    target.customerCarTv1 = Utils.findRequiredViewAsType(source, R.id.customer_car_tv1, "field 'customerCarTv1'", TextView.class);
    target.tabDownArrow1 = Utils.findRequiredViewAsType(source, R.id.tab_down_arrow1, "field 'tabDownArrow1'", ImageView.class);
    // The description names the field and method and is used in the error reported when the view
    // cannot be found or cast.
    view = Utils.findRequiredView(source, R.id.customer_car_rl1, "field 'customerCarRl1' and method 'onViewClicked'");
    target.customerCarRl1 = Utils.castView(view, R.id.customer_car_rl1, "field 'customerCarRl1'", RelativeLayout.class);
    customerCarRl1View = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap normally calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerCarTv2 = Utils.findRequiredViewAsType(source, R.id.customer_car_tv2, "field 'customerCarTv2'", TextView.class);
    target.tabDownArrow2 = Utils.findRequiredViewAsType(source, R.id.tab_down_arrow2, "field 'tabDownArrow2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customer_car_rl2, "field 'customerCarRl2' and method 'onViewClicked'");
    target.customerCarRl2 = Utils.castView(view, R.id.customer_car_rl2, "field 'customerCarRl2'", RelativeLayout.class);
    customerCarRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The loan inputs, bank checkbox and container, monthly-reminder input and first container are
    // bound without any listener.
    target.loanMonthPayEt = Utils.findRequiredViewAsType(source, R.id.loan_month_pay_et, "field 'loanMonthPayEt'", EditText.class);
    target.loanMonthsEt = Utils.findRequiredViewAsType(source, R.id.loan_months_et, "field 'loanMonthsEt'", EditText.class);
    target.carMileageEt = Utils.findRequiredViewAsType(source, R.id.car_mileage_et, "field 'carMileageEt'", EditText.class);
    target.loanCarBankEt = Utils.findRequiredViewAsType(source, R.id.loan_car_bank_et, "field 'loanCarBankEt'", EditText.class);
    target.bankAllArrowChb = Utils.findRequiredViewAsType(source, R.id.bank_all_arrow_chb, "field 'bankAllArrowChb'", CheckBox.class);
    target.loanBankRl = Utils.findRequiredViewAsType(source, R.id.loan_bank_rl, "field 'loanBankRl'", RelativeLayout.class);
    target.loanCarMonthAlarm = Utils.findRequiredViewAsType(source, R.id.loan_car_month_alarm, "field 'loanCarMonthAlarm'", EditText.class);
    target.customerCarLy1 = Utils.findRequiredViewAsType(source, R.id.customer_car_ly1, "field 'customerCarLy1'", LinearLayout.class);
    target.carModelEt = Utils.findRequiredViewAsType(source, R.id.car_model_et, "field 'carModelEt'", EditText.class);
    target.carPriceEt = Utils.findRequiredViewAsType(source, R.id.car_price_et, "field 'carPriceEt'", EditText.class);
    target.carAgeEt = Utils.findRequiredViewAsType(source, R.id.car_age_et, "field 'carAgeEt'", EditText.class);
    target.noLoanCarMileageEt = Utils.findRequiredViewAsType(source, R.id.no_loan_car_mileage_et, "field 'noLoanCarMileageEt'", EditText.class);
    target.customerCarLy2 = Utils.findRequiredViewAsType(source, R.id.customer_car_ly2, "field 'customerCarLy2'", LinearLayout.class);
    // All three bottom buttons share one handler, and the view passed as p0 is what distinguishes
    // them.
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
    // The two tab lines are bound as plain views, with no cast to a narrower type and no listener.
    target.tabBottomLine1 = Utils.findRequiredView(source, R.id.tab_bottom_line1, "field 'tabBottomLine1'");
    target.tabBottomLine2 = Utils.findRequiredView(source, R.id.tab_bottom_line2, "field 'tabBottomLine2'");
    // bank_all_tv gets only a listener: the dialog has no field for it, so the view is held only
    // in bankAllTvView.
    view = Utils.findRequiredView(source, R.id.bank_all_tv, "method 'onViewClicked'");
    bankAllTvView = view;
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
    CarDialog target = this.target;
    // A second call fails because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerCarTv1 = null;
    target.tabDownArrow1 = null;
    target.customerCarRl1 = null;
    target.customerCarTv2 = null;
    target.tabDownArrow2 = null;
    target.customerCarRl2 = null;
    target.loanMonthPayEt = null;
    target.loanMonthsEt = null;
    target.carMileageEt = null;
    target.loanCarBankEt = null;
    target.bankAllArrowChb = null;
    target.loanBankRl = null;
    target.loanCarMonthAlarm = null;
    target.customerCarLy1 = null;
    target.carModelEt = null;
    target.carPriceEt = null;
    target.carAgeEt = null;
    target.noLoanCarMileageEt = null;
    target.customerCarLy2 = null;
    target.customerBottomBtn1 = null;
    target.customerBottomBtn2 = null;
    target.customerBottomBtn3 = null;
    target.tabBottomLine1 = null;
    target.tabBottomLine2 = null;

    // After the fields are cleared, each stored clickable view loses its listener, whose captured
    // target would otherwise still refer to the dialog.
    customerCarRl1View.setOnClickListener(null);
    customerCarRl1View = null;
    customerCarRl2View.setOnClickListener(null);
    customerCarRl2View = null;
    customerBottomBtn1View.setOnClickListener(null);
    customerBottomBtn1View = null;
    customerBottomBtn2View.setOnClickListener(null);
    customerBottomBtn2View = null;
    customerBottomBtn3View.setOnClickListener(null);
    customerBottomBtn3View = null;
    bankAllTvView.setOnClickListener(null);
    bankAllTvView = null;
  }
}
