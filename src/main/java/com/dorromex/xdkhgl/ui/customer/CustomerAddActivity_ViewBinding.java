/*
 * Connects the widgets of a customer entry screen to fields of CustomerAddActivity and sends their
 * clicks to the activity's single onViewClicked handler. The constructor searches a root view and
 * finds each widget by resource id. It checks the widget's type and stores it in a field of the
 * target. For the 24 clickable widgets it also keeps the untyped View in a private field and
 * attaches a debouncing listener that forwards to onViewClicked(View). unbind() later clears every
 * target field, detaches those listeners and drops the target, so construction must come first and
 * unbind may succeed only once.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Holds the activity and the clickable views from construction until unbind(). One instance serves
 * one activity and is spent once unbind() has set target to null.
 */
public class CustomerAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind(). A null value here is how
     * unbind() detects a repeated call.
     */
    private CustomerAddActivity target;

    /**
     * Each ...View field keeps the raw View whose click listener was set. unbind() uses these to
     * pass null to setOnClickListener on exactly those views without going through the activity's
     * fields, which it has already nulled by then.
     */
    private View headBtn1View;
    private View headLeftBtnLyView;
    private View headRightBtnLyView;
    private View customerGenderRlView;
    private View customerMarriageRlView;
    private View customerFromRlView;
    private View customerCareerRlView;
    private View customerHouseRlView;
    private View customerCarRlView;
    private View customerPolicyRlView;
    private View customerAccFundRlView;
    private View customerDebtRlView;
    private View customerCreditInvRlView;
    private View customerLoanAmountRlView;
    private View customerLoanUsageRlView;
    private View customerLoanToUseRlView;
    private View customerIdNumLyView;
    private View customerNoteRlView;
    private View customerAddItemLyView;
    private View customerAddItemBtnView;
    private View customerEditBottomBtn1View;
    private View customerEditBottomBtn2View;
    private View customerEditBottomBtn3View;
    private View customerAddPhoneLyView;

    /**
     * Must run on the main thread, like every view lookup and listener change this class makes.
     */
    @UiThread
    public CustomerAddActivity_ViewBinding(CustomerAddActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's content
        // is reachable. The layout must already be in place, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view that contains this layout. Every id below must exist under source, or
     * construction stops with an exception at the first one that is missing.
     */
    @UiThread
    public CustomerAddActivity_ViewBinding(final CustomerAddActivity target, View source) {
        // Stored before any lookup. If a lookup throws, the constructor never returns an instance,
        // so no caller holds a binding to unbind.
        this.target = target;

        // Reused for each clickable widget. It carries the untyped result of findRequiredView into
        // both the typed cast and the matching private ...View field.
        View view;
        // The description string is used only in the error message when the id is missing. It
        // names both the field and the handler, so a failure points at both.
        view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
        // castView checks the found view against Button and throws if the layout uses another
        // widget class. Changing a widget's class in the layout therefore means changing the field
        // type and this class argument together.
        target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
        headBtn1View = view;
        // The anonymous listener captures target, so the view keeps a reference to the activity
        // until unbind() removes the listener. DebouncingOnClickListener ignores clicks that
        // arrive before its re-enable runs on the main thread, so a rapid double tap reaches the
        // handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        // Every clickable widget shares this handler and passes it
                                        // the clicked View. The handler must tell the widgets
                                        // apart by the view's id; for example, a tap on the gender
                                        // row arrives with R.id.customer_gender_rl.
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // Follows the same find, cast, store and listen sequence as the head button. Here the
        // clickable area is a LinearLayout instead of the button itself.
        view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
        target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
        // Saved only for unbind(). The activity reaches the same view through headLeftBtnLy.
        headLeftBtnLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // Display-only widgets use findRequiredViewAsType, which does the lookup and the type
        // check in one call. It keeps no raw View because no listener has to be removed later.
        target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
        target.headCenterTitleLy = Utils.findRequiredViewAsType(source, R.id.head_center_title_ly, "field 'headCenterTitleLy'", LinearLayout.class);
        // The second head button is bound as a field only. This class attaches no listener to it.
        target.headBtn2 = Utils.findRequiredViewAsType(source, R.id.head_btn2, "field 'headBtn2'", Button.class);
        view = Utils.findRequiredView(source, R.id.head_right_btn_ly, "field 'headRightBtnLy' and method 'onViewClicked'");
        target.headRightBtnLy = Utils.castView(view, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
        headRightBtnLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customAddHeadLy = Utils.findRequiredViewAsType(source, R.id.custom_add_head_ly, "field 'customAddHeadLy'", LinearLayout.class);
        target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", EditText.class);
        target.customerPhone = Utils.findRequiredViewAsType(source, R.id.customer_phone, "field 'customerPhone'", EditText.class);
        target.customerAge = Utils.findRequiredViewAsType(source, R.id.customer_age, "field 'customerAge'", EditText.class);
        // Gender, marriage, source and career each bind three views: an EditText, a TextView and a
        // clickable RelativeLayout row. Only the row gets the click listener.
        target.customerGender = Utils.findRequiredViewAsType(source, R.id.customer_gender, "field 'customerGender'", EditText.class);
        target.customerGenderTv = Utils.findRequiredViewAsType(source, R.id.customer_gender_tv, "field 'customerGenderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_gender_rl, "field 'customerGenderRl' and method 'onViewClicked'");
        target.customerGenderRl = Utils.castView(view, R.id.customer_gender_rl, "field 'customerGenderRl'", RelativeLayout.class);
        customerGenderRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerMarriage = Utils.findRequiredViewAsType(source, R.id.customer_marriage, "field 'customerMarriage'", EditText.class);
        // The field name and the id differ here, customerMarriageTv against
        // customer_marriage_state_tv. Binding follows R.id and the class argument; the quoted
        // field name appears only in error text.
        target.customerMarriageTv = Utils.findRequiredViewAsType(source, R.id.customer_marriage_state_tv, "field 'customerMarriageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_marriage_rl, "field 'customerMarriageRl' and method 'onViewClicked'");
        target.customerMarriageRl = Utils.castView(view, R.id.customer_marriage_rl, "field 'customerMarriageRl'", RelativeLayout.class);
        customerMarriageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerFrom = Utils.findRequiredViewAsType(source, R.id.customer_from, "field 'customerFrom'", EditText.class);
        target.customerFromTv = Utils.findRequiredViewAsType(source, R.id.customer_from_state_tv, "field 'customerFromTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_from_rl, "field 'customerFromRl' and method 'onViewClicked'");
        target.customerFromRl = Utils.castView(view, R.id.customer_from_rl, "field 'customerFromRl'", RelativeLayout.class);
        customerFromRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerCareer = Utils.findRequiredViewAsType(source, R.id.customer_career, "field 'customerCareer'", EditText.class);
        target.customerCareerTv = Utils.findRequiredViewAsType(source, R.id.customer_career_state_tv, "field 'customerCareerTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_career_rl, "field 'customerCareerRl' and method 'onViewClicked'");
        target.customerCareerRl = Utils.castView(view, R.id.customer_career_rl, "field 'customerCareerRl'", RelativeLayout.class);
        customerCareerRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // From house onward, the value widget is a TextView instead of an EditText, still paired
        // with one clickable RelativeLayout row.
        target.customerHouse = Utils.findRequiredViewAsType(source, R.id.customer_house, "field 'customerHouse'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_house_rl, "field 'customerHouseRl' and method 'onViewClicked'");
        target.customerHouseRl = Utils.castView(view, R.id.customer_house_rl, "field 'customerHouseRl'", RelativeLayout.class);
        customerHouseRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerCar = Utils.findRequiredViewAsType(source, R.id.customer_car, "field 'customerCar'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_car_rl, "field 'customerCarRl' and method 'onViewClicked'");
        target.customerCarRl = Utils.castView(view, R.id.customer_car_rl, "field 'customerCarRl'", RelativeLayout.class);
        customerCarRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerPolicy = Utils.findRequiredViewAsType(source, R.id.customer_policy, "field 'customerPolicy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_policy_rl, "field 'customerPolicyRl' and method 'onViewClicked'");
        target.customerPolicyRl = Utils.castView(view, R.id.customer_policy_rl, "field 'customerPolicyRl'", RelativeLayout.class);
        customerPolicyRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerAccFund = Utils.findRequiredViewAsType(source, R.id.customer_acc_fund, "field 'customerAccFund'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_acc_fund_rl, "field 'customerAccFundRl' and method 'onViewClicked'");
        target.customerAccFundRl = Utils.castView(view, R.id.customer_acc_fund_rl, "field 'customerAccFundRl'", RelativeLayout.class);
        customerAccFundRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerDebt = Utils.findRequiredViewAsType(source, R.id.customer_debt, "field 'customerDebt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_debt_rl, "field 'customerDebtRl' and method 'onViewClicked'");
        target.customerDebtRl = Utils.castView(view, R.id.customer_debt_rl, "field 'customerDebtRl'", RelativeLayout.class);
        customerDebtRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerCreditInv = Utils.findRequiredViewAsType(source, R.id.customer_credit_inv, "field 'customerCreditInv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_credit_inv_rl, "field 'customerCreditInvRl' and method 'onViewClicked'");
        target.customerCreditInvRl = Utils.castView(view, R.id.customer_credit_inv_rl, "field 'customerCreditInvRl'", RelativeLayout.class);
        customerCreditInvRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // Loan amount, usage and the following loan field switch back to EditText values, each
        // keeping a clickable RelativeLayout row.
        target.customerLoanAmount = Utils.findRequiredViewAsType(source, R.id.customer_loan_amount, "field 'customerLoanAmount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.customer_loan_amount_rl, "field 'customerLoanAmountRl' and method 'onViewClicked'");
        target.customerLoanAmountRl = Utils.castView(view, R.id.customer_loan_amount_rl, "field 'customerLoanAmountRl'", RelativeLayout.class);
        customerLoanAmountRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerLoanUsage = Utils.findRequiredViewAsType(source, R.id.customer_loan_usage, "field 'customerLoanUsage'", EditText.class);
        view = Utils.findRequiredView(source, R.id.customer_loan_usage_rl, "field 'customerLoanUsageRl' and method 'onViewClicked'");
        target.customerLoanUsageRl = Utils.castView(view, R.id.customer_loan_usage_rl, "field 'customerLoanUsageRl'", RelativeLayout.class);
        customerLoanUsageRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerLoanToUse = Utils.findRequiredViewAsType(source, R.id.customer_loan_to_use, "field 'customerLoanToUse'", EditText.class);
        view = Utils.findRequiredView(source, R.id.customer_loan_to_use_rl, "field 'customerLoanToUseRl' and method 'onViewClicked'");
        target.customerLoanToUseRl = Utils.castView(view, R.id.customer_loan_to_use_rl, "field 'customerLoanToUseRl'", RelativeLayout.class);
        customerLoanToUseRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerIdNum = Utils.findRequiredViewAsType(source, R.id.customer_id_num, "field 'customerIdNum'", EditText.class);
        // The id-number container is named ...Ly but is checked as a RelativeLayout. The cast
        // follows the class argument, not the name.
        view = Utils.findRequiredView(source, R.id.customer_id_num_ly, "field 'customerIdNumLy' and method 'onViewClicked'");
        target.customerIdNumLy = Utils.castView(view, R.id.customer_id_num_ly, "field 'customerIdNumLy'", RelativeLayout.class);
        customerIdNumLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerNote = Utils.findRequiredViewAsType(source, R.id.customer_note, "field 'customerNote'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_note_rl, "field 'customerNoteRl' and method 'onViewClicked'");
        target.customerNoteRl = Utils.castView(view, R.id.customer_note_rl, "field 'customerNoteRl'", RelativeLayout.class);
        customerNoteRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // customerAddItemLy is the only view checked as a FrameLayout here, so the cast throws if
        // the layout declares another type for that id.
        view = Utils.findRequiredView(source, R.id.customer_add_item_ly, "field 'customerAddItemLy' and method 'onViewClicked'");
        target.customerAddItemLy = Utils.castView(view, R.id.customer_add_item_ly, "field 'customerAddItemLy'", FrameLayout.class);
        customerAddItemLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // Each lookup is independent of the others. Their order matters only for which missing id
        // is reported first and for which listeners are already attached when a lookup throws.
        target.loanToUseTv = Utils.findRequiredViewAsType(source, R.id.customer_loan_to_use_dtv, "field 'loanToUseTv'", TextView.class);
        // The button inside the add-item area is registered separately from its FrameLayout
        // container. A tap therefore delivers the id of whichever of the two views handles the
        // touch.
        view = Utils.findRequiredView(source, R.id.customer_add_item_btn, "field 'customerAddItemBtn' and method 'onViewClicked'");
        target.customerAddItemBtn = Utils.castView(view, R.id.customer_add_item_btn, "field 'customerAddItemBtn'", Button.class);
        customerAddItemBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // The add-item bottom bar is bound as a plain layout with no listener, as is the edit-item
        // bottom bar further down.
        target.customerAddItemBottomLy = Utils.findRequiredViewAsType(source, R.id.customer_add_item_bottom_ly, "field 'customerAddItemBottomLy'", LinearLayout.class);
        // The three bottom buttons of the edit bar use the same handler as every other clickable
        // widget, each with its own id.
        view = Utils.findRequiredView(source, R.id.customer_edit_bottom_btn1, "field 'customerEditBottomBtn1' and method 'onViewClicked'");
        target.customerEditBottomBtn1 = Utils.castView(view, R.id.customer_edit_bottom_btn1, "field 'customerEditBottomBtn1'", Button.class);
        customerEditBottomBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.customer_edit_bottom_btn2, "field 'customerEditBottomBtn2' and method 'onViewClicked'");
        target.customerEditBottomBtn2 = Utils.castView(view, R.id.customer_edit_bottom_btn2, "field 'customerEditBottomBtn2'", Button.class);
        customerEditBottomBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        view = Utils.findRequiredView(source, R.id.customer_edit_bottom_btn3, "field 'customerEditBottomBtn3' and method 'onViewClicked'");
        target.customerEditBottomBtn3 = Utils.castView(view, R.id.customer_edit_bottom_btn3, "field 'customerEditBottomBtn3'", Button.class);
        customerEditBottomBtn3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        target.customerEditItemBottomLy = Utils.findRequiredViewAsType(source, R.id.customer_edit_item_bottom_ly, "field 'customerEditItemBottomLy'", LinearLayout.class);
        // The add-phone container is the last clickable widget. The second and third phone views
        // bound after it are plain fields with no listener.
        view = Utils.findRequiredView(source, R.id.customer_add_phone_ly, "field 'customerAddPhoneLy' and method 'onViewClicked'");
        target.customerAddPhoneLy = Utils.castView(view, R.id.customer_add_phone_ly, "field 'customerAddPhoneLy'", LinearLayout.class);
        customerAddPhoneLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clickedView) {
                                        target.onViewClicked(clickedView);
                                    }
                                });
        // These are the final lookups. If the layout lacks one of these ids, construction fails
        // only after every earlier listener is already attached and holding target.
        target.customerSecondPhoneEt = Utils.findRequiredViewAsType(source, R.id.customer_second_phone_et, "field 'customerSecondPhoneEt'", EditText.class);
        target.customerSecondPhoneLy = Utils.findRequiredViewAsType(source, R.id.customer_second_phone_ly, "field 'customerSecondPhoneLy'", LinearLayout.class);
        target.customerThirdPhoneEt = Utils.findRequiredViewAsType(source, R.id.customer_third_phone_et, "field 'customerThirdPhoneEt'", EditText.class);
        target.customerThirdPhoneLy = Utils.findRequiredViewAsType(source, R.id.customer_third_phone_ly, "field 'customerThirdPhoneLy'", LinearLayout.class);
    }

    /**
     * Releases the activity. It fails on a second call, clears every bound field on the target,
     * then detaches the listeners from the clickable views. Subclasses that override it must call
     * this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the activity's fields can still be cleared after this.target is
        // nulled.
        CustomerAddActivity target = this.target;
        // A second unbind() finds target null and throws IllegalStateException instead of clearing
        // fields and listeners again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clearing work, so a call that re-enters unbind() while it runs also
        // gets the exception.
        this.target = null;

        // Clearing the activity's fields stops the activity from holding these views. Any code
        // that reads these fields after unbind() sees null.
        target.headBtn1 = null;
        target.headLeftBtnLy = null;
        target.headText = null;
        target.headCenterTitleLy = null;
        target.headBtn2 = null;
        target.headRightBtnLy = null;
        target.customAddHeadLy = null;
        target.customerName = null;
        target.customerPhone = null;
        target.customerAge = null;
        target.customerGender = null;
        target.customerGenderTv = null;
        target.customerGenderRl = null;
        target.customerMarriage = null;
        target.customerMarriageTv = null;
        target.customerMarriageRl = null;
        target.customerFrom = null;
        target.customerFromTv = null;
        target.customerFromRl = null;
        target.customerCareer = null;
        target.customerCareerTv = null;
        target.customerCareerRl = null;
        target.customerHouse = null;
        target.customerHouseRl = null;
        target.customerCar = null;
        target.customerCarRl = null;
        target.customerPolicy = null;
        target.customerPolicyRl = null;
        target.customerAccFund = null;
        target.customerAccFundRl = null;
        target.customerDebt = null;
        target.customerDebtRl = null;
        target.customerCreditInv = null;
        target.customerCreditInvRl = null;
        target.customerLoanAmount = null;
        target.customerLoanAmountRl = null;
        target.customerLoanUsage = null;
        target.customerLoanUsageRl = null;
        target.customerLoanToUse = null;
        target.customerLoanToUseRl = null;
        target.customerIdNum = null;
        target.customerIdNumLy = null;
        target.customerNote = null;
        target.customerNoteRl = null;
        target.customerAddItemLy = null;
        // loanToUseTv is cleared alongside the other fields even though its id,
        // customer_loan_to_use_dtv, does not follow the field name.
        target.loanToUseTv = null;
        target.customerAddItemBtn = null;
        target.customerAddItemBottomLy = null;
        target.customerEditBottomBtn1 = null;
        target.customerEditBottomBtn2 = null;
        target.customerEditBottomBtn3 = null;
        target.customerEditItemBottomLy = null;
        target.customerAddPhoneLy = null;
        target.customerSecondPhoneEt = null;
        target.customerSecondPhoneLy = null;
        target.customerThirdPhoneEt = null;
        target.customerThirdPhoneLy = null;

        // Removing each listener drops the target reference that its view held through the
        // captured listener. The listener must be removed before the field is nulled, because the
        // field is this class's only handle on that view.
        headBtn1View.setOnClickListener(null);
        headBtn1View = null;
        headLeftBtnLyView.setOnClickListener(null);
        headLeftBtnLyView = null;
        headRightBtnLyView.setOnClickListener(null);
        headRightBtnLyView = null;
        customerGenderRlView.setOnClickListener(null);
        customerGenderRlView = null;
        customerMarriageRlView.setOnClickListener(null);
        customerMarriageRlView = null;
        customerFromRlView.setOnClickListener(null);
        customerFromRlView = null;
        customerCareerRlView.setOnClickListener(null);
        customerCareerRlView = null;
        customerHouseRlView.setOnClickListener(null);
        customerHouseRlView = null;
        customerCarRlView.setOnClickListener(null);
        customerCarRlView = null;
        customerPolicyRlView.setOnClickListener(null);
        customerPolicyRlView = null;
        customerAccFundRlView.setOnClickListener(null);
        customerAccFundRlView = null;
        customerDebtRlView.setOnClickListener(null);
        customerDebtRlView = null;
        customerCreditInvRlView.setOnClickListener(null);
        customerCreditInvRlView = null;
        customerLoanAmountRlView.setOnClickListener(null);
        customerLoanAmountRlView = null;
        customerLoanUsageRlView.setOnClickListener(null);
        customerLoanUsageRlView = null;
        customerLoanToUseRlView.setOnClickListener(null);
        customerLoanToUseRlView = null;
        customerIdNumLyView.setOnClickListener(null);
        customerIdNumLyView = null;
        customerNoteRlView.setOnClickListener(null);
        customerNoteRlView = null;
        customerAddItemLyView.setOnClickListener(null);
        customerAddItemLyView = null;
        customerAddItemBtnView.setOnClickListener(null);
        customerAddItemBtnView = null;
        customerEditBottomBtn1View.setOnClickListener(null);
        customerEditBottomBtn1View = null;
        customerEditBottomBtn2View.setOnClickListener(null);
        customerEditBottomBtn2View = null;
        customerEditBottomBtn3View.setOnClickListener(null);
        customerEditBottomBtn3View = null;
        // This is the last pair. Every ...View field set in the constructor has a matching removal
        // here, so a new clickable widget needs an entry in both places.
        customerAddPhoneLyView.setOnClickListener(null);
        customerAddPhoneLyView = null;
    }
}
