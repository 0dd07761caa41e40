/*
 * Binds fifty-six DebtDialog fields from a view tree. Thirteen clickable views get a debounced
 * listener that forwards to onViewClicked and are also kept here; the rest are only assigned. The
 * ids group by prefix into customer_bottom, customer_debt, tab, debt_bank and debt_product,
 * debt_company, credit_card and debt_guarantee views. A missing id or a wrong view type throws
 * during binding and names the field. unbind nulls every field, then removes the thirteen
 * listeners through the saved views.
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
import com.dorromex.xdkhgl.widget.AutoMeasureHeightListView;

/**
 * Butter Knife binder for DebtDialog: looks up its fields and sends clicks to onViewClicked.
 */
public class DebtDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private DebtDialog target;

  /**
   * One saved view per clickable control, kept so that unbind can remove listeners after the
   * dialog's fields have been nulled.
   */
  private View customerBottomBtn1View;
  private View customerBottomBtn2View;
  private View customerBottomBtn3View;
  private View customerDebtRl1View;
  private View customerDebtRl2View;
  private View customerDebtRl3View;
  private View customerDebtRl4View;
  private View debtProductAllTvView;
  private View debtProductAllArrowChbView;
  private View debtCompanyAllTvView;
  private View debtCompanyAllArrowChbView;
  private View creditCardSureBtnView;
  private View guaranteeSureBtnView;

  @UiThread
  public DebtDialog_ViewBinding(DebtDialog target) {
    // Roots the lookups at the window's decor view, so the dialog's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. A caller that already holds the view tree passes it
   * here directly.
   */
  @UiThread
  public DebtDialog_ViewBinding(final DebtDialog target, View source) {
    this.target = target;

    View view;
    // customerBottomIv1 has no listener; in the bottom row, only the three buttons forward clicks.
    target.customerBottomIv1 = Utils.findRequiredViewAsType(source, R.id.customer_bottom_iv1, "field 'customerBottomIv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.customer_bottom_btn1, "field 'customerBottomBtn1' and method 'onViewClicked'");
    target.customerBottomBtn1 = Utils.castView(view, R.id.customer_bottom_btn1, "field 'customerBottomBtn1'", Button.class);
    customerBottomBtn1View = view;
    // The debounce drops a click that arrives before its reset has been posted to the main thread,
    // so a fast double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class calls the same onViewClicked with the tapped view, which is
        // all it has to tell the thirteen sources apart.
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
    // The four customer_debt rows are clickable RelativeLayouts, and each forwards to
    // onViewClicked in the same way as the buttons above.
    view = Utils.findRequiredView(source, R.id.customer_debt_rl1, "field 'customerDebtRl1' and method 'onViewClicked'");
    target.customerDebtRl1 = Utils.castView(view, R.id.customer_debt_rl1, "field 'customerDebtRl1'", RelativeLayout.class);
    customerDebtRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_debt_rl2, "field 'customerDebtRl2' and method 'onViewClicked'");
    target.customerDebtRl2 = Utils.castView(view, R.id.customer_debt_rl2, "field 'customerDebtRl2'", RelativeLayout.class);
    customerDebtRl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_debt_rl3, "field 'customerDebtRl3' and method 'onViewClicked'");
    target.customerDebtRl3 = Utils.castView(view, R.id.customer_debt_rl3, "field 'customerDebtRl3'", RelativeLayout.class);
    customerDebtRl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_debt_rl4, "field 'customerDebtRl4' and method 'onViewClicked'");
    target.customerDebtRl4 = Utils.castView(view, R.id.customer_debt_rl4, "field 'customerDebtRl4'", RelativeLayout.class);
    customerDebtRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab labels and underlines get no listeners here.
    target.tabNameTv1 = Utils.findRequiredViewAsType(source, R.id.tab_name_tv1, "field 'tabNameTv1'", TextView.class);
    target.tabNameTv2 = Utils.findRequiredViewAsType(source, R.id.tab_name_tv2, "field 'tabNameTv2'", TextView.class);
    target.tabNameTv3 = Utils.findRequiredViewAsType(source, R.id.tab_name_tv3, "field 'tabNameTv3'", TextView.class);
    target.tabNameTv4 = Utils.findRequiredViewAsType(source, R.id.tab_name_tv4, "field 'tabNameTv4'", TextView.class);
    // The underlines are bound as plain Views with no cast, so any view type fits those ids.
    target.tabBottomLine1 = Utils.findRequiredView(source, R.id.tab_bottom_line1, "field 'tabBottomLine1'");
    target.tabBottomLine2 = Utils.findRequiredView(source, R.id.tab_bottom_line2, "field 'tabBottomLine2'");
    target.tabBottomLine3 = Utils.findRequiredView(source, R.id.tab_bottom_line3, "field 'tabBottomLine3'");
    target.tabBottomLine4 = Utils.findRequiredView(source, R.id.tab_bottom_line4, "field 'tabBottomLine4'");
    // From here on, the layouts are bound without listeners and are only assigned to the dialog's
    // fields.
    target.debtBottomLy = Utils.findRequiredViewAsType(source, R.id.debt_bottom_ly, "field 'debtBottomLy'", LinearLayout.class);
    target.debtBankLy = Utils.findRequiredViewAsType(source, R.id.debt_bank_ly, "field 'debtBankLy'", LinearLayout.class);
    // Both bank product lists use the project's AutoMeasureHeightListView. The type is checked, so
    // a plain ListView under these ids throws during binding.
    target.debtBankProductDisplayLv = Utils.findRequiredViewAsType(source, R.id.debt_bank_product_display_lv, "field 'debtBankProductDisplayLv'", AutoMeasureHeightListView.class);
    target.debtBankProductLv = Utils.findRequiredViewAsType(source, R.id.debt_bank_product_lv, "field 'debtBankProductLv'", AutoMeasureHeightListView.class);
    target.debtBankProductAddLy = Utils.findRequiredViewAsType(source, R.id.debt_bank_product_add_ly, "field 'debtBankProductAddLy'", LinearLayout.class);
    // These inputs are bound by id only; nothing here reads, parses or limits their text.
    target.debtProductEt = Utils.findRequiredViewAsType(source, R.id.debt_product_et, "field 'debtProductEt'", EditText.class);
    target.debtProductTv = Utils.findRequiredViewAsType(source, R.id.debt_product_tv, "field 'debtProductTv'", TextView.class);
    // The product "all" label and its arrow checkbox each get their own listener, so a tap on
    // either one reaches onViewClicked separately.
    view = Utils.findRequiredView(source, R.id.debt_product_all_tv, "field 'debtProductAllTv' and method 'onViewClicked'");
    target.debtProductAllTv = Utils.castView(view, R.id.debt_product_all_tv, "field 'debtProductAllTv'", TextView.class);
    debtProductAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As a CheckBox, this view flips its own checked state when clicked, before the listener runs,
    // so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.debt_product_all_arrow_chb, "field 'debtProductAllArrowChb' and method 'onViewClicked'");
    target.debtProductAllArrowChb = Utils.castView(view, R.id.debt_product_all_arrow_chb, "field 'debtProductAllArrowChb'", CheckBox.class);
    debtProductAllArrowChbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.debtProductRl = Utils.findRequiredViewAsType(source, R.id.debt_product_rl, "field 'debtProductRl'", RelativeLayout.class);
    // The grid is checked against AutoMeasureHeightGridView, so any other grid class under this id
    // throws.
    target.debtProductGrv = Utils.findRequiredViewAsType(source, R.id.debt_product_grv, "field 'debtProductGrv'", AutoMeasureHeightGridView.class);
    target.debtProductLy = Utils.findRequiredViewAsType(source, R.id.debt_product_ly, "field 'debtProductLy'", LinearLayout.class);
    // Three more EditTexts are bound with no listener; their content is left entirely to the
    // dialog.
    target.debtBankProductEt = Utils.findRequiredViewAsType(source, R.id.debt_bank_product_et, "field 'debtBankProductEt'", EditText.class);
    target.debtBankSumEt = Utils.findRequiredViewAsType(source, R.id.debt_bank_sum_et, "field 'debtBankSumEt'", EditText.class);
    target.debtBankAllSumEt = Utils.findRequiredViewAsType(source, R.id.debt_bank_all_sum_et, "field 'debtBankAllSumEt'", EditText.class);
    // The company block binds the same fourteen view types as the bank block above, in nearly the
    // same order, with its TextView label bound last. Each block has its own ids, so changing one
    // does not touch the other.
    target.debtCompanyLy = Utils.findRequiredViewAsType(source, R.id.debt_company_ly, "field 'debtCompanyLy'", LinearLayout.class);
    target.debtCompanyProductDisplayLv = Utils.findRequiredViewAsType(source, R.id.debt_company_product_display_lv, "field 'debtCompanyProductDisplayLv'", AutoMeasureHeightListView.class);
    target.debtCompanyProductLv = Utils.findRequiredViewAsType(source, R.id.debt_company_product_lv, "field 'debtCompanyProductLv'", AutoMeasureHeightListView.class);
    target.debtCompanyProductAddLy = Utils.findRequiredViewAsType(source, R.id.debt_company_product_add_ly, "field 'debtCompanyProductAddLy'", LinearLayout.class);
    target.debtCompanyProductEt = Utils.findRequiredViewAsType(source, R.id.debt_company_product_et, "field 'debtCompanyProductEt'", EditText.class);
    // Like the product pair, the company "all" label and its arrow box each forward clicks on
    // their own.
    view = Utils.findRequiredView(source, R.id.debt_company_all_tv, "field 'debtCompanyAllTv' and method 'onViewClicked'");
    target.debtCompanyAllTv = Utils.castView(view, R.id.debt_company_all_tv, "field 'debtCompanyAllTv'", TextView.class);
    debtCompanyAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is also a CheckBox, so its checked state has already flipped when onViewClicked
    // receives it.
    view = Utils.findRequiredView(source, R.id.debt_company_all_arrow_chb, "field 'debtCompanyAllArrowChb' and method 'onViewClicked'");
    target.debtCompanyAllArrowChb = Utils.castView(view, R.id.debt_company_all_arrow_chb, "field 'debtCompanyAllArrowChb'", CheckBox.class);
    debtCompanyAllArrowChbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.debtCompanyRl = Utils.findRequiredViewAsType(source, R.id.debt_company_rl, "field 'debtCompanyRl'", RelativeLayout.class);
    // A second AutoMeasureHeightGridView, type-checked like the product grid.
    target.debtCompanyGrv = Utils.findRequiredViewAsType(source, R.id.debt_company_grv, "field 'debtCompanyGrv'", AutoMeasureHeightGridView.class);
    target.debtCompanyProductLy = Utils.findRequiredViewAsType(source, R.id.debt_company_product_ly, "field 'debtCompanyProductLy'", LinearLayout.class);
    target.debtCompanyEt = Utils.findRequiredViewAsType(source, R.id.debt_company_et, "field 'debtCompanyEt'", EditText.class);
    target.debtCompanySumEt = Utils.findRequiredViewAsType(source, R.id.debt_company_sum_et, "field 'debtCompanySumEt'", EditText.class);
    target.debtCompanyAllSumEt = Utils.findRequiredViewAsType(source, R.id.debt_company_all_sum_et, "field 'debtCompanyAllSumEt'", EditText.class);
    target.debtCompanyTv = Utils.findRequiredViewAsType(source, R.id.debt_company_tv, "field 'debtCompanyTv'", TextView.class);
    // The credit-card views are one LinearLayout and five EditTexts, none with a listener. Their
    // confirm button, creditCardSureBtn, is bound after the guarantee views.
    target.debtCreditCardLy = Utils.findRequiredViewAsType(source, R.id.debt_credit_card_ly, "field 'debtCreditCardLy'", LinearLayout.class);
    target.creditCardAverageEt = Utils.findRequiredViewAsType(source, R.id.credit_card_average_et, "field 'creditCardAverageEt'", EditText.class);
    target.creditCardLimitEt = Utils.findRequiredViewAsType(source, R.id.credit_card_limit_et, "field 'creditCardLimitEt'", EditText.class);
    target.creditCardUsageEt = Utils.findRequiredViewAsType(source, R.id.credit_card_usage_et, "field 'creditCardUsageEt'", EditText.class);
    target.creditCardNumEt = Utils.findRequiredViewAsType(source, R.id.credit_card_num_et, "field 'creditCardNumEt'", EditText.class);
    target.creditCardAgenciesNumEt = Utils.findRequiredViewAsType(source, R.id.credit_card_agencies_num_et, "field 'creditCardAgenciesNumEt'", EditText.class);
    // The guarantee views are one LinearLayout and two EditTexts, likewise without listeners.
    target.debtGuaranteeLy = Utils.findRequiredViewAsType(source, R.id.debt_guarantee_ly, "field 'debtGuaranteeLy'", LinearLayout.class);
    target.debtGuaranteeNumEt = Utils.findRequiredViewAsType(source, R.id.debt_guarantee_num_et, "field 'debtGuaranteeNumEt'", EditText.class);
    target.debtGuaranteeSumEt = Utils.findRequiredViewAsType(source, R.id.debt_guarantee_sum_et, "field 'debtGuaranteeSumEt'", EditText.class);
    // The two confirm buttons are the last clickable views and forward to onViewClicked like the
    // rest; no input is read at bind time.
    view = Utils.findRequiredView(source, R.id.credit_card_sure_btn, "field 'creditCardSureBtn' and method 'onViewClicked'");
    target.creditCardSureBtn = Utils.castView(view, R.id.credit_card_sure_btn, "field 'creditCardSureBtn'", Button.class);
    creditCardSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guarantee_sure_btn, "field 'guaranteeSureBtn' and method 'onViewClicked'");
    target.guaranteeSureBtn = Utils.castView(view, R.id.guarantee_sure_btn, "field 'guaranteeSureBtn'", Button.class);
    guaranteeSureBtnView = view;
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
    DebtDialog target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fifty-six fields are nulled so that the dialog keeps no view references after unbind;
    // the saved views below still reach the clickable controls.
    target.customerBottomIv1 = null;
    target.customerBottomBtn1 = null;
    target.customerBottomBtn2 = null;
    target.customerBottomBtn3 = null;
    target.customerDebtRl1 = null;
    target.customerDebtRl2 = null;
    target.customerDebtRl3 = null;
    target.customerDebtRl4 = null;
    target.tabNameTv1 = null;
    target.tabNameTv2 = null;
    target.tabNameTv3 = null;
    target.tabNameTv4 = null;
    target.tabBottomLine1 = null;
    target.tabBottomLine2 = null;
    target.tabBottomLine3 = null;
    target.tabBottomLine4 = null;
    target.debtBottomLy = null;
    target.debtBankLy = null;
    target.debtBankProductDisplayLv = null;
    target.debtBankProductLv = null;
    target.debtBankProductAddLy = null;
    target.debtProductEt = null;
    target.debtProductTv = null;
    target.debtProductAllTv = null;
    target.debtProductAllArrowChb = null;
    target.debtProductRl = null;
    target.debtProductGrv = null;
    target.debtProductLy = null;
    target.debtBankProductEt = null;
    target.debtBankSumEt = null;
    target.debtBankAllSumEt = null;
    target.debtCompanyLy = null;
    target.debtCompanyProductDisplayLv = null;
    target.debtCompanyProductLv = null;
    target.debtCompanyProductAddLy = null;
    target.debtCompanyProductEt = null;
    target.debtCompanyAllTv = null;
    target.debtCompanyAllArrowChb = null;
    target.debtCompanyRl = null;
    target.debtCompanyGrv = null;
    target.debtCompanyProductLy = null;
    target.debtCompanyEt = null;
    target.debtCompanySumEt = null;
    target.debtCompanyAllSumEt = null;
    target.debtCompanyTv = null;
    target.debtCreditCardLy = null;
    target.creditCardAverageEt = null;
    target.creditCardLimitEt = null;
    target.creditCardUsageEt = null;
    target.creditCardNumEt = null;
    target.creditCardAgenciesNumEt = null;
    target.debtGuaranteeLy = null;
    target.debtGuaranteeNumEt = null;
    target.debtGuaranteeSumEt = null;
    target.creditCardSureBtn = null;
    target.guaranteeSureBtn = null;

    // Each listener captures the dialog, so removing all thirteen stops the views from holding it.
    // The removals are independent, so their order does not matter.
    customerBottomBtn1View.setOnClickListener(null);
    customerBottomBtn1View = null;
    customerBottomBtn2View.setOnClickListener(null);
    customerBottomBtn2View = null;
    customerBottomBtn3View.setOnClickListener(null);
    customerBottomBtn3View = null;
    customerDebtRl1View.setOnClickListener(null);
    customerDebtRl1View = null;
    customerDebtRl2View.setOnClickListener(null);
    customerDebtRl2View = null;
    customerDebtRl3View.setOnClickListener(null);
    customerDebtRl3View = null;
    customerDebtRl4View.setOnClickListener(null);
    customerDebtRl4View = null;
    debtProductAllTvView.setOnClickListener(null);
    debtProductAllTvView = null;
    debtProductAllArrowChbView.setOnClickListener(null);
    debtProductAllArrowChbView = null;
    debtCompanyAllTvView.setOnClickListener(null);
    debtCompanyAllTvView = null;
    debtCompanyAllArrowChbView.setOnClickListener(null);
    debtCompanyAllArrowChbView = null;
    creditCardSureBtnView.setOnClickListener(null);
    creditCardSureBtnView = null;
    // guaranteeSureBtn is the last of the thirteen. A new clickable view needs a saved field, a
    // listener in the constructor and a matching pair of lines here.
    guaranteeSureBtnView.setOnClickListener(null);
    guaranteeSureBtnView = null;
  }
}
