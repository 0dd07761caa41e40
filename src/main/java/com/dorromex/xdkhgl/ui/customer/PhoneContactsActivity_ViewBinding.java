/*
 * Binds PhoneContactsActivity's choosePhoneContactsLv field to the choose_phone_contacts_lv
 * ListView and clears it again on unbind; the one-argument constructor searches the activity's
 * window decor view.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class PhoneContactsActivity_ViewBinding implements Unbinder {
  private PhoneContactsActivity target;

  @UiThread
  public PhoneContactsActivity_ViewBinding(PhoneContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneContactsActivity_ViewBinding(PhoneContactsActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a ListView.
    target.choosePhoneContactsLv = Utils.findRequiredViewAsType(source, R.id.choose_phone_contacts_lv, "field 'choosePhoneContactsLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneContactsActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosePhoneContactsLv = null;
  }
}
