/*
 * Robolectric tests of the alarm tab's filters, the reminder defaults screen, the notices screen
 * and NoticeService. Static helpers insert customers, alarms and festival relationships through
 * the DAO session from Screen.db(), then open MainActivity on the alarm tab. tabView stores the
 * activity and its controller in static fields that alarmView, saveDefaults, notices and the tests
 * read afterwards, so a tab must be opened before those are used. Before loading a row back, tests
 * call db().clear() so that greenDAO's identity cache does not return the entity held in memory
 * instead of the stored row.
 */
package com.dorromex.xdkhgl;

import static com.dorromex.xdkhgl.Screen.click;
import static com.dorromex.xdkhgl.Screen.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;


import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.ui.alarm.AlarmSettingActivity;
import com.dorromex.xdkhgl.ui.customer.CustomerInfoActivity;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.ui.notice.NoticeActivity;
import com.dorromex.xdkhgl.ui.notice.NoticeBean;
import com.dorromex.xdkhgl.ui.notice.NoticeSwipeAdapter;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.currency.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Jobs J31-J33 and J55: the alarm tab, reminder defaults, notices and reminder notifications. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    /**
     * Milliseconds in one day: 24 × 3 600 000 = 86 400 000.
     */
    static final long DAY = 86400000L;
    /**
     * Evaluated once when the class loads; every due time in these tests is an offset from this
     * start of today.
     */
    static final long TODAY = TimeUtils.getTodayTimeBeginMillis();

    /**
     * Inserts a customer with a fixed phone and a creation time of now, and returns the row id
     * from insert, which the other helpers take as cid.
     */
    static long customer(String name) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone("13800138000");
        c.setCdate(System.currentTimeMillis());
        return db().getCustomerDao().insert(c);
    }

    /**
     * Formats in the default time zone; alarms and relationships store this text next to the
     * millis, and moved() builds its expected values with it.
     */
    static String fmt(long date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(date));
    }

    /**
     * Inserts an alarm whose fields come straight from the arguments, with alarmMonth fixed at 6,
     * so the default-change tests count their shifts from 6 months; the returned entity is used
     * afterwards for its id.
     */
    static Alarm alarm(long cid, String title, int ftype, int type, int noticed, long date) {
        Alarm a = new Alarm();
        a.setCid(cid);
        a.setTitle(title);
        a.setFtype(ftype);
        a.setType(type);
        a.setIsNoticed(noticed);
        a.setDate(date);
        a.setDateTime(fmt(date));
        a.setAlarmMonth(6);
        db().getAlarmDao().insert(a);
        return a;
    }

    /**
     * Same as alarm() for a festival relationship, which has no month field.
     */
    static Relationship festival(long cid, String title, long date, int noticed) {
        Relationship r = new Relationship();
        r.setCid(cid);
        r.setTitle(title);
        r.setDate(date);
        r.setDateTime(fmt(date));
        r.setIsNoticed(noticed);
        db().getRelationshipDao().insert(r);
        return r;
    }

    /**
     * Assigned by tabView; alarmView and the notices helpers read it, and j33 pauses and resumes
     * mainController to refresh the tab.
     */
    static MainActivity main;
    static org.robolectric.android.controller.ActivityController<MainActivity> mainController;

    /** Starts the main screen and shows tab which; returns the view of its fragment. */
    static View tabView(int which, int fragmentId) {
        // setup() drives the activity through create, start and resume before the tab is switched.
        mainController = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainController.get();
        main.setFragmentShow(which);
        // Runs the work that the tab switch posts, so that the fragment's view exists before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(fragmentId).getView();
    }

    static View alarmTab() {
        // Index 2 of setFragmentShow is the tab whose fragment sits in R.id.fm_alarm.
        return tabView(2, R.id.fm_alarm);
    }

    static View alarmView() {
        // Reads the fragment from the current main without building a new activity, so alarmTab
        // (or notices) must have run first.
        return main.getSupportFragmentManager().findFragmentById(R.id.fm_alarm).getView();
    }

    static void tab(View root, int id, int pos) {
        ((TabLayout) root.findViewById(id)).getTabAt(pos).select();
        // Selecting a tab only fires its listener; idling lets the list refresh that the listener
        // posts run before the list is read.
        ShadowLooper.idleMainLooper();
    }

    /** Chooses row pos of the alarm tab's "更多" popup. */
    static void popup(View root, int pos) {
        click(root.findViewById(R.id.alarm_more_rl));
        // The popup is not reachable from the view tree, so the latest popup window recorded by
        // the application shadow is used.
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = pw.getContentView().findViewById(R.id.popup_lv);
        lv.performItemClick(null, pos, 0);
        ShadowLooper.idleMainLooper();
    }

    /** Names of the customers the list shows. */
    static String names(View root, int listId) {
        ListView lv = root.findViewById(listId);
        StringBuilder sb = new StringBuilder();
        // Concatenates names in adapter order and assumes every item is a Customer; callers pass
        // both sides through sorted() where order does not matter.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            sb.append(((Customer) lv.getAdapter().getItem(i)).getName());
        }
        return sb.toString();
    }

    @Before
    public void freshState() throws Exception {
        // Resets static state left by earlier tests in the same JVM before each test.
        Screen.freshState();
    }

    static Intent started(Activity from, Class<?> cls) {
        Intent i;
        // Drains the activity's started-intent queue; intents for other classes ahead of the match
        // are discarded, and an empty queue ends in the AssertionError.
        while ((i = shadowOf(from).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        throw new AssertionError("not started: " + cls.getSimpleName());
    }

    /**
     * 丁 has type 0 and 乙 is already noticed, so the default view shows only 甲, who is due at 9:00
     * today. Day tab 1 adds 乙 (due in two days), type tab 2 (ftype 3) keeps only 乙, and popup row
     * 2 reaches 丙 at 40 days, which also shows red_dot_2.
     */
    @Test
    public void j31_alarmTabListsSwitchedOnRemindersDueInTheWindow() {
        // Nine o'clock today: TODAY + 9 × 3 600 000.
        long nine = TODAY + 9 * 3600000L;
        alarm(customer("甲"), "分期房", 1, 1, 0, nine);
        alarm(customer("乙"), "保单", 3, 1, 1, nine + 2 * DAY);
        alarm(customer("丙"), "用款时间提醒", 5, 1, 0, nine + 40 * DAY);
        alarm(customer("丁"), "分期车", 2, 0, 0, nine);
        View root = alarmTab();
        assertEquals("甲", names(root, R.id.alarm_list));
        assertEquals(View.VISIBLE, root.findViewById(R.id.red_dot).getVisibility());
        tab(root, R.id.alarm_filter_2, 1);
        // Both sides are sorted, so the check does not depend on the list's order.
        assertEquals(sorted("甲乙"), sorted(names(root, R.id.alarm_list)));
        tab(root, R.id.alarm_filter_1, 2);
        assertEquals("乙", names(root, R.id.alarm_list));
        tab(root, R.id.alarm_filter_1, 1);
        popup(root, 2);
        assertEquals("丙", names(root, R.id.alarm_list));
        assertEquals(View.VISIBLE, root.findViewById(R.id.red_dot_2).getVisibility());
    }

    static String sorted(String s) {
        // Sorts the characters, so that two name strings compare equal whatever the list order.
        char[] c = s.toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    @Test
    public void windowsRunFromTodayToNPlusOneDaysAndBeyondNinetyOne() {
        long noon = TODAY + 12 * 3600000L;
        String[] who = {"甲", "乙", "丙", "丁", "戊", "己", "庚"};
        // 甲 falls one minute before today and must appear in no window; 乙 is at 23:00 today; the
        // rest are at noon 3, 4, 10, 60 and 92 days ahead.
        long[] due = {TODAY - 60000L, TODAY + 23 * 3600000L, noon + 3 * DAY, noon + 4 * DAY, noon + 10 * DAY,
                noon + 60 * DAY, noon + 92 * DAY};
        for (int i = 0; i < who.length; i++) {
            alarm(customer(who[i]), "保单", 3, 1, 0, due[i]);
        }
        // The tab is opened only after the inserts, so its first load already sees all seven
        // alarms.
        View root = alarmTab();
        // The day tabs 0, 1 and 2 widen step by step; tab 2 still takes 丁 at day 4 noon.
        String[] tabs = {"乙", "乙丙", "乙丙丁"};
        for (int i = 0; i < tabs.length; i++) {
            tab(root, R.id.alarm_filter_2, i);
            assertEquals(sorted(tabs[i]), sorted(names(root, R.id.alarm_list)));
        }
        // Popup rows 0 and 1 reach 10 days (戊), rows 2 and 3 reach 60 days (己), and row 4 holds
        // only 庚 at 92 days, so it excludes all nearer reminders.
        String[] more = {"乙丙丁戊", "乙丙丁戊", "乙丙丁戊己", "乙丙丁戊己", "庚"};
        for (int i = 0; i < more.length; i++) {
            popup(root, i);
            assertEquals(sorted(more[i]), sorted(names(root, R.id.alarm_list)));
        }
        tab(root, R.id.alarm_filter_1, 3);   // 分期房: none of these
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_data_iv).getVisibility());
    }

    @Test
    public void aRebuiltAlarmTabKeepsItsThreeDayTabs() {
        alarmTab();
        android.support.v4.app.Fragment alarms = main.getSupportFragmentManager().findFragmentById(R.id.fm_alarm);
        alarms.onDestroyView();                                      // as when it comes back from the back stack
        View again = alarms.onCreateView(main.getLayoutInflater(), null, null);
        TabLayout days = again.findViewById(R.id.alarm_filter_2);
        assertEquals(3, days.getTabCount());
        assertEquals("距5天", days.getTabAt(2).getText());
    }

    /** With the reminder time at 00:00, tomorrow's festivals and reminders fall at its midnight. */
    @Test
    public void tomorrowsMidnightIsNotToday() {
        // get(0) needs the settings row to exist already at the start of the test; the test only
        // changes its time.
        AlarmCommonSet set = db().getAlarmCommonSetDao().loadAll().get(0);
        set.setTime("00:00");
        db().getAlarmCommonSetDao().update(set);
        // Both festivals and the alarm fall exactly at midnight tomorrow, which must count as
        // tomorrow, not today, whether or not the item was noticed.
        festival(customer("甲"), "生日", TODAY + DAY, 0);
        festival(customer("乙"), "生日", TODAY + DAY, 1);
        alarm(customer("丙"), "保单", 3, 1, 0, TODAY + DAY);
        // Each reader is checked separately: the service posts nothing, the notices list is empty
        // and the alarm tab shows its empty image.
        assertEquals(0, runNoticeService().size());
        assertEquals(0, rows(notices()));
        assertEquals(View.VISIBLE, alarmView().findViewById(R.id.empty_data_iv).getVisibility());
    }

    /** Opens the reminder settings from the alarm tab, types months and picks a time, saves. */
    static AlarmSettingActivity saveDefaults(String house, String accFound, int hour, int minute) throws Exception {
        View root = alarmTab();
        click(root.findViewById(R.id.head_left_btn_ly));
        // The settings screen is opened by an intent from the tab's left header button and is
        // built from that intent.
        Intent i = started(main, AlarmSettingActivity.class);
        AlarmSettingActivity set = Robolectric.buildActivity(AlarmSettingActivity.class, i).setup().get();
        ((android.widget.EditText) set.findViewById(R.id.alarm_set_loan_house_et)).setText(house);
        ((android.widget.EditText) set.findViewById(R.id.alarm_set_acc_found_et)).setText(accFound);
        click(set.findViewById(R.id.alarm_set_time_rl));
        // The time row opens a TimePickerDialog; updateTime and its positive button set hour and
        // minute the way a user's pick would.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(TimePickerDialog.BUTTON_POSITIVE));
        click(set.findViewById(R.id.alarm_set_save_btn));
        // Saving first asks for confirmation in a support-library AlertDialog; the settings are
        // stored only after its positive button.
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The save ends asynchronously: this polls up to 100 × 50 ms = 5 s, idling the looper each
        // time, until the activity finishes, and only then reads the toast.
        for (int n = 0; n < 100 && !set.isFinishing(); n++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("数据保存与更新执行完毕", ShadowToast.getTextOfLatestToast());
        return set;
    }

    /** "yyyy-MM-dd HH:mm:ss" of the day of stamp moved by days, at hh:mm. */
    static String moved(long stamp, int days, String hhmm) {
        // Calendar.add on DAY_OF_MONTH moves by calendar days in the default zone, so the
        // wall-clock date stays right across a daylight-saving change.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(stamp);
        c.add(Calendar.DAY_OF_MONTH, days);
        // The first 11 characters of "yyyy-MM-dd HH:mm:ss" are the date and its space, so hhmm
        // "08:05" gives "yyyy-MM-dd 08:05:00".
        return fmt(c.getTimeInMillis()).substring(0, 11) + hhmm + ":00";
    }

    @Test
    public void j32_newDefaultsAreStoredAndMovePendingReminders() throws Exception {
        // Due in 10 days at 09:00; the alarm is still pending (noticed 0), so saving new defaults
        // moves it.
        long due = TODAY + 10 * DAY + 9 * 3600000L;
        Alarm house = alarm(customer("甲"), "分期房", 1, 1, 0, due);
        // Sets the house field from 6 to 8 months and the time to 08:05: two months more is 60
        // days later, at the new time.
        saveDefaults("8", "12", 8, 5);
        AlarmCommonSet set = db().getAlarmCommonSetDao().loadAll().get(0);
        assertEquals("8", set.getLoanHouse());
        assertEquals("08:05", set.getTime());
        // Drops cached entities so that load returns the row the save wrote.
        db().clear();
        Alarm moved = db().getAlarmDao().load(house.getId());
        assertEquals(moved(due, 60, "08:05"), moved.getDateTime());
        assertEquals(8, moved.getAlarmMonth());
    }

    @Test
    public void pendingRemindersShiftByMonthChangeAndNoticedOnesStay() throws Exception {
        long due = TODAY + 300 * DAY + 9 * 3600000L;
        long cid = customer("甲");
        // The fund alarm is stored with 12 months; the new default of 3 is 9 months less, 9 × 30 =
        // 270 days earlier, even though its type is 0.
        Alarm fund = alarm(cid, "公积金提醒", 4, 0, 0, due);      // 12 -> 3 months: 270 days earlier
        Alarm policy = alarm(cid, "保单", 3, 1, 0, due);           // 6 -> 6: same day, new time
        Alarm fired = alarm(cid, "分期房", 1, 1, 1, due);          // already noticed: untouched
        fund.setAlarmMonth(12);
        db().getAlarmDao().update(fund);
        // Only the house and fund fields are typed here, so the policy alarm keeps its 6 months
        // and changes its time alone.
        saveDefaults("6", "3", 21, 0);
        db().clear();
        assertEquals(moved(due, -270, "21:00"), db().getAlarmDao().load(fund.getId()).getDateTime());
        assertEquals(moved(due, 0, "21:00"), db().getAlarmDao().load(policy.getId()).getDateTime());
        // The noticed alarm keeps its original millis, not just its day.
        assertEquals(due, db().getAlarmDao().load(fired.getId()).getDate());
    }

    @Test
    public void anEmptiedMonthFieldSavesAndKeepsThoseRemindersOnTheirDay() throws Exception {
        long due = TODAY + 300 * DAY + 9 * 3600000L;
        long cid = customer("甲");
        Alarm house = alarm(cid, "分期房", 1, 1, 0, due);          // field emptied: same day, new time
        Alarm fund = alarm(cid, "公积金提醒", 4, 0, 0, due);       // 6 -> 3 months: 90 days earlier
        // An empty house field is accepted: the house alarm keeps its day and takes 21:00. The
        // fund default goes from 6 to 3 months, 3 × 30 = 90 days earlier.
        saveDefaults("", "3", 21, 0);
        db().clear();
        assertEquals(moved(due, 0, "21:00"), db().getAlarmDao().load(house.getId()).getDateTime());
        assertEquals(moved(due, -90, "21:00"), db().getAlarmDao().load(fund.getId()).getDateTime());
    }

    /** The notices screen as reached from the alarm tab's bell. */
    static NoticeActivity notices() {
        // Opens the main screen on the alarm tab first, so that main and alarmView are set for the
        // calling test.
        View root = alarmTab();
        click(root.findViewById(R.id.head_right_btn_ly));
        Intent i = started(main, NoticeActivity.class);
        return Robolectric.buildActivity(NoticeActivity.class, i).setup().get();
    }

    static int rows(Activity a) {
        // Counts adapter rows, not child views, so rows that are not laid out are counted too.
        return ((ListView) a.findViewById(R.id.notice_list)).getAdapter().getCount();
    }

    @Test
    public void j33_openingANoticeMarksItReadAndClearingHidesTheTab() {
        long cid = customer("甲");
        // isNoticed 1: posted but unread, so it lights the tab's red dot and lists on the first
        // notices tab; the festival at 2 does not list there.
        Alarm a = alarm(cid, "分期房", 1, 1, 1, TODAY + 9 * 3600000L);
        Relationship r = festival(customer("乙"), "生日", TODAY + 9 * 3600000L, 2);
        NoticeActivity n = notices();
        assertEquals(View.VISIBLE, alarmView().findViewById(R.id.red_dot).getVisibility());
        assertEquals(1, rows(n));
        assertTrue(Screen.texts(n.getWindow().getDecorView()).contains("分期房提醒"));
        ListView lv = n.findViewById(R.id.notice_list);
        // performItemClick is given a real row view from the adapter, as a user's tap on that row
        // would supply one.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        Intent open = started(n, CustomerInfoActivity.class);
        // The customer travels to CustomerInfoActivity as a serializable "Customer" extra.
        assertEquals("甲", ((Customer) open.getSerializableExtra("Customer")).getName());
        db().clear();
        // Opening the notice marked the alarm as read: isNoticed went from 1 to 2.
        assertEquals(2, db().getAlarmDao().load(a.getId()).getIsNoticed());
        ((TabLayout) n.findViewById(R.id.tab)).getTabAt(1).select();
        // Tab 1 lists both read items: the alarm that was just opened and the festival stored at
        // 2.
        assertEquals(2, rows(n));
        click(n.findViewById(R.id.head_btn2));
        // The clear button asks first; action_sure_tv is the confirm view inside that dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.action_sure_tv));
        assertEquals(0, rows(n));
        ((TabLayout) n.findViewById(R.id.tab)).getTabAt(0).select();
        assertEquals(0, rows(n));
        db().clear();
        assertEquals(3, db().getRelationshipDao().load(r.getId()).getIsNoticed());
        // back on the alarm tab, the unread dot is gone
        mainController.pause().resume();
        assertEquals(View.GONE, alarmView().findViewById(R.id.red_dot).getVisibility());
    }

    @Test
    public void aNoticeWithNoCustomerShowsNoEarlierCustomerOnItsRow() {
        NoticeBean jia = new NoticeBean("分期房提醒", 0);
        jia.getAlarmInfo().setCustomer(db().getCustomerDao().load(customer("甲")));
        NoticeSwipeAdapter adapter = new NoticeSwipeAdapter(RuntimeEnvironment.getApplication());
        adapter.setmItemModels(java.util.Arrays.asList(jia, new NoticeBean("其他", 2)));
        ListView lv = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(1, adapter.getView(0, null, lv), lv);
        assertEquals("", Screen.text(row, R.id.tv_name));
        assertFalse(row.findViewById(R.id.dial_ly).hasOnClickListeners());
    }

    /**
     * Static so the list outlives any instance; it is filled only while the test instance is
     * registered on the default EventBus.
     */
    static final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(Constants.DATA_STATE state) {
        events.add(state);
    }

    /**
     * Cancels all notifications first, so that the returned list holds only what this run of the
     * service posted.
     */
    static List<Notification> runNoticeService() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        // create() and startCommand(flags 0, startId 1) run the service once, synchronously, on
        // the test thread.
        Robolectric.buildService(NoticeService.class).create().startCommand(0, 1);
        return shadowOf(nm).getAllNotifications();
    }

    @Test
    public void j55_noticeServicePostsDueRemindersAndTodaysFestivalsOnce() {
        // started by the app and, after a reboot, by AlarmReceiver
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The application start queued a start of NoticeService; the boot broadcast must queue
        // another.
        assertEquals(NoticeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertEquals(NoticeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AlarmCommonSet set = db().getAlarmCommonSetDao().loadAll().get(0);
        // With the reminder time at 00:00, everything due today is already due when the service
        // runs.
        set.setTime("00:00");
        db().getAlarmCommonSetDao().update(set);
        long nine = TODAY + 9 * 3600000L;
        long jia = customer("甲"), yi = customer("乙"), bing = customer("丙");
        alarm(jia, "分期房", 1, 1, 0, nine);
        alarm(jia, "保单", 3, 1, 0, nine);
        Alarm overdue = alarm(yi, "用款时间提醒", 5, 1, 0, nine - 3 * DAY);
        Alarm off = alarm(bing, "分期车", 2, 0, 0, nine);
        Alarm later = alarm(bing, "保单", 3, 1, 0, nine + 2 * DAY);
        festival(jia, "中秋节", nine, 0);
        festival(yi, "中秋节", nine, 0);
        Relationship birthday = festival(bing, "生日", nine, 0);
        // Six more customers, each with a policy due at 9:00 today.
        for (int k = 0; k < 6; k++) {                                // one pass, many due: one notification each
            alarm(customer("客" + k), "保单", 3, 1, 0, nine);
        }
        EventBus.getDefault().register(this);
        events.clear();
        List<Notification> posted = runNoticeService();
        EventBus.getDefault().unregister(this);
        StringBuilder all = new StringBuilder();
        for (Notification n : posted) {
            all.append(shadowOf(n).getContentTitle()).append(':').append(shadowOf(n).getContentText()).append('\n');
        }
        // The message argument lists every title:text pair, so a wrong count shows exactly what
        // was posted.
        assertEquals(all.toString(), 10, posted.size());
        assertTrue(all.toString().contains("乙:用款时间已到请及时联系"));
        assertTrue(all.toString().contains("中秋节到了请及时给以下客户发祝福短信"));
        // The service schedules its own next run through AlarmManager, with a PendingIntent aimed
        // back at NoticeService.
        PendingIntent again = shadowOf(app.getSystemService(android.app.AlarmManager.class)).peekNextScheduledAlarm().operation;
        assertEquals(NoticeService.class.getName(), shadowOf(again).getSavedIntent().getComponent().getClassName());
        // Events are recorded only between register and unregister, which wrap the single service
        // run.
        assertTrue(events.contains(Constants.DATA_STATE.ALARM_DATA_CHANGE));
        assertTrue(events.contains(Constants.DATA_STATE.RELATION_SHIP_DATA_CHANGE));
        db().clear();
        // The overdue alarm and the birthday are marked 1; the switched-off alarm and the one due
        // in two days stay 0.
        assertEquals(1, db().getAlarmDao().load(overdue.getId()).getIsNoticed());
        assertEquals(0, db().getAlarmDao().load(off.getId()).getIsNoticed());
        assertEquals(0, db().getAlarmDao().load(later.getId()).getIsNoticed());
        assertEquals(1, db().getRelationshipDao().load(birthday.getId()).getIsNoticed());
        // a festival shared by several customers opens the main screen on that festival's tab (J37)
        Intent open = null;
        // Keeps the content intent of the last notification whose title starts with the festival
        // name.
        for (Notification n : posted) {
            if (String.valueOf(shadowOf(n).getContentTitle()).startsWith("中秋节")) {
                open = shadowOf(n.contentIntent).getSavedIntent();
            }
        }
        // The main screen built from that intent must show the touch fragment with that festival's
        // tab selected.
        MainActivity m = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        View touch = m.getSupportFragmentManager().findFragmentById(R.id.fm_touch).getView();
        TabLayout festivals = touch.findViewById(R.id.relationship_filter_1);
        assertEquals("中秋节", festivals.getTabAt(festivals.getSelectedTabPosition()).getText());
        assertTrue(m.getSupportFragmentManager().findFragmentById(R.id.fm_touch).isVisible());
        // the next run finds nothing new: each reminder is noticed only once
        assertEquals(0, runNoticeService().size());
    }

    @Test
    public void aLaterRunLeavesShownNotificationsOnTheirCustomer() {
        AlarmCommonSet set = db().getAlarmCommonSetDao().loadAll().get(0);
        set.setTime("00:00");
        db().getAlarmCommonSetDao().update(set);
        long jia = customer("甲");
        alarm(jia, "分期房", 1, 1, 0, TODAY + 9 * 3600000L);
        Notification shown = runNoticeService().get(0);
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);            // the service's next run
        alarm(customer("乙"), "保单", 3, 1, 0, TODAY + 9 * 3600000L);
        assertEquals(1, runNoticeService().size());
        // The first notification's PendingIntent must still carry 甲's id after the second run;
        // String.valueOf compares the extra whatever its boxed type.
        assertEquals(String.valueOf(jia), String.valueOf(shadowOf(shown.contentIntent).getSavedIntent().getExtras().get("CustomerId")));
    }
}
