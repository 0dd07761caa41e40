package com.dorromex.xdkhgl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.telephony.SmsManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.xdkhgl.entity.Accfound;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.ContactRecord;
import com.dorromex.xdkhgl.entity.CreditCard;
import com.dorromex.xdkhgl.entity.CreditCheck;
import com.dorromex.xdkhgl.entity.CustomProperty;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.CustomerFestival;
import com.dorromex.xdkhgl.entity.Guarantee;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.entity.InsPolicy;
import com.dorromex.xdkhgl.entity.Loan;
import com.dorromex.xdkhgl.entity.LoanWish;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.entity.TrackRecord;
import com.dorromex.xdkhgl.ui.contact.ContactsActivity;
import com.dorromex.xdkhgl.ui.customer.AlarmDialog;
import com.dorromex.xdkhgl.ui.customer.ContactRecordActivity;
import com.dorromex.xdkhgl.ui.customer.CustomerAddActivity;
import com.dorromex.xdkhgl.ui.customer.CustomerInfoActivity;
import com.dorromex.xdkhgl.ui.customer.MessageSendActivity;
import com.dorromex.xdkhgl.ui.customer.MsgTemplateActivity;
import com.dorromex.xdkhgl.ui.customer.RelationshipDialog;
import com.dorromex.xdkhgl.ui.customer.SendMsgActivity;
import com.dorromex.xdkhgl.ui.customer.TrackRecordDialog;
import com.dorromex.xdkhgl.ui.customer.WeixinSendActivity;
import com.dorromex.xdkhgl.ui.main.MainActivity;
import com.dorromex.xdkhgl.util.common.DateHelper;

import org.greenrobot.greendao.AbstractDao;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** J15-J30: a customer's detail page, opened from the customer list, and what it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CustomerDetailJobsTest.SmsParts.class)
public class CustomerDetailJobsTest {
    private static final String PHONE = "13800138000";
    private static final String CHAT = "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile";
    private static final String TIMELINE = "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline";
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

    /** Stands in for the phone's contacts, call-log and SMS providers: answers by authority:args. */
    public static class Phone extends ContentProvider {
        static final Map<String, Supplier<Cursor>> ANSWERS = new HashMap<>();

        static void answer(String key, String[] columns, Object[]... rows) {
            ANSWERS.put(key, () -> {
                MatrixCursor c = new MatrixCursor(columns);
                for (Object[] row : rows) c.addRow(row);
                return c;
            });
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] args, String o) {
            Supplier<Cursor> a = ANSWERS.get(uri.getAuthority() + ":"
                    + (args != null ? String.join(",", args) : uri.getLastPathSegment()));
            return a == null ? new MatrixCursor(new String[]{"_id"}) : a.get();
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Robolectric's SmsManager has no radio to divide long messages; this splits them as UCS-2 parts. */
    @Implements(SmsManager.class)
    public static class SmsParts extends ShadowSmsManager {
        @Implementation
        protected ArrayList<String> divideMessage(String text) {
            ArrayList<String> parts = new ArrayList<>();
            for (int i = 0; i < text.length(); i += 67) parts.add(text.substring(i, Math.min(text.length(), i + 67)));
            return parts;
        }
    }

    private static void phoneProvider(String... authorities) {
        Phone.ANSWERS.clear();
        for (String a : authorities) Robolectric.buildContentProvider(Phone.class).create(a);
    }

    private static DaoSession db() {
        return XdkhglApplication.getInstance().getDaoSession();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Customer customer(String name) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone(PHONE);
        c.setCareer("教师");
        c.setCdate(System.currentTimeMillis());
        db().getCustomerDao().insert(c);
        return c;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(main).clearNextStartedActivities(); // the purchase nag
        click(main, R.id.tab_customer);
        return main;
    }

    private static ListView customerList(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fm_customer).getView()
                .findViewById(R.id.swipeListView);
    }

