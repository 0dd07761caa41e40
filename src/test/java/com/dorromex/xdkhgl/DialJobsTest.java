/*
 * Drives the dial tab, its import dialog, the auto-dialler screen and the phone-state service
 * under Robolectric, checking shown text, toasts, started intents and rows in the number tables.
 * Tests seed the temporary-number table with store and the free-call table with freeCalls, then
 * build MainActivity or DialActivity. waitFor polls a condition while idling the main looper,
 * because imports and countdowns finish later or on other threads. Call state reaches the dialler
 * either through the shadow TelephonyManager, which the service turns into PHONE_STATE bus events,
 * or by posting those events directly. The bus singleton is reset after each test.
 */
package com.dorromex.xdkhgl;

import static com.dorromex.xdkhgl.Screen.click;
import static com.dorromex.xdkhgl.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorromex.greendao.gen.PhoneNumTempDao;
import com.dorromex.stubpicker.FilePickerActivity;
import com.dorromex.stubserver.StubServer;
import com.dorromex.xdkhgl.entity.PhoneNumFree;
import com.dorromex.xdkhgl.entity.PhoneNumTemp;
import com.dorromex.xdkhgl.ui.customer.CustomerAddActivity;
import com.dorromex.xdkhgl.ui.dial.DialActivity;
import com.dorromex.xdkhgl.ui.dial.DialFragment;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.ui.more.WebViewCommonActivity;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.PreferencesUtils;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.service.PhoneStateService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Dial tab jobs J38-J42, J56 and the auto-dialler quota (G4), as a new user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class DialJobsTest {
    /**
     * Robolectric's application for the running test; permissions are granted on its shadow and
     * system services are taken from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Screens of earlier tests stay subscribed to the default bus: each test gets a fresh one. A new
     * install: Constants.CHECK_FILE_PATH is fixed when the class loads, in the first test's folder,
     * so a later test may find an earlier test's marker there.
     */
    @Before
    public void newInstall() throws Exception {
        Screen.freshState();
        // FIRST_INSTALL true grants the free calls; the quota test sets it false to show that
        // without it none are allowed.
        PreferencesUtils.putBoolean(app, "FIRST_INSTALL", true);
    }

    @After
    public void freshEventBus() {
        // Clearing EventBus's private defaultInstance makes the next getDefault build a new bus,
        // so activities left registered by this test hear nothing in the next one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    /**
     * Fails with "timed out" once ms has passed. The looper is idled before the first check so
     * pending main-thread work has run, and then again after each 20 ms sleep.
     */
    private static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        ShadowLooper.idleMainLooper();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The last started screen or call whose action or class name is the given one, or null. */
    private static Intent started(Activity a, String what) {
        Intent got = null;
        // Every queued intent is consumed, matching or not, so a later call sees only activities
        // started after this one. Of the matches, the first in the queue is the one kept.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            // An implicit intent matches by action, such as ACTION_CALL, and an explicit one by
            // its target's full class name. Because && binds tighter than ||, the null check
            // guards only the class-name test.
            if (got == null && (what.equals(i.getAction()) || i.getComponent() != null && what.equals(i.getComponent().getClassName()))) {
                got = i;
            }
        }
        return got;
    }

    private static Intent waitStarted(Activity a, String what, long ms) throws InterruptedException {
        Intent[] got = new Intent[1];
        // The lambda may only write to an effectively final holder, hence the one-element array.
        // started drains the queue on every poll, so a match is captured in the same pass that
        // consumes it.
        waitFor(() -> (got[0] = started(a, what)) != null, ms);
        return got[0];
    }

    private MainActivity main() {
        // setup takes the activity through create, start and resume; idling then runs work it
        // posted.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the purchase nag
        return main;
    }

    private DialFragment dial(MainActivity main) {
        // The dial tab is found by its container id in the main screen's fragment manager.
        return (DialFragment) main.getSupportFragmentManager().findFragmentById(R.id.fm_dial);
    }

    private void store(String... phones) {
        for (String p : phones) {
            PhoneNumTemp t = new PhoneNumTemp();
            t.setPhone(p);
            // Each row gets today's date stamp, as a freshly imported number would.
            t.setDate(DateHelper.nowToYmdStamp());
            dao().insert(t);
        }
    }

    private PhoneNumTempDao dao() {
        return XdkhglApplication.getInstance().getDaoSession().getPhoneNumTempDao();
    }

    private void freeCalls(int today, int earlier) {
        for (int i = 0; i < today + earlier; i++) {
            PhoneNumFree f = new PhoneNumFree();
            f.setPhone("13800000000");
            f.setTag(1);
            // The first today rows get today's stamp and the rest get 1L, which is never today.
            // For example, freeCalls(0, 270) adds 270 rows that count toward the total but not
            // toward today.
            f.setDate(i < today ? DateHelper.nowToYmdStamp() : 1L);
            XdkhglApplication.getInstance().getDaoSession().getPhoneNumFreeDao().insert(f);
        }
    }

    private DialActivity dialler(Intent intent) {
        // CALL_PHONE is granted before building, so the activity starts with the permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Tests here pass null, and the dialler then works from the stored temporary numbers,
        // starting with the first one stored.
        DialActivity d = Robolectric.buildActivity(DialActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return d;
    }

    private static void assertCall(String phone, Intent call) {
        // A direct call is expected as ACTION_CALL with a tel: URI holding the bare number.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    @Test
    public void j38DialTypedNumber() {
        MainActivity main = main();
        EditText input = main.findViewById(R.id.dial_input_et);
        // With the input empty, the dial button only shows a toast that there is nothing to
        // handle, and no call starts.
        click(main, R.id.dial_imd_btn);
        assertEquals("内容为空无法处理", ShadowToast.getTextOfLatestToast());
        assertNull(started(main, Intent.ACTION_CALL));
        input.setText("13812345678");
        click(main, R.id.dial_imd_btn);
        assertCall("13812345678", started(main, Intent.ACTION_CALL));
    }

    @Test
    public void j39ClearStoredList() throws Exception {
        store("13812345678", "15900001111");
        MainActivity main = main();
        EditText input = main.findViewById(R.id.dial_input_et);
        // The stored numbers load into the input later, and the field is disabled once they are
        // shown, so waiting for it to turn disabled waits for the load.
        waitFor(() -> !input.isEnabled(), 3000);
        // Each number sits on its own line with a trailing newline, and the count label reads 2.
        assertEquals("13812345678\n15900001111\n", input.getText().toString());
        assertEquals("共2个号码", text(main, R.id.num_sum_tv));
        click(main, R.id.right_btn_ly);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming deletes every temporary row and unlocks the input: it is enabled, emptied,
        // and the lock tip is hidden.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, dao().count());
        assertTrue(input.isEnabled());
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.lock_tips_ly).getVisibility());
    }

    @Test
    public void j42HelpPage() throws Exception {
        MainActivity main = main();
        click(main, R.id.head_right_btn_ly);
        // The help button starts the common web page activity by class, and that same intent
        // builds the page under test.
        Intent intent = started(main, WebViewCommonActivity.class.getName());
        WebViewCommonActivity page = Robolectric.buildActivity(WebViewCommonActivity.class, intent).setup().get();
        assertEquals("用户帮助", text(page, R.id.head_text));
        String url = shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl();
        assertEquals("http://api.example/Api/Index/help", url);
        StubServer.useAsProxy(StubServer.start(0));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            // The \A delimiter makes Scanner return the whole body as one token, which must
            // contain the page title.
            assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("用户帮助"));
        } finally {
            // Stopped in finally, so the server does not outlive a failed assertion.
            StubServer.stop();
        }
    }

    /** Picks the named files through the source button (QQ or WeChat) of the open import dialog. */
    private Intent pick(MainActivity main, int source, String... files) {
        // source is the id of a button inside the latest dialog, so the import dialog must already
        // be open.
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        // The picker is started for a result, and its intent is replayed here to build the picker
        // activity itself.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, open).setup().get();
        ViewGroup content = picker.findViewById(android.R.id.content);
        // The file list is reached by position: the first child of content, then that view's first
        // child.
        ViewGroup list = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // Boxes whose label is one of the given names are ticked; all others stay unchecked.
            if (v instanceof CheckBox && List.of(files).contains(((CheckBox) v).getText().toString())) {
                v.performClick();
            }
        }
        // The list's last child is the confirm control.
        list.getChildAt(list.getChildCount() - 1).performClick();
        // Hands the picker's result back to the main screen as the answer to the original request.
        shadowOf(main).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return open;
    }

    private void receivedFile(String folder, String name, String text) throws Exception {
        // Writes UTF-8 text to folder/name under external storage, creating missing parent folders
        // first.
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private void grantStorage(MainActivity main, int result) {
        // Reuses the last permission request's code, so the result reaches the handler that asked.
        int code = shadowOf(main).getLastRequestedPermission().requestCode;
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The shadow permission is granted only on success, so later permission checks agree
            // with the result passed in.
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        main.onRequestPermissionsResult(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j40j41ImportFromQqAndDialThemAll() throws Exception {
        // The first line has no number, and the second holds a landline, so three mobile numbers
        // should be found.
        receivedFile("tencent/QQfile_recv", "客户.txt", "客户名单\n张三 13812345678 北京\n李四:0755-12345678\n王五15900001111,赵六 18612345678。\n");
        MainActivity main = main();
        click(main, R.id.left_btn_ly);
        grantStorage(main, PackageManager.PERMISSION_GRANTED);
        Intent open = pick(main, R.id.select_from_qq_ly, "客户.txt");
        // The chosen source opens the picker at its received-files folder, passed in the path
        // extra.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv").getPath(), open.getStringExtra("path"));
        // The import runs off the main thread, so the dialler start is awaited with a long
        // timeout.
        Intent next = waitStarted(main, DialActivity.class.getName(), 10000);
        assertEquals("共检测到3个号码", ShadowToast.getTextOfLatestToast());

        DialActivity d = dialler(next);
        // Building the service from the dialler's service intent lets shadow call states reach the
        // dialler as bus events.
        Robolectric.buildService(PhoneStateService.class, shadowOf(app).getNextStartedService()).create();
        assertEquals("共3个号码,剩余3个", text(d, R.id.dial_phone_num_result_tv));
        // Before the first automatic call, a countdown runs and shows 3s.
        waitFor(() -> text(d, R.id.dial_timer_tv).equals("3s"), 3000);
        int left = 3;
        ((CheckBox) d.findViewById(R.id.handsfree_chb)).setChecked(true);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        for (String phone : new String[]{"13812345678", "15900001111", "18612345678"}) {
            assertCall(phone, waitStarted(d, Intent.ACTION_CALL, 10000));
            assertEquals("正在拨号...", text(d, R.id.dial_phone_state_tv));
            // OFFHOOK and then IDLE act as an answered call that ends. Waiting on isCircle between
            // them ensures the dialler handled the off-hook state first.
            shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
            waitFor(() -> ReflectionHelpers.getField(d, "isCircle"), 2000);
            shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
            // For example, after the first call the label becomes 共3个号码,剩余2个.
            String shown = "共3个号码,剩余" + --left + "个";
            waitFor(() -> text(d, R.id.dial_phone_num_result_tv).equals(shown), 2000);
        }
        assertTrue(audio.isSpeakerphoneOn());
        waitFor(() -> text(d, R.id.dial_phone_state_tv).equals("拨号完毕"), 6000);
        assertEquals("所有号码已经拨打完毕", ShadowToast.getTextOfLatestToast());
        // Each call added one free-call row, and every temporary row ends with tag 1.
        assertEquals(3, XdkhglApplication.getInstance().getDaoSession().getPhoneNumFreeDao().count());
        assertEquals(3, dao().queryBuilder().where(PhoneNumTempDao.Properties.Tag.eq(1)).count());

        // The number-list button closes the dialler; the main input then holds the three imported
        // numbers and stays locked.
        click(d, R.id.dial_num_list_ly);
        assertTrue(d.isFinishing());
        EditText input = main.findViewById(R.id.dial_input_et);
        assertEquals("13812345678\n15900001111\n18612345678\n", input.getText().toString());
        assertFalse(input.isEnabled());
    }

    @Test
    public void j40ImportTwoFilesAtOnce() throws Exception {
        receivedFile("tencent/QQfile_recv", "a.txt", "张三 13812345678");
        receivedFile("tencent/QQfile_recv", "b.txt", "李四 15900001111");
        MainActivity main = main();
        // Granting up front means the import click asks no permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.left_btn_ly);
        pick(main, R.id.select_from_qq_ly, "a.txt", "b.txt");
        waitStarted(main, DialActivity.class.getName(), 10000);
        assertEquals("共检测到2个号码", ShadowToast.getTextOfLatestToast());
        // The input receives each file's whole text, joined by one newline, not just the numbers.
        assertEquals("张三 13812345678\n李四 15900001111", text(main, R.id.dial_input_et));
        assertEquals(2, dao().count());
        // Half a second later no second dialler start appears, so two files lead to one launch.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertNull(started(main, DialActivity.class.getName()));
    }

    @Test
    public void j40ImportErrors() throws Exception {
        // Neither the landline nor the 11-digit run starting 12 is a mobile number, as the
        // number-scan test shows, so nothing is found.
        receivedFile("tencent/MicroMsg/Download", "note.txt", "会议纪要 电话0755-12345678 编号12345678901");
        MainActivity main = main();
        click(main, R.id.left_btn_ly);
        // A denied permission shows a toast asking to enable storage access, and no picker opens.
        grantStorage(main, PackageManager.PERMISSION_DENIED);
        assertEquals("请开启应用读取存储权限", ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.left_btn_ly);
        Intent open = pick(main, R.id.select_from_wx_ly, "note.txt");
        assertEquals(new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/Download").getPath(), open.getStringExtra("path"));
        // Awaited, because the scan finishes off the main thread.
        waitFor(() -> "未检测到有效号码".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertNull(started(main, DialActivity.class.getName()));
        assertEquals(0, dao().count());
    }
    /** Ends the current call as the dialler hears it: PHONE_ON, then PHONE_NONE. */
    private static void endCall(DialActivity d) throws InterruptedException {
        EventBus.getDefault().post(Constants.PHONE_STATE.PHONE_ON);
        // Waiting on isCircle between the two posts keeps them apart, so the dialler handles the
        // end of an answered call, and isCircle then falls back to false.
        waitFor(() -> ReflectionHelpers.getField(d, "isCircle"), 2000);
        EventBus.getDefault().post(Constants.PHONE_STATE.PHONE_NONE);
        waitFor(() -> !(Boolean) ReflectionHelpers.getField(d, "isCircle"), 2000);
    }

    @Test
    public void j41StartPauseDeleteAndAddAsCustomer() throws Exception {
        store("13812345678", "15900001111");
        DialActivity d = dialler(null);
        CheckBox start = d.findViewById(R.id.start_chb);
        // Tapping start calls the first stored number at once, with no countdown, and the label
        // turns to pause.
        start.performClick();
        assertCall("13812345678", started(d, Intent.ACTION_CALL));
        assertEquals("暂停", text(d, R.id.start_tv));
        endCall(d);
        waitFor(() -> text(d, R.id.dial_phone_num_result_tv).equals("共2个号码,剩余1个"), 2000);
        start.performClick(); // pause: the countdown to the next number stops
        assertEquals("开始", text(d, R.id.start_tv));
        // Waiting past when the countdown would have fired shows no timer text and starts no call.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals("", text(d, R.id.dial_timer_tv));
        assertNull(started(d, Intent.ACTION_CALL));

        // Adding as a customer passes the current number as Phone and FromType 2.
        click(d, R.id.dial_num_add_ly);
        Intent add = started(d, CustomerAddActivity.class.getName());
        assertEquals("13812345678", add.getStringExtra("Phone"));
        assertEquals(2, add.getIntExtra("FromType", 0));

        // Confirming delete sets the row's tag to 2 rather than removing it, and both totals drop
        // to one.
        click(d, R.id.dial_num_del_ly);
        ShadowDialog.getLatestDialog().findViewById(R.id.action_sure_tv).performClick();
        assertEquals(2, dao().queryBuilder().where(PhoneNumTempDao.Properties.Phone.eq("13812345678")).unique().getTag());
        assertEquals("共1个号码,剩余1个", text(d, R.id.dial_phone_num_result_tv));
        // Starting again calls the one number left.
        start.performClick();
        assertCall("15900001111", started(d, Intent.ACTION_CALL));
    }

    /** A call that ends behind the delete dialog, or on a closing or destroyed screen, dials nothing more. */
    @Test
    public void j41NoCountdownBehindDialogOrClosingScreen() throws Exception {
        store("13812345678", "15900001111", "18612345678");
        // In round 0 the delete dialog is open when the call ends, and in round 1 the back button
        // has been pressed. Each round checks that no countdown follows.
        for (int closing = 0; closing < 2; closing++) {
            DialActivity d = dialler(null);
            d.findViewById(R.id.start_chb).performClick();
            assertCall(closing == 0 ? "13812345678" : "15900001111", started(d, Intent.ACTION_CALL));
            EventBus.getDefault().post(Constants.PHONE_STATE.PHONE_ON);
            waitFor(() -> ReflectionHelpers.getField(d, "isCircle"), 2000);
            click(d, closing == 0 ? R.id.dial_num_del_ly : R.id.dial_back_ly);
            EventBus.getDefault().post(Constants.PHONE_STATE.PHONE_NONE);
            waitFor(() -> !(Boolean) ReflectionHelpers.getField(d, "isCircle"), 2000);
            Thread.sleep(1500);
            ShadowLooper.idleMainLooper();
            assertEquals("", text(d, R.id.dial_timer_tv));
            // Unregistering this round's dialler keeps it from hearing the next round's events.
            EventBus.getDefault().unregister(d);
        }

        ActivityController<DialActivity> rotated = Robolectric.buildActivity(DialActivity.class).setup();
        // The destroy comes while the 3s countdown is running, and the wait then goes past its
        // end.
        waitFor(() -> text(rotated.get(), R.id.dial_timer_tv).equals("3s"), 3000);
        rotated.destroy(); // as on rotation: destroyed, not finished
        Thread.sleep(4500);
        ShadowLooper.idleMainLooper();
        assertNull(started(rotated.get(), Intent.ACTION_CALL));
    }

    /**
     * Records each PHONE_STATE event in order; it is public static so EventBus can call its
     * subscriber method.
     */
    public static class CallStates {
        final List<Constants.PHONE_STATE> seen = new ArrayList<>();

        @Subscribe
        public void on(Constants.PHONE_STATE state) {
            seen.add(state);
        }
    }

    @Test
    public void j56PhoneStateServiceFollowsCallsAndTurnsSpeakerOn() throws Exception {
        ServiceController<PhoneStateService> controller = Robolectric.buildService(PhoneStateService.class).create();
        PhoneStateService service = controller.get();
        CallStates states = new CallStates();
        EventBus.getDefault().register(states);
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // RINGING and then OFFHOOK should post PHONE_RING and then PHONE_ON.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertFalse(audio.isSpeakerphoneOn()); // hands-free not asked for
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        // SPEAKER_ON reaches the service through the bus, so isOpen is awaited before the next
        // off-hook state.
        EventBus.getDefault().post(Constants.SPEAKER_STATE.SPEAKER_ON);
        waitFor(() -> ReflectionHelpers.getField(service, "isOpen"), 2000);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(audio.isSpeakerphoneOn());
        // During a hands-free call, the voice-call volume is raised to its maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), audio.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
        controller.destroy();
        // After destroy, this IDLE posts nothing, so the list ends with the second PHONE_ON.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        EventBus.getDefault().unregister(states);
        assertEquals(List.of(Constants.PHONE_STATE.PHONE_RING, Constants.PHONE_STATE.PHONE_ON,
                Constants.PHONE_STATE.PHONE_NONE, Constants.PHONE_STATE.PHONE_ON), states.seen);
    }

    @Test
    public void g4FreeQuotaOf30ADayAnd300InAll() throws Exception {
        store("13812345678", "15900001111", "18612345678");
        // 29 free calls today, one below the daily limit of 30.
        freeCalls(29, 0);
        DialActivity d = dialler(null); // 29 today: one call left
        ((CheckBox) d.findViewById(R.id.start_chb)).performClick();
        assertCall("13812345678", started(d, Intent.ACTION_CALL));
        endCall(d);
        // After that one call, the next is refused with the daily-limit toast and start is
        // unchecked.
        waitFor(() -> "今日能拨打的号码已超限,请购买本软件解除限制".equals(ShadowToast.getTextOfLatestToast()), 6000);
        assertFalse(((CheckBox) d.findViewById(R.id.start_chb)).isChecked());
        assertNull(started(d, Intent.ACTION_CALL));

        ShadowToast.reset();
        d = dialler(null); // the call above made it 30 today
        assertEquals("今日能拨打的号码已超限,请购买本软件解除限制", ShadowToast.getTextOfLatestToast());
        ((CheckBox) d.findViewById(R.id.start_chb)).performClick();
        assertNull(started(d, Intent.ACTION_CALL));

        // The 270 earlier rows bring the total to 300, the overall limit, which has its own toast.
        freeCalls(0, 270); // 300 in all
        d = dialler(null);
        assertEquals("能够拨打的号码已超限,请购买本软件后继续使用", ShadowToast.getTextOfLatestToast());
        ((CheckBox) d.findViewById(R.id.start_chb)).performClick();
        assertNull(started(d, Intent.ACTION_CALL));

        LoginBean buyer = new LoginBean();
        // buy_app "1" marks a purchase. The call that follows adds no free-call row, so the count
        // stays 300.
        buyer.setBuy_app("1");
        XdkhglApplication.getInstance().setUserinfo(buyer);
        d = dialler(null); // a buyer is not counted
        ((CheckBox) d.findViewById(R.id.start_chb)).performClick();
        // The first stored number was already called, so the next one is dialled.
        assertCall("15900001111", started(d, Intent.ACTION_CALL));
        assertEquals(300, XdkhglApplication.getInstance().getDaoSession().getPhoneNumFreeDao().count());

        XdkhglApplication.getInstance().setUserinfo(null);
        XdkhglApplication.getInstance().getDaoSession().getPhoneNumFreeDao().deleteAll();
        // With the free-call rows gone but FIRST_INSTALL false, the overall-limit toast shows at
        // once.
        PreferencesUtils.putBoolean(app, "FIRST_INSTALL", false); // a reinstall: no free calls
        ShadowToast.reset();
        d = dialler(null);
        assertEquals("能够拨打的号码已超限,请购买本软件后继续使用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void numberScanFindsMobileNumbersOnly() {
        DialFragment dial = dial(main());
        for (String mobile : new String[]{"13012345678", "13912345678", "14512345678", "14712345678", "15012345678",
                "15312345678", "15512345678", "15912345678", "16612345678", "17012345678", "17112345678",
                "17312345678", "17512345678", "17812345678", "18012345678", "18912345678", "19812345678", "19912345678"}) {
            // Each listed 11-digit number comes back alone, as a one-element list.
            assertEquals(mobile, List.of(mobile), dial.checkCellphoneNum(mobile));
        }
        for (String other : new String[]{"14612345678", "15412345678", "16012345678", "17212345678", "17412345678",
                "17912345678", "19112345678", "12012345678", "1381234567", "0755-12345678", "010-12345678-123", ""}) {
            // Other prefixes, 10-digit runs and landlines yield an empty list, as does null.
            assertTrue(other, dial.checkCellphoneNum(other).isEmpty());
        }
        assertTrue(dial.checkCellphoneNum(null).isEmpty());
        // Matches keep their order and duplicates are kept. The number after +86 is found, and so
        // are the first eleven digits of the twelve-digit run. Of the two forms of the 159 number,
        // only one gives an entry.
        assertEquals(List.of("13812345678", "15900001111", "13812345678"),
                dial.checkCellphoneNum("tel:+8613812345678,手机159-0000-1111 15900001111;138123456789"));
    }
}

