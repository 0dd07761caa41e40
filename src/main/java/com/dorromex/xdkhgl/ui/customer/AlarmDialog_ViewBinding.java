/*
 * Connects AlarmDialog's list view and empty-state layout fields to the views with those ids, and
 * clears them again on unbind. The single-argument constructor searches the activity's decor view,
 * which is the form ButterKnife.bind(this) in AlarmDialog leads to.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class AlarmDialog_ViewBinding implements Unbinder {
  private AlarmDialog target;

  @UiThread
  public AlarmDialog_ViewBinding(AlarmDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmDialog_ViewBinding(AlarmDialog target, View source) {
    this.target = target;

    target.alarmSetLv = Utils.findRequiredViewAsType(source, R.id.alarm_set_lv, "field 'alarmSetLv'", ListView.class);
    target.alarmEmptyDataLy = Utils.findRequiredViewAsType(source, R.id.alarm_empty_data_ly, "field 'alarmEmptyDataLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmDialog target = this.target;
    // A second unbind fails, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmSetLv = null;
    target.alarmEmptyDataLy = null;
  }
}
