/*
 * Background service that, on each start, reads the daily reminder time from the newest
 * AlarmCommonSet row, falling back to 09:30, and checks whether today's time has passed. Once it
 * has, each pending notice from NoticeHelper is posted as a notification, its Alarm or
 * Relationship rows are saved with isNoticed set to 1, and an EventBus event tells listeners the
 * data changed. Whatever the outcome, the service schedules its own next start two minutes later
 * through AlarmManager and then stops itself. The check thus repeats as a chain of short starts
 * instead of one long-running service.
 */
package com.dorromex.xdkhgl;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.dorromex.greendao.gen.AlarmCommonSetDao;
import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.ui.customer.CustomerInfoActivity;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.ui.notice.NoticeBean;
import com.dorromex.xdkhgl.ui.notice.NoticeHelper;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.currency.LogUtils;
import com.dorromex.xdkhgl.util.currency.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.LazyList;

/**
 * 
 * <p>
 * 后台提醒服务
 * </p>
 *
 */
public class NoticeService extends Service {
    /**
     * Notification id used only if computing the time-based id below throws.
     */
    private static final int DEFAULT_ID = 175;
    /**
     * Set to true before each stopSelf call, reset at the start of each command, and read by
     * onDestroy.
     */
    private boolean needStop = false;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		needStop = false;
		try {
			try {
			    String time;
			    long now;
                AlarmCommonSet as = null;
				// Ordering by id descending puts the most recently inserted setting at index 0;
				// listLazy reads rows from an open cursor, which close releases.
				LazyList<AlarmCommonSet> list = XdkhglApplication.getInstance().getDaoSession().getAlarmCommonSetDao().queryBuilder().orderDesc(AlarmCommonSetDao.Properties.Id).listLazy();
                if (list != null && list.size() > 0) {
                    as = list.get(0);
                }
                list.close();
                if (as != null) {
                    time = as.getTime();
                } else {
                    time = "09:30";
                }
                String[] tt = time.split(":");
                now = TimeUtils.getNowTimeMills();
                // Turns "HH:mm" into milliseconds after midnight: for "09:30", hh is 9 × 3,600,000
                // = 32,400,000 and mm is 30 × 60,000 = 1,800,000, and a non-numeric part throws
                // NumberFormatException, which skips the notices for this pass.
                int hh = Integer.parseInt(tt[0]) * 60 * 60 * 1000;
                int mm = Integer.parseInt(tt[1]) * 60 * 1000;

                // For 09:30 the threshold is the start of today plus 34,200,000 ms; every start
                // from then until midnight posts the notices that are still in state 0.
                long tempTime = hh + mm + TimeUtils.getTodayTimeBeginMillis();
                if (now >= tempTime) {
                    LogUtils.d("已到提醒时间");
                    initAlarmList();
                } else {
                    LogUtils.d("未到提醒时间");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // An exception whose message contains "disk I/O error" is only logged as a debug line,
            // and any other exception prints its stack trace; in either case the method goes on to
            // schedule the next start.
            if (e == null || e.getMessage() == null || !e.getMessage().contains("disk I/O error")) {
                e.printStackTrace();
            } else {
                Log.d("debug", "ignore disk IO error");
            }
        }
        try {
            // 120,000 ms is two minutes. The alarm uses the elapsed-realtime clock and wakes the
            // device, and because the PendingIntent always has request code 0 and the same intent,
            // each call replaces the previously scheduled start instead of adding another.
            int interval = 120000;
            ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, PendingIntent.getService(this, 0, new Intent(this, NoticeService.class), 0));
        } catch (Exception e) {
            // If scheduling fails, the service stops with no next start scheduled.
            Log.d("debug", "ignore app restarting error");
            this.needStop = true;
            stopSelf();
        }
        this.needStop = true;
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    private void initAlarmList() {
        List<NoticeBean> list = NoticeHelper.getNoticeList(0);
        showNotice(list);
    }

    private void showNotice(List<NoticeBean> mlist) {
        int id;
        // The package name serves as the channel id, so all notices share one channel, which is
        // created on Android O and later the first time it is found missing.
        String channelID = getPackageName();
        String channelName = getPackageName() + "_alarm";
        if (mlist != null && mlist.size() > 0) {
            NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification mNotification = null;
            int i = 0;
            while (i < mlist.size()) {
                NoticeBean noticeBean = mlist.get(i);
                // Only notices in state 0 are posted; state 1 marks a bean as already shown.
                if (noticeBean.getNoticeState() == 0) {
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(XdkhglApplication.getInstance())
                            .setSmallIcon(R.mipmap.logo_ic, 0)
                            .setAutoCancel(true)
                            .setDefaults(16);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notifyManager != null && notifyManager.getNotificationChannel(channelID) == null) {
                        NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
                        notifyManager.createNotificationChannel(channel);
                    }
                    Intent appIntent = new Intent(getApplicationContext(), CustomerInfoActivity.class);
                    // A type 0 notice opens its customer's details. Other notices open the details
                    // only when exactly one customer is linked; with none or several, they open
                    // MainActivity with the festival name instead.
                    if (noticeBean.getType() == 0) {
                        appIntent.putExtra("CustomerId", noticeBean.getAlarmInfo().getCustomer().getId());
                    } else {
                        List<Customer> customers = noticeBean.getRelationshipInfo().getCustomers();
                        if (customers == null || customers.size() != 1) {
                            appIntent = new Intent(getApplicationContext(), MainActivity.class);
                            String festival = noticeBean.getRelationshipInfo().getFestival();
                            appIntent.putExtra("festival", festival);
                        } else {
                            appIntent.putExtra("CustomerId", customers.get(0).getId());
                        }
                    }
                    appIntent.setAction(Intent.ACTION_MAIN);
                    appIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    // The time plus the loop index, as for the id below, gives each notification
                    // its own PendingIntent, so a later pass does not overwrite the extras of one
                    // still shown.
                    PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), (int) System.currentTimeMillis() + i, appIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        mNotification = builder.setContentIntent(contentIntent).setContentTitle(noticeBean.getTitle()).setContentText(noticeBean.getContent()).build();
                        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
                    }
                    try {
                        // The time plus the loop index gives each notice of a pass its own id, so
                        // each notify adds a new notification rather than replacing the last one.
                        id = (int) System.currentTimeMillis() + i;
                    } catch (NumberFormatException e) {
                        id = DEFAULT_ID;
                        e.printStackTrace();
                    }
                    // Replaces whatever defaults the builder set, so sound, vibration and lights
                    // all follow the system defaults.
                    mNotification.defaults = Notification.DEFAULT_ALL;
                    notifyManager.notify(id, mNotification);
                    // Marks the bean in memory; the matching database rows are updated just below.
                    noticeBean.setNoticeState(1);
                    DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
                    // For a type 0 notice each linked Alarm row is saved with isNoticed 1, and a
                    // single ALARM_DATA_CHANGE event is posted, only if at least one row was
                    // updated.
                    if (noticeBean.getType() == 0) {
                        List<Alarm> alarms = noticeBean.getAlarmInfo().getAlarms();
                        AlarmDao alarmDao = daoSession.getAlarmDao();
                        if (alarms != null && alarms.size() > 0) {
                            for (int j = 0; j < alarms.size(); j++) {
                                Alarm alarm = alarms.get(j);
                                alarm.setIsNoticed(1);
                                alarmDao.update(alarm);
                            }
                            EventBus.getDefault().post(Constants.DATA_STATE.ALARM_DATA_CHANGE);
                        }
                    }
                    // Type 1 notices are handled the same way for their Relationship rows and post
                    // RELATION_SHIP_DATA_CHANGE instead.
                    if (noticeBean.getType() == 1) {
                        List<Relationship> relationships = noticeBean.getRelationshipInfo().getRelationships();
                        RelationshipDao relationshipDao = daoSession.getRelationshipDao();
                        if (relationships != null && relationships.size() > 0) {
                            for (int j = 0; j < relationships.size(); j++) {
                                Relationship relationship = relationships.get(j);
                                relationship.setIsNoticed(1);
                                relationshipDao.update(relationship);
                            }
                            EventBus.getDefault().post(Constants.DATA_STATE.RELATION_SHIP_DATA_CHANGE);
                        }
                    }
                }
                i++;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!this.needStop) {
            onCreate();
        }
    }

    @Override
    public void onLowMemory() {
        onCreate();
        super.onLowMemory();
    }
}
