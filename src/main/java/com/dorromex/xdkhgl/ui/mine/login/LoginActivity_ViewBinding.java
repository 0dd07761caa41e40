/*
 * Binds the phone and password inputs plus three clickable views of LoginActivity: loginForgetTv,
 * loginBtn and loginToRegister. Each clickable view gets a debounced listener that passes the
 * clicked view to onViewClicked(View); the inputs get no listener. The clickable views are also
 * kept here so that unbind can detach them. unbind works once and throws on a repeat.
 */
package com.dorromex.xdkhgl.ui.mine.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for LoginActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind.
   */
  private LoginActivity target;

  private View loginForgetTvView;
  private View loginBtnView;
  private View loginToRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Text inputs use the one-step typed lookup; each must be an EditText, or binding fails.
    target.loginPhoneNum = Utils.findRequiredViewAsType(source, R.id.login_phone_num, "field 'loginPhoneNum'", EditText.class);
    target.loginPsw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'loginPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "field 'loginForgetTv' and method 'onViewClicked'");
    target.loginForgetTv = Utils.castView(view, R.id.login_forget_tv, "field 'loginForgetTv'", TextView.class);
    loginForgetTvView = view;
    // The debouncing listener filters out rapid repeat taps, so onViewClicked does not see a
    // double press from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_register, "field 'loginToRegister' and method 'onViewClicked'");
    target.loginToRegister = Utils.castView(view, R.id.login_to_register, "field 'loginToRegister'", Button.class);
    loginToRegisterView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a second unbind throws at the check above.
    this.target = null;

    target.loginPhoneNum = null;
    target.loginPsw = null;
    target.loginForgetTv = null;
    target.loginBtn = null;
    target.loginToRegister = null;

    // Clearing the listeners ends the views' hold on the activity through the anonymous classes.
    loginForgetTvView.setOnClickListener(null);
    loginForgetTvView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginToRegisterView.setOnClickListener(null);
    loginToRegisterView = null;
  }
}
