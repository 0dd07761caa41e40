/*
 * Declares an alarm dialog that can be shown, shown with a millisecond value, dismissed or
 * cancelled, with a listener interface holding one callback for each of show, dismiss and cancel.
 */
package com.dorromex.xdkhgl.ui.dialog;

import android.content.Context;

public interface IAlarm {

    void show();
    void show(long millis);
    void dismiss();
    void cancel();
    Context getContext();
    void setAlarmListener(AlarmListener listener);

    interface AlarmListener {
        void onShow(IAlarm alarm);
        void onDismiss(IAlarm alarm);
        void onCancel(IAlarm alarm);
    }

}
