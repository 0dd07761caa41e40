/*
 * Butter Knife binding for CreditCheckDialog. The constructor looks up each bound field by id
 * under a root view and wires the confirm button to onViewClicked. A view that is missing or of
 * the wrong type fails with a message naming the field. unbind reverses this by nulling every
 * field and removing the click listener.
 */
package com.dorromex.xdkhgl.ui.customer;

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

public class CreditCheckDialog_ViewBinding implements Unbinder {
  private CreditCheckDialog target;

  /**
   * Kept so unbind can detach the click listener after the dialog's own field has been cleared.
   */
  private View creditSureBtnView;

  @UiThread
  public CreditCheckDialog_ViewBinding(CreditCheckDialog target) {
    // Binds against the window's decor view, which holds the layout set by setContentView, so this
    // must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditCheckDialog_ViewBinding(final CreditCheckDialog target, View source) {
    this.target = target;

    target.creditDateEt = Utils.findRequiredViewAsType(source, R.id.credit_date_et, "field 'creditDateEt'", EditText.class);
    target.creditInvItem1Et = Utils.findRequiredViewAsType(source, R.id.credit_inv_item1_et, "field 'creditInvItem1Et'", EditText.class);
    target.creditInvItem2Tv = Utils.findRequiredViewAsType(source, R.id.credit_inv_item2_tv, "field 'creditInvItem2Tv'", TextView.class);
    target.creditInvItem2Et = Utils.findRequiredViewAsType(source, R.id.credit_inv_item2_et, "field 'creditInvItem2Et'", EditText.class);
    target.creditInvItem3Et = Utils.findRequiredViewAsType(source, R.id.credit_inv_item3_et, "field 'creditInvItem3Et'", EditText.class);
    target.creditInvItem4Tv = Utils.findRequiredViewAsType(source, R.id.credit_inv_item4_tv, "field 'creditInvItem4Tv'", TextView.class);
    target.creditInvItem4Et = Utils.findRequiredViewAsType(source, R.id.credit_inv_item4_et, "field 'creditInvItem4Et'", EditText.class);
    target.creditInvItem5Et = Utils.findRequiredViewAsType(source, R.id.credit_inv_item5_et, "field 'creditInvItem5Et'", EditText.class);
    target.creditInvItem6Et = Utils.findRequiredViewAsType(source, R.id.credit_inv_item6_et, "field 'creditInvItem6Et'", EditText.class);
    target.creditInvItem7Et = Utils.findRequiredViewAsType(source, R.id.credit_inv_item7_et, "field 'creditInvItem7Et'", EditText.class);
    View view;
    // The description names both the field and the method, so an error for a missing button
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.credit_sure_btn, "field 'creditSureBtn' and method 'onViewClicked'");
    target.creditSureBtn = Utils.castView(view, R.id.credit_sure_btn, "field 'creditSureBtn'", Button.class);
    creditSureBtnView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the view runs, so a
    // quick double tap calls onViewClicked, and thus finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditCheckDialog target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of touching the
    // dialog again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creditDateEt = null;
    target.creditInvItem1Et = null;
    target.creditInvItem2Tv = null;
    target.creditInvItem2Et = null;
    target.creditInvItem3Et = null;
    target.creditInvItem4Tv = null;
    target.creditInvItem4Et = null;
    target.creditInvItem5Et = null;
    target.creditInvItem6Et = null;
    target.creditInvItem7Et = null;
    target.creditSureBtn = null;

    creditSureBtnView.setOnClickListener(null);
    creditSureBtnView = null;
  }
}
