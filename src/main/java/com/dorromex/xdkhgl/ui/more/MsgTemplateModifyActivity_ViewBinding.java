/*
 * Connects MsgTemplateModifyActivity's annotated fields and click handler to the views in its
 * layout; ButterKnife.bind(this) in the activity's onCreate creates it. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the activity. For the three
 * clickable controls it also keeps the view so unbind can remove its listener. unbind reverses
 * this and may run only once per binding.
 */
package com.dorromex.xdkhgl.ui.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.xdkhgl.R;

public class MsgTemplateModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MsgTemplateModifyActivity target;

    /**
     * Kept only so that unbind can detach the listener set on this view.
     */
    private View headBtn1View;

    private View headLeftBtnLyView;

    private View msgModifySureBtnView;

    @UiThread
    public MsgTemplateModifyActivity_ViewBinding(MsgTemplateModifyActivity target) {
        // When only the activity is given, its window's decor view is the root searched for every
        // id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgTemplateModifyActivity_ViewBinding(final MsgTemplateModifyActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and method if the id is missing from the layout, so
        // a layout that drops a bound view fails at bind time.
        view = Utils.findRequiredView(source, R.id.head_btn1, "field 'headBtn1' and method 'onViewClicked'");
        target.headBtn1 = Utils.castView(view, R.id.head_btn1, "field 'headBtn1'", Button.class);
        headBtn1View = view;
        // Passes the clicked view on, so onViewClicked can tell the three controls apart by id;
        // the debouncing listener filters out rapid repeat clicks.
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
        target.headRightBtnLy = Utils.findRequiredViewAsType(source, R.id.head_right_btn_ly, "field 'headRightBtnLy'", LinearLayout.class);
        target.headLy = Utils.findRequiredViewAsType(source, R.id.head_ly, "field 'headLy'", LinearLayout.class);
        target.msgTemplateElv = Utils.findRequiredViewAsType(source, R.id.msg_template_elv, "field 'msgTemplateElv'", ExpandableListView.class);
        target.msgTemplateRl = Utils.findRequiredViewAsType(source, R.id.msg_template_rl, "field 'msgTemplateRl'", RelativeLayout.class);
        target.msgContentEt = Utils.findRequiredViewAsType(source, R.id.msg_content_et, "field 'msgContentEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.msg_modify_sure_btn, "field 'msgModifySureBtn' and method 'onViewClicked'");
        target.msgModifySureBtn = Utils.castView(view, R.id.msg_modify_sure_btn, "field 'msgModifySureBtn'", Button.class);
        msgModifySureBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.msgModifyLy = Utils.findRequiredViewAsType(source, R.id.msg_modify_ly, "field 'msgModifyLy'", LinearLayout.class);
        // This button gets a field but no click listener.
        target.msgTemplateAddBtn = Utils.findRequiredViewAsType(source, R.id.msg_template_add_btn, "field 'msgTemplateAddBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgTemplateModifyActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call has already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headBtn1 = null;
        target.headLeftBtnLy = null;
        target.headRightBtnLy = null;
        target.headLy = null;
        target.msgTemplateElv = null;
        target.msgTemplateRl = null;
        target.msgContentEt = null;
        target.msgModifySureBtn = null;
        target.msgModifyLy = null;
        target.msgTemplateAddBtn = null;

        // Removing the listeners drops their hold on the activity, which each listener reached
        // through the captured target.
        headBtn1View.setOnClickListener(null);
        headBtn1View = null;
        headLeftBtnLyView.setOnClickListener(null);
        headLeftBtnLyView = null;
        msgModifySureBtnView.setOnClickListener(null);
        msgModifySureBtnView = null;
    }
}
