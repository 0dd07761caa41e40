/*
 * Drives the account screens end to end under Robolectric against a StubServer installed as proxy.
 * Each step is checked by the toast it shows, the activity it starts, or what lands in
 * preferences, in the database file or in the server's folder. The helpers carry the shared rules.
 * click clears the last toast, and await idles the main looper while it polls. logIn waits for the
 * restart into SplashActivity and then drops the application's cached session and user by
 * reflection, as a new process would start. Signed-in steps always follow register and then logIn.
 */
package com.dorromex.xdkhgl;

import static com.dorromex.xdkhgl.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorromex.stubserver.StubServer;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.ui.mine.login.LoginActivity;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.ui.mine.login.findpsw.FindPswActivity;
import com.dorromex.xdkhgl.ui.mine.login.SplashActivity;
import com.dorromex.xdkhgl.ui.mine.login.register.RegisterActivity;
import com.dorromex.xdkhgl.ui.more.AboutUsActivity;
import com.dorromex.xdkhgl.ui.more.BackupAndRestoreActivity;
import com.dorromex.xdkhgl.ui.more.FeedBackActivity;
import com.dorromex.xdkhgl.ui.more.WebViewCommonActivity;
import com.dorromex.xdkhgl.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Jobs that talk to the maker's servers (the stand-in StubServer): sign-in, account, backup, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Screen.freshState runs before the server starts, so each test begins with reset app state
     * and its own server; stopServer undoes the server after each test.
     */
    @Before
    public void startServer() throws Exception {
        Screen.freshState();
        StubServer.useAsProxy(StubServer.start(0));
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    private static XdkhglApplication app() {
        return XdkhglApplication.getInstance();
    }

    /** Idles the main looper until cond holds (up to 5 s). */
    private static void await(BooleanSupplier cond) throws InterruptedException {
        // Up to 250 rounds of idle-then-sleep 20 ms give about 5 s. Idling in each round lets
        // callbacks that other threads posted to the main thread, such as toasts, actually run.
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last idle and check after the loop, so a condition that turned true during the final
        // sleep still passes; otherwise the test fails with "timed out".
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", cond.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Only the newest toast is compared, so a wanted toast that a later one replaces before
        // polling sees it makes the wait time out.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static void click(View v) {
        // Clearing toasts first keeps awaitToast from matching a toast left from an earlier step.
        // For example, registerWithSmsCode expects the same phone-missing toast twice in a row,
        // and only this reset makes the second wait depend on the second click.
        ShadowToast.reset();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What a fresh process has after the app's restart: no cached session or user. */
    private static void freshProcess() throws Exception {
        // Closing the database before dropping the reference leaves no open connection behind.
        // Afterwards the tests call getDaoSession again and check which folder its file is in, so
        // a login or logout is judged by the database the next session opens.
        app().getDaoSession().getDatabase().close();
        for (String f : new String[]{"daoSession", "userinfo"}) {
            // getDeclaredField throws NoSuchFieldException if either private field is renamed,
            // which fails every test that logs in or out.
            java.lang.reflect.Field field = XdkhglApplication.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(app(), null);
        }
    }

    /** Registers through RegisterActivity with the SMS code the stand-in sent. */
    private static void register(String phone, String psw) throws Exception {
        // Reads the code StubServer recorded for the phone only after the sent toast appears. The
        // agreement box is ticked directly because this helper skips the screen's prompts.
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.register_phone_num, phone);
        click(reg, R.id.register_send_check_code);
        awaitToast("验证码已发送");
        type(reg, R.id.register_check_code, StubServer.lastCode(phone));
        type(reg, R.id.register_psw, psw);
        ((CheckBox) reg.findViewById(R.id.register_is_agree)).setChecked(true);
        click(reg, R.id.register_btn);
        awaitToast("注册成功");
        // A finishing RegisterActivity is the sign that registration succeeded and the screen
        // closed itself.
        assertTrue(reg.isFinishing());
    }

    /** Logs in through LoginActivity, waits for the app's restart and goes on as the new process. */
    private static void logIn(String phone, String psw) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_num, phone);
        type(login, R.id.login_psw, psw);
        click(login, R.id.login_btn);
        // After the tap the app restarts into SplashActivity; freshProcess then drops the cached
        // session so later steps see the database and user a new process would load.
        awaitStart(SplashActivity.class);
        freshProcess();
    }

    /**
     * Static because the lambda in awaitStart cannot assign a local. It is reset on each call, so
     * a match from an earlier wait is never returned.
     */
    private static Intent found;

    /** Waits until cls is started and returns its intent. */
    private static Intent awaitStart(Class<?> cls) throws InterruptedException {
        found = null;
        await(() -> {
            Intent i;
            // Drains started intents in order, drops those for other activities, and stops at the
            // first match. Intents dropped here are gone for any later awaitStart, and any started
            // after the match stay queued.
            while (found == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
            }
            return found != null;
        });
        return found;
    }

    /**
     * Inserts through the current DaoSession, so before login the row lands in the DEFAULT
     * database and after login in the user's.
     */
    private static void addCustomer(String name) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone("13800138000");
        app().getDaoSession().getCustomerDao().insert(c);
    }

    private static String dbPath() {
        // The raw database is the platform SQLiteDatabase, whose file path shows which folder's
        // customers.db is open: DEFAULT or the signed-in user's id.
        return ((android.database.sqlite.SQLiteDatabase) app().getDaoSession().getDatabase().getRawDatabase()).getPath();
    }

    /** J43: empty phone, wrong password, then a login that moves the DEFAULT data to the user's folder and keeps no password. */
    @Test
    public void logIn() throws Exception {
        // The customer goes in before any login, into the DEFAULT database, so the end of the test
        // can show that it moved with the login.
        addCustomer("张三");
        assertTrue(dbPath().endsWith("/DEFAULT/customers.db"));
        register("13900000001", "secret1");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tapping login with nothing typed must ask for the phone first; the wrong password must
        // then leave no user stored.
        click(login, R.id.login_btn);
        awaitToast("请输入手机号");
        type(login, R.id.login_phone_num, "13900000001");
        type(login, R.id.login_psw, "wrong");
        click(login, R.id.login_btn);
        awaitToast("密码错误");
        assertNull(app().getUserinfo());

        type(login, R.id.login_psw, "secret1");
        click(login, R.id.login_btn);
        awaitStart(SplashActivity.class);
        // The login ends by killing the process and starting SplashActivity. The token is saved
        // but the password preference is empty, and a new login screen refills only the phone.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNotNull(PreferencesUtils.getString(login, "token"));
        assertEquals("", PreferencesUtils.getString(login, "psw"));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13900000001", Screen.text(again, R.id.login_phone_num));
        assertEquals("", Screen.text(again, R.id.login_psw));
        // The id is read before freshProcess clears the cached user, because it names the folder
        // the next database should be in.
        String id = app().getUserinfo().getId();

        freshProcess();
        assertTrue(dbPath(), dbPath().endsWith("/" + id + "/customers.db"));
        // queryBuilder().unique() also shows that the user's database holds exactly one customer,
        // the one added under DEFAULT.
        assertEquals("张三", app().getDaoSession().getCustomerDao().queryBuilder().unique().getName());
    }

    /** J44: the checks before the server is asked, the code countdown, the agreement link, then a registration. */
    @Test
    public void registerWithSmsCode() throws Exception {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The register button and the code button both reject an empty phone before anything is
        // sent.
        click(reg, R.id.register_btn);
        awaitToast("请输入手机号");
        click(reg, R.id.register_send_check_code);
        awaitToast("请输入手机号");
        type(reg, R.id.register_phone_num, "13900000002");
        click(reg, R.id.register_send_check_code);
        awaitToast("验证码已发送");
        // While the countdown runs, the code button shows the TimeUtils.getDaoJiShi label, which
        // contains 秒; a second tap in that window is refused.
        assertTrue(((TextView) reg.findViewById(R.id.register_send_check_code)).getText().toString().contains("秒"));
        click(reg, R.id.register_send_check_code);
        awaitToast("请不要频繁发送验证码");
        // The register checks then come in a fixed order, each toast naming the first thing
        // missing: code, password, a password without spaces, and finally the ticked agreement.
        click(reg, R.id.register_btn);
        awaitToast("请输入验证码");
        type(reg, R.id.register_check_code, StubServer.lastCode("13900000002"));
        click(reg, R.id.register_btn);
        awaitToast("请输入密码");
        type(reg, R.id.register_psw, "a b");
        click(reg, R.id.register_btn);
        awaitToast("输入的密码包含空格");
        type(reg, R.id.register_psw, "abc");
        click(reg, R.id.register_btn);
        awaitToast("请勾选同意注册协议和隐私协议");
        // The agreement link opens WebViewCommonActivity with the server's agreement page in the
        // url extra.
        click(reg, R.id.register_protocol_tv);
        assertEquals("http://api.example/Api/Index/agreement", awaitStart(WebViewCommonActivity.class).getStringExtra("url"));
        ((CheckBox) reg.findViewById(R.id.register_is_agree)).setChecked(true);
        click(reg, R.id.register_btn);
        awaitToast("注册成功");
        assertTrue(reg.isFinishing());
        // Logging in with the new account shows that the registration reached the server.
        logIn("13900000002", "abc");
    }

    /** J45: reset from the login screen (FromType 2), change from the More tab (FromType 1). */
    @Test
    public void resetAndChangePassword() throws Exception {
        register("13900000003", "old");
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password link opens FindPswActivity with FromType 2, whose header differs
        // from the FromType 1 header used for changing the password.
        click(login, R.id.login_forget_tv);
        Intent it = awaitStart(FindPswActivity.class);
        assertEquals(2, it.getIntExtra("FromType", 0));
        Activity find = Robolectric.buildActivity(FindPswActivity.class, it).setup().get();
        assertEquals("找回密码", ((TextView) find.findViewById(R.id.head_text)).getText().toString());
        type(find, R.id.find_psw_phone_num, "13900000003");
        click(find, R.id.find_psw_send_check_code);
        awaitToast("验证码已发送");
        // With a phone and a sent code, submit still checks the code and then the new password
        // before it accepts the reset.
        click(find, R.id.find_psw_submit);
        awaitToast("请输入验证码");
        type(find, R.id.find_psw_check_code, StubServer.lastCode("13900000003"));
        click(find, R.id.find_psw_submit);
        awaitToast("请输入新密码");
        type(find, R.id.find_psw_new_psw, "new");
        click(find, R.id.find_psw_submit);
        awaitToast("设置成功");
        assertTrue(find.isFinishing());
        // Signing in with the new password shows the reset took effect.
        logIn("13900000003", "new");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The More tab's change-password row opens the same screen with FromType 1 and the
        // signed-in phone already filled in.
        click(fragmentView(main, R.id.fm_more).findViewById(R.id.more_change_psw_tv));
        it = awaitStart(FindPswActivity.class);
        assertEquals(1, it.getIntExtra("FromType", 0));
        find = Robolectric.buildActivity(FindPswActivity.class, it).setup().get();
        assertEquals("修改密码", ((TextView) find.findViewById(R.id.head_text)).getText().toString());
        assertEquals("13900000003", ((TextView) find.findViewById(R.id.find_psw_phone_num)).getText().toString());
    }

    private static View fragmentView(MainActivity main, int id) {
        // Looks the fragment up by its container id; if no fragment is there, findFragmentById
        // returns null and getView throws NullPointerException.
        return main.getSupportFragmentManager().findFragmentById(id).getView();
    }

    /** J51: log out from the More tab; the app restarts on the DEFAULT database. */
    @Test
    public void logOut() throws Exception {
        register("13900000004", "pw");
        logIn("13900000004", "pw");
        // After login the database lives outside the DEFAULT folder. Logout must bring it back
        // there, clear the token, and leave no cached user after the restart.
        assertFalse(dbPath().contains("/DEFAULT/"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(fragmentView(main, R.id.fm_more).findViewById(R.id.more_logout_tv));
        awaitStart(SplashActivity.class);
        assertEquals("", PreferencesUtils.getString(main, "token"));
        freshProcess();
        assertNull(app().getUserinfo());
        assertTrue(dbPath().endsWith("/DEFAULT/customers.db"));
    }

    private static void confirmDialog() {
        // Taps the sure button in the latest dialog, which uses the app's own layout rather than
        // AlertDialog buttons.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.action_sure_tv));
    }

    /** J46, J47: no login, no backup yet, backup, then restore replaces what the customer list shows. */
    @Test
    public void backUpAndRestore() throws Exception {
        // Opening backup with nobody signed in shows the user-info error toast.
        Robolectric.buildActivity(BackupAndRestoreActivity.class).setup();
        awaitToast("用户信息有误");

        register("13900000005", "pw");
        logIn("13900000005", "pw");
        addCustomer("李四");
        Activity b = Robolectric.buildActivity(BackupAndRestoreActivity.class).setup().get();
        // With no backup on the server, the restore button stays hidden. It becomes visible only
        // after a backup succeeds, so the test waits for that instead of reading it at once.
        awaitToast("暂无备份文件");
        View restore = b.findViewById(R.id.btn_restore);
        assertEquals(View.GONE, restore.getVisibility());
        click(b, R.id.btn_backup);
        confirmDialog();
        awaitToast("备份成功");
        await(() -> restore.getVisibility() == View.VISIBLE);

        // A customer added after the backup must be gone once restore replaces the data.
        addCustomer("王五");
        click(restore);
        confirmDialog();
        awaitStart(SplashActivity.class);
        // The restore restarts the app, so its toast is read directly once SplashActivity has
        // started.
        assertEquals("恢复成功", ShadowToast.getTextOfLatestToast());
        freshProcess();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The customer tab now lists the restored database, opened by the fresh session.
        click(main, R.id.tab_customer);
        String list = Screen.texts(fragmentView(main, R.id.fm_customer));
        assertTrue(list, list.contains("李四"));
        assertFalse(list, list.contains("王五"));
    }

    /** G2: a stored user whose token the server refuses is sent to the login screen. */
    @Test
    public void refusedTokenOpensLogin() throws Exception {
        // The user is set straight on the application with a token the server does not know, so
        // opening MainActivity must fall back to the login screen.
        LoginBean user = new LoginBean();
        user.setId("77");
        user.setToken("unknown");
        app().setUserinfo(user);
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitStart(LoginActivity.class);
        assertEquals("token验证失败", ShadowToast.getTextOfLatestToast());
    }

    /** J48: empty text, no login (请先登录 → login screen), then feedback sent as 功能建议. */
    @Test
    public void sendFeedback() throws Exception {
        Activity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Whitespace-only content counts as empty, and its toast is read right after the click
        // without waiting.
        type(f, R.id.edt_content, "  ");
        click(f, R.id.submit_feedback_btn);
        assertEquals("请输入您的反馈内容", ShadowToast.getTextOfLatestToast());
        type(f, R.id.edt_content, "导入号码很慢");
        click(f, R.id.submit_feedback_btn);
        // Without a login, the feedback screen prompts and opens LoginActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        awaitStart(LoginActivity.class);

        register("13900000006", "pw");
        logIn("13900000006", "pw");
        f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((RadioButton) f.findViewById(R.id.feedback_type2_rb)).setChecked(true);
        type(f, R.id.edt_content, "导入号码很慢");
        click(f, R.id.submit_feedback_btn);
        awaitToast("反馈成功");
        assertTrue(f.isFinishing());
        // The sent feedback appears in StubServer's folder as one tab-separated line of phone,
        // type label and text.
        String sent = new String(Files.readAllBytes(new File(StubServer.folder(), "feedback.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(sent, sent.contains("13900000006\t功能建议\t导入号码很慢"));
    }

    /** J49: version shown; update check needs the storage permission; no update, then an update offered. */
    @Test
    public void aboutAndUpdateCheck() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The update check first asks for the write-storage permission; a denial passed back with
        // request code 1 shows the permission toast.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version_name_tv)).getText().toString());
        click(about, R.id.check_update_ly);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        about.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启应用读取存储权限", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(about, R.id.check_update_ly);
        awaitToast("已经是最新版本");
        // Setting latestVersionCode to 2 makes the check find a newer version. The finally block
        // puts it back to 1 because the field is static and would otherwise outlive this test.
        StubServer.latestVersionCode = 2;
        try {
            click(about, R.id.check_update_ly);
            // Waits for an AlertDialog specifically, since the latest dialog may be another kind
            // until the check answers.
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        } finally {
            StubServer.latestVersionCode = 1;
        }
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新的软件版本需要升级更新", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Accepting the update queues exactly one request with the DownloadManager.
        click(d.getButton(DialogInterface.BUTTON_POSITIVE));
        DownloadManager dm = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }
}
