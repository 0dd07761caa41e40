/*
 * Connects TrackRecordDialog's views and click handlers; ButterKnife pairs this class with the
 * activity through its _ViewBinding name. The constructor finds each required view under the
 * source view and stores it in the activity's fields. It also attaches debouncing click listeners
 * to the add row and the confirm button, and both listeners call onViewClicked. unbind reverses
 * this once, nulling the activity's fields and detaching the two listeners.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class TrackRecordDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private TrackRecordDialog target;

  /**
   * The two clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View addTrackRecordRlView;

  private View trackRecordSureBtnView;

  @UiThread
  public TrackRecordDialog_ViewBinding(TrackRecordDialog target) {
    // For an activity, the views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackRecordDialog_ViewBinding(final TrackRecordDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // description names the field in the error.
    target.customerTrackLv = Utils.findRequiredViewAsType(source, R.id.customer_track_lv, "field 'customerTrackLv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.add_track_record_rl, "field 'addTrackRecordRl' and method 'onViewClicked'");
    target.addTrackRecordRl = Utils.castView(view, R.id.add_track_record_rl, "field 'addTrackRecordRl'", RelativeLayout.class);
    addTrackRecordRlView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding the clicked view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.trackRecordContentEt = Utils.findRequiredViewAsType(source, R.id.track_record_content_et, "field 'trackRecordContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.track_record_sure_btn, "field 'trackRecordSureBtn' and method 'onViewClicked'");
    target.trackRecordSureBtn = Utils.castView(view, R.id.track_record_sure_btn, "field 'trackRecordSureBtn'", Button.class);
    trackRecordSureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addTrackRecordLy = Utils.findRequiredViewAsType(source, R.id.add_track_record_ly, "field 'addTrackRecordLy'", LinearLayout.class);
    target.customerTrackLy = Utils.findRequiredViewAsType(source, R.id.customer_track_ly, "field 'customerTrackLy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackRecordDialog target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerTrackLv = null;
    target.addTrackRecordRl = null;
    target.trackRecordContentEt = null;
    target.trackRecordSureBtn = null;
    target.addTrackRecordLy = null;
    target.customerTrackLy = null;

    addTrackRecordRlView.setOnClickListener(null);
    addTrackRecordRlView = null;
    trackRecordSureBtnView.setOnClickListener(null);
    trackRecordSureBtnView = null;
  }
}
