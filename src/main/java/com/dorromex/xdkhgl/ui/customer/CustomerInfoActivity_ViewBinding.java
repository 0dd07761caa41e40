/*
 * Connects CustomerInfoActivity to the views in its layout and routes their clicks back to it. The
 * constructor finds each view by id, type-checks it, and stores it in one of the activity's
 * fields. For sixteen of those views it also attaches a click listener that forwards to the
 * activity's single onViewClicked(View) handler, and keeps its own reference to each such view.
 * unbind() undoes this: it clears the activity's view fields and removes every listener. It may
 * run only once per binding.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Exactly one binding instance exists per bound activity. The binding holds the activity in target
 * until unbind() is called, and during that time the activity's view fields stay valid.
 */
public class CustomerInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared at the start of unbind(). A null value is the only marker
     * that the bindings were already released, and unbind() uses it to reject a second call.
     */
    private CustomerInfoActivity target;

    /**
     * Each of these sixteen fields keeps a view that received a click listener, so unbind() can
     * detach the listener later. Views that only fill an activity field, such as headText or the
     * customer detail text views, need no entry here because no listener is attached to them.
     */
    private View headBtn1View;
    private View headLeftBtnLyView;
    private View headBtn2View;
    private View headRightBtnLyView;
    private View sendToMateRlView;
    private View sendMsgRlView;
    private View syncToContactsBtnView;
    private View dialRlView;
    private View contactRecordRlView;
    private View customerInfoAlarmRlView;
    private View customerInfoTouchRlView;
    private View customerInfoNoteRlView;
    private View customerInfoTrackRecordRlView;
    private View wxMsgRlView;
    private View pyqRlView;
    private View delCustomerInfoBtnView;

    @UiThread
    public CustomerInfoActivity_ViewBinding(CustomerInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view instead of the window. Lookups happen one at a time in
     * source order, and each required lookup throws if its id is missing or has the wrong class.
     * If one lookup fails, the later fields stay unassigned and the later listeners are never
     * attached, leaving the activity partly bound.
     */
    @UiThread
    public CustomerInfoActivity_ViewBinding(final CustomerInfoActivity target, View source) {
        this.target = target;

        // Reused scratch variable. It carries the raw view from findRequiredView to castView, then
        // into the matching stored field and setOnClickListener.
        View view;
        // The description string is used only to build the error message when R.id.head_btn1 is
        // not found under source. It names both the field and the click method that depend on this
        // view.
        view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
        // castView checks the found view against Button and throws on a mismatch, so a layout
        // change that turns this id into a different widget type fails here at bind time.
        target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
        // Stored so that unbind() can call setOnClickListener(null) on this exact view.
        headBtn1View = view;
        // The anonymous listener captures the final target parameter, so the view keeps the
        // activity reachable until unbind() removes the listener. DebouncingOnClickListener uses
        // one enabled flag shared by all its instances. After any debounced click, further clicks
        // on every bound view are ignored until that flag is reset by a task posted to the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view in this binding forwards to this same method. The activity
                // must tell clicks apart by the View passed in, for example by its id.
                target.onViewClicked(p0);
            }
        });
        // The header layouts and buttons follow the same pattern as head_btn1, each with its own
        // stored view and listener. That means a tap on a button and on its surrounding layout
        // both reach onViewClicked separately.
        view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
        target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
        headLeftBtnLyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and type check in one call. It is used for views
        // that only need a field and no listener, so nothing is kept for them in this binding.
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
        view = Utils.findRequiredView(source, R.id.send_to_mate_rl, "field 'sendToMateRl' and method 'onViewClicked'");
        target.sendToMateRl = Utils.castView(view, R.id.send_to_mate_rl, "field 'sendToMateRl'", RelativeLayout.class);
        sendToMateRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_msg_rl, "field 'sendMsgRl' and method 'onViewClicked'");
        target.sendMsgRl = Utils.castView(view, R.id.send_msg_rl, "field 'sendMsgRl'", RelativeLayout.class);
        sendMsgRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Declared as a Button here, so the layout must use a Button or one of its subclasses for
        // sync_to_contacts_btn.
        view = Utils.findRequiredView(source, R.id.sync_to_contacts_btn, "field 'syncToContactsBtn' and method 'onViewClicked'");
        target.syncToContactsBtn = Utils.castView(view, R.id.sync_to_contacts_btn, "field 'syncToContactsBtn'", Button.class);
        syncToContactsBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The customer detail text views are assigned only to activity fields. The activity is
        // expected to fill their text itself, because nothing here sets any content.
        target.customerInfoName = Utils.findRequiredViewAsType(source, R.id.customer_info_name, "field 'customerInfoName'", TextView.class);
        target.customerInfoPhone = Utils.findRequiredViewAsType(source, R.id.customer_info_phone, "field 'customerInfoPhone'", TextView.class);
        target.customerInfoFrom = Utils.findRequiredViewAsType(source, R.id.customer_info_from, "field 'customerInfoFrom'", TextView.class);
        target.customerInfoGender = Utils.findRequiredViewAsType(source, R.id.customer_info_gender, "field 'customerInfoGender'", TextView.class);
        target.customerInfoMarriage = Utils.findRequiredViewAsType(source, R.id.customer_info_marriage, "field 'customerInfoMarriage'", TextView.class);
        target.customerInfoAge = Utils.findRequiredViewAsType(source, R.id.customer_info_age, "field 'customerInfoAge'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dial_rl, "field 'dialRl' and method 'onViewClicked'");
        target.dialRl = Utils.castView(view, R.id.dial_rl, "field 'dialRl'", RelativeLayout.class);
        dialRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_record_rl, "field 'contactRecordRl' and method 'onViewClicked'");
        target.contactRecordRl = Utils.castView(view, R.id.contact_record_rl, "field 'contactRecordRl'", RelativeLayout.class);
        contactRecordRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customerInfoLoanAmount = Utils.findRequiredViewAsType(source, R.id.customer_info_loan_amount, "field 'customerInfoLoanAmount'", TextView.class);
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
        // The star CheckBox and its LinearLayout get fields but no listener in this binding. Any
        // reaction to checking it must be wired up by the activity.
        target.customerInfoStarChb = Utils.findRequiredViewAsType(source, R.id.customer_info_star_chb, "field 'customerInfoStarChb'", CheckBox.class);
        target.customerInfoStarLy = Utils.findRequiredViewAsType(source, R.id.customer_info_star_ly, "field 'customerInfoStarLy'", LinearLayout.class);
        target.customerInfoAlarmTv = Utils.findRequiredViewAsType(source, R.id.customer_info_alarm_tv, "field 'customerInfoAlarmTv'", TextView.class);
        // Each alarm, touch, note and track-record row binds two views: a TextView holding the
        // value, bound earlier without a listener, and a clickable RelativeLayout container that
        // forwards to onViewClicked.
        view = Utils.findRequiredView(source, R.id.customer_info_alarm_rl, "field 'customerInfoAlarmRl' and method 'onViewClicked'");
        target.customerInfoAlarmRl = Utils.castView(view, R.id.customer_info_alarm_rl, "field 'customerInfoAlarmRl'", RelativeLayout.class);
        customerInfoAlarmRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customerInfoTouchTv = Utils.findRequiredViewAsType(source, R.id.customer_info_touch_tv, "field 'customerInfoTouchTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_info_touch_rl, "field 'customerInfoTouchRl' and method 'onViewClicked'");
        target.customerInfoTouchRl = Utils.castView(view, R.id.customer_info_touch_rl, "field 'customerInfoTouchRl'", RelativeLayout.class);
        customerInfoTouchRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customerInfoNoteTv = Utils.findRequiredViewAsType(source, R.id.customer_info_note_tv, "field 'customerInfoNoteTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_info_note_rl, "field 'customerInfoNoteRl' and method 'onViewClicked'");
        target.customerInfoNoteRl = Utils.castView(view, R.id.customer_info_note_rl, "field 'customerInfoNoteRl'", RelativeLayout.class);
        customerInfoNoteRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.customerInfoTrackRecordTv = Utils.findRequiredViewAsType(source, R.id.customer_info_track_record_tv, "field 'customerInfoTrackRecordTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_info_track_record_rl, "field 'customerInfoTrackRecordRl' and method 'onViewClicked'");
        target.customerInfoTrackRecordRl = Utils.castView(view, R.id.customer_info_track_record_rl, "field 'customerInfoTrackRecordRl'", RelativeLayout.class);
        customerInfoTrackRecordRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_msg_rl, "field 'wxMsgRl' and method 'onViewClicked'");
        target.wxMsgRl = Utils.castView(view, R.id.wx_msg_rl, "field 'wxMsgRl'", RelativeLayout.class);
        wxMsgRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pyq_rl, "field 'pyqRl' and method 'onViewClicked'");
        target.pyqRl = Utils.castView(view, R.id.pyq_rl, "field 'pyqRl'", RelativeLayout.class);
        pyqRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last binding step. If this id is missing, every field and listener above is already in
        // place, but delCustomerInfoBtn remains unassigned and has no listener.
        view = Utils.findRequiredView(source, R.id.del_customer_info_btn, "field 'delCustomerInfoBtn' and method 'onViewClicked'");
        target.delCustomerInfoBtn = Utils.castView(view, R.id.del_customer_info_btn, "field 'delCustomerInfoBtn'", Button.class);
        delCustomerInfoBtnView = view;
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
        // The activity is copied to a local before the field is cleared, so the rest of the method
        // can still null its view fields.
        CustomerInfoActivity target = this.target;
        // A second unbind() on the same binding fails here rather than dereferencing null fields.
        // Callers must therefore unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other cleanup, so a second call is rejected even if a later step
        // throws.
        this.target = null;

        // Nulling the activity's view fields lets the views be collected after the activity drops
        // its layout. Code in the activity that touches these fields after unbind() will get null.
        target.headBtn1 = null;
        target.headLeftBtnLy = null;
        target.headText = null;
        target.headBtn2 = null;
        target.headRightBtnLy = null;
        target.sendToMateRl = null;
        target.sendMsgRl = null;
        target.syncToContactsBtn = null;
        target.customerInfoName = null;
        target.customerInfoPhone = null;
        target.customerInfoFrom = null;
        target.customerInfoGender = null;
        target.customerInfoMarriage = null;
        target.customerInfoAge = null;
        target.dialRl = null;
        target.contactRecordRl = null;
        target.customerInfoLoanAmount = null;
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
        target.customerInfoStarChb = null;
        target.customerInfoStarLy = null;
        target.customerInfoAlarmTv = null;
        target.customerInfoAlarmRl = null;
        target.customerInfoTouchTv = null;
        target.customerInfoTouchRl = null;
        target.customerInfoNoteTv = null;
        target.customerInfoNoteRl = null;
        target.customerInfoTrackRecordTv = null;
        target.customerInfoTrackRecordRl = null;
        target.wxMsgRl = null;
        target.pyqRl = null;
        target.delCustomerInfoBtn = null;

        // Removing each listener breaks the path from the view to the anonymous listener to the
        // activity. A view that outlives the activity then no longer keeps the activity alive. The
        // stored reference is cleared after the listener is removed, for each of the sixteen
        // views.
        headBtn1View.setOnClickListener(null);
        headBtn1View = null;
        headLeftBtnLyView.setOnClickListener(null);
        headLeftBtnLyView = null;
        headBtn2View.setOnClickListener(null);
        headBtn2View = null;
        headRightBtnLyView.setOnClickListener(null);
        headRightBtnLyView = null;
        sendToMateRlView.setOnClickListener(null);
        sendToMateRlView = null;
        sendMsgRlView.setOnClickListener(null);
        sendMsgRlView = null;
        syncToContactsBtnView.setOnClickListener(null);
        syncToContactsBtnView = null;
        dialRlView.setOnClickListener(null);
        dialRlView = null;
        contactRecordRlView.setOnClickListener(null);
        contactRecordRlView = null;
        customerInfoAlarmRlView.setOnClickListener(null);
        customerInfoAlarmRlView = null;
        customerInfoTouchRlView.setOnClickListener(null);
        customerInfoTouchRlView = null;
        customerInfoNoteRlView.setOnClickListener(null);
        customerInfoNoteRlView = null;
        customerInfoTrackRecordRlView.setOnClickListener(null);
        customerInfoTrackRecordRlView = null;
        wxMsgRlView.setOnClickListener(null);
        wxMsgRlView = null;
        pyqRlView.setOnClickListener(null);
        pyqRlView = null;
        // The final pair of steps. After this, the binding holds no views and no activity, and its
        // only remaining effect is that another unbind() call throws.
        delCustomerInfoBtnView.setOnClickListener(null);
        delCustomerInfoBtnView = null;
    }
}
