/*
 * Robolectric tests of jobs that run on their own: the application's start and its first-install
 * marker, the purchase screen that MainActivity opens, leaving on two back presses, and
 * WebView2Activity's handling of links, load errors and keys. Each test resets static state
 * through Screen.freshState and reads activity starts from the application shadow's queue.
 */
package com.dorromex.xdkhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.ui.main.PurchaseDialog;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;

/** Jobs that run on their own: the app's start, the purchase screen, leaving, the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    @Before
    public void freshState() throws Exception {
        Screen.freshState();
    }


    /**
     * Returns null once no started activity is left in the queue.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** J54: NoticeService started; the reinstall marker decides FIRST_INSTALL on the first run only. */
    @Test
    public void startUp() {
        XdkhglApplication app = (XdkhglApplication) RuntimeEnvironment.getApplication();
        // The application's creation for this test already queued the start of NoticeService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NoticeService.class.getName(), service.getComponent().getClassName());

        File marker = new File(Constants.CHECK_FILE_PATH);
        marker.delete(); // a phone the app was never on
        // Clears all preferences; together with the deleted marker, this is a first run on the
        // device.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        app.onCreate();
        assertTrue(marker.exists());
        // The default here is false, so the assertion passes only if true was written.
        assertTrue(PreferencesUtils.getBoolean(app, "FIRST_INSTALL", false));
        app.onCreate(); // a later start changes nothing
        assertTrue(PreferencesUtils.getBoolean(app, "FIRST_INSTALL", false));
        // Preferences gone but marker still present means a reinstall, which must write
        // FIRST_INSTALL as false.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit(); // reinstalled: marker kept
        app.onCreate();
        // The default here is true, so only a stored false makes this pass.
        assertFalse(PreferencesUtils.getBoolean(app, "FIRST_INSTALL", true));
    }

    /** J52: the pay button goes to the billing stand-in, which answers unpaid: the screen closes, nothing is bought. */
    @Test
    public void payButtonClosesUnpaid() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent it = nextStarted();
        assertEquals(PurchaseDialog.class.getName(), it.getComponent().getClassName());
        // The purchase screen is built from the very intent that MainActivity started.
        Activity dialog = Robolectric.buildActivity(PurchaseDialog.class, it).setup().get();
        dialog.findViewById(R.id.no).performClick(); // not before the countdown ends
        ShadowLooper.idleMainLooper();
        // The back press must not close the screen.
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.ok).performClick();
        // The answer arrives asynchronously; this polls up to 250 × 20 ms = 5 s until the screen
        // finishes.
        for (int i = 0; i < 250 && !dialog.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(dialog.isFinishing());
        // No user info is stored, so nothing counts as bought.
        assertNull(XdkhglApplication.getInstance().getUserinfo());
        Robolectric.buildActivity(MainActivity.class).setup(); // the nag stays
        assertEquals(PurchaseDialog.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** J53: the first back press only warns; a second within 2 s leaves. */
    @Test
    public void twoBackPressesLeave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // The first press only shows this toast and leaves the activity running.
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** J57: loads the url extra; weixin:, alipays: and .apk links go to other apps, others stay in the view. */
    @Test
    public void webViewHandsAppLinksOn() {
        // The page to open is passed as the "url" extra.
        Intent start = new Intent().putExtra("url", "http://api.example/Api/Index/help");
        WebView2Activity web = Robolectric.buildActivity(WebView2Activity.class, start).setup().get();
        WebView view = web.mWebView;
        assertEquals("http://api.example/Api/Index/help", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        for (String url : new String[]{"weixin://wap/pay?prepayid=1", "alipays://platformapi/startapp?appId=1",
                "http://api.example/xdkhgl.apk"}) {
            // Each app link is taken over (true) and handed on as an ACTION_VIEW intent carrying
            // the same URL as its data.
            assertTrue(client.shouldOverrideUrlLoading(view, url));
            Intent it = nextStarted();
            assertEquals(Intent.ACTION_VIEW, it.getAction());
            assertEquals(url, it.getDataString());
        }
        // An ordinary http link also returns true, but starts no activity and is loaded in the
        // view itself.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://api.example/Api/Index/privacy"));
        assertNull(nextStarted());
        assertEquals("http://api.example/Api/Index/privacy", shadowOf(view).getLastLoadedUrl());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // As on the main screen, the first back press only warns with a toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(web.isFinishing());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(web.isFinishing());
    }

    /** J57: a link no installed app takes, a failed resource, then a good page; keys other than back. */
    @Test
    public void webViewOutlivesFailedLinksAndLeavesOtherKeys() {
        Intent start = new Intent().putExtra("url", "http://api.example/Api/Index/help");
        WebView2Activity web = Robolectric.buildActivity(WebView2Activity.class, start).setup().get();
        WebView view = web.mWebView;
        WebViewClient client = shadowOf(view).getWebViewClient();
        // With activity checking on, starting an activity that no installed app resolves throws;
        // shouldOverrideUrlLoading must still return true.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // WeChat not installed
        assertTrue(client.shouldOverrideUrlLoading(view, "weixin://wap/pay?prepayid=1"));

        // A proxy whose every call returns false, so isForMainFrame is false and the request
        // counts as a sub-resource, not the page.
        WebResourceRequest image = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (p, m, a) -> false);
        // A failed resource followed by the page's finish leaves the error view ac_err visible.
        client.onReceivedError(view, image, null);
        client.onPageFinished(view, "http://api.example/Api/Index/help");
        assertEquals(View.VISIBLE, web.findViewById(R.id.ac_err).getVisibility());
        // Starting and finishing a new page hides the error view again and shows the WebView.
        client.onPageStarted(view, "http://api.example/Api/Index/privacy", null);
        client.onPageFinished(view, "http://api.example/Api/Index/privacy");
        assertEquals(View.GONE, web.findViewById(R.id.ac_err).getVisibility());
        assertEquals(View.VISIBLE, view.getVisibility());

        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        // Keys other than back are not consumed, and repeating them never finishes the activity.
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertFalse(web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume));
        assertFalse(web.isFinishing());
    }
}
