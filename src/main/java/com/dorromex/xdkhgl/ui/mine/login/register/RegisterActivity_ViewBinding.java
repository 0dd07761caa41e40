package com.dorromex.xdkhgl.ui.mine.login.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for RegisterActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View registerSendCheckCodeView;
  private View registerProtocolTvView;
  private View privaceProtocolTvView;
  private View registerBtnView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerPhoneNum = Utils.findRequiredViewAsType(source, R.id.register_phone_num, "field 'registerPhoneNum'", EditText.class);
    target.registerCheckCode = Utils.findRequiredViewAsType(source, R.id.register_check_code, "field 'registerCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_send_check_code, "field 'registerSendCheckCode' and method 'onViewClicked'");
    target.registerSendCheckCode = Utils.castView(view, R.id.register_send_check_code, "field 'registerSendCheckCode'", TextView.class);
    registerSendCheckCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPsw = Utils.findRequiredViewAsType(source, R.id.register_psw, "field 'registerPsw'", EditText.class);
    target.registerIsAgree = Utils.findRequiredViewAsType(source, R.id.register_is_agree, "field 'registerIsAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_protocol_tv, "field 'registerProtocolTv' and method 'onViewClicked'");
    target.registerProtocolTv = Utils.castView(view, R.id.register_protocol_tv, "field 'registerProtocolTv'", TextView.class);
    registerProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privace_protocol_tv, "field 'privaceProtocolTv' and method 'onViewClicked'");
    target.privaceProtocolTv = Utils.castView(view, R.id.privace_protocol_tv, "field 'privaceProtocolTv'", TextView.class);
    privaceProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhoneNum = null;
    target.registerCheckCode = null;
    target.registerSendCheckCode = null;
    target.registerPsw = null;
    target.registerIsAgree = null;
    target.registerProtocolTv = null;
    target.privaceProtocolTv = null;
    target.registerBtn = null;

    registerSendCheckCodeView.setOnClickListener(null);
    registerSendCheckCodeView = null;
    registerProtocolTvView.setOnClickListener(null);
    registerProtocolTvView = null;
    privaceProtocolTvView.setOnClickListener(null);
    privaceProtocolTvView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}
