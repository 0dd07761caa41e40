package com.dorromex.xdkhgl.ui.dialog;

import android.content.Context;

/**
 * Asks whether to delete the number just dialled. Its ActionLisenter is CenterActionDialog's.
 */
public class DeleteDialog extends CenterActionDialog {

    public DeleteDialog(Context context) {
        super(context);
        setActionString("确定删除当前号码?", "删除", "取消");
    }

    public void cancelable(boolean flag) {
        setCancelable(flag);
    }
}
