/*
 * Connects RelationshipFragment's fields to the views of an inflated layout and routes header
 * clicks to its onViewClicked, then undoes all of it on unbind. The constructor looks up each
 * required id in source, and the lookup throws an exception naming the field when a view is
 * missing or has the wrong type. Each clickable view is kept in its own field so that unbind can
 * remove its listener later. unbind clears the fragment's view fields and the click listeners, and
 * a second call throws because target is already null.
 */
package com.dorromex.xdkhgl.ui.relationship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.ui.swipe.view.SwipeListView;

public class RelationshipFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private RelationshipFragment target;

  /**
   * Kept only so that unbind can detach their click listeners.
   */
  private View headBtn1View;
  private View headLeftBtnLyView;
  private View headBtn2View;
  private View headRightBtnLyView;

  @UiThread
  public RelationshipFragment_ViewBinding(final RelationshipFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // does not run onViewClicked twice.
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
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.headCenterTitleLy = Utils.findRequiredViewAsType(source, R.id.head_center_title_ly, "field 'headCenterTitleLy'", LinearLayout.class);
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
    target.relationship_filter_1 = Utils.findRequiredViewAsType(source, R.id.relationship_filter_1, "field 'relationship_filter_1'", TabLayout.class);
    target.relationship_filter_2 = Utils.findRequiredViewAsType(source, R.id.relationship_filter_2, "field 'relationship_filter_2'", TabLayout.class);
    target.relation_list = Utils.findRequiredViewAsType(source, R.id.relation_list, "field 'relation_list'", SwipeListView.class);
    // Bound as a plain View, since the fragment only changes its visibility.
    target.empty_data_iv = Utils.findRequiredView(source, R.id.empty_data_iv, "field 'empty_data_iv'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the nulling below can still reach the
    // fragment.
    RelationshipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headCenterTitleLy = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.relationship_filter_1 = null;
    target.relationship_filter_2 = null;
    target.relation_list = null;
    target.empty_data_iv = null;

    // Removing the listeners releases their references to the fragment.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    headBtn2View.setOnClickListener(null);
    headBtn2View = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
  }
}
