/*
 * Starts NoticeService on every broadcast received, ignoring any exception thrown while starting
 * it.
 */
package com.dorromex.xdkhgl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 
 * <p>
 * 提醒广播接收器
 * </p>
 *
 */
public class AlarmReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			context.startService(new Intent(context, NoticeService.class));
		} catch (Exception e) {
		}
	}

}
