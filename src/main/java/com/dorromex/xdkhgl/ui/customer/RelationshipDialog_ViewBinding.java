/*
 * Links RelationshipDialog to its list view: the constructors look up relation_festival_set_lv in
 * the given view, the window's decor view by default, and store it in festivalSetLv; unbind clears
 * that field and the target.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class RelationshipDialog_ViewBinding implements Unbinder {
  private RelationshipDialog target;

  @UiThread
  public RelationshipDialog_ViewBinding(RelationshipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationshipDialog_ViewBinding(RelationshipDialog target, View source) {
    this.target = target;

    target.festivalSetLv = Utils.findRequiredViewAsType(source, R.id.relation_festival_set_lv, "field 'festivalSetLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationshipDialog target = this.target;
    // A second unbind call throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.festivalSetLv = null;
  }
}
