/*
 * Wires FindPswActivity's fields to the views of its layout and routes clicks from four views to
 * its onViewClicked, then undoes all of it in unbind. The constructor looks up each id under the
 * source view, casts it to the field's type and stores it on the target. The four clickable views
 * are also kept here so unbind can detach their listeners. unbind may run once: it nulls the
 * target's view fields, which the activity's countdown runnable checks before touching its label.
 */
package com.dorromex.xdkhgl.ui.mine.login.findpsw;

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

public class FindPswActivity_ViewBinding implements Unbinder {
  private FindPswActivity target;

  private View headBtn1View;

  private View headLeftBtnLyView;

  private View findPswSendCheckCodeView;

  private View findPswSubmitView;

  @UiThread
  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so a layout
    // change surfaces here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    // Each listener forwards to the same onViewClicked, which tells the views apart by id;
    // ButterKnife's debouncing listener drops further taps until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
    target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
    headLeftBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are looked up and cast in one step and are not kept in this
    // class.
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.headBtn2 = Utils.findRequiredViewAsType(source, R.id.head_btn2, "field 'headBtn2'", Button.class);
    target.headRightBtnLy = Utils.findRequiredViewAsType(source, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    target.findPswPhoneNum = Utils.findRequiredViewAsType(source, R.id.find_psw_phone_num, "field 'findPswPhoneNum'", EditText.class);
    target.findPswCheckCode = Utils.findRequiredViewAsType(source, R.id.find_psw_check_code, "field 'findPswCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_psw_send_check_code, "field 'findPswSendCheckCode' and method 'onViewClicked'");
    target.findPswSendCheckCode = Utils.castView(view, R.id.find_psw_send_check_code, "field 'findPswSendCheckCode'", TextView.class);
    findPswSendCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.findPswNewPsw = Utils.findRequiredViewAsType(source, R.id.find_psw_new_psw, "field 'findPswNewPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_psw_submit, "field 'findPswSubmit' and method 'onViewClicked'");
    target.findPswSubmit = Utils.castView(view, R.id.find_psw_submit, "field 'findPswSubmit'", Button.class);
    findPswSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPswActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.findPswPhoneNum = null;
    target.findPswCheckCode = null;
    target.findPswSendCheckCode = null;
    target.findPswNewPsw = null;
    target.findPswSubmit = null;

    // Removing the listeners stops the views from referring back to the activity through the
    // anonymous listener classes.
    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    findPswSendCheckCodeView.setOnClickListener(null);
    findPswSendCheckCodeView = null;
    findPswSubmitView.setOnClickListener(null);
    findPswSubmitView = null;
  }
}
