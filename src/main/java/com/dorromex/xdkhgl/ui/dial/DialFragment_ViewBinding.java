/*
 * Binds the fragment's view fields from the root view by id and routes clicks on four views (the
 * call button, help header, file import and clear buttons) to onViewClicked. unbind sets those
 * fields to null and detaches the listeners; DialFragment calls it from onDestroyView.
 */
package com.dorromex.xdkhgl.ui.dial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class DialFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a second unbind finds it null and throws.
   */
  private DialFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View dialImdBtnView;
  private View headRightBtnLyView;
  private View leftBtnLyView;
  private View rightBtnLyView;

  @UiThread
  public DialFragment_ViewBinding(final DialFragment target, View source) {
    this.target = target;

    View view;
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    // findRequiredView throws when the id is absent from the layout, and the message names the
    // field and method affected.
    view = Utils.findRequiredView(source, R.id.dial_imd_btn, "field 'dialImdBtn' and method 'onViewClicked'");
    target.dialImdBtn = Utils.castView(view, R.id.dial_imd_btn, "field 'dialImdBtn'", Button.class);
    dialImdBtnView = view;
    // The debouncing listener drops a repeated click that comes before the first has been handled,
    // so one tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialInputEt = Utils.findRequiredViewAsType(source, R.id.dial_input_et, "field 'dialInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.head_right_btn_ly, "field 'headRightBtnLy' and method 'onViewClicked'");
    target.headRightBtnLy = Utils.castView(view, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    headRightBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numSumTv = Utils.findRequiredViewAsType(source, R.id.num_sum_tv, "field 'numSumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn_ly, "field 'leftBtnLy' and method 'onViewClicked'");
    target.leftBtnLy = Utils.castView(view, R.id.left_btn_ly, "field 'leftBtnLy'", LinearLayout.class);
    leftBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_btn_ly, "field 'rightBtnLy' and method 'onViewClicked'");
    target.rightBtnLy = Utils.castView(view, R.id.right_btn_ly, "field 'rightBtnLy'", LinearLayout.class);
    rightBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lockTipsLy = Utils.findRequiredViewAsType(source, R.id.lock_tips_ly, "field 'lockTipsLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared first, so a repeated unbind fails fast instead of nulling the
    // fields twice.
    DialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headText = null;
    target.dialImdBtn = null;
    target.dialInputEt = null;
    target.headRightBtnLy = null;
    target.numSumTv = null;
    target.leftBtnLy = null;
    target.rightBtnLy = null;
    target.lockTipsLy = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the fragment.
    dialImdBtnView.setOnClickListener(null);
    dialImdBtnView = null;
    headRightBtnLyView.setOnClickListener(null);
    headRightBtnLyView = null;
    leftBtnLyView.setOnClickListener(null);
    leftBtnLyView = null;
    rightBtnLyView.setOnClickListener(null);
    rightBtnLyView = null;
  }
}
