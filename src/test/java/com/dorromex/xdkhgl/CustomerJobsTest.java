/*
 * Robolectric tests that drive the customer tab, its filter sheet and the add-customer screen
 * through their views, then read back what reached the database through db(). Each test builds its
 * activities with Robolectric and follows each started intent with next(). A part screen opened
 * from the add screen hands its result back through back() before the customer is saved. The main
 * field is set only by listOfThree and read by openFilter, so the filter tests must build the list
 * first. Every reminder check expects a due time of today plus a number of days, at 09:30.
 */
package com.dorromex.xdkhgl;

import static com.dorromex.xdkhgl.Screen.click;
import static com.dorromex.xdkhgl.Screen.db;
import static com.dorromex.xdkhgl.Screen.root;
import static com.dorromex.xdkhgl.Screen.text;
import static com.dorromex.xdkhgl.Screen.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.*;

import com.dorromex.xdkhgl.entity.*;
import com.dorromex.xdkhgl.ui.contact.ContactsActivity;
import com.dorromex.xdkhgl.ui.customer.*;
import com.dorromex.xdkhgl.ui.dial.DialActivity;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.util.common.DateHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/**
 * Customer tab jobs J1-J14: the list with its sort and category tabs and filter sheet; adding a
 * customer with all its parts, from the phone's contacts and from the auto-dialler.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {

    @Before
    public void freshState() throws Exception {
        // Runs before every test. The row counts, and the unique() lookups in save() and j13,
        // assume that no rows are left over from an earlier test.
        Screen.freshState();
    }


    /** Types on the keyboard, key by key (digits and '.'), so the field's input type applies. */
    private static void keys(Object o, int id, String s) {
        // The field is looked up under root(o), so o may be an activity or a dialog's decor view.
        View et = root(o).findViewById(id);
        // Focus comes first, so the key events reach this field and its input type can accept or
        // refuse each key.
        et.requestFocus();
        for (char ch : s.toCharArray()) {
            // A digit maps to the keycode at the same offset from KEYCODE_0, so '6' gives
            // KEYCODE_0 + 6, which is KEYCODE_6. Any character other than a digit or '.' would
            // give an unrelated keycode.
            int k = ch == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_0 + ch - '0';
            // A down event and an up event together make one key press, as a hardware key would.
            et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k));
            et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k));
        }
    }

    private static String toast() {
        // This is the latest toast of the whole test, so a check made after an action that shows
        // no toast sees an older message.
        return ShadowToast.getTextOfLatestToast();
    }

    private static View dialog() {
        // The decor view lets the callers find the dialog's own widgets by id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The grid option with the given text, as the grid shows it. */
    private static CheckBox option(Object o, int gridId, String text) {
        GridView g = root(o).findViewById(gridId);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            // With a null convertView, getView builds a fresh cell for each position. The returned
            // box is that new cell, not one the grid has on screen, and its checked state is
            // whatever the adapter binds into it.
            CheckBox chb = g.getAdapter().getView(i, null, g).findViewById(R.id.grid_item_text);
            // contentEquals compares against the CharSequence as it is, without turning it into a
            // String first.
            if (text.contentEquals(chb.getText())) {
                return chb;
            }
        }
        // This fails the test at once when the grid has no such option, instead of returning null
        // to the caller.
        throw new AssertionError("no option " + text);
    }

    private static void pick(Object o, int gridId, String text) {
        option(o, gridId, text).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> c) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be followed only once. If nothing was started it returns null, and the next line
        // fails.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // The screen is built from the very intent that was started, so its extras reach it.
        // setup() takes it through create, start and resume.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Opens a part's screen from the add screen. */
    private static <T extends Activity> T open(CustomerAddActivity a, int rowId, Class<T> c) {
        // The row click must make the add screen start the part screen, or next() finds no intent.
        click(a, rowId);
        return next(a, c);
    }

    /** Hands a finished part screen's result back to the add screen. */
    private static void back(CustomerAddActivity a, Activity dlg) {
        // The part screen must already have called finish, so its result code and result intent
        // are final.
        assertTrue(dlg.isFinishing());
        // receiveResult finds the request code Robolectric stored for the part screen's intent and
        // delivers the result to the add screen's onActivityResult.
        shadowOf(a).receiveResult(dlg.getIntent(), shadowOf(dlg).getResultCode(),
                shadowOf(dlg).getResultIntent());
    }

    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work the start-up posted before the tabs are touched.
        ShadowLooper.idleMainLooper();
        shadowOf(main).getNextStartedActivity(); // purchase nag
        // Every customer test then works from the customer tab's fragment.
        click(main, R.id.tab_customer);
        return main;
    }

    private CustomerAddActivity openAdd() {
        MainActivity main = main();
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fm_customer);
        // The header title of the customer fragment is what opens the add screen.
        click(f.getView(), R.id.head_center_title_ly);
        return next(main, CustomerAddActivity.class);
    }

    private CustomerAddActivity openAdd(String name, String phone) {
        CustomerAddActivity a = openAdd();
        type(a, R.id.customer_name, name);
        type(a, R.id.customer_phone, phone);
        return a;
    }

    private static Customer save(CustomerAddActivity a) {
        // The save button is in the header's right-hand slot.
        click(a, R.id.head_right_btn_ly);
        assertEquals("保存数据成功", toast());
        assertTrue(a.isFinishing());
        // Clearing the session drops entities it has cached, so the query below reads the rows the
        // add screen wrote.
        db().clear();
        // unique() throws if more than one customer row exists, so callers of save() must have
        // added only this one customer.
        return db().getCustomerDao().queryBuilder().unique();
    }

    /** The one alarm of a kind: its title, switch and due date-time (today + days, at 09:30). */
    private static Alarm alarm(long cid, int ftype, String title, int type, int days) {
        // Each alarm with this ftype is counted; a second one fails the assertion, so each kind
        // may have exactly one alarm.
        Alarm found = null;
        for (Alarm al : db().getAlarmDao().loadAll()) {
            if (al.getFtype() == ftype) {
                assertNull("one alarm of kind " + ftype, found);
                found = al;
            }
        }
        assertNotNull(found);
        assertEquals(title, found.getTitle());
        assertEquals(cid, (long) found.getCid());
        assertEquals(type, found.getType());
        // LocalDate prints as yyyy-MM-dd. With days = 120, the expected value is the date 120 days
        // from today followed by 09:30:00.
        String due = LocalDate.now().plusDays(days) + " 09:30:00";
        assertEquals(due, found.getDateTime());
        // The numeric date field must match the same instant, as DateHelper converts it.
        assertEquals(DateHelper.dateToStampLong(due), found.getDate());
        return found;
    }

    // J1-J4: the list, with three customers

    private static long customer(String name, String career, int salary, long cdate, long tdate, int times, int star) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone("13912345678");
        c.setCareer(career);
        c.setSalary(salary);
        c.setCdate(cdate);
        c.setTdate(tdate);
        c.setTimes(times);
        c.setIsStar(star);
        return db().getCustomerDao().insert(c);
    }

    /**
     * Set only by listOfThree. openFilter reads it, so it is null in tests that never build the
     * list.
     */
    private MainActivity main;

    /** The customer tab over 张教师 (star, never contacted), 李工 (instalment house), 王公 (full-paid house and car). */
    private View listOfThree() {
        // Entry dates are 1000, 3000 and 2000, and last-contact dates are 0, 5000 and 9000.
        // Contact counts are 0, 5 and 2, and salaries are 6000, 4000 and 8000.
        customer("张教师", "教师", 6000, 1000, 0, 0, 1);
        long b = customer("李工", "工薪族", 4000, 3000, 5000, 5, 0);
        long c = customer("王公", "公务员/事业编", 8000, 2000, 9000, 2, 0);
        House h1 = new House();
        h1.setCid(b);
        // House type 1 stands for an instalment house and type 2 for a full-paid one, going by the
        // tab comments in j2.
        h1.setType(1);
        House h2 = new House();
        h2.setCid(c);
        h2.setType(2);
        db().getHouseDao().insertInTx(h1, h2);
        Car car = new Car();
        car.setCid(c);
        car.setType(2);
        db().getCarDao().insert(car);
        // The rows are inserted before main() builds the tab, so the list loads all three when it
        // first shows.
        main = main();
        return main.getSupportFragmentManager().findFragmentById(R.id.fm_customer).getView();
    }

    /** The first line (the name) of each row the list shows. */
    private static List<String> shown(View list) {
        ListView lv = list.findViewById(R.id.swipeListView);
        // Fails when the list view is hidden, such as when an empty-data view is showing in its
        // place.
        assertTrue(lv.isShown());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row gets a fresh view from the adapter. Only the text before the first line
            // break, the name, is kept.
            names.add(Screen.texts(lv.getAdapter().getView(i, null, lv)).trim().split("\n")[0]);
        }
        return names;
    }

    private static void tab(View list, int tabsId, int index) {
        ((TabLayout) list.findViewById(tabsId)).getTabAt(index).select();
        // Idling runs whatever work the tab selection posts, so the list has refreshed before it
        // is read.
        ShadowLooper.idleMainLooper();
    }

    private CustomerFilter openFilter(View list) {
        click(list, R.id.filter_ly);
        return next(main, CustomerFilter.class);
    }

    @Test
    public void j1SortTabs() {
        View list = listOfThree();
        // The default tab orders rows by entry date, newest first: 3000, then 2000, then 1000.
        assertEquals(Arrays.asList("李工", "王公", "张教师"), shown(list));
        ListView lv = list.findViewById(R.id.swipeListView);
        String row = Screen.texts(lv.getAdapter().getView(2, null, lv));
        // The third row belongs to the customer who was never contacted and has a contact count of
        // 0.
        assertTrue(row, row.contains("暂无联系") && row.contains("联系频率0次") && row.contains("录入"));
        tab(list, R.id.filer_tab, 1); // 最近联系: never-contacted customers drop out
        // By last contact, newest first: 9000, then 5000. The row with date 0 is left out.
        assertEquals(Arrays.asList("王公", "李工"), shown(list));
        tab(list, R.id.filer_tab, 2); // 联系频率
        // By contact count, highest first: 5, then 2, then 0.
        assertEquals(Arrays.asList("李工", "王公", "张教师"), shown(list));
    }

    @Test
    public void j2CategoryTabs() {
        View list = listOfThree();
        tab(list, R.id.customer_filter_tab, 1); // 星标
        assertEquals(Arrays.asList("张教师"), shown(list));
        tab(list, R.id.customer_filter_tab, 3); // 分期房
        assertEquals(Arrays.asList("李工"), shown(list));
        tab(list, R.id.customer_filter_tab, 6); // 全款车
        assertEquals(Arrays.asList("王公"), shown(list));
        tab(list, R.id.customer_filter_tab, 11); // 公务员/事业编
        assertEquals(Arrays.asList("王公"), shown(list));
        // Tab 0 brings back all three rows, so category tabs replace one another rather than
        // stacking.
        tab(list, R.id.customer_filter_tab, 0);
        assertEquals(3, shown(list).size());
    }

    @Test
    public void j3FilterSheetAndJ4Reset() {
        View list = listOfThree();
        CustomerFilter s = openFilter(list);
        // A salary floor of 5000 keeps the 6000 and 8000 customers and drops the 4000 one. Both
        // keep their entry-date order, 2000 before 1000.
        type(s, R.id.filter_career_salary_et, "5000");
        click(s, R.id.slide_ok_btn);
        assertTrue(s.isFinishing());
        assertEquals(Arrays.asList("王公", "张教师"), shown(list));
        // The red dot marks that a filter sheet is in force.
        assertEquals(View.VISIBLE, list.findViewById(R.id.red_dot_2).getVisibility());
        tab(list, R.id.customer_filter_tab, 11); // the filter combines with the category tab
        assertEquals(Arrays.asList("王公"), shown(list));
        tab(list, R.id.customer_filter_tab, 0);

        s = openFilter(list); // the sheet shows the filter in force; pick a career too
        assertEquals("5000", text(s, R.id.filter_career_salary_et));
        // The career pick and the salary floor apply together. Only the 6000 customer who is a
        // teacher is left.
        pick(s, R.id.filter_career_grv, "教师");
        click(s, R.id.slide_ok_btn);
        assertEquals(Arrays.asList("张教师"), shown(list));

        s = openFilter(list); // J4: reset clears the sheet; then leave it without OK
        assertTrue(option(s, R.id.filter_career_grv, "教师").isChecked());
        click(s, R.id.slide_reset_btn);
        assertEquals("", text(s, R.id.filter_career_salary_et));
        assertFalse(option(s, R.id.filter_career_grv, "教师").isChecked());
        // Finishing without OK stands for leaving the sheet any other way.
        s.finish();
        assertEquals(Arrays.asList("张教师"), shown(list)); // reset alone leaves the list as it is

        s = openFilter(list); // the old filter does not come back
        assertEquals("", text(s, R.id.filter_career_salary_et));
        assertFalse(option(s, R.id.filter_career_grv, "教师").isChecked());
        click(s, R.id.slide_ok_btn);
        // OK on an empty sheet removes the filter, so all three rows return and the dot hides.
        assertEquals(3, shown(list).size());
        assertEquals(View.GONE, list.findViewById(R.id.red_dot_2).getVisibility());
    }

    @Test
    public void j5AddCustomerWithProfile() {
        CustomerAddActivity a = openAdd("李四", "13912345678");
        type(a, R.id.customer_age, "30");
        click(a, R.id.customer_marriage_rl);
        // The second radio button is stored as 已婚, as asserted below.
        click(dialog(), R.id.marriage_rb2);
        click(a, R.id.customer_from_rl);
        pick(dialog(), R.id.customer_from_grv, "朋友介绍");
        click(a, R.id.customer_career_rl);
        View v = dialog();
        pick(v, R.id.customer_career_grv, "教师");
        type(v, R.id.customer_company_name, "一中");
        keys(v, R.id.customer_salary, "6000."); // whole yuan: the "." key is refused
        click(v, R.id.customer_career_btn);
        // The career button must close the dialog once it has taken the career, company and
        // salary.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The add-phone row brings up the second and third phone fields.
        click(a, R.id.customer_add_phone_ly);
        type(a, R.id.customer_second_phone_et, "13800000000");
        // Five digits is not a valid phone number; the assertion below shows it is not stored.
        type(a, R.id.customer_third_phone_et, "12345");
        // The birth date in this ID, digits 7 to 14, is 19850612, and the age below is computed
        // from that date.
        type(a, R.id.customer_id_num, "440304198506123017");
        type(a, R.id.customer_loan_amount, "20");
        type(a, R.id.customer_loan_usage, "装修");
        Customer c = save(a);
        assertEquals("李四", c.getName());
        assertEquals("13912345678", c.getPhone());
        assertEquals("已婚", c.getMarriage());
        assertEquals("朋友介绍", c.getFrom());
        assertEquals("教师", c.getCareer());
        assertEquals("一中", c.getCompName());
        // The refused "." leaves the keyed salary at 6000.
        assertEquals(6000, c.getSalary());
        assertEquals("13800000000", c.getSecondPhone());
        // The invalid third number is dropped without blocking the save.
        assertNull(c.getThirdPhone());
        assertEquals("男", c.getGender()); // taken from the ID number
        assertEquals(Period.between(LocalDate.of(1985, 6, 12), LocalDate.now()).getYears(), c.getAge());
        LoanWish w = db().getLoanWishDao().loadAll().get(0);
        assertEquals("装修", w.getUsage());
        // A credit card row and a guarantee row are stored even though neither was filled in.
        assertEquals(1, db().getCreditCardDao().count());
        assertEquals(1, db().getGuaranteeDao().count());
        assertTrue(db().getCustomerFestivalDao().count() > 2);
        // No part with a reminder was added, so no alarm exists.
        assertEquals(0, db().getAlarmDao().count());
    }

    @Test
    public void j6Houses() {
        CustomerAddActivity a = openAdd("王五", "13512345678");
        HouseDialog h = open(a, R.id.customer_house_rl, HouseDialog.class);
        // The reminder month starts at 6. Each reminder below is due (setting minus months paid)
        // times 30 days from today.
        assertEquals("6", text(h, R.id.loan_house_month_alarm));
        // In this screen, btn1 deletes, btn2 adds a new entry, and btn3 saves.
        click(h, R.id.customer_bottom_btn3);
        assertEquals("请填写必要信息", toast());
        click(h, R.id.customer_bottom_btn1);
        assertEquals("当前操作无效", toast());
        click(h, R.id.customer_bottom_btn2);
        assertEquals("当前正在进行添加操作", toast());
        type(h, R.id.loan_house_location_et, "朝阳区");
        // Back is refused while typed data is unsaved, and the screen stays open.
        h.onBackPressed();
        assertEquals("还没有保存页面数据", toast());
        assertFalse(h.isFinishing());
        // The refused "." leaves the monthly payment at 3000.
        keys(h, R.id.loan_month_pay_et, "3000.");
        type(h, R.id.loan_months_et, "2");
        pick(h, R.id.loan_bank_grv, "工商银行");
        click(h, R.id.customer_bottom_btn3);
        assertEquals("数据已保存", toast());
        click(h, R.id.customer_bottom_btn2); // a second one, then delete it again
        type(h, R.id.loan_months_et, "1");
        click(h, R.id.customer_bottom_btn3);
        // The second instalment entry is numbered in the header label.
        assertEquals("分期房2", text(h, R.id.customer_house_tv1));
        click(h, R.id.customer_house_rl1);
        // The popup is found through the application shadow, as the latest one any screen showed.
        ListView pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_lv);
        // Position 1 is the second entry. Deleting after choosing it leaves the entry with 2
        // months paid, which the 120-day reminder below confirms.
        pop.performItemClick(null, 1, 1);
        click(h, R.id.customer_bottom_btn1);
        // The delete asks first. confirm() presses the positive button.
        confirm();
        // The second header row switches the screen to full-paid houses.
        click(h, R.id.customer_house_rl2);
        type(h, R.id.house_areas_et, "90");
        type(h, R.id.house_location_et, "海淀区");
        click(h, R.id.customer_bottom_btn3);
        assertEquals("数据已保存", toast());
        // With nothing left unsaved, a further save press finishes the screen, as back() requires.
        click(h, R.id.customer_bottom_btn3);
        back(a, h);
        assertEquals("分期房1套,全款房1套", text(a, R.id.customer_house));
        Customer c = save(a);
        List<House> hs = db().getHouseDao().loadAll();
        assertEquals(2, hs.size());
        // The load order is not relied on, so the instalment house is picked by its type.
        House loan = hs.get(0).getType() == 1 ? hs.get(0) : hs.get(1);
        assertEquals("工商银行", loan.getBank());
        assertEquals(3000, loan.getMpay());
        // Paid 2 of a 6-month setting: (6 − 2) × 30 = 120 days from today.
        Alarm al = alarm(c.getId(), 1, "分期房", 0, (6 - 2) * 30);
        assertEquals(loan.getId(), al.getFid());
        assertEquals(6, al.getAlarmMonth());
    }

    /** The list a finished part screen hands back under the given key. */
    private static List<?> result(Activity dlg, String key) {
        // The result intent carries each part list as a Serializable extra under the named key.
        return (List<?>) shadowOf(dlg).getResultIntent().getSerializableExtra(key);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button posts before the screen is read again.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j6j7j8EntryJustAddedIsTheSelectedOne() {
        CustomerAddActivity a = openAdd("王五", "13512345678");
        HouseDialog h = open(a, R.id.customer_house_rl, HouseDialog.class);
        type(h, R.id.loan_months_et, "2");
        click(h, R.id.customer_bottom_btn3);
        // A save leaves the new entry selected, so this delete removes that entry, not an older
        // one.
        click(h, R.id.customer_bottom_btn1); // delete it at once
        confirm();
        // With no instalment entry left, the label loses its number.
        assertEquals("分期房", text(h, R.id.customer_house_tv1));
        click(h, R.id.customer_house_rl2);
        type(h, R.id.house_areas_et, "90");
        click(h, R.id.customer_bottom_btn3);
        // Editing right after a save changes the same entry, so the list below still holds one
        // house, with area 95.
        type(h, R.id.house_areas_et, "95"); // edit it at once, then save and leave
        click(h, R.id.customer_bottom_btn3);
        assertEquals(0, result(h, "Houses1").size());
        assertEquals("95", ((House) result(h, "Houses2").get(0)).getArea());
        CarDialog d = open(a, R.id.customer_car_rl, CarDialog.class);
        type(d, R.id.loan_months_et, "1");
        click(d, R.id.customer_bottom_btn3);
        click(d, R.id.customer_bottom_btn1);
        confirm();
        click(d, R.id.customer_bottom_btn3);
        assertEquals(0, result(d, "Cars1").size());
        PolicyDialog p = open(a, R.id.customer_policy_rl, PolicyDialog.class);
        type(p, R.id.policy_fee_period_et, "3");
        click(p, R.id.customer_bottom_btn3);
        type(p, R.id.policy_fee_period_et, "4");
        click(p, R.id.customer_bottom_btn3);
        // The second save replaced the first value, 3, with 4 on the same policy.
        assertEquals("4", ((InsPolicy) result(p, "Policies").get(0)).getMonthsStr());
    }

    @Test
    public void j7Cars() {
        CustomerAddActivity a = openAdd("赵六", "13612345678");
        CarDialog d = open(a, R.id.customer_car_rl, CarDialog.class);
        // The car reminder month also starts at 6.
        assertEquals("6", text(d, R.id.loan_car_month_alarm));
        keys(d, R.id.loan_month_pay_et, "2500.");
        type(d, R.id.loan_months_et, "1");
        pick(d, R.id.loan_bank_grv, "招商银行");
        click(d, R.id.customer_bottom_btn3);
        assertEquals("数据已保存", toast());
        click(d, R.id.customer_car_rl2);
        type(d, R.id.car_model_et, "卡罗拉");
        click(d, R.id.customer_bottom_btn3);
        click(d, R.id.customer_bottom_btn3);
        back(a, d);
        assertEquals("分期车1辆,全款车1辆", text(a, R.id.customer_car));
        Customer c = save(a);
        assertEquals(2, db().getCarDao().count());
        // The query matches cars of type 1, the instalment car from the first tab.
        Car car = db().getCarDao().queryBuilder().where(com.dorromex.greendao.gen.CarDao.Properties.Type.eq(1)).unique();
        assertEquals("招商银行", car.getBank());
        assertEquals(2500, car.getMpay());
        // Paid 1 of 6 months: (6 − 1) × 30 = 150 days.
        assertEquals(car.getId(), alarm(c.getId(), 2, "分期车", 0, (6 - 1) * 30).getFid());
    }

    @Test
    public void j6j7DialogsOpenWithOneListMissing() {
        // Only one of the two lists is passed. The screen must still open and must hand back the
        // list it was not given.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CarDialog.class).putExtra("Cars1", new ArrayList<Car>());
        CarDialog d = Robolectric.buildActivity(CarDialog.class, i).setup().get();
        // Back with nothing unsaved finishes the screen and returns the missing list, empty.
        d.onBackPressed();
        assertEquals(0, result(d, "Cars2").size());
        i = new Intent(RuntimeEnvironment.getApplication(), HouseDialog.class).putExtra("Houses2", new ArrayList<House>());
        HouseDialog h = Robolectric.buildActivity(HouseDialog.class, i).setup().get();
        type(h, R.id.loan_months_et, "2");
        click(h, R.id.customer_bottom_btn3);
        assertEquals("数据已保存", toast());
    }

    @Test
    public void j8Policies() {
        CustomerAddActivity a = openAdd("孙七", "13712345678");
        PolicyDialog d = open(a, R.id.customer_policy_rl, PolicyDialog.class);
        // The policy reminder month starts at 6 as well.
        assertEquals("6", text(d, R.id.policy_fee_month_et));
        keys(d, R.id.policy_fee_year_et, "5000.");
        type(d, R.id.policy_fee_period_et, "3");
        pick(d, R.id.policy_type_grv, "重疾险");
        pick(d, R.id.policy_company_grv, "平安保险");
        click(d, R.id.customer_bottom_btn3);
        assertEquals("数据已保存", toast());
        click(d, R.id.customer_bottom_btn3);
        back(a, d);
        assertEquals("保单1份", text(a, R.id.customer_policy));
        Customer c = save(a);
        InsPolicy p = db().getInsPolicyDao().loadAll().get(0);
        assertEquals("重疾险", p.getType());
        assertEquals("平安保险", p.getInscompany());
        assertEquals(5000, p.getFee());
        // Paid 3 of 6 months: (6 − 3) × 30 = 90 days.
        assertEquals(p.getId(), alarm(c.getId(), 3, "保单", 0, (6 - 3) * 30).getFid());
    }

    private static int index(GridView g, String text) {
        // There is no stop condition. This relies on the option being present; a missing one would
        // never end the loop with a match.
        for (int i = 0; ; i++) {
            CheckBox chb = g.getAdapter().getView(i, null, g).findViewById(R.id.grid_item_text);
            if (text.contentEquals(chb.getText())) {
                return i;
            }
        }
    }

    /** The grid draws the cell of option from again for option to, as it does when scrolling. */
    private static View recycle(Object o, int gridId, String from, String to) {
        GridView g = root(o).findViewById(gridId);
        // A cell first built for one option is passed back as the convertView for another, the way
        // a grid reuses cells while scrolling.
        View cell = g.getAdapter().getView(index(g, from), null, g);
        return g.getAdapter().getView(index(g, to), cell, g);
    }

    @Test
    public void j7j8RecycledGridCellsKeepTheChoice() {
        CustomerAddActivity a = openAdd("赵六", "13612345678");
        CarDialog d = open(a, R.id.customer_car_rl, CarDialog.class);
        pick(d, R.id.loan_bank_grv, "招商银行");
        // Redrawing a reused cell for the picked option must not reset the choice shown in the
        // bank field.
        recycle(d, R.id.loan_bank_grv, "工商银行", "招商银行");
        assertEquals("招商银行", text(d, R.id.loan_car_bank_et));
        View cell = recycle(d, R.id.loan_bank_grv, "招商银行", "工商银行");
        assertTrue(option(d, R.id.loan_bank_grv, "招商银行").isChecked());
        // The reused cell, now showing an unpicked option, must hide the mark it carried from the
        // picked one.
        assertEquals(View.INVISIBLE, cell.findViewById(R.id.grid_item_iv).getVisibility());
        PolicyDialog p = open(a, R.id.customer_policy_rl, PolicyDialog.class);
        pick(p, R.id.policy_type_grv, "重疾险");
        // The same check runs on the policy-type grid.
        recycle(p, R.id.policy_type_grv, "寿险", "重疾险");
        assertEquals("重疾险", text(p, R.id.policy_type_et));
        recycle(p, R.id.policy_type_grv, "重疾险", "寿险");
        assertTrue(option(p, R.id.policy_type_grv, "重疾险").isChecked());
    }

    @Test
    public void j9HousingFund() {
        CustomerAddActivity a = openAdd("周八", "13812345678");
        click(a, R.id.customer_acc_fund_rl);
        View d = dialog();
        // The housing-fund reminder setting starts at 12.
        assertEquals("12", text(d, R.id.acc_found_alarm_et));
        keys(d, R.id.acc_fund_fee_month_et, "800.");
        type(d, R.id.acc_fund_fee_period_et, "4");
        type(d, R.id.acc_fund_company_et, "某公司");
        click(d, R.id.acc_found_sure_btn);
        // The summary shows the monthly fee and the months paid.
        assertEquals("月缴800元,已缴4个月", text(a, R.id.customer_acc_fund));
        Customer c = save(a);
        Accfound f = db().getAccfoundDao().loadAll().get(0);
        assertEquals("某公司", f.getFeecompany());
        // Paid 4 of 12 months: (12 − 4) × 30 = 240 days.
        assertEquals(f.getId(), alarm(c.getId(), 4, "公积金提醒", 0, (12 - 4) * 30).getFid());
    }

    @Test
    public void j10Debts() {
        CustomerAddActivity a = openAdd("吴九", "13312345678");
        DebtDialog d = open(a, R.id.customer_debt_rl, DebtDialog.class);
        // btn2 starts a new entry, and saving it with no amount is refused.
        click(d, R.id.customer_bottom_btn2);
        click(d, R.id.customer_bottom_btn3);
        assertEquals("请填写负债金额", toast());
        pick(d, R.id.debt_product_grv, "信用贷");
        type(d, R.id.debt_bank_sum_et, "10");
        click(d, R.id.customer_bottom_btn3);
        // The second row switches to company debts, such as online lenders.
        click(d, R.id.customer_debt_rl2);
        click(d, R.id.customer_bottom_btn2);
        pick(d, R.id.debt_company_grv, "网贷平台");
        type(d, R.id.debt_company_sum_et, "2");
        click(d, R.id.customer_bottom_btn3);
        click(d, R.id.customer_debt_rl3);
        type(d, R.id.credit_card_limit_et, "5");
        type(d, R.id.credit_card_average_et, "1");
        // A limit of 5 with an average use of 1 is stored as 1/5, which is 20% usage.
        click(d, R.id.credit_card_sure_btn);
        assertEquals("信用卡信息已保存", toast());
        click(d, R.id.customer_debt_rl4);
        type(d, R.id.debt_guarantee_sum_et, "30");
        click(d, R.id.guarantee_sure_btn);
        assertEquals("担保信息已保存", toast());
        // Back to the first row, where a further save press reports everything saved.
        click(d, R.id.customer_debt_rl1);
        click(d, R.id.customer_bottom_btn3);
        assertEquals("已保存全部数据", toast());
        back(a, d);
        // Only the bank debt total, 10, appears in the summary.
        assertEquals("银行总负债10万", text(a, R.id.customer_debt));
        Customer c = save(a);
        List<Loan> loans = db().getLoanDao().loadAll();
        assertEquals(2, loans.size());
        for (Loan l : loans) {
            assertEquals(c.getId(), l.getCid());
            // Type 1 marks the bank-side loan and any other type the company one.
            assertEquals(l.getType() == 1 ? "信用贷" : "网贷平台", l.getName());
        }
        CreditCard card = db().getCreditCardDao().loadAll().get(0);
        assertEquals("5", card.getSum());
        assertEquals("20%", card.getUsage());
        assertEquals("30", db().getGuaranteeDao().loadAll().get(0).getSum());
    }

    @Test
    public void j10DebtsBareDotAndTouchOutside() {
        CustomerAddActivity a = openAdd("吴九", "13312345678");
        DebtDialog d = open(a, R.id.customer_debt_rl, DebtDialog.class);
        click(d, R.id.customer_bottom_btn2);
        pick(d, R.id.debt_product_grv, "信用贷");
        // A lone "." counts as no amount.
        keys(d, R.id.debt_bank_sum_et, ".");
        click(d, R.id.customer_bottom_btn3);
        assertEquals("请填写负债金额", toast());
        type(d, R.id.debt_bank_sum_et, "10");
        click(d, R.id.customer_bottom_btn3);
        // Data saved before the finish is still handed back, as the summary below shows.
        d.finish(); // what a touch outside the sheet does
        back(a, d);
        assertEquals("银行总负债10万", text(a, R.id.customer_debt));
    }

    @Test
    public void j11CreditCheck() {
        CustomerAddActivity a = openAdd("郑十", "13212345678");
        CreditCheckDialog d = open(a, R.id.customer_credit_inv_rl, CreditCheckDialog.class);
        type(d, R.id.credit_date_et, "2020-01-01");
        type(d, R.id.credit_inv_item1_et, "2");
        // Item 1 is stored as over1 and item 5 as check1.
        type(d, R.id.credit_inv_item5_et, "3");
        click(d, R.id.credit_sure_btn);
        back(a, d);
        assertEquals("2020-01-01 前征信情况", text(a, R.id.customer_credit_inv));
        Customer c = save(a);
        CreditCheck cc = db().getCreditCheckDao().loadAll().get(0);
        assertEquals(c.getId(), cc.getCid());
        assertEquals("2020-01-01", cc.getCheckDate());
        assertEquals("2", cc.getOver1());
        assertEquals("3", cc.getCheck1());
    }

    @Test
    public void j12LoanUseReminder() {
        CustomerAddActivity a = openAdd("钱一", "13112345678");
        // A loan amount is needed, or the loan wish and its reminder are not stored (see the last
        // test).
        type(a, R.id.customer_loan_amount, "50");
        click(a, R.id.customer_loan_to_use_rl);
        View d = dialog();
        type(d, R.id.loan_to_use_day_et, "5");
        type(d, R.id.loan_to_use_month_et, "1");
        // Ticking the alarm box confirms the values. 1 month counts as 30 days, so 30 + 5 = 35
        // days.
        click(d, R.id.customer_use_alarm_chb);
        assertEquals("35天后用款", text(a, R.id.customer_loan_to_use_dtv));
        Customer c = save(a);
        LoanWish w = db().getLoanWishDao().loadAll().get(0);
        assertEquals("50", w.getSumStr());
        // This reminder has type 1, where the other kinds have type 0, and falls due 35 days from
        // today.
        assertEquals(w.getId(), alarm(c.getId(), 5, "用款时间提醒", 1, 35).getFid());
    }

    /** The phone's contacts, as the contacts provider would serve them. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor uses the columns the caller asked for. addRow throws if a row's length
            // differs from their count, so the query must ask for exactly two columns, name then
            // number. Selection and sort order are ignored.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"陈一", "139 1111 2222"});
            c.addRow(new Object[]{"林二", "138-3333-4444"});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void j13AddFromContacts() {
        // The provider is registered under the real contacts authority, so the app's queries reach
        // it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Without this permission, reading contacts would be refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity main = main();
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fm_customer);
        // With no customers, the empty-data view offers the import button.
        Button empty = f.getView().findViewById(R.id.empty_data_add_btn);
        assertEquals("从通讯录添加", empty.getText().toString());
        assertTrue(empty.isShown());
        click(f.getView(), R.id.empty_data_add_btn);
        ContactsActivity c = next(main, ContactsActivity.class);
        ListView lv = (ListView) c.getSupportFragmentManager().findFragmentById(R.id.contact_all_list_fm).getView();
        assertEquals(2, lv.getAdapter().getCount());
        // Position 1 is the second contact. Its number is saved with spaces and dashes removed,
        // 13833334444.
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        click(c, R.id.head_right_btn_ly);
        assertEquals("保存数据成功", toast());
        assertTrue(c.isFinishing());
        Customer saved = db().getCustomerDao().queryBuilder().unique();
        assertEquals("林二", saved.getName());
        assertEquals("13833334444", saved.getPhone());
        // Once there is a customer, the list view replaces the empty view.
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.swipeListView).getVisibility());
    }

    @Test
    public void j14AddDialledNumber() {
        PhoneNumTemp n = new PhoneNumTemp();
        n.setPhone("15012345678");
        // The dial screen reads this stored number when it builds.
        db().getPhoneNumTempDao().insert(n);
        DialActivity d = Robolectric.buildActivity(DialActivity.class).setup().get();
        click(d, R.id.dial_num_add_ly);
        CustomerAddActivity a = next(d, CustomerAddActivity.class);
        assertEquals("15012345678", text(a, R.id.customer_phone));
        // A customer added from the dialler has its source set to 电销.
        assertEquals("电销", text(a, R.id.customer_from_state_tv));
        type(a, R.id.customer_name, "电销客户");
        Customer c = save(a);
        assertEquals("电销", c.getFrom());
        db().getPhoneNumTempDao().deleteAll();
        DialActivity empty = Robolectric.buildActivity(DialActivity.class).setup().get();
        click(empty, R.id.dial_num_add_ly);
        // With no stored number, the dial screen refuses to add.
        assertEquals("无法添加", toast());
    }

    @Test
    public void saveChecksRunInOrderAndStoreNothing() {
        CustomerAddActivity a = openAdd("", "13912345678");
        // Each row is name, phone, ID number and the expected toast. Each later row fixes the
        // fields that failed before, so every check is reached only after the earlier ones pass.
        String[][] cases = {
                {"", "13912345678", "", "请填写必填项"},
                {"张 三", "1391234", "x", "姓名字段含有空格"},
                {"张三", "12912345678", "x", "请输入正确手机号"},
                {"张三", "13912345678", "110101199003071234", "输入的身份证号校验失败"},
        };
        for (String[] c : cases) {
            // All three fields are reset on every pass, because the same screen is reused.
            type(a, R.id.customer_name, c[0]);
            type(a, R.id.customer_phone, c[1]);
            type(a, R.id.customer_id_num, c[2]);
            click(a, R.id.head_right_btn_ly);
            // The failing input is the assertion message.
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], toast());
            assertFalse(a.isFinishing());
        }
        assertEquals(0, db().getCustomerDao().count());
        // A refused save leaves no customer row and none of the side rows a full save writes.
        assertEquals(0, db().getLoanWishDao().count() + db().getCreditCardDao().count());
    }

    @Test
    public void freeUserCapIsFortyCustomers() {
        // 39 rows plus the saved one below make 40, which is still allowed.
        for (int i = 0; i < 39; i++) {
            Customer c = new Customer();
            c.setName("客户" + i);
            c.setPhone("13900000000");
            db().getCustomerDao().insert(c);
        }
        CustomerAddActivity a = openAdd("第四十", "13912345678");
        click(a, R.id.head_right_btn_ly);
        assertEquals("保存数据成功", toast());
        a = openAdd("第四十一", "13912345678");
        type(a, R.id.customer_id_num, "110101199003071234");
        click(a, R.id.head_right_btn_ly);
        assertEquals("输入的身份证号校验失败", toast()); // the ID check comes before the cap
        type(a, R.id.customer_id_num, "");
        click(a, R.id.head_right_btn_ly);
        // The 41st customer for a non-buyer is refused.
        assertEquals("客户数据录入条数已超限,请购买本软件后解锁更多功能", toast());
        assertFalse(a.isFinishing());
        assertEquals(40, db().getCustomerDao().count());
        // a buyer is not limited
        LoginBean buyer = new LoginBean();
        buyer.setBuy_app("1");
        // Setting buy_app to "1" on the application's user info marks the user as a buyer, and the
        // same screen then saves.
        XdkhglApplication.getInstance().setUserinfo(buyer);
        click(a, R.id.head_right_btn_ly);
        assertEquals("保存数据成功", toast());
        assertEquals(41, db().getCustomerDao().count());
    }

    @Test
    public void remindersFallDueWhenPaidMonthsReachTheSetting() {
        CustomerAddActivity a = openAdd("到期", "13912345678");
        HouseDialog h = open(a, R.id.customer_house_rl, HouseDialog.class);
        // Paid months above the setting do not push the date into the past; the reminder is due
        // today, 0 days from now.
        type(h, R.id.loan_months_et, "8"); // already past the 6-month setting: due today
        click(h, R.id.customer_bottom_btn3);
        click(h, R.id.customer_bottom_btn3);
        back(a, h);
        click(a, R.id.customer_acc_fund_rl);
        View d = dialog();
        type(d, R.id.acc_fund_fee_period_et, "12");
        // 12 of 12 months paid is also due today.
        click(d, R.id.acc_found_sure_btn);
        click(a, R.id.customer_loan_to_use_rl);
        d = dialog();
        type(d, R.id.loan_to_use_month_et, "2");
        click(d, R.id.customer_use_alarm_chb);
        // Months only, with no days, are shown in months.
        assertEquals("2月后用款", text(a, R.id.customer_loan_to_use_dtv));
        Customer c = save(a);
        alarm(c.getId(), 1, "分期房", 0, 0);
        alarm(c.getId(), 4, "公积金提醒", 0, 0);
        // no loan amount: the loan wish and its reminder are not stored
        assertEquals(0, db().getLoanWishDao().count());
        // Only the house and fund reminders are stored; the loan-use reminder needs a stored loan
        // wish.
        assertEquals(2, db().getAlarmDao().count());
    }
}
