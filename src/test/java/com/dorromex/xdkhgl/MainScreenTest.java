/*
 * Robolectric tests of start-up and screen coverage. The launcher activity named in the manifest
 * must start MainActivity and finish, and MainActivity must start PurchaseDialog and switch among
 * five tab fragments. The purchase screen must not close until its countdown makes the close
 * button clickable. Every activity the manifest declares must build without throwing.
 */
package com.dorromex.xdkhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.CustomerInfo;
import com.dorromex.xdkhgl.ui.alarm.AlarmFragment;
import com.dorromex.xdkhgl.ui.customer.CustomerFragment;
import com.dorromex.xdkhgl.ui.dial.DialFragment;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.ui.main.PurchaseDialog;
import com.dorromex.xdkhgl.ui.more.MoreFragment;
import com.dorromex.xdkhgl.ui.relationship.RelationshipFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: launcher to the main screen, its five tabs, the purchase screen over it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void freshState() throws Exception {
        Screen.freshState();
    }


    @Test
    public void launcherOpensMainScreenAndEachTabShowsItsFragment() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is resolved by name from the launch intent, so the test follows
        // whatever the manifest declares.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Building MainActivity starts the purchase screen straight away.
        assertEquals(PurchaseDialog.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        int[] tabs = {R.id.tab_dial, R.id.tab_customer, R.id.tab_alarm, R.id.tab_touch, R.id.tab_more};
        int[] frames = {R.id.fm_dial, R.id.fm_customer, R.id.fm_alarm, R.id.fm_touch, R.id.fm_more};
        Class<?>[] kinds = {DialFragment.class, CustomerFragment.class, AlarmFragment.class,
                RelationshipFragment.class, MoreFragment.class};
        // Tabs are clicked from last to first; after each click and a main-looper idle, all five
        // frames must still hold their fragment class and only the clicked one is visible, e.g.
        // i=3 expects only fm_touch's RelationshipFragment shown.
        for (int i = 4; i >= 0; i--) {
            main.findViewById(tabs[i]).performClick();
            ShadowLooper.idleMainLooper();
            for (int j = 0; j < 5; j++) {
                Fragment f = main.getSupportFragmentManager().findFragmentById(frames[j]);
                assertEquals(kinds[j], f.getClass());
                assertEquals(i == j, f.isVisible());
            }
        }
    }

    @Test
    public void purchaseScreenCanBeClosedOnlyAfterItsCountdown() throws Exception {
        PurchaseDialog dialog = Robolectric.buildActivity(PurchaseDialog.class).setup().get();
        // Before the countdown ends, neither the close button nor back finishes the screen.
        dialog.findViewById(R.id.no).performClick();
        dialog.onBackPressed();
        assertFalse(dialog.isFinishing());
        long end = System.currentTimeMillis() + 12000;
        // Polls for up to 12 seconds of real time, sleeping 200 ms and idling the main looper each
        // round, until the close button becomes clickable; if it never does, the finishing check
        // below fails.
        while (!dialog.findViewById(R.id.no).isClickable() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        }
        dialog.findViewById(R.id.no).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void everyScreenOfTheManifestOpens() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ActivityInfo[] screens = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Fails early if the package lookup returns only a few activities, which would let the
        // loop pass with almost nothing checked.
        assertTrue(screens.length > 30);
        Customer customer = new Customer();
        customer.setName("李四");
        // Inserting first gives the customer an id before it is passed as an extra.
        XdkhglApplication.getInstance().getDaoSession().getCustomerDao().insert(customer);
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : screens) {
            Intent intent = new Intent(app, Class.forName(info.name));
            // the extras that every caller of these screens gives
            if (info.name.endsWith("CustomerInfoActivity")) {
                intent.putExtra("Customer", customer);
            } else if (info.name.contains(".relationship.SendMsg")) {
                intent.putExtra("CustomerInfoList", new ArrayList<CustomerInfo>());
            } else if (info.name.endsWith("FilePickerActivity")) {
                intent.putExtra("path", app.getFilesDir().getPath());
            }
            // Each failure is caught and recorded so one broken screen does not stop the rest; the
            // final assertion lists every failing class with its exception.
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) {
                failed.append(info.name).append(": ").append(t).append('\n');
            }
        }
        assertEquals("", failed.toString());
    }
}
