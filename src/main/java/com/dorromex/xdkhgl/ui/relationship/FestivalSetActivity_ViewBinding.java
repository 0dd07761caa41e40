/*
 * Butter Knife binding for FestivalSetActivity: the constructor finds eight views by id in a
 * source view and stores them in the activity's fields. It also hooks five of those views to the
 * activity's single onViewClicked handler, which gets the clicked view so it can tell them apart.
 * The five clickable views are kept here as well, so unbind can detach their listeners. Build the
 * binding only after the activity's layout is in place, and call unbind only once; after it, the
 * activity's view fields are null.
 */
package com.dorromex.xdkhgl.ui.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for FestivalSetActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class FestivalSetActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that is how a second unbind call is detected.
   */
  private FestivalSetActivity target;

  /**
   * Kept only so unbind can clear the listener, because unbind nulls the activity's own field
   * first.
   */
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View headBtn2View;
  private View headRightBtnLyView;
  private View festivalAddItemLyView;

  @UiThread
  public FestivalSetActivity_ViewBinding(FestivalSetActivity target) {
    // Searches the whole window, so setContentView must already have put these ids in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FestivalSetActivity_ViewBinding(final FestivalSetActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, when the id is not in the source
    // view; castView likewise throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // Debouncing: after one click, Butter Knife ignores further clicks on any of its views until a
    // re-enable posted to the main thread runs, so a quick double tap calls onViewClicked once.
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
    // Views with no click handler are found and cast in one step and are not kept in this binding.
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
    target.headLy = Utils.findRequiredViewAsType(source, R.id.head_ly, "field 'headLy'", LinearLayout.class);
    target.festivalSetLv = Utils.findRequiredViewAsType(source, R.id.festival_set_lv, "field 'festivalSetLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.festival_add_item_ly, "field 'festivalAddItemLy' and method 'onViewClicked'");
    target.festivalAddItemLy = Utils.castView(view, R.id.festival_add_item_ly, "field 'festivalAddItemLy'", FrameLayout.class);
    festivalAddItemLyView = view;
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
    FestivalSetActivity target = this.target;
    // A second unbind fails loudly instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets marks the binding as used even if a later step
    // throws.
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.headLy = null;
    target.festivalSetLv = null;
    target.festivalAddItemLy = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    festivalAddItemLyView.setOnClickListener(null);
    festivalAddItemLyView = null;
  }
}