    /** The next screen the activity started, of the given class. */
    private static Intent started(Activity from, Class<?> screen) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !screen.getName().equals(next.getComponent().getClassName())));
        assertNotNull("no " + screen.getSimpleName() + " started", next);
        return next;
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Taps the customer's row in the customer list, as a user opens the detail page. */
    private static CustomerInfoActivity open(String name) {
        MainActivity main = main();
        ListView list = customerList(main);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((Customer) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, i);
            }
        }
        return start(CustomerInfoActivity.class, started(main, CustomerInfoActivity.class));
    }

    /** Runs a dialog screen started for a result and hands its result back to the caller. */
    private static <T extends Activity> T dialog(Activity caller, int rowId, Class<T> screen) {
        click(caller, rowId);
        Intent request = started(caller, screen);
        return start(screen, request);
    }

    private static void back(Activity caller, Activity dialog) {
        dialog.onBackPressed();
        Intent request = dialog.getIntent();
        shadowOf(caller).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog confirm() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return d;
    }

    private static <E> E with(E e, long cid) {
        try {
            e.getClass().getMethod("setCid", Long.class).invoke(e, cid);
        } catch (ReflectiveOperationException x) {
            throw new AssertionError(x);
        }
        return e;
    }

    @Test
    public void j15OpensTheDetailPageWithEverySummary() {
        Customer c = customer("张三");
        long cid = c.getId();
        House h = with(new House(), cid);
        h.setType(1); h.setBank("工商银行"); h.setMpay(5000); h.setMonths(12); h.setLocation("海淀"); h.setSaveDate(TODAY);
        db().getHouseDao().insert(h);
        Car car = with(new Car(), cid);
        car.setType(2); car.setModel("宝马"); car.setPrice("30");
        db().getCarDao().insert(car);
        InsPolicy p = with(new InsPolicy(), cid);
        p.setInscompany("平安"); p.setFee(3000);
        db().getInsPolicyDao().insert(p);
        Loan loan = with(new Loan(), cid);
        loan.setType(1); loan.setName("建行"); loan.setSum("10");
        db().getLoanDao().insert(loan);
        Accfound af = with(new Accfound(), cid);
        af.setFee(800);
        db().getAccfoundDao().insert(af);
        LoanWish w = with(new LoanWish(), cid);
        w.setSum(20); w.setUsage("装修");
        db().getLoanWishDao().insert(w);
        TrackRecord r = with(new TrackRecord(), cid);
        r.setDateTime("2026-01-02 10:00"); r.setContent("已面谈");
        db().getTrackRecordDao().insert(r);

        CustomerInfoActivity a = open("张三");
        assertEquals("张三", text(a, R.id.customer_info_name));
        assertEquals(PHONE, text(a, R.id.customer_info_phone));
        assertEquals("20万", text(a, R.id.customer_info_loan_amount));
        assertEquals("装修", text(a, R.id.customer_info_loan_usage_tv));
        assertEquals("工商银行房贷、月供5000元、已还12个月、在海淀\n", text(a, R.id.customer_info_loan_house_tv));
        assertEquals("宝马、车价30万\n", text(a, R.id.customer_info_car_tv));
        assertEquals("平安年缴保费3000元\n", text(a, R.id.customer_info_ins_policy_tv));
        assertEquals("银行负债总额10.0万：建行10万\n", text(a, R.id.customer_info_debt_tv));
        assertEquals("月缴800元", text(a, R.id.customer_info_acc_found_tv));
        assertEquals("2026-01-02 10:00已面谈", text(a, R.id.customer_info_track_record_tv));

        // a notification's CustomerId that matches nobody
        Intent gone = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoActivity.class).putExtra("CustomerId", 999L);
        CustomerInfoActivity none = Robolectric.buildActivity(CustomerInfoActivity.class, gone).create().get();
        assertTrue(none.isFinishing());
        assertEquals("加载的数据有误", toast());
    }

    @Test
    public void j16StarsAndUnstars() {
        Customer c = customer("李四");
        CustomerInfoActivity a = open("李四");
        click(a, R.id.customer_info_star_ly);
        assertEquals("已经添加星标", toast());
        assertEquals(1, db().getCustomerDao().load(c.getId()).getIsStar());
        click(a, R.id.customer_info_star_chb);
        assertEquals("已经取消星标", toast());
        db().clear();
        assertEquals(0, db().getCustomerDao().load(c.getId()).getIsStar());
    }

    @Test
    public void j17CallsAndCountsTheContact() {
        Customer c = customer("王五");
        CustomerInfoActivity a = open("王五");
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
    public void j17DeniedCallPermissionTellsTheUser() {
        Customer c = customer("王五");
        CustomerInfoActivity a = open("王五");
        click(a, R.id.dial_rl);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启应用直接拨打电话权限", toast());
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) assertFalse(Intent.ACTION_CALL.equals(i.getAction()));
        db().clear();
        assertEquals(0, db().getCustomerDao().load(c.getId()).getTimes());
    }

    @Test
    public void j18ListRowSwipeActionsCallAndOpenWeChat() {
        Customer c = customer("赵六");
        phoneProvider("com.android.contacts");
        Phone.answer("com.android.contacts:" + PHONE, new String[]{"_id"}, new Object[]{7});
        Phone.answer("com.android.contacts:7," + CHAT, new String[]{"_id"}, new Object[]{42});
        MainActivity main = main();
        ListView list = customerList(main);
        View row = list.getChildAt(0);
        grant(Manifest.permission.CALL_PHONE);
        row.findViewById(R.id.dial_ly).performClick();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + PHONE, call.getDataString());
        db().clear();
        assertEquals(1, db().getCustomerDao().load(c.getId()).getTimes());

        // a drag to the left slides the WeChat buttons into view; a tap on the open row opens nothing
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, list.getWidth() - 10 - i * 60, y, 0));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(row.findViewById(R.id.iv_left).getLeft() >= row.getScrollX());
        assertTrue(row.findViewById(R.id.iv_right).getRight() <= row.getScrollX() + row.getWidth());
        list.performItemClick(row, 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
        row.findViewById(R.id.iv_left).performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals(Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, "42"), chat.getData());
        assertEquals(CHAT, chat.getType());
        // no Moments row for this contact
        row.findViewById(R.id.iv_right).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("请确定该客户是您的微信好友,请检查本软件读取联系人的权限,或尝试将此客户同步到通讯录再试", toast());
    }

    @Test
    public void j19OpensWeChatMomentsFromTheDetailPage() {
        customer("孙七");
        phoneProvider("com.android.contacts");
        Phone.answer("com.android.contacts:" + PHONE, new String[]{"_id"}, new Object[]{7});
        Phone.answer("com.android.contacts:7," + TIMELINE, new String[]{"_id"}, new Object[]{43});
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
        CustomerInfoActivity a = open("周八");
        click(a, R.id.send_msg_rl);
        SendMsgActivity send = start(SendMsgActivity.class, started(a, SendMsgActivity.class));
        assertEquals(PHONE, text(send, R.id.msg_receiver_et));

        click(send, R.id.msg_template_choose_rl);
        Intent pick = started(send, MsgTemplateActivity.class);
        MsgTemplateActivity templates = start(MsgTemplateActivity.class, pick);
        assertEquals(27, db().getMsgTemplateDao().count());
        ExpandableListView elv = templates.findViewById(R.id.msg_template_elv);
        View child = elv.getExpandableListAdapter().getChildView(0, 1, false, null, elv);
        String msg = ((TextView) child.findViewById(R.id.template_child_text)).getText().toString();
        child.findViewById(R.id.template_child_text).performClick();
        assertTrue(templates.isFinishing());
        shadowOf(send).receiveResult(pick, shadowOf(templates).getResultCode(), shadowOf(templates).getResultIntent());
        String group = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.festival_msg)[0];
        assertEquals(group + "模板2", text(send, R.id.msg_template_choose_tv));
        assertEquals(msg, text(send, R.id.msg_template_content_et));

        grant(Manifest.permission.SEND_SMS);
        click(send, R.id.head_btn2);
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        String body = msg.length() > 70 ? String.join("", sms.getLastSentMultipartTextMessageParams().getParts())
                : sms.getLastSentTextMessageParams().getText();
        assertEquals(msg, body);
        PendingIntentSent.fire(sms, msg.length() > 70);
        assertEquals("短信发送成功", toast());
        assertTrue(send.isFinishing());
    }

    /** Fires the SENT report the radio would give for the last SMS. */
    private static final class PendingIntentSent {
        static void fire(ShadowSmsManager sms, boolean multipart) throws Exception {
            android.app.PendingIntent sent = multipart
                    ? sms.getLastSentMultipartTextMessageParams().getSentIntents().get(0)
                    : sms.getLastSentTextMessageParams().getSentIntent();
            sent.send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void j20SmsChecksAndPermissionBranches() {
        SendMsgActivity send = start(SendMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SendMsgActivity.class).putExtra("num", PHONE));
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        sms.clearLastSentTextMessageParams();
        sms.clearLastSentMultipartTextMessageParams();
        click(send, R.id.head_btn2);
        assertEquals("短信内容为空", toast());
        ((EditText) send.findViewById(R.id.msg_receiver_et)).setText("");
        ((EditText) send.findViewById(R.id.msg_template_content_et)).setText("您好");
        click(send, R.id.head_btn2);
        assertEquals("收件人为空", toast());
        ((EditText) send.findViewById(R.id.msg_receiver_et)).setText(PHONE);
        // without SEND_SMS: asks, sends nothing; a denial is told
        click(send, R.id.head_btn2);
        assertNull(sms.getLastSentTextMessageParams());
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(send).getLastRequestedPermission().requestedPermissions[0]);
        send.onRequestPermissionsResult(2, new String[]{Manifest.permission.SEND_SMS}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启应用直接发送短信权限", toast());
        // granted: a body over 70 characters goes as a multipart message
        grant(Manifest.permission.SEND_SMS);
        String longBody = "祝您新春快乐".repeat(15);
        ((EditText) send.findViewById(R.id.msg_template_content_et)).setText(longBody);
        click(send, R.id.head_btn2);
        assertNull(sms.getLastSentTextMessageParams());
        assertEquals(PHONE, sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
        assertEquals(longBody, String.join("", sms.getLastSentMultipartTextMessageParams().getParts()));
    }

    @Test
    public void j21ShowsCallsAndMessagesWithTheCustomer() {
        customer("吴九");
        phoneProvider("call_log", "sms");
        Phone.answer("call_log:" + PHONE, new String[]{"name", "number", "date", "duration", "type"},
                new Object[]{"吴九", PHONE, 1700000000000L, 60, 2});
        Phone.answer("sms:%" + PHONE + "%", new String[]{"_id", "address", "person", "body", "date", "type"},
                new Object[]{1, PHONE, 0, "明天见", 1700000100000L, 1});
        CustomerInfoActivity a = open("吴九");
        click(a, R.id.contact_record_rl);
        Intent intent = started(a, ContactRecordActivity.class);
        assertEquals("吴九", intent.getStringExtra("name"));
        grant(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_SMS);
        ContactRecordActivity records = start(ContactRecordActivity.class, intent);
        ListView lv = records.findViewById(R.id.contact_record_lv);
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals(1, ((ContactRecord) lv.getAdapter().getItem(0)).getType());
        ContactRecord msg = (ContactRecord) lv.getAdapter().getItem(1);
        assertEquals("明天见", msg.getContent());
        assertEquals(1, msg.getMtype());
        assertNull(toast());
    }

    @Test
    public void j22SharesTheProfileWithAColleagueBySms() throws Exception {
        Customer c = customer("郑十");
        c.setAge(30);
        db().getCustomerDao().update(c);
        CustomerInfoActivity a = open("郑十");
        click(a, R.id.send_to_mate_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.from_dx_ly).performClick();
        MessageSendActivity share = start(MessageSendActivity.class, started(a, MessageSendActivity.class));
        String body = text(share, R.id.msg_content_et);
        // a comma follows only a field that has one before it (the code's rule): none before 职业 here
        assertEquals("郑十(" + PHONE + "),30岁职业:教师", body);
        click(share, R.id.head_btn2);
        assertEquals("收件人为空,无法发送本短信", toast());

        // the colleague is picked from the phone's contacts
        phoneProvider("com.android.contacts");
        Phone.answer("com.android.contacts:phones", new String[]{"name", "number"}, new Object[]{"同事", "139 0013 9000"});
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS);
        click(share, R.id.msg_receiver_rl);
        Intent pick = started(share, ContactsActivity.class);
        ContactsActivity contacts = start(ContactsActivity.class, pick);
        tapRow(contacts.findViewById(R.id.contact_all_list_fm), 0); // the list fragment's view
        click(contacts, R.id.head_btn2);
        shadowOf(share).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("同事(13900139000);", text(share, R.id.msg_receiver_tv));
        click(share, R.id.head_btn2);
        ShadowSmsManager.TextSmsParams sent = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13900139000", sent.getDestinationAddress());
        assertEquals(body, sent.getText());
        sent.getSentIntent().send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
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
        ((EditText) wx.findViewById(R.id.customer_info_note_et)).setText("急用");
        click(wx, R.id.wx_full_send_btn);
        Intent full = shadowOf(wx).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, full.getAction());
        assertEquals("com.tencent.mm", full.getComponent().getPackageName());
        assertEquals("客户姓名:钱一\n联系方式:" + PHONE + "\n职业:教师\n备注:急用", full.getStringExtra(Intent.EXTRA_TEXT));
        click(wx, R.id.wx_default_send_btn);
        assertEquals("客户姓名:钱一\n职业:教师\n备注:急用",
                shadowOf(wx).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void j24EditingACustomerKeepsItsParts() {
        Customer c = customer("冯二");
        long cid = c.getId(), cdate = c.getCdate();
        House h = with(new House(), cid);
        h.setType(2); h.setArea("90"); h.setSaveDate(TODAY);
        db().getHouseDao().insert(h);
        Car car = with(new Car(), cid);
        car.setType(1); car.setMpay(2000); car.setMonths(10); car.setSaveDate(DateHelper.nowAddDay(-65));
        car.setAlarmDate("2027-03-01");
        db().getCarDao().insert(car);
        Alarm on = with(new Alarm(), cid); // switched on by the user in J30
        on.setTitle("分期车"); on.setFtype(2); on.setFid(car.getId()); on.setType(1); on.setDateTime("2027-03-01 09:30:00");
        db().getAlarmDao().insert(on);
        InsPolicy p = with(new InsPolicy(), cid);
        p.setFee(1000); p.setSaveDate(TODAY);
        db().getInsPolicyDao().insert(p);
        Loan loan = with(new Loan(), cid);
        loan.setType(2); loan.setName("小贷"); loan.setSum("3");
        db().getLoanDao().insert(loan);
        CreditCard card = with(new CreditCard(), cid);
        card.setSum("5");
        db().getCreditCardDao().insert(card);
        LoanWish w = with(new LoanWish(), cid);
        w.setUsage("经营");
        db().getLoanWishDao().insert(w);

        CustomerInfoActivity a = open("冯二");
        click(a, R.id.head_btn2);
        assertTrue(a.isFinishing());
        Intent edit = started(a, CustomerAddActivity.class);
        assertEquals(1, edit.getIntExtra("FromType", 0));
        CustomerAddActivity add = start(CustomerAddActivity.class, edit);
        ((EditText) add.findViewById(R.id.customer_name)).setText("冯二改");
        click(add, R.id.head_right_btn_ly);
        assertEquals("保存数据成功", toast());
        assertTrue(add.isFinishing());

        db().clear();
        assertEquals(1, db().getCustomerDao().count());
        Customer stored = db().getCustomerDao().load(cid);
        assertEquals("冯二改", stored.getName());
        assertEquals(cdate, stored.getCdate());
        assertEquals(1, db().getHouseDao().count());
        assertEquals("90", db().getHouseDao().loadAll().get(0).getArea());
        assertEquals(1, db().getCarDao().count());
        // paid months roll forward by the 30-day spans since the last save, which is re-stamped today
        assertEquals(12, db().getCarDao().loadAll().get(0).getMonths());
        assertEquals(TODAY, db().getCarDao().loadAll().get(0).getSaveDate());
        assertEquals(1, db().getAlarmDao().count());
        assertEquals(1, db().getAlarmDao().loadAll().get(0).getType());
        assertEquals(1, db().getInsPolicyDao().count());
        assertEquals(1, db().getLoanDao().count());
        assertEquals(1, db().getCreditCardDao().count());
        assertEquals("5", db().getCreditCardDao().loadAll().get(0).getSum());
        assertEquals(1, db().getGuaranteeDao().count());
        assertEquals(1, db().getLoanWishDao().count());
        assertEquals("经营", db().getLoanWishDao().loadAll().get(0).getUsage());
        // the summaries show again on the detail page
        CustomerInfoActivity again = open("冯二改");
        assertEquals("90平方米\n", text(again, R.id.customer_info_house_tv));
    }

    @Test
    public void j25DeletesTheCustomerAndEveryLinkedRow() {
        Customer other = customer("留下");
        Customer c = customer("删除");
        AbstractDao<?, ?>[] daos = {db().getAccfoundDao(), db().getAlarmDao(), db().getCarDao(), db().getContactRecordDao(),
                db().getCreditCardDao(), db().getCreditCheckDao(), db().getCustomPropertyDao(), db().getGuaranteeDao(),
                db().getHouseDao(), db().getInsPolicyDao(), db().getLoanDao(), db().getLoanWishDao(),
                db().getRelationshipDao(), db().getTrackRecordDao()};
        Object[][] rows = new Object[2][];
        for (long cid : new long[]{other.getId(), c.getId()}) {
            Alarm alarm = new Alarm();
            alarm.setDateTime(TODAY + " 09:30:00");
            Relationship rel = new Relationship();
            rel.setYear(YEAR);
            Object[] r = {new Accfound(), alarm, new Car(), new ContactRecord(), new CreditCard(), new CreditCheck(),
                    new CustomProperty(), new Guarantee(), new House(), new InsPolicy(), new Loan(), new LoanWish(),
                    rel, new TrackRecord()};
            for (int i = 0; i < r.length; i++) insert(daos[i], with(r[i], cid));
            CustomerFestival f = new CustomerFestival();
            f.setCid(cid);
            db().getCustomerFestivalDao().insert(f);
        }
        CustomerInfoActivity a = open("删除");
        click(a, R.id.del_customer_info_btn);
        confirm();
        assertTrue(a.isFinishing());
        db().clear();
        assertNull(db().getCustomerDao().load(c.getId()));
        assertNotNull(db().getCustomerDao().load(other.getId()));
        for (AbstractDao<?, ?> dao : daos) {
            assertEquals(dao.getTablename(), 1, dao.count());
            assertEquals(dao.getTablename(), 1, dao.queryRaw("WHERE CID = ?", String.valueOf(other.getId())).size());
        }
        // left behind, as the code has it (jobs.md D14)
        assertEquals(2, db().getCustomerFestivalDao().count());
        // and the list no longer shows the customer
        assertEquals(1, customerList(main()).getAdapter().getCount());
    }

    @SuppressWarnings("unchecked")
    private static void insert(AbstractDao<?, ?> dao, Object row) {
        ((AbstractDao<Object, ?>) dao).insert(row);
    }

    @Test
    public void j26CopiesTheCustomerIntoThePhoneContacts() {
        Customer c = customer("陈三");
        c.setSecondPhone("13900000001");
        db().getCustomerDao().update(c);
        CustomerInfoActivity a = open("陈三");
        grant(Manifest.permission.WRITE_CONTACTS);
        click(a, R.id.sync_to_contacts_btn);
        confirm();
        assertEquals("联系人添加成功", toast());
        List<ShadowContentResolver.InsertStatement> statements = shadowOf(a.getContentResolver()).getInsertStatements();
        assertEquals(ContactsContract.RawContacts.CONTENT_URI, statements.get(0).getUri());
        StringBuilder data = new StringBuilder();
        for (ShadowContentResolver.InsertStatement s : statements.subList(1, statements.size())) {
            assertEquals(ContactsContract.Data.CONTENT_URI, s.getUri());
            ContentValues v = s.getContentValues();
            String mime = v.getAsString(ContactsContract.Data.MIMETYPE).replaceAll(".*/", "");
            data.append(mime).append('=').append(v.getAsString(mime.equals("name")
                    ? ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME : ContactsContract.Data.DATA1)).append(';');
        }
        assertEquals("name=陈三;phone_v2=" + PHONE + ";phone_v2=13900000001;email_v2=;", data.toString());
    }

    @Test
    public void j27SavesTheNote() {
        Customer c = customer("褚四");
        CustomerInfoActivity a = open("褚四");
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
        TrackRecordDialog t = dialog(a, R.id.customer_info_track_record_rl, TrackRecordDialog.class);
        click(t, R.id.add_track_record_rl);
        click(t, R.id.track_record_sure_btn);
        assertEquals("内容不能为空", toast());
        ((EditText) t.findViewById(R.id.track_record_content_et)).setText("电话沟通");
        click(t, R.id.track_record_sure_btn);
        back(a, t);
        db().clear();
        TrackRecord r = db().getTrackRecordDao().loadAll().get(0);
        assertEquals(c.getId(), r.getCid());
        assertEquals("电话沟通", r.getContent());
        assertEquals(r.getDateTime() + "电话沟通", text(a, R.id.customer_info_track_record_tv));

        // editing the record keeps its time
        TrackRecordDialog t2 = dialog(a, R.id.customer_info_track_record_rl, TrackRecordDialog.class);
        tapRow(t2.findViewById(R.id.customer_track_lv), 0);
        ((EditText) t2.findViewById(R.id.track_record_content_et)).setText("已签约");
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
        c.setIdNum("110101199003071234");
        db().getCustomerDao().update(c);
        CustomerInfoActivity a = open("蒋六");
        RelationshipDialog r = dialog(a, R.id.customer_info_touch_rl, RelationshipDialog.class);
        ListView lv = r.findViewById(R.id.relation_festival_set_lv);
        int presets = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.tra_festivals).length;
        // this year's presets, unticked, plus birthday from the ID number and teachers' day for a teacher
        assertEquals(presets + 2, lv.getAdapter().getCount());
        assertEquals(presets, db().getFestivalSetDao().count());
        assertEquals("生日", name(lv, presets));
        assertEquals(YEAR + "-03-07", ((TextView) lv.getAdapter().getView(presets, null, lv).findViewById(R.id.date_tv)).getText());
        assertEquals("教师节", name(lv, presets + 1));
        String first = name(lv, 0);
        tapRow(lv, 0);
        tapRow(lv, presets);
        tapRow(lv, presets + 1);
        back(a, r);
        db().clear();
        List<Relationship> saved = db().getRelationshipDao().queryBuilder()
                .where(RelationshipDao.Properties.Cid.eq(c.getId())).orderAsc(RelationshipDao.Properties.Type).list();
        assertEquals(3, saved.size());
        assertEquals(first, saved.get(0).getTitle());
        assertEquals(2, saved.get(1).getType());
        assertEquals(YEAR + "-03-07 09:30:00", saved.get(1).getDateTime());
        assertEquals(3, saved.get(2).getType());
        assertEquals(YEAR, saved.get(2).getYear());
        String firstDate = ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.date_tv)).getText().toString();
        assertEquals(first + " " + firstDate, text(a, R.id.customer_info_touch_tv));
        assertEquals(first + " " + firstDate, text(open("蒋六"), R.id.customer_info_touch_tv));

        // next time the saved ones come back ticked; unticking one replaces this year's rows
        RelationshipDialog r2 = dialog(a, R.id.customer_info_touch_rl, RelationshipDialog.class);
        ListView lv2 = r2.findViewById(R.id.relation_festival_set_lv);
        assertEquals(3, lv2.getAdapter().getCount());
        tapRow(lv2, 0);
        back(a, r2);
        db().clear();
        assertEquals(2, db().getRelationshipDao().count());
    }

    private static String name(ListView lv, int i) {
        return ((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void j30SwitchesRemindersOnAndOff() {
        Customer c = customer("沈七");
        Alarm off = with(new Alarm(), c.getId());
        off.setTitle("分期房"); off.setFtype(1); off.setFid(1L); off.setType(0); off.setDateTime("2027-01-05 09:30:00");
        Alarm fired = with(new Alarm(), c.getId());
        fired.setTitle("用款时间提醒"); fired.setFtype(5); fired.setFid(1L); fired.setType(1); fired.setIsNoticed(1);
        fired.setDateTime("2026-01-05 09:30:00");
        db().getAlarmDao().insert(off);
        db().getAlarmDao().insert(fired);
        CustomerInfoActivity a = open("沈七");
        assertEquals("", text(a, R.id.customer_info_alarm_tv));
        AlarmDialog d = dialog(a, R.id.customer_info_alarm_rl, AlarmDialog.class);
        ListView lv = d.findViewById(R.id.alarm_set_lv);
        tapRow(lv, 1);
        assertEquals("本条提醒已经提醒过，不能再次开启提醒", toast());
        tapRow(lv, 0);
        back(a, d);
        assertEquals("分期房提醒1 2027-01-05 09:30", text(a, R.id.customer_info_alarm_tv));
        db().clear();
        assertEquals(1, db().getAlarmDao().load(off.getId()).getType());
        assertEquals(1, db().getAlarmDao().load(fired.getId()).getIsNoticed());
    }
}
