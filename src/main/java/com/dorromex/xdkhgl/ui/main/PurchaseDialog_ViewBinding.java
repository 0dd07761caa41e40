/*
 * Binds five TextView fields of PurchaseDialog from its window's view tree and attaches debounced
 * click listeners to the ok and no views, both forwarding to onViewClicked(View). The price,
 * countdown and tip views are only looked up. unbind nulls every field and detaches the two
 * listeners, and it throws if run a second time.
 */
package com.dorromex.xdkhgl.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for PurchaseDialog: looks up its fields and sends clicks to onViewClicked.
 */
public class PurchaseDialog_ViewBinding implements Unbinder {
  private PurchaseDialog target;

  private View okView;
  private View noView;

  @UiThread
  public PurchaseDialog_ViewBinding(PurchaseDialog target) {
    // A dialog's decor view holds its content, so the ids are found within the dialog's own
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The view is kept untyped in okView for unbind, then checked to be a TextView; a missing id
    // or a wrong type throws here.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no, "field 'no' and method 'onViewClicked'");
    target.no = Utils.castView(view, R.id.no, "field 'no'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.countSeconds = Utils.findRequiredViewAsType(source, R.id.count_seconds, "field 'countSeconds'", TextView.class);
    target.mainTip = Utils.findRequiredViewAsType(source, R.id.main_tip, "field 'mainTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.ok = null;
    target.no = null;
    target.countSeconds = null;
    target.mainTip = null;

    // Detached so the listeners no longer reach the dialog through these views.
    okView.setOnClickListener(null);
    okView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
