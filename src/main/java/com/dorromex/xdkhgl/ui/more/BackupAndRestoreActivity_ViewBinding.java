package com.dorromex.xdkhgl.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

/**
 * Butter Knife binder for BackupAndRestoreActivity: looks up its fields and sends clicks to onViewClicked.
 */
public class BackupAndRestoreActivity_ViewBinding implements Unbinder {
  private BackupAndRestoreActivity target;

  private View headBtn1View;
  private View headLeftBtnLyView;
  private View btn_backupView;
  private View btn_restoreView;

  @UiThread
  public BackupAndRestoreActivity_ViewBinding(BackupAndRestoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackupAndRestoreActivity_ViewBinding(final BackupAndRestoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
    target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
    headBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_left_btn_ly, "field 'headLeftBtnLy' and method 'onViewClicked'");
    target.headLeftBtnLy = Utils.castView(view, R.id.head_left_btn_ly, "field 'headLeftBtnLy'", LinearLayout.class);
    headLeftBtnLyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headText = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headText'", TextView.class);
    target.headBtn2 = Utils.findRequiredViewAsType(source, R.id.head_btn2, "field 'headBtn2'", Button.class);
    target.headRightBtnLy = Utils.findRequiredViewAsType(source, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_backup, "field 'btn_backup' and method 'onViewClicked'");
    target.btn_backup = Utils.castView(view, R.id.btn_backup, "field 'btn_backup'", TextView.class);
    btn_backupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restore, "field 'btn_restore' and method 'onViewClicked'");
    target.btn_restore = Utils.castView(view, R.id.btn_restore, "field 'btn_restore'", TextView.class);
    btn_restoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_b_r = Utils.findRequiredViewAsType(source, R.id.iv_b_r, "field 'iv_b_r'", ImageView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackupAndRestoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headBtn1 = null;
    target.headLeftBtnLy = null;
    target.headText = null;
    target.headBtn2 = null;
    target.headRightBtnLy = null;
    target.btn_backup = null;
    target.btn_restore = null;
    target.iv_b_r = null;
    target.tv_text = null;

    headBtn1View.setOnClickListener(null);
    headBtn1View = null;
    headLeftBtnLyView.setOnClickListener(null);
    headLeftBtnLyView = null;
    btn_backupView.setOnClickListener(null);
    btn_backupView = null;
    btn_restoreView.setOnClickListener(null);
    btn_restoreView = null;
  }
}
