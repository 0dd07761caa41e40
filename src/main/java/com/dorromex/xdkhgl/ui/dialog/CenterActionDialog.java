/*
 * Builds a titleless dialog from dialog_center_action and wires its two text buttons to the
 * ActionLisenter given through setActionListener. The texts are set separately with
 * setActionString.
 */
package com.dorromex.xdkhgl.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.dorromex.xdkhgl.R;

/**
 * Centred confirm dialog: a message with a sure and a cancel button; either button closes it and
 * then calls the listener.
 */
public class CenterActionDialog extends Dialog {
    private final TextView msgTv, sureTv, cancelTv;
    private ActionLisenter listener;

    public interface ActionLisenter {
        void sureAction();

        void cancelAction();
    }

    public CenterActionDialog(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_center_action);
        msgTv = findViewById(R.id.action_msg_tv);
        sureTv = findViewById(R.id.action_sure_tv);
        cancelTv = findViewById(R.id.action_cancel_tv);
        // The dialog is dismissed before the callback runs. listener is read at click time, so it
        // must be set before either button is tapped.
        sureTv.setOnClickListener(v -> {
            dismiss();
            listener.sureAction();
        });
        cancelTv.setOnClickListener(v -> {
            dismiss();
            listener.cancelAction();
        });
    }

    public void setActionString(String message, String sureText, String cancelText) {
        msgTv.setText(message);
        sureTv.setText(sureText);
        cancelTv.setText(cancelText);
    }

    public void setActionListener(ActionLisenter listener) {
        this.listener = listener;
    }
}
