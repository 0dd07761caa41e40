package com.dorromex.xdkhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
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
import android.widget.TextView;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
    private final Application app = RuntimeEnvironment.getApplication();

    private static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent waitStarted(Activity a, long ms) throws InterruptedException {
        Intent[] got = new Intent[1];
        waitFor(() -> (got[0] = shadowOf(a).getNextStartedActivity()) != null, ms);
        return got[0];
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        while (shadowOf(main).getNextStartedActivity() != null) ; // the purchase nag
        return main;
    }

    private DialFragment dial(MainActivity main) {
        return (DialFragment) main.getSupportFragmentManager().findFragmentById(R.id.fm_dial);
    }

    private void store(String... phones) {
        for (String p : phones) {
            PhoneNumTemp t = new PhoneNumTemp();
            t.setPhone(p);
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
            f.setDate(i < today ? DateHelper.nowToYmdStamp() : 1L);
            XdkhglApplication.getInstance().getDaoSession().getPhoneNumFreeDao().insert(f);
        }
    }

    private DialActivity dialler() {
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        DialActivity d = Robolectric.buildActivity(DialActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return d;
    }

    private static void assertCall(String phone, Intent call) {
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + phone, call.getDataString());
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void j38DialTypedNumber() {
        MainActivity main = main();
        EditText input = main.findViewById(R.id.dial_input_et);
        click(main, R.id.dial_imd_btn);
        assertEquals("内容为空无法处理", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        input.setText("13812345678");
        click(main, R.id.dial_imd_btn);
        assertCall("13812345678", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void j39ClearStoredList() throws Exception {
        store("13812345678", "15900001111");
        MainActivity main = main();
        EditText input = main.findViewById(R.id.dial_input_et);
        waitFor(() -> !input.isEnabled(), 3000);
        assertEquals("13812345678\n15900001111\n", input.getText().toString());
        assertEquals("共2个号码", text(main, R.id.num_sum_tv));
        click(main, R.id.right_btn_ly);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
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
        Intent intent = shadowOf(main).getNextStartedActivity();
        WebViewCommonActivity page = Robolectric.buildActivity(WebViewCommonActivity.class, intent).setup().get();
        assertEquals("用户帮助", text(page, R.id.head_text));
        String url = shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl();
        assertEquals("http://api.example/Api/Index/help", url);
        StubServer.useAsProxy(StubServer.start(0));
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, c.getResponseCode());
            assertTrue(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("用户帮助"));
        } finally {
            StubServer.stop();
        }
    }
}
