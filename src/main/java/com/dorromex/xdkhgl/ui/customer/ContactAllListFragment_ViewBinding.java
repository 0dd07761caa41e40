/*
 * Binds ContactAllListFragment's customer list view from a root view passed in, and clears it on
 * unbind. There is no window-based constructor, so the caller must supply the root view to search.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class ContactAllListFragment_ViewBinding implements Unbinder {
  private ContactAllListFragment target;

  @UiThread
  public ContactAllListFragment_ViewBinding(ContactAllListFragment target, View source) {
    this.target = target;

    target.allCustomerLv = Utils.findRequiredViewAsType(source, R.id.all_customer_lv, "field 'allCustomerLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAllListFragment target = this.target;
    // Calling unbind again fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCustomerLv = null;
  }
}
