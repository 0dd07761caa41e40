/*
 * Connects AlarmSettingActivity's annotated fields to views in its layout and routes clicks on
 * four of them to onViewClicked. The constructor looks up each view by id and stores it in the
 * activity, failing if a required id is missing or has another type. unbind reverses this by
 * clearing the fields and removing listeners, and may run only once.
 */
package com.dorromex.xdkhgl.ui.alarm;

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

/**
 * One instance serves one activity; target is kept only so unbind can clear it.
 */
public class AlarmSettingActivity_ViewBinding implements Unbinder {
  private AlarmSettingActivity target;

  /**
   * Only views with click listeners are kept here, so unbind can detach those listeners.
   */
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View alarmSetSaveBtnView;
  private View alarmSetTimeRlView;

  @UiThread
  public AlarmSettingActivity_ViewBinding(AlarmSettingActivity target) {
    // The one-argument form searches the window's whole decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmSettingActivity_ViewBinding(final AlarmSettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // The debouncing listener ignores clicks that follow too quickly, so a fast double tap on save
    // does not open two dialogs; every click goes to the one onViewClicked, which branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // These views take no clicks, so they are only looked up and cast to their field types.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.headBtn2 = Utils.findRequiredViewAsType(source, R.id.head_btn2, "field 'headBtn2'", Button.class);
    target.headRightBtnLy = Utils.findRequiredViewAsType(source, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    target.alarmSetLoanHouseEt = Utils.findRequiredViewAsType(source, R.id.alarm_set_loan_house_et, "field 'alarmSetLoanHouseEt'", EditText.class);
    target.alarmSetPolicyEt = Utils.findRequiredViewAsType(source, R.id.alarm_set_policy_et, "field 'alarmSetPolicyEt'", EditText.class);
    target.alarmSetLoanCarEt = Utils.findRequiredViewAsType(source, R.id.alarm_set_loan_car_et, "field 'alarmSetLoanCarEt'", EditText.class);
    target.alarmSetAccFoundEt = Utils.findRequiredViewAsType(source, R.id.alarm_set_acc_found_et, "field 'alarmSetAccFoundEt'", EditText.class);
    target.alarmSetTimeTv = Utils.findRequiredViewAsType(source, R.id.alarm_set_time_tv, "field 'alarmSetTimeTv'", TextView.class);
    // Same steps as the header button, so the save button and the time row also share
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.alarm_set_save_btn, "field 'alarmSetSaveBtn' and method 'onViewClicked'");
    target.alarmSetSaveBtn = Utils.castView(view, R.id.alarm_set_save_btn, "field 'alarmSetSaveBtn'", Button.class);
    alarmSetSaveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_set_time_rl, "field 'alarmSetTimeRl' and method 'onViewClicked'");
    target.alarmSetTimeRl = Utils.castView(view, R.id.alarm_set_time_rl, "field 'alarmSetTimeRl'", RelativeLayout.class);
    alarmSetTimeRlView = view;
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
    AlarmSettingActivity target = this.target;
    // A second call finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the activity is no longer reachable from this object.
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.alarmSetLoanHouseEt = null;
    target.alarmSetPolicyEt = null;
    target.alarmSetLoanCarEt = null;
    target.alarmSetAccFoundEt = null;
    target.alarmSetTimeTv = null;
    target.alarmSetSaveBtn = null;
    target.alarmSetTimeRl = null;

    // Listeners hold the activity through target, so removing them lets the views and the activity
    // be released.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    alarmSetSaveBtnView.setOnClickListener(null);
    alarmSetSaveBtnView = null;
    alarmSetTimeRlView.setOnClickListener(null);
    alarmSetTimeRlView = null;
  }
}
