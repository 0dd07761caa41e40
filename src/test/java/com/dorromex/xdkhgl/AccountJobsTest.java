package com.dorromex.xdkhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorromex.stubserver.StubServer;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.ui.mine.login.LoginActivity;
import com.dorromex.xdkhgl.ui.mine.login.SplashActivity;
import com.dorromex.xdkhgl.ui.mine.login.register.RegisterActivity;
import com.dorromex.xdkhgl.util.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Jobs that talk to the maker's servers (the stand-in StubServer): sign-in, account, backup, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void startServer() throws Exception {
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
        for (int i = 0; i < 250 && !cond.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", cond.getAsBoolean());
    }

    private static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** What a fresh process has after the app's restart: no cached session or user. */
    private static void freshProcess() throws Exception {
        for (String f : new String[]{"daoSession", "userinfo"}) {
            java.lang.reflect.Field field = XdkhglApplication.class.getDeclaredField(f);
            field.setAccessible(true);
            field.set(app(), null);
        }
    }

    /** Registers through RegisterActivity with the SMS code the stand-in sent. */
    private static void register(String phone, String psw) throws Exception {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.register_phone_num, phone);
        click(reg, R.id.register_send_check_code);
        awaitToast("验证码已发送");
        type(reg, R.id.register_check_code, StubServer.lastCode(phone));
        type(reg, R.id.register_psw, psw);
        ((CheckBox) reg.findViewById(R.id.register_is_agree)).setChecked(true);
        click(reg, R.id.register_btn);
        awaitToast("注册成功");
        assertTrue(reg.isFinishing());
    }

    /** Logs in through LoginActivity and waits for the app's restart. */
    private static Activity logIn(String phone, String psw) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone_num, phone);
        type(login, R.id.login_psw, psw);
        click(login, R.id.login_btn);
        awaitStart(SplashActivity.class);
        return login;
    }

    private static Intent found;

    /** Waits until cls is started and returns its intent. */
    private static Intent awaitStart(Class<?> cls) throws InterruptedException {
        found = null;
        await(() -> {
            Intent i;
            while (found == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
            }
            return found != null;
        });
        return found;
    }

    private static void addCustomer(String name) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone("13800138000");
        app().getDaoSession().getCustomerDao().insert(c);
    }

    private static String dbPath() {
        return ((android.database.sqlite.SQLiteDatabase) app().getDaoSession().getDatabase().getRawDatabase()).getPath();
    }

    /** J43: empty phone, wrong password, then a login that moves the DEFAULT data to the user's folder. */
    @Test
    public void logIn() throws Exception {
        addCustomer("张三");
        assertTrue(dbPath().endsWith("/DEFAULT/customers.db"));
        register("13900000001", "secret1");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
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
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertNotNull(PreferencesUtils.getString(login, "token"));
        String id = app().getUserinfo().getId();

        freshProcess();
        assertTrue(dbPath(), dbPath().endsWith("/" + id + "/customers.db"));
        assertEquals("张三", app().getDaoSession().getCustomerDao().queryBuilder().unique().getName());
    }
}
