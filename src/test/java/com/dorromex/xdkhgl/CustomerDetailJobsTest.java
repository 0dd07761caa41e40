/*
 * Walks a customer's detail page and the screens it opens, starting from a tap in the customer
 * list on MainActivity, against greenDAO rows the tests insert through Screen.db(). Phone is a
 * ContentProvider registered under the contacts, call-log and SMS authorities that answers from a
 * static map, so a test states what the phone holds before opening a screen. Helpers chain screens
 * as the user does: a click, then the intent the caller started, then that activity built and
 * idled. Results travel back through receiveResult. Checks call db().clear() before loading so
 * they read stored rows.
 */
package com.dorromex.xdkhgl;

import static com.dorromex.xdkhgl.Screen.click;
import static com.dorromex.xdkhgl.Screen.db;
import static com.dorromex.xdkhgl.Screen.text;
import static com.dorromex.xdkhgl.Screen.type;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.*;
import android.widget.*;

import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.xdkhgl.entity.*;
import com.dorromex.xdkhgl.ui.contact.ContactsActivity;
import com.dorromex.xdkhgl.ui.customer.*;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.util.common.DateHelper;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** J15-J30: a customer's detail page, opened from the customer list, and what it leads to. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDetailJobsTest {

    /**
     * Each test starts from Screen.freshState, so rows and screens from one test do not carry into
     * the next.
     */
    @Before
    public void freshState() throws Exception {
        Screen.freshState();
    }

    /**
     * Every customer gets PHONE, so provider answers, dialled numbers and sent messages can all be
     * checked against it; CONTACTS is the authority Phone is registered under for contact lookups.
     */
    private static final String PHONE = "13800138000", CONTACTS = "com.android.contacts";
    /**
     * MIME types of the contact data rows the app looks up to open a chat or a timeline; a lookup
     * finds nothing unless a row of that type is answered.
     */
    private static final String CHAT = "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile";
    private static final String TIMELINE = "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline";
    /**
     * Taken once when the class loads, in the default locale and time zone, and compared with
     * dates the app saves.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /** Stands in for the phone's contacts, call-log and SMS providers: answers by "authority:args". */
    public static class Phone extends ContentProvider {
        /**
         * Static, so every registered authority reads the same map; phoneProvider clears it before
         * registering.
         */
        static final Map<String, Supplier<Cursor>> ANSWERS = new HashMap<>();

        /**
         * Registers a one-row answer. For example, "call_log:" plus the phone returns that row for
         * a call-log query whose selection args join to the phone.
         */
        static void answer(String key, String[] columns, Object... row) {
            ANSWERS.put(key, () -> {
                // A new cursor is built on each query, so a screen that queries the same key twice
                // gets an unread row each time.
                MatrixCursor c = new MatrixCursor(columns);
                c.addRow(row);
                return c;
            });
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            // The key is the authority, a colon, then the selection args joined by commas, or the
            // last path segment when there are no args. A contacts query with args 7 and the chat
            // MIME type becomes "com.android.contacts:7," followed by that type. A query on a path
            // ending in phones becomes "com.android.contacts:phones".
            Supplier<Cursor> a = ANSWERS.get(uri.getAuthority() + ":"
                    + (args != null ? String.join(",", args) : uri.getLastPathSegment()));
            // An unknown key yields an empty cursor with only an _id column, so the app sees no
            // rows rather than null.
            return a == null ? new MatrixCursor(new String[]{"_id"}) : a.get();
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static void phoneProvider(String... authorities) {
        Phone.ANSWERS.clear();
        // Each authority gets its own provider instance, built and created by Robolectric; all of
        // them share ANSWERS.
        for (String a : authorities) Robolectric.buildContentProvider(Phone.class).create(a);
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Inserts a teacher with PHONE and a creation time of now. The career feeds the teachers' day
     * row and the shared texts, and the time lets an edit check that cdate survives.
     */
    private static Customer customer(String name) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone(PHONE);
        c.setCareer("教师");
        c.setCdate(System.currentTimeMillis());
        db().insert(c);
        return c;
    }

    /**
     * Links any part entity to the customer through its setCid(Long) method, found by reflection,
     * then inserts it; a class without that method fails the test with AssertionError. greenDAO
     * fills in the entity's key on insert, so the returned part's id can link an alarm to it.
     */
    private static <E> E put(E part, Customer c) {
        try {
            part.getClass().getMethod("setCid", Long.class).invoke(part, c.getId());
        } catch (ReflectiveOperationException x) {
            throw new AssertionError(x);
        }
        db().insert(part);
        return part;
    }

    /** The main screen on the customer tab. */
    private static ListView customerList() {
        // The main screen is built and idled, then its started activities are cleared, so the nag
        // screen it starts is not taken for a screen opened by a later step.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(main).clearNextStartedActivities(); // the purchase nag
        click(main, R.id.tab_customer);
        // The list is found inside the customer fragment's view, after the tab click shows that
        // fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.fm_customer).getView().findViewById(R.id.swipeListView);
    }

    private static Intent next(View v) {
        // A row view's context is its activity, which is where the row's clicks record their
        // started intents.
        return shadowOf((Activity) v.getContext()).getNextStartedActivity();
    }

    private static Intent started(Activity from, Class<?> screen) {
        Intent next;
        // Skips started intents for other screens, and intents with no component, until one for
        // screen turns up; each skipped intent is consumed.
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())));
        assertNotNull("no " + screen.getSimpleName() + " started", next);
        return next;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling after setup runs the callbacks the new screen posted before the test reads it.
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Taps the customer's row in the customer list, as a user opens the detail page. */
    private static CustomerInfoActivity open(String name) {
        ListView list = customerList();
        // Every row with the name is clicked; these tests give each name one row, so one detail
        // intent is started.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Customer) list.getAdapter().getItem(i)).getName())) list.performItemClick(null, i, i);
        }
        return start(CustomerInfoActivity.class, started((Activity) list.getContext(), CustomerInfoActivity.class));
    }

    private static <T extends Activity> T from(Activity caller, int rowId, Class<T> screen) {
        click(caller, rowId);
        return start(screen, started(caller, screen));
    }

    /** Hands the screen's result back to the caller that started it. */
    private static void result(Activity caller, Activity screen) {
        // The screen's own intent is passed as the request so Robolectric can match it to the
        // request code the caller used when it started the screen for a result.
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void back(Activity caller, Activity dialog) {
        // These dialogs are activities, and back is how the user closes them; the result they set
        // on back is then handed to the caller.
        dialog.onBackPressed();
        result(caller, dialog);
    }

    private static void tapRow(ListView list, int position) {
        // A row view is built fresh from the adapter so the listener receives a real view for that
        // position, even one the list has not laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /**
     * Presses the positive button of the latest AlertDialog and idles so that the work it posts
     * completes.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * The report intent is fired with RESULT_OK; idling then lets the app's receiver show its
     * result toast and finish the screen.
     */
    private static void sent(PendingIntent report) throws Exception {
        report.send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null); // as the radio reports it
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void j15OpensTheDetailPageWithEverySummary() {
        // One of each summary part is stored so every summary line on the page has something to
        // show.
        Customer c = customer("张三");
        House h = new House();
        h.setType(1); h.setBank("工商银行"); h.setMpay(5000); h.setMonths(12); h.setLocation("海淀"); h.setSaveDate(TODAY);
        put(h, c);
        Loan loan = new Loan();
        loan.setType(1); loan.setName("建行"); loan.setSum("10");
        put(loan, c);
        LoanWish w = new LoanWish();
        w.setSum(20); w.setUsage("装修");
        put(w, c);
        TrackRecord r = new TrackRecord();
        r.setDateTime("2026-01-02 10:00"); r.setContent("已面谈");
        put(r, c);

        CustomerInfoActivity a = open("张三");
        assertEquals("张三", text(a, R.id.customer_info_name));
        // The loan amount is the wish's sum with a unit added; the debt line shows the total as
        // 10.0 beside the single loan's 10 as stored.
        assertEquals("20万", text(a, R.id.customer_info_loan_amount));
        assertEquals("工商银行房贷、月供5000元、已还12个月、在海淀\n", text(a, R.id.customer_info_loan_house_tv));
        assertEquals("银行负债总额10.0万：建行10万\n", text(a, R.id.customer_info_debt_tv));
        assertEquals("2026-01-02 10:00已面谈", text(a, R.id.customer_info_track_record_tv));

        // a reminder's CustomerId that matches nobody
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoActivity.class).putExtra("CustomerId", 999L);
        // create() alone runs onCreate, and an unknown CustomerId makes the page finish there with
        // the wrong-data toast.
        assertTrue(Robolectric.buildActivity(CustomerInfoActivity.class, gone).create().get().isFinishing());
        assertEquals("加载的数据有误", toast());
    }

    @Test
    public void j16StarsAndUnstars() {
        Customer c = customer("李四");
        CustomerInfoActivity a = open("李四");
        // The star toggles from both the row layout and its checkbox; the two taps save isStar as
        // 1 and then 0.
        click(a, R.id.customer_info_star_ly);
        assertEquals("已经添加星标", toast());
        assertEquals(1, db().getCustomerDao().load(c.getId()).getIsStar());
        click(a, R.id.customer_info_star_chb);
        assertEquals("已经取消星标", toast());
        // db().clear() drops the session's cached entities, so load reads the stored row rather
        // than the object the page changed.
        db().clear();
        assertEquals(0, db().getCustomerDao().load(c.getId()).getIsStar());
    }

    @Test
    public void j17CallsAndCountsTheContact() {
        Customer c = customer("王五");
        CustomerInfoActivity a = open("王五");
        // no CALL_PHONE yet: the app asks; a denial is told and nothing is dialled
        click(a, R.id.dial_rl);
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启应用直接拨打电话权限", toast());
        // The denial leaves the call count at 0. After the grant, a tap dials ACTION_CALL to tel:
        // plus the phone and saves times 1 and a call time.
        assertEquals(0, db().getCustomerDao().load(c.getId()).getTimes());

        grant(Manifest.permission.CALL_PHONE);
        click(a, R.id.dial_rl);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + PHONE, call.getDataString());
        db().clear();
        Customer stored = db().getCustomerDao().load(c.getId());
        assertEquals(1, stored.getTimes());
        assertTrue(stored.getTdate() > 0);
    }

    @Test
    public void j18CallsAndOpensWeChatFromAListRow() {
        Customer c = customer("赵六");
        phoneProvider(CONTACTS);
        // A contact lookup by the phone returns contact 7, and the chat data row of contact 7 has
        // id 42; the timeline is left unanswered.
        Phone.answer(CONTACTS + ":" + PHONE, new String[]{"_id"}, 7);
        Phone.answer(CONTACTS + ":7," + CHAT, new String[]{"_id"}, 42);
        ListView list = customerList();
        // getChildAt(0) is the first row on screen, the only customer here.
        View row = list.getChildAt(0);
        grant(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.dial_ly).performClick();
        Intent call = next(list);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + PHONE, call.getDataString());
        db().clear();
        assertEquals(1, db().getCustomerDao().load(c.getId()).getTimes());

        // a drag to the left slides the WeChat buttons into view; a tap on the open row opens nothing
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // Seven events 20 ms apart go from a down at width-10 through five moves to an up at
        // width-370, a 360 px drag to the left.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, list.getWidth() - 10 - i * 60, y, 0));
        }
        // Idling the looper for a second lets the row's scroll finish before its position is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Both buttons lie inside the row's scrolled window, which runs from scrollX to scrollX
        // plus the row width.
        assertTrue(row.findViewById(R.id.iv_left).getLeft() >= row.getScrollX());
        assertTrue(row.findViewById(R.id.iv_right).getRight() <= row.getScrollX() + row.getWidth());
        list.performItemClick(row, 0, 0);
        assertNull(next(list));
        row.findViewById(R.id.iv_left).performClick();
        Intent chat = next(list);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        // The chat intent views data row 42 with the chat MIME type.
        assertEquals(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "42"), chat.getData());
        assertEquals(CHAT, chat.getType());
        row.findViewById(R.id.iv_right).performClick(); // no Moments row for this contact
        assertNull(next(list));
        assertEquals("请确定该客户是您的微信好友,请检查本软件读取联系人的权限,或尝试将此客户同步到通讯录再试", toast());
    }

    @Test
    public void j19OpensWeChatMomentsFromTheDetailPage() {
        customer("孙七");
        phoneProvider(CONTACTS);
        Phone.answer(CONTACTS + ":" + PHONE, new String[]{"_id"}, 7);
        // Here only the timeline row exists, with id 43, so the timeline opens while the message
        // row finds nothing and shows the friend toast.
        Phone.answer(CONTACTS + ":7," + TIMELINE, new String[]{"_id"}, 43);
        CustomerInfoActivity a = open("孙七");
        click(a, R.id.pyq_rl);
        Intent moments = shadowOf(a).getNextStartedActivity();
        assertEquals(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "43"), moments.getData());
        assertEquals(TIMELINE, moments.getType());
        click(a, R.id.wx_msg_rl);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(toast().startsWith("请确定该客户是您的微信好友"));
    }

    @Test
    public void j20SendsAnSmsFromATemplate() throws Exception {
        customer("周八");
        // The send screen opened from the detail page fills the receiver with the customer's
        // phone.
        SendMsgActivity send = from(open("周八"), R.id.send_msg_rl, SendMsgActivity.class);
        assertEquals(PHONE, text(send, R.id.msg_receiver_et));
        MsgTemplateActivity templates = from(send, R.id.msg_template_choose_rl, MsgTemplateActivity.class);
        // The template table holds 27 rows by the time the template screen shows.
        assertEquals(27, db().getMsgTemplateDao().count());
        ExpandableListView elv = templates.findViewById(R.id.msg_template_elv);
        elv.performItemClick(elv.getChildAt(0), 0, 0); // opens the first group
        ShadowLooper.idleMainLooper();
        // Once the first group is open, child 0 is its header and child 2 its second template,
        // which matches the 模板2 label checked below.
        TextView second = elv.getChildAt(2).findViewById(R.id.template_child_text);
        String msg = second.getText().toString();
        second.performClick();
        // Tapping a template finishes the picker, and its result then sets the label and the
        // message text.
        assertTrue(templates.isFinishing());
        result(send, templates);
        String group = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.festival_msg)[0];
        assertEquals(group + "模板2", text(send, R.id.msg_template_choose_tv));
        assertEquals(msg, text(send, R.id.msg_template_content_et));

        grant(Manifest.permission.SEND_SMS);
        click(send, R.id.head_btn2);
        // With SEND_SMS granted, the header button sends the text to the phone through SmsManager.
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals(PHONE, sms.getDestinationAddress());
        assertEquals(msg, sms.getText());
        sent(sms.getSentIntent());
        assertEquals("短信发送成功", toast());
        assertTrue(send.isFinishing());
    }

    @Test
    public void j20SmsChecksAndPermissionBranches() {
        SendMsgActivity send = start(SendMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendMsgActivity.class).putExtra("num", PHONE));
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // Cleared first so that the null check after the unpermitted send shows nothing was sent
        // in this test.
        sms.clearLastSentTextMessageParams();
        click(send, R.id.head_btn2);
        // The content is checked before the receiver: with both empty, only the content toast
        // shows.
        assertEquals("短信内容为空", toast());
        type(send, R.id.msg_receiver_et, "");
        type(send, R.id.msg_template_content_et, "您好");
        click(send, R.id.head_btn2);
        assertEquals("收件人为空", toast());
        type(send, R.id.msg_receiver_et, PHONE);
        // without SEND_SMS: asks, sends nothing; a denial is told
        click(send, R.id.head_btn2);
        assertNull(sms.getLastSentTextMessageParams());
        ShadowActivity.PermissionsRequest asked = shadowOf(send).getLastRequestedPermission();
        assertEquals(Manifest.permission.SEND_SMS, asked.requestedPermissions[0]);
        send.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启应用直接发送短信权限", toast());
    }

    @Test
    public void j21ShowsCallsAndMessagesWithTheCustomer() {
        customer("吴九");
        phoneProvider("call_log", "sms");
        // The call-log answer is keyed by the phone as the only arg, and the SMS answer by the
        // phone wrapped in % wildcards, as a LIKE arg gives it.
        Phone.answer("call_log:" + PHONE, new String[]{"name", "number", "date", "duration", "type"},
                "吴九", PHONE, 1700000000000L, 60, 2);
        Phone.answer("sms:%" + PHONE + "%", new String[]{"_id", "address", "person", "body", "date", "type"},
                1, PHONE, 0, "明天见", 1700000100000L, 1);
        grant(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
        ContactRecordActivity records = from(open("吴九"), R.id.contact_record_rl, ContactRecordActivity.class);
        assertEquals("吴九", text(records, R.id.contact_record_name_tv));
        ListView lv = records.findViewById(R.id.contact_record_lv);
        // One call and one message make two rows: the call row hides its content view, and the
        // message row shows the body.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(View.GONE, lv.getAdapter().getView(0, null, lv).findViewById(R.id.record_content_tv).getVisibility());
        assertEquals("明天见", rowText(lv, 1, R.id.record_content_tv));
        // No toast at all is shown while the records load.
        assertNull(toast());
    }

    @Test
    public void j21AMissedCallRowDrawnInARecycledRowShowsNoIcon() {
        customer("吴九");
        phoneProvider("call_log", "sms");
        Phone.ANSWERS.put("call_log:" + PHONE, () -> {
            MatrixCursor c = new MatrixCursor(new String[]{"name", "number", "date", "duration", "type"});
            c.addRow(new Object[]{"吴九", PHONE, 1700000000000L, 60, 2});
            // The second row has type 3 and a duration of 0.
            c.addRow(new Object[]{"吴九", PHONE, 1690000000000L, 0, 3}); // missed
            return c;
        });
        grant(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
        ContactRecordActivity records = from(open("吴九"), R.id.contact_record_rl, ContactRecordActivity.class);
        ListView lv = records.findViewById(R.id.contact_record_lv);
        View row = lv.getAdapter().getView(0, null, lv);
        assertNotNull(row.findViewById(R.id.record_type_iv).getBackground());
        row = lv.getAdapter().getView(1, row, lv); // the outgoing call's row, reused
        // The icon is checked on the view reused from position 0, so the check pins what the
        // adapter leaves set for a missed call drawn into a used row.
        assertNull(row.findViewById(R.id.record_type_iv).getBackground());
    }

    @Test
    public void j22SharesTheProfileWithAColleagueBySms() throws Exception {
        Customer c = customer("郑十");
        // Age is set so the shared text includes it alongside the career set by customer().
        c.setAge(30);
        db().update(c);
        CustomerInfoActivity a = open("郑十");
        click(a, R.id.send_to_mate_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.from_dx_ly).performClick();
        MessageSendActivity share = start(MessageSendActivity.class, started(a, MessageSendActivity.class));
        String body = text(share, R.id.msg_content_et);
        // a comma goes before a field only when the field before it is there (the code's rule)
        assertEquals("郑十(" + PHONE + "),30岁职业:教师", body);
        // Sending with no receiver picked is refused before any SMS goes out.
        click(share, R.id.head_btn2);
        assertEquals("收件人为空,无法发送本短信", toast());

        // the colleague is picked from the phone's contacts
        phoneProvider(CONTACTS);
        // The picker lists phone contacts from the phones path, and the number comes with spaces
        // that the chosen receiver loses: 139 0013 9000 becomes 13900139000.
        Phone.answer(CONTACTS + ":phones", new String[]{"name", "number"}, "同事", "139 0013 9000");
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        ContactsActivity contacts = from(share, R.id.msg_receiver_rl, ContactsActivity.class);
        // The list id belongs to the fragment's list, which is found through the activity because
        // the fragment's view sits inside it.
        tapRow(contacts.findViewById(R.id.contact_all_list_fm), 0); // the list fragment's view
        // The header button confirms the picks and returns them; the receiver line then shows
        // name(number) followed by a semicolon.
        click(contacts, R.id.head_btn2);
        result(share, contacts);
        assertEquals("同事(13900139000);", text(share, R.id.msg_receiver_tv));
        click(share, R.id.head_btn2);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13900139000", sms.getDestinationAddress());
        assertEquals(body, sms.getText());
        sent(sms.getSentIntent());
        assertEquals("短信发送成功", toast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void j23SharesTheProfileByWeChatWithOrWithoutThePhone() {
        customer("钱一");
        CustomerInfoActivity a = open("钱一");
        click(a, R.id.send_to_mate_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.from_wx_ly).performClick();
        WeixinSendActivity wx = start(WeixinSendActivity.class, started(a, WeixinSendActivity.class));
        type(wx, R.id.customer_info_note_et, "急用");
        // The full button sends name, phone, career and note as one text to the chat app's
        // package; the default button leaves the phone out.
        click(wx, R.id.wx_full_send_btn);
        Intent full = shadowOf(wx).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, full.getAction());
        assertEquals("com.tencent.mm", full.getComponent().getPackageName());
        assertEquals("客户姓名:钱一\n联系方式:" + PHONE + "\n职业:教师\n备注:急用", full.getStringExtra(Intent.EXTRA_TEXT));
        click(wx, R.id.wx_default_send_btn);
        assertEquals("客户姓名:钱一\n职业:教师\n备注:急用", shadowOf(wx).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j24EditingACustomerKeepsItsParts() {
        Customer c = customer("冯二");
        // Each part type is stored once, plus a switched-on alarm tied to the car by its id, so
        // the test can check that the edit keeps all of them.
        House h = new House();
        h.setType(2);
        put(h, c);
        Car car = new Car();
        // The car was saved 65 days ago with 10 months paid.
        car.setType(1); car.setMpay(2000); car.setMonths(10); car.setSaveDate(DateHelper.nowAddDay(-65));
        car.setAlarmDate("2027-03-01");
        put(car, c);
        Alarm on = new Alarm(); // switched on by the user (J30)
        on.setTitle("分期车"); on.setFtype(2); on.setFid(car.getId()); on.setType(1); on.setDateTime("2027-03-01 09:30:00");
        put(on, c);
        Loan loan = new Loan();
        loan.setType(2); loan.setName("小贷"); loan.setSum("3");
        put(loan, c);
        put(new CreditCard(), c);
        LoanWish w = new LoanWish();
        w.setUsage("经营");
        put(w, c);

        CustomerInfoActivity a = open("冯二");
        // The header button closes the detail page and opens CustomerAddActivity with FromType 1
        // for editing.
        click(a, R.id.head_btn2);
        assertTrue(a.isFinishing());
        Intent edit = started(a, CustomerAddActivity.class);
        assertEquals(1, edit.getIntExtra("FromType", 0));
        CustomerAddActivity add = start(CustomerAddActivity.class, edit);
        type(add, R.id.customer_name, "冯二改");
        click(add, R.id.head_right_btn_ly);
        assertEquals("保存数据成功", toast());
        assertTrue(add.isFinishing());

        db().clear();
        // There is still one customer, with the same id and cdate, so the save updated the row
        // rather than adding one.
        assertEquals(1, db().getCustomerDao().count());
        Customer stored = db().getCustomerDao().load(c.getId());
        assertEquals("冯二改", stored.getName());
        assertEquals(c.getCdate(), stored.getCdate());
        // Each of these tables ends with one row, including the guarantee table, which the test
        // never filled.
        for (AbstractDao<?, ?> dao : new AbstractDao<?, ?>[]{db().getHouseDao(), db().getCarDao(), db().getAlarmDao(),
                db().getLoanDao(), db().getCreditCardDao(), db().getGuaranteeDao(), db().getLoanWishDao()}) {
            assertEquals(dao.getTablename(), 1, dao.count());
        }
        assertEquals("经营", db().getLoanWishDao().loadAll().get(0).getUsage());
        assertEquals(1, db().getAlarmDao().loadAll().get(0).getType()); // the untouched car keeps its reminder on
        // paid months roll forward by the 30-day spans since the last save, which is re-stamped today
        assertEquals(12, db().getCarDao().loadAll().get(0).getMonths());
        assertEquals(TODAY, db().getCarDao().loadAll().get(0).getSaveDate());
    }

    @Test
    public void j25DeletesTheCustomerAndEveryLinkedRow() throws Exception {
        Customer other = customer("留下"), c = customer("删除");
        // Fifteen part types, with one row of each for both customers.
        Class<?>[] parts = {Accfound.class, Alarm.class, Car.class, ContactRecord.class, CreditCard.class, CreditCheck.class,
                CustomProperty.class, Guarantee.class, House.class, InsPolicy.class, Loan.class, LoanWish.class,
                Relationship.class, TrackRecord.class, CustomerFestival.class};
        for (Customer owner : new Customer[]{other, c}) {
            // Each part class needs a public no-arg constructor as well as setCid(Long).
            for (Class<?> part : parts) put(part.getConstructor().newInstance(), owner);
        }
        CustomerInfoActivity a = open("删除");
        click(a, R.id.del_customer_info_btn);
        confirm();
        assertTrue(a.isFinishing());
        db().clear();
        assertNull(db().getCustomerDao().load(c.getId()));
        assertNotNull(db().getCustomerDao().load(other.getId()));
        for (Class<?> part : parts) {
            AbstractDao<?, ?> dao = db().getDao(part);
            // CustomerFestival rows are left behind, as the code has it (jobs.md D14)
            assertEquals(part.getSimpleName(), part == CustomerFestival.class ? 2 : 1, dao.count());
            // The other customer keeps exactly one row in each table.
            assertEquals(part.getSimpleName(), 1, dao.queryRaw("WHERE CID = ?", String.valueOf(other.getId())).size());
        }
        // The list now shows only the other customer.
        assertEquals(1, customerList().getAdapter().getCount());
    }

    @Test
    public void j26CopiesTheCustomerIntoThePhoneContacts() {
        Customer c = customer("陈三");
        c.setSecondPhone("13900000001");
        db().update(c);
        CustomerInfoActivity a = open("陈三");
        grant(Manifest.permission.WRITE_CONTACTS);
        // With WRITE_CONTACTS granted and the dialog confirmed, the page inserts one raw contact
        // followed by its data rows.
        click(a, R.id.sync_to_contacts_btn);
        confirm();
        assertEquals("联系人添加成功", toast());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(a.getContentResolver()).getInsertStatements();
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, inserts.get(0).getUri());
        StringBuilder data = new StringBuilder(); // mime type, data1, data2 (given name / type) of each Data row
        for (ShadowContentResolver.InsertStatement i : inserts.subList(1, inserts.size())) {
            ContentValues v = i.getContentValues();
            // Each data row is reduced to the part of its mimetype after the last slash, then
            // data1 and data2. A missing value prints as null, as in namenull陈三, where the name
            // row has only the given name in data2.
            data.append(v.getAsString("mimetype").replaceAll(".*/", "")).append(v.get("data1")).append(v.get("data2")).append(';');
        }
        // Phone rows carry type 2 and come in order: the main phone, then the second phone.
        assertEquals("namenull陈三;phone_v2" + PHONE + "2;phone_v2139000000012;email_v22;", data.toString());
    }

    @Test
    public void j27SavesTheNote() {
        Customer c = customer("褚四");
        CustomerInfoActivity a = open("褚四");
        // The note dialog saves into a LoanWish row for the customer, who had none before, and the
        // page then shows the note.
        click(a, R.id.customer_info_note_rl);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.customer_note_content_et)).setText("周末联系");
        d.findViewById(R.id.customer_note_sure_btn).performClick();
        assertEquals("数据已保存", toast());
        assertEquals("周末联系", text(a, R.id.customer_info_note_tv));
        db().clear();
        LoanWish w = db().getLoanWishDao().loadAll().get(0);
        assertEquals(c.getId(), w.getCid());
        assertEquals("周末联系", w.getNote());
    }

    @Test
    public void j28KeepsFollowUpRecords() {
        Customer c = customer("卫五");
        CustomerInfoActivity a = open("卫五");
        TrackRecordDialog t = from(a, R.id.customer_info_track_record_rl, TrackRecordDialog.class);
        click(t, R.id.add_track_record_rl);
        // An empty record is refused; the next save stores it with the customer's id and a time,
        // which the page shows before the content.
        click(t, R.id.track_record_sure_btn);
        assertEquals("内容不能为空", toast());
        type(t, R.id.track_record_content_et, "电话沟通");
        click(t, R.id.track_record_sure_btn);
        back(a, t);
        db().clear();
        TrackRecord r = db().getTrackRecordDao().loadAll().get(0);
        assertEquals(c.getId(), r.getCid());
        assertEquals("电话沟通", r.getContent());
        assertEquals(r.getDateTime() + "电话沟通", text(a, R.id.customer_info_track_record_tv));

        // editing the record keeps its time
        TrackRecordDialog t2 = from(a, R.id.customer_info_track_record_rl, TrackRecordDialog.class);
        // Tapping the row reopens it for editing; the save replaces the content but keeps dateTime
        // and date, and adds no row.
        tapRow(t2.findViewById(R.id.customer_track_lv), 0);
        type(t2, R.id.track_record_content_et, "已签约");
        click(t2, R.id.track_record_sure_btn);
        back(a, t2);
        db().clear();
        assertEquals(1, db().getTrackRecordDao().count());
        TrackRecord edited = db().getTrackRecordDao().loadAll().get(0);
        assertEquals("已签约", edited.getContent());
        assertEquals(r.getDateTime(), edited.getDateTime());
        assertEquals(r.getDate(), edited.getDate());
    }

    @Test
    public void j29ChoosesFestivalsToGreet() {
        Customer c = customer("蒋六");
        // The test expects the birthday row this year on 03-07, the month and day inside this ID
        // number.
        c.setIdNum("110101199003071234");
        db().update(c);
        CustomerInfoActivity a = open("蒋六");
        RelationshipDialog r = from(a, R.id.customer_info_touch_rl, RelationshipDialog.class);
        ListView lv = r.findViewById(R.id.relation_festival_set_lv);
        // The number of preset festival titles in the resource array; the two extra rows come
        // right after them.
        int presets = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.tra_festivals).length;
        // this year's presets, unticked, plus birthday from the ID number and teachers' day for a teacher
        assertEquals(presets + 2, lv.getAdapter().getCount());
        assertEquals("生日", rowText(lv, presets, R.id.title_tv));
        assertEquals(YEAR + "-03-07", rowText(lv, presets, R.id.date_tv));
        assertEquals("教师节", rowText(lv, presets + 1, R.id.title_tv));
        String first = rowText(lv, 0, R.id.title_tv) + " " + rowText(lv, 0, R.id.date_tv);
        // Ticks the first preset, the birthday and teachers' day; closing with back saves them.
        tapRow(lv, 0);
        tapRow(lv, presets);
        tapRow(lv, presets + 1);
        back(a, r);
        db().clear();
        // Sorted by type, the preset row comes first and teachers' day, type 3, comes last.
        List<Relationship> saved = db().getRelationshipDao().queryBuilder()
                .where(RelationshipDao.Properties.Cid.eq(c.getId())).orderAsc(RelationshipDao.Properties.Type).list();
        assertEquals(3, saved.size());
        assertTrue(first.startsWith(saved.get(0).getTitle() + " "));
        assertEquals(YEAR + "-03-07 09:30:00", saved.get(1).getDateTime()); // birthday, type 2
        assertEquals(3, saved.get(2).getType());
        // The page's summary shows the first preset's title and date, both right away and when the
        // page is opened again.
        assertEquals(first, text(a, R.id.customer_info_touch_tv));
        assertEquals(first, text(open("蒋六"), R.id.customer_info_touch_tv));

        // next time the saved ones come back ticked; unticking one replaces this year's rows
        RelationshipDialog r2 = from(a, R.id.customer_info_touch_rl, RelationshipDialog.class);
        ListView lv2 = r2.findViewById(R.id.relation_festival_set_lv);
        // Three rows rather than presets plus 2, because the saved rows replace the list;
        // unticking one leaves 2 stored rows.
        assertEquals(3, lv2.getAdapter().getCount());
        tapRow(lv2, 0);
        back(a, r2);
        db().clear();
        assertEquals(2, db().getRelationshipDao().count());
    }

    @Test
    public void j30SwitchesRemindersOnAndOff() {
        Customer c = customer("沈七");
        Alarm off = new Alarm();
        // The first alarm has its type left unset and is not yet noticed; the second is on but
        // already noticed.
        off.setTitle("分期房"); off.setFtype(1); off.setFid(1L); off.setDateTime("2027-01-05 09:30:00");
        put(off, c);
        Alarm fired = new Alarm();
        fired.setTitle("用款时间提醒"); fired.setFtype(5); fired.setFid(1L); fired.setType(1); fired.setIsNoticed(1);
        fired.setDateTime("2026-01-05 09:30:00");
        put(fired, c);
        CustomerInfoActivity a = open("沈七");
        // Neither stored alarm appears in the summary yet.
        assertEquals("", text(a, R.id.customer_info_alarm_tv));
        AlarmDialog d = from(a, R.id.customer_info_alarm_rl, AlarmDialog.class);
        ListView lv = d.findViewById(R.id.alarm_set_lv);
        // Row 1 is the fired alarm, and tapping it only shows the refusal toast; row 0 is then
        // switched on.
        tapRow(lv, 1);
        assertEquals("本条提醒已经提醒过，不能再次开启提醒", toast());
        tapRow(lv, 0);
        back(a, d);
        // After back, the summary line lists the switched-on alarm with its time cut to minutes.
        assertEquals("分期房提醒1 2027-01-05 09:30", text(a, R.id.customer_info_alarm_tv));
        db().clear();
        assertEquals(1, db().getAlarmDao().load(off.getId()).getType());
        // The alarm switched on gets type 1, and the fired one stays marked as noticed.
        assertEquals(1, db().getAlarmDao().load(fired.getId()).getIsNoticed());
    }
}
