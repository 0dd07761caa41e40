/*
 * Binds CustomerFragment's fourteen fields from a given view tree. Seven clickable views get a
 * debounced listener that forwards to onViewClicked and are also kept here; the other seven are
 * only assigned. There is no constructor that finds its own root, so the caller passes the
 * fragment's inflated view. unbind nulls all fourteen fields, then removes the seven listeners
 * through the saved views, and throws if it is called twice.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;

/**
 * Butter Knife binder for CustomerFragment: looks up its fields and sends clicks to onViewClicked.
 */
public class CustomerFragment_ViewBinding implements Unbinder {
  private CustomerFragment target;

  /**
   * Saved clickable views. unbind needs them because it clears the fragment's own fields first.
   */
  private View headBtn1View;
  private View headBtn2View;
  private View headRightBtnLyView;
  private View headCenterTitleLyView;
  private View filterLyView;
  private View headLeftBtnLyView;
  private View emptyDataAddBtnView;

  /**
   * source is searched for each id, and a missing one throws with the field name, so a layout
   * change that drops an id fails here rather than later.
   */
  @UiThread
  public CustomerFragment_ViewBinding(final CustomerFragment target, View source) {
    this.target = target;

    View view;
    // Two tab bars are bound: filer_tab into mTabLayout, and customer_filter_tab further down.
    // Neither takes clicks here.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.filer_tab, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // A tap that arrives before the debounce reset has been posted to the main thread is dropped,
    // so a double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // red_dot_2 is bound as a plain View with no cast, so any view type may carry that id.
    target.red_dot_2 = Utils.findRequiredView(source, R.id.red_dot_2, "field 'red_dot_2'");
    view = Utils.findRequiredView(source, R.id.head_btn2, "field 'headBtn2' and method 'onViewClicked'");
    target.headBtn2 = Utils.castView(view, R.id.head_btn2, "field 'headBtn2'", Button.class);
    headBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headText gets no listener. Of the header parts, only the two buttons and the three layouts
    // take clicks.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_right_btn_ly, "field 'headRightBtnLy' and method 'onViewClicked'");
    target.headRightBtnLy = Utils.castView(view, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    headRightBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_center_title_ly, "field 'headCenterTitleLy' and method 'onViewClicked'");
    target.headCenterTitleLy = Utils.castView(view, R.id.head_center_title_ly, "field 'headCenterTitleLy'", LinearLayout.class);
    headCenterTitleLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // filterIv has no listener; only filterLy takes filter taps here.
    target.filterIv = Utils.findRequiredViewAsType(source, R.id.filter_iv, "field 'filterIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.filter_ly, "field 'filterLy' and method 'onViewClicked'");
    target.filterLy = Utils.castView(view, R.id.filter_ly, "field 'filterLy'", LinearLayout.class);
    filterLyView = view;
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
    target.customer_filter_tab = Utils.findRequiredViewAsType(source, R.id.customer_filter_tab, "field 'customer_filter_tab'", TabLayout.class);
    // swipeListView is checked against the project's own SwipeListView type, so a plain ListView
    // under that id throws while binding.
    target.swipeListView = Utils.findRequiredViewAsType(source, R.id.swipeListView, "field 'swipeListView'", SwipeListView.class);
    target.emptyDataRl = Utils.findRequiredViewAsType(source, R.id.empty_data_rl, "field 'emptyDataRl'", RelativeLayout.class);
    // The button under empty_data_add_btn also forwards to onViewClicked, so that one method
    // handles all seven sources by the view it receives.
    view = Utils.findRequiredView(source, R.id.empty_data_add_btn, "field 'emptyDataAddBtn' and method 'onViewClicked'");
    target.emptyDataAddBtn = Utils.castView(view, R.id.empty_data_add_btn, "field 'emptyDataAddBtn'", Button.class);
    emptyDataAddBtnView = view;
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
    CustomerFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed, which is why the saved views below are
    // used instead of the fragment's fields.
    target.mTabLayout = null;
    target.headBtn1 = null;
    target.red_dot_2 = null;
    target.headBtn2 = null;
    target.headText = null;
    target.headRightBtnLy = null;
    target.headCenterTitleLy = null;
    target.filterIv = null;
    target.filterLy = null;
    target.headLeftBtnLy = null;
    target.customer_filter_tab = null;
    target.swipeListView = null;
    target.emptyDataRl = null;
    target.emptyDataAddBtn = null;

    // Each listener holds the fragment, so removing them keeps the views from keeping the fragment
    // alive after unbind.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    headCenterTitleLyView.setOnClickListener(null);
    headCenterTitleLyView = null;
    filterLyView.setOnClickListener(null);
    filterLyView = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    emptyDataAddBtnView.setOnClickListener(null);
    emptyDataAddBtnView = null;
  }
}
