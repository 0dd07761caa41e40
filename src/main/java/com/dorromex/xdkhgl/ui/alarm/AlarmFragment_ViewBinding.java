/*
 * Binds each field that AlarmFragment marks with @BindView, and the targets of its @OnClick
 * method, by looking up ids in the inflated layout. A missing id or a view of the wrong type
 * throws at once rather than leaving a null field. The five clickable views get debouncing
 * listeners that forward to onViewClicked, and they are also kept in their own fields so unbind
 * can detach them. unbind nulls every bound field and listener, and it may run only once.
 */
package com.dorromex.xdkhgl.ui.alarm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;

public class AlarmFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means unbind has already run.
   */
  private AlarmFragment target;

  /**
   * The clickable views are held separately so unbind can still remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View headBtn2View;
  private View headRightBtnLyView;
  private View alarmMoreRlView;

  @UiThread
  public AlarmFragment_ViewBinding(final AlarmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and castView throws if the view
    // is not a Button; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // then passes the clicked view to onViewClicked, which picks the action by its id.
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
    // Views with no click handler are looked up and cast in a single step and are not kept for
    // unbind.
    target.headCenterTitleLy = Utils.findRequiredViewAsType(source, R.id.head_center_title_ly, "field 'headCenterTitleLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_btn2, "field 'headBtn2' and method 'onViewClicked'");
    target.headBtn2 = Utils.castView(view, R.id.head_btn2, "field 'headBtn2'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.alarm_more_rl, "field 'alarmMoreRl' and method 'onViewClicked'");
    target.alarmMoreRl = Utils.castView(view, R.id.alarm_more_rl, "field 'alarmMoreRl'", LinearLayout.class);
    alarmMoreRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alarm_filter_2 = Utils.findRequiredViewAsType(source, R.id.alarm_filter_2, "field 'alarm_filter_2'", TabLayout.class);
    target.alarm_filter_1 = Utils.findRequiredViewAsType(source, R.id.alarm_filter_1, "field 'alarm_filter_1'", TabLayout.class);
    target.alarm_list = Utils.findRequiredViewAsType(source, R.id.alarm_list, "field 'alarm_list'", SwipeListView.class);
    target.head_text = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'head_text'", TextView.class);
    // These three fields are typed View, so no cast is needed.
    target.empty_data_iv = Utils.findRequiredView(source, R.id.empty_data_iv, "field 'empty_data_iv'");
    target.red_dot = Utils.findRequiredView(source, R.id.red_dot, "field 'red_dot'");
    target.red_dot_2 = Utils.findRequiredView(source, R.id.red_dot_2, "field 'red_dot_2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmFragment target = this.target;
    // A second call throws instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets any later read of a bound view fail as a null access
    // rather than reach a destroyed view.
    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headCenterTitleLy = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.alarmMoreRl = null;
    target.alarm_filter_2 = null;
    target.alarm_filter_1 = null;
    target.alarm_list = null;
    target.head_text = null;
    target.empty_data_iv = null;
    target.red_dot = null;
    target.red_dot_2 = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listeners.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    alarmMoreRlView.setOnClickListener(null);
    alarmMoreRlView = null;
  }
}
