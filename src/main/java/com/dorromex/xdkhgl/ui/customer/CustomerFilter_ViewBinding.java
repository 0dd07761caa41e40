/*
 * Finds the filter panel's widgets by resource id inside a root view, stores each one in a field
 * of the CustomerFilter target, and sends clicks from the tappable header rows and the two slide
 * buttons to the target's single onViewClicked method. The constructor does all of the binding at
 * once and stops with an exception if a required view is missing or has the wrong class, so the
 * layout must already be in place when it runs. Each view that gets a click listener is also kept
 * in a private field of this object. unbind later uses those fields to detach the listeners after
 * it has nulled every target field. unbind may run only once per binding.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.widget.AutoMeasureHeightGridView;

/**
 * Implements Unbinder so the owner keeps one handle whose unbind call releases every widget
 * reference and listener this binding created.
 */
public class CustomerFilter_ViewBinding implements Unbinder {
    /**
     * The object whose fields are filled in. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private CustomerFilter target;

    /**
     * Uses the target's window decor view as the search root, so every id bound below must exist
     * somewhere in that window when this runs, or the required lookups throw.
     */
    @UiThread
    public CustomerFilter_ViewBinding(CustomerFilter target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerFilter_ViewBinding(CustomerFilter target, View source) {
        this.target = target;

        // A reused variable that holds the raw View found for each clickable id before it is cast,
        // stored and given a listener.
        View view;
        // The description string is used only in the exception message when the id is absent. It
        // names both the field and the click method, so the error points at the binding that
        // failed.
        view = Utils.findRequiredView(source, R.id.filer_gap_ly, "field 'filerGapLy' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws if the layout supplies an
        // unrelated class, so changing the widget type in XML also means changing the field type
        // on the target.
        target.filerGapLy = Utils.castView(view, R.id.filer_gap_ly, "field 'filerGapLy'", LinearLayout.class);
        // Kept as a plain View in this binding, separate from the target field, so unbind can
        // still remove the listener after it has already nulled target.filerGapLy.
        filerGapLyView = view;
        // Butter Knife's debouncing listener ignores a click while an earlier debounced click is
        // still pending its reset on the main thread, so a fast double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards here with the clicked view as p0, so
                // CustomerFilter has to tell the sources apart itself, for example by p0.getId().
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_career_all_tv, "field 'filterCareerAllTv' and method 'onViewClicked'");
        target.filterCareerAllTv = Utils.castView(view, R.id.filter_career_all_tv, "field 'filterCareerAllTv'", TextView.class);
        filterCareerAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A view with no click handler uses findRequiredViewAsType, which does the lookup and the
        // type check in one call. It needs no stored copy, since unbind has no listener to remove
        // from it.
        target.filterCareerAllArrowChb = Utils.findRequiredViewAsType(source, R.id.filter_career_all_arrow_chb, "field 'filterCareerAllArrowChb'", CheckBox.class);
        // Each grid is cast to the project widget class, so the layout must use
        // AutoMeasureHeightGridView, or a subclass of it, for each of these grid ids.
        target.filterCareerGrv = Utils.findRequiredViewAsType(source, R.id.filter_career_grv, "field 'filterCareerGrv'", AutoMeasureHeightGridView.class);
        // The EditText fields are only looked up here. Nothing in this binding watches their text.
        target.filterCareerSalaryEt = Utils.findRequiredViewAsType(source, R.id.filter_career_salary_et, "field 'filterCareerSalaryEt'", EditText.class);
        // Each header text view from here on follows the same four steps as filerGapLy: find it,
        // cast it, remember it in a private field, and attach the shared debounced listener.
        view = Utils.findRequiredView(source, R.id.filter_loan_house_months_tv, "field 'filterLoanHouseMonthsTv' and method 'onViewClicked'");
        target.filterLoanHouseMonthsTv = Utils.castView(view, R.id.filter_loan_house_months_tv, "field 'filterLoanHouseMonthsTv'", TextView.class);
        filterLoanHouseMonthsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each header is followed by a CheckBox and a grid that are bound without listeners. Only
        // the text view of a header receives taps through this binding.
        target.filterLoanHouseMonthsChb = Utils.findRequiredViewAsType(source, R.id.filter_loan_house_months_chb, "field 'filterLoanHouseMonthsChb'", CheckBox.class);
        target.filterLoanHouseMonthsGrv = Utils.findRequiredViewAsType(source, R.id.filter_loan_house_months_grv, "field 'filterLoanHouseMonthsGrv'", AutoMeasureHeightGridView.class);
        target.filterLoanMonthPayAboveEt = Utils.findRequiredViewAsType(source, R.id.filter_loan_month_pay_above_et, "field 'filterLoanMonthPayAboveEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.filter_loan_house_bank_tv, "field 'filterLoanHouseBankTv' and method 'onViewClicked'");
        target.filterLoanHouseBankTv = Utils.castView(view, R.id.filter_loan_house_bank_tv, "field 'filterLoanHouseBankTv'", TextView.class);
        filterLoanHouseBankTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterLoanHouseBankChb = Utils.findRequiredViewAsType(source, R.id.filter_loan_house_bank_chb, "field 'filterLoanHouseBankChb'", CheckBox.class);
        target.filterLoanHouseBankGrv = Utils.findRequiredViewAsType(source, R.id.filter_loan_house_bank_grv, "field 'filterLoanHouseBankGrv'", AutoMeasureHeightGridView.class);
        // This grid has no header text view or CheckBox bound next to it, unlike the other groups.
        target.filterNoLoanHouseCerGrv = Utils.findRequiredViewAsType(source, R.id.filter_no_loan_house_cer_grv, "field 'filterNoLoanHouseCerGrv'", AutoMeasureHeightGridView.class);
        view = Utils.findRequiredView(source, R.id.filter_no_loan_house_prop_tv, "field 'filterNoLoanHousePropTv' and method 'onViewClicked'");
        target.filterNoLoanHousePropTv = Utils.castView(view, R.id.filter_no_loan_house_prop_tv, "field 'filterNoLoanHousePropTv'", TextView.class);
        filterNoLoanHousePropTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterNoLoanHousePropChb = Utils.findRequiredViewAsType(source, R.id.filter_no_loan_house_prop_chb, "field 'filterNoLoanHousePropChb'", CheckBox.class);
        target.filterNoLoanHousePropGrv = Utils.findRequiredViewAsType(source, R.id.filter_no_loan_house_prop_grv, "field 'filterNoLoanHousePropGrv'", AutoMeasureHeightGridView.class);
        view = Utils.findRequiredView(source, R.id.filter_policy_fee_period_tv, "field 'filterPolicyFeePeriodTv' and method 'onViewClicked'");
        target.filterPolicyFeePeriodTv = Utils.castView(view, R.id.filter_policy_fee_period_tv, "field 'filterPolicyFeePeriodTv'", TextView.class);
        filterPolicyFeePeriodTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterPolicyFeePeriodChb = Utils.findRequiredViewAsType(source, R.id.filter_policy_fee_period_chb, "field 'filterPolicyFeePeriodChb'", CheckBox.class);
        target.filterPolicyFeePeriodGrv = Utils.findRequiredViewAsType(source, R.id.filter_policy_fee_period_grv, "field 'filterPolicyFeePeriodGrv'", AutoMeasureHeightGridView.class);
        target.filterPolicyFeeAboveEt = Utils.findRequiredViewAsType(source, R.id.filter_policy_fee_above_et, "field 'filterPolicyFeeAboveEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.filter_policy_type_tv, "field 'filterPolicyTypeTv' and method 'onViewClicked'");
        target.filterPolicyTypeTv = Utils.castView(view, R.id.filter_policy_type_tv, "field 'filterPolicyTypeTv'", TextView.class);
        filterPolicyTypeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterPolicyTypeChb = Utils.findRequiredViewAsType(source, R.id.filter_policy_type_chb, "field 'filterPolicyTypeChb'", CheckBox.class);
        target.filterPolicyTypeGrv = Utils.findRequiredViewAsType(source, R.id.filter_policy_type_grv, "field 'filterPolicyTypeGrv'", AutoMeasureHeightGridView.class);
        view = Utils.findRequiredView(source, R.id.filter_policy_com_tv, "field 'filterPolicyComTv' and method 'onViewClicked'");
        target.filterPolicyComTv = Utils.castView(view, R.id.filter_policy_com_tv, "field 'filterPolicyComTv'", TextView.class);
        filterPolicyComTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterPolicyComChb = Utils.findRequiredViewAsType(source, R.id.filter_policy_com_chb, "field 'filterPolicyComChb'", CheckBox.class);
        target.filterPolicyComGrv = Utils.findRequiredViewAsType(source, R.id.filter_policy_com_grv, "field 'filterPolicyComGrv'", AutoMeasureHeightGridView.class);
        view = Utils.findRequiredView(source, R.id.filter_acc_found_tv, "field 'filterAccFoundTv' and method 'onViewClicked'");
        target.filterAccFoundTv = Utils.castView(view, R.id.filter_acc_found_tv, "field 'filterAccFoundTv'", TextView.class);
        filterAccFoundTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.filterAccFoundChb = Utils.findRequiredViewAsType(source, R.id.filter_acc_found_chb, "field 'filterAccFoundChb'", CheckBox.class);
        target.filterAccFoundGrv = Utils.findRequiredViewAsType(source, R.id.filter_acc_found_grv, "field 'filterAccFoundGrv'", AutoMeasureHeightGridView.class);
        target.filterAccFoundFeeAboveEt = Utils.findRequiredViewAsType(source, R.id.filter_acc_found_fee_above_et, "field 'filterAccFoundFeeAboveEt'", EditText.class);
        target.filterAccFoundBaseAboveEt = Utils.findRequiredViewAsType(source, R.id.filter_acc_found_base_above_et, "field 'filterAccFoundBaseAboveEt'", EditText.class);
        // The reset and OK buttons use the same handler as the header rows, so their ids must also
        // be told apart inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.slide_reset_btn, "field 'slideResetBtn' and method 'onViewClicked'");
        target.slideResetBtn = Utils.castView(view, R.id.slide_reset_btn, "field 'slideResetBtn'", Button.class);
        slideResetBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.slide_ok_btn, "field 'slideOkBtn' and method 'onViewClicked'");
        target.slideOkBtn = Utils.castView(view, R.id.slide_ok_btn, "field 'slideOkBtn'", Button.class);
        slideOkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two address fields are bound last and have no listener, so this binding only
        // supplies their references.
        target.et_house_address = Utils.findRequiredViewAsType(source, R.id.et_house_address, "field 'et_house_address'", EditText.class);
        target.et_house_address2 = Utils.findRequiredViewAsType(source, R.id.et_house_address2, "field 'et_house_address2'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before nulling the field, so the clearing below still has
        // an object to write to while any later call sees null.
        CustomerFilter target = this.target;
        // A second call finds null here and throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each widget field drops the target's hold on the views. After unbind, code in
        // the target that reads these fields gets null.
        target.filerGapLy = null;
        target.filterCareerAllTv = null;
        target.filterCareerAllArrowChb = null;
        target.filterCareerGrv = null;
        target.filterCareerSalaryEt = null;
        target.filterLoanHouseMonthsTv = null;
        target.filterLoanHouseMonthsChb = null;
        target.filterLoanHouseMonthsGrv = null;
        target.filterLoanMonthPayAboveEt = null;
        target.filterLoanHouseBankTv = null;
        target.filterLoanHouseBankChb = null;
        target.filterLoanHouseBankGrv = null;
        target.filterNoLoanHouseCerGrv = null;
        target.filterNoLoanHousePropTv = null;
        target.filterNoLoanHousePropChb = null;
        target.filterNoLoanHousePropGrv = null;
        target.filterPolicyFeePeriodTv = null;
        target.filterPolicyFeePeriodChb = null;
        target.filterPolicyFeePeriodGrv = null;
        target.filterPolicyFeeAboveEt = null;
        target.filterPolicyTypeTv = null;
        target.filterPolicyTypeChb = null;
        target.filterPolicyTypeGrv = null;
        target.filterPolicyComTv = null;
        target.filterPolicyComChb = null;
        target.filterPolicyComGrv = null;
        target.filterAccFoundTv = null;
        target.filterAccFoundChb = null;
        target.filterAccFoundGrv = null;
        target.filterAccFoundFeeAboveEt = null;
        target.filterAccFoundBaseAboveEt = null;
        target.slideResetBtn = null;
        target.slideOkBtn = null;
        target.et_house_address = null;
        target.et_house_address2 = null;

        // Listeners are removed through this binding's own View copies, because the anonymous
        // listeners capture the target and would keep it reachable from any view that outlives it.
        filerGapLyView.setOnClickListener(null);
        filerGapLyView = null;
        filterCareerAllTvView.setOnClickListener(null);
        filterCareerAllTvView = null;
        filterLoanHouseMonthsTvView.setOnClickListener(null);
        filterLoanHouseMonthsTvView = null;
        filterLoanHouseBankTvView.setOnClickListener(null);
        filterLoanHouseBankTvView = null;
        filterNoLoanHousePropTvView.setOnClickListener(null);
        filterNoLoanHousePropTvView = null;
        filterPolicyFeePeriodTvView.setOnClickListener(null);
        filterPolicyFeePeriodTvView = null;
        filterPolicyTypeTvView.setOnClickListener(null);
        filterPolicyTypeTvView = null;
        filterPolicyComTvView.setOnClickListener(null);
        filterPolicyComTvView = null;
        filterAccFoundTvView.setOnClickListener(null);
        filterAccFoundTvView = null;
        slideResetBtnView.setOnClickListener(null);
        slideResetBtnView = null;
        slideOkBtnView.setOnClickListener(null);
        slideOkBtnView = null;
    }

    /**
     * Raw references to the views that received a click listener. The constructor fills them, only
     * unbind reads them, and unbind nulls each one after clearing its listener.
     */
    private View filerGapLyView;
    private View filterCareerAllTvView;
    private View filterLoanHouseMonthsTvView;
    private View filterLoanHouseBankTvView;
    private View filterNoLoanHousePropTvView;
    private View filterPolicyFeePeriodTvView;
    private View filterPolicyTypeTvView;
    private View filterPolicyComTvView;
    private View filterAccFoundTvView;
    private View slideResetBtnView;
    private View slideOkBtnView;
}
