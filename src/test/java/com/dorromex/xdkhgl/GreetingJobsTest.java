/*
 * Robolectric tests that drive the relationship tab, the greeting SMS flow, the message templates
 * and the festival defaults screen by clicking on real activities, then check the resulting
 * database rows and toasts. Each test begins with Screen.freshState and seeds customers through
 * the customer helper. Each next screen is built from the intent the previous one started, and
 * results are handed back with receiveResult. The static helpers chooseTemplate and tapChild are
 * shared steps: chooseTemplate opens the template screen from a SendMsg, picks one child row
 * through tapChild and returns the body that lands in SendMsg.
 */
package com.dorromex.xdkhgl;

import static com.dorromex.xdkhgl.ReminderJobsTest.DAY;
import static com.dorromex.xdkhgl.ReminderJobsTest.main;
import static com.dorromex.xdkhgl.ReminderJobsTest.tab;
import static com.dorromex.xdkhgl.ReminderJobsTest.tabView;
import static com.dorromex.xdkhgl.ReminderJobsTest.started;
import static com.dorromex.xdkhgl.Screen.click;
import static com.dorromex.xdkhgl.Screen.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.FestivalSet;
import com.dorromex.xdkhgl.entity.MsgTemplate;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.ui.customer.CustomerInfoActivity;
import com.dorromex.xdkhgl.ui.customer.MsgTemplateActivity;
import com.dorromex.xdkhgl.ui.customer.RelationshipDialog;
import com.dorromex.xdkhgl.ui.more.MsgTemplateModifyActivity;
import com.dorromex.xdkhgl.ui.relationship.FestivalSetActivity;
import com.dorromex.xdkhgl.ui.relationship.SendMsg;
import com.dorromex.xdkhgl.ui.relationship.SendMsgSelectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Jobs J34-J37, J50 and J29: the relationship tab, greeting SMS, templates and festival defaults. */
@RunWith(RobolectricTestRunner.class)
public class GreetingJobsTest {

    /**
     * Runs before each test; the list contents and row counts asserted below assume the state it
     * leaves.
     */
    @Before
    public void clicksEnabled() throws Exception {
        Screen.freshState();
    }

    /**
     * Inserts one customer with the given last-contact time and contact count, then attaches one
     * festival per name, each dated 30 days ahead, and returns the generated row id. With no names
     * the customer gets no festival.
     */
    static long customer(String name, String phone, long tdate, int times, String... festivals) {
        Customer c = new Customer();
        c.setName(name);
        c.setPhone(phone);
        c.setTdate(tdate);
        c.setTimes(times);
        // The id returned by insert is the key every festival row is tied to, so the loop has to
        // run after it.
        long cid = db().getCustomerDao().insert(c);
        for (String f : festivals) {
            ReminderJobsTest.festival(cid, f, System.currentTimeMillis() + 30 * DAY, 0);
        }
        return cid;
    }

    /**
     * Returns the names shown in the relationship list joined into one string, e.g. "乙甲".
     */
    static String names(View root) {
        return ReminderJobsTest.names(root, R.id.relation_list);
    }

    @Test
    public void j34_relationshipTabListsByFestivalAndTimeSinceContact() {
        // 甲 was last contacted 800 days ago and has one festival, 乙 was never contacted (tdate 0)
        // and has two, and 丙 was contacted ten days ago and has none; 丙 is absent from every list
        // checked here.
        long now = System.currentTimeMillis();
        customer("甲", "13800138001", now - 800 * DAY, 5, "中秋节");
        customer("乙", "13800138002", 0, 9, "生日", "春节");
        customer("丙", "13800138003", now - 10 * DAY, 1);
        View root = tabView(3, R.id.fm_touch);
        assertEquals("乙甲", names(root));
        tab(root, R.id.relationship_filter_1, 1);                 // 生日
        assertEquals("乙", names(root));
        // Puts the first filter back to index 0 so the second filter is checked on its own.
        tab(root, R.id.relationship_filter_1, 0);
        tab(root, R.id.relationship_filter_2, 2);                 // 2年以上: never contacted is left out
        assertEquals("甲", names(root));
        // Index 3 of the second filter matches none of the three customers, so the empty-data
        // image must be visible.
        tab(root, R.id.relationship_filter_2, 3);
        assertEquals(View.VISIBLE, root.findViewById(R.id.empty_data_iv).getVisibility());
    }

    @Test
    public void j35_greetingGoesToEverySelectedCustomerWithTheTemplate() {
        // Both customers share 春节 and neither has a contact time.
        customer("甲", "13800138001", 0, 2, "春节");
        customer("乙", "13800138002", 0, 1, "春节");
        View root = tabView(3, R.id.fm_touch);
        // The right header button opens the customer picker, which is then built from the intent
        // MainActivity started.
        click(root.findViewById(R.id.head_right_btn_ly));
        Intent pick = started(main, SendMsgSelectActivity.class);
        SendMsgSelectActivity select = Robolectric.buildActivity(SendMsgSelectActivity.class, pick).setup().get();

        click(select.findViewById(R.id.msg_bottom_sure_btn));       // nobody ticked
        // SendMsg is built from the intent the picker started, so it receives exactly the list the
        // picker put into it.
        SendMsg none = Robolectric.buildActivity(SendMsg.class, started(select, SendMsg.class)).setup().get();
        click(none.findViewById(R.id.head_right_btn_ly));
        assertEquals("收件人为空,无法发送本短信", ShadowToast.getTextOfLatestToast());

        // Select-all then confirm passes both customers, but with no template chosen yet the send
        // is refused with a different toast.
        click(select.findViewById(R.id.msg_bottom_select_btn));
        click(select.findViewById(R.id.msg_bottom_sure_btn));
        SendMsg send = Robolectric.buildActivity(SendMsg.class, started(select, SendMsg.class)).setup().get();
        click(send.findViewById(R.id.head_right_btn_ly));
        assertEquals("无法发送本短信", ShadowToast.getTextOfLatestToast());

        // The template at group 0, child 1 is chosen; the SMS permission is granted only after
        // that, right before the send that succeeds.
        String text = chooseTemplate(send, 0, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        click(send.findViewById(R.id.head_right_btn_ly));
        // one send per recipient, in list order (the shadow keeps the last one)
        assertEquals("甲(13800138001);乙(13800138002);",
                ((EditText) send.findViewById(R.id.msg_receiver_et)).getText().toString());
        // The second recipient, 乙, must have received exactly the body chooseTemplate returned.
        ShadowSmsManager.TextSmsParams last = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        assertEquals("13800138002", last.getDestinationAddress());
        assertEquals(text, last.getText());
    }

    @Test
    public void selectAllWithNoListPassedTicksNobody() {
        // The picker gets only a festival extra and no customer list, so select-all has nothing to
        // tick and the confirmed list has size 0.
        Intent pick = new Intent().putExtra("festival", "春节");
        SendMsgSelectActivity select = Robolectric.buildActivity(SendMsgSelectActivity.class, pick).setup().get();
        click(select.findViewById(R.id.msg_bottom_select_btn));
        click(select.findViewById(R.id.msg_bottom_sure_btn));
        Intent send = started(select, SendMsg.class);
        assertEquals(0, ((List<?>) send.getSerializableExtra("CustomerInfoList")).size());
    }

    /** Chooses a template in SendMsg through the template screen; returns the body shown. */
    static String chooseTemplate(SendMsg send, int group, int child) {
        // Clicking the choose row starts MsgTemplateActivity from send; that one intent is used
        // both to build the template screen and to route its result back.
        click(send.findViewById(R.id.msg_template_choose_rl));
        Intent open = started(send, MsgTemplateActivity.class);
        MsgTemplateActivity t = Robolectric.buildActivity(MsgTemplateActivity.class, open).setup().get();
        tapChild(t.findViewById(R.id.msg_template_elv), group, child);
        // The two activities are built separately, so the template screen's result code and intent
        // are fed to send by hand; without this the body field would stay unset.
        shadowOf(send).receiveResult(open, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        String body = ((EditText) send.findViewById(R.id.msg_template_content_et)).getText().toString();
        // A non-empty body shows that the result was applied.
        assertTrue(body.length() > 0);
        return body;
    }

    static void tapChild(ExpandableListView elv, int group, int child) {
        // The flat position equals the group index only while no earlier group is expanded, which
        // holds here because each call starts on a freshly built screen.
        elv.performItemClick(elv.getChildAt(group), group, group);   // opens the group
        assertTrue(elv.isGroupExpanded(group));
        // The child row is inflated straight from the adapter instead of being looked up on
        // screen, and the click goes to its text view.
        View row = elv.getExpandableListAdapter().getChildView(group, child, false, null, elv);
        click(row.findViewById(R.id.template_child_text));
    }

    @Test
    public void j36_editedTemplateIsStoredAndOffered() {
        View root = tabView(3, R.id.fm_touch);
        // The left header button of the relationship tab opens the template editor.
        click(root.findViewById(R.id.head_left_btn_ly));
        Activity edit = Robolectric.buildActivity(MsgTemplateModifyActivity.class,
                started(main, MsgTemplateModifyActivity.class)).setup().get();
        // 27 templates must already be stored when the editor opens.
        assertEquals(27, db().getMsgTemplateDao().count());
        tapChild(edit.findViewById(R.id.msg_template_elv), 1, 0);
        ((EditText) edit.findViewById(R.id.msg_content_et)).setText("元宵快乐，万事如意");
        click(edit.findViewById(R.id.msg_modify_sure_btn));
        // Clearing the session first makes the query read the row back from the database instead
        // of returning a cached entity.
        db().clear();
        // The template name is entry 1 of festival_msg, the same index as the edited group 1.
        String name = edit.getResources().getStringArray(R.array.festival_msg)[1];
        List<MsgTemplate> rows = db().getMsgTemplateDao().queryBuilder()
                .where(com.dorromex.greendao.gen.MsgTemplateDao.Properties.Name.eq(name)).list();
        assertEquals("元宵快乐，万事如意", rows.get(0).getMsg());
        // An empty recipient list is enough to open SendMsg directly; position 1,0 must now offer
        // the edited text.
        Intent i = new Intent().putExtra("CustomerInfoList", new ArrayList<>());
        SendMsg send = Robolectric.buildActivity(SendMsg.class, i).setup().get();
        assertEquals("元宵快乐，万事如意", chooseTemplate(send, 1, 0));
    }

    @Test
    public void j50_defaultFestivalsAreStoredAndOfferedForANewCustomer() {
        // The expected dates come from the array named tra_festivals_ followed by the current
        // year; if no such array exists, getIdentifier returns 0 and an empty list is expected
        // throughout.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        android.content.Context app = RuntimeEnvironment.getApplication();
        int datesId = app.getResources().getIdentifier("tra_festivals_" + year, "array", app.getPackageName());
        String[] names = app.getResources().getStringArray(R.array.tra_festivals);
        String[] dates = datesId == 0 ? new String[0] : app.getResources().getStringArray(datesId);
        View more = tabView(4, R.id.fm_more);
        click(more.findViewById(R.id.more_festival_tv));
        FestivalSetActivity set = Robolectric.buildActivity(FestivalSetActivity.class,
                started(main, FestivalSetActivity.class)).setup().get();
        ListView lv = set.findViewById(R.id.festival_set_lv);
        assertEquals(dates.length, lv.getAdapter().getCount());
        if (dates.length > 0) {
            lv.performItemClick(null, 4, 4);                        // 中秋节
        }
        click(set.findViewById(R.id.head_right_btn_ly));
        assertEquals("数据已保存", ShadowToast.getTextOfLatestToast());
        List<FestivalSet> stored = db().getFestivalSetDao().loadAll();
        assertEquals(dates.length, stored.size());
        StringBuilder storedTicks = new StringBuilder();
        for (int i = 0; i < dates.length; i++) {
            // Each stored row must match name, date, tick and year at the same index, e.g. index 4
            // gives names[4]+dates[4]+"1"+year and every other index a 0.
            assertEquals(names[i] + dates[i] + (i == 4 ? 1 : 0) + year,
                    stored.get(i).getName() + stored.get(i).getDate() + stored.get(i).getType() + stored.get(i).getYear());
            // The saved ticks are kept to compare with what the settings screen shows when it is
            // reopened.
            storedTicks.append(stored.get(i).getType());
        }

        // J29: a new customer with an ID number is offered these, plus the birthday from the number
        Customer c = new Customer();
        c.setName("甲");
        c.setPhone("13800138001");
        // Characters 7 to 14 of the ID number hold the birth date 19491231, which is why the
        // birthday row below is expected on 12-31 of the current year.
        c.setIdNum("11010519491231002X");
        db().getCustomerDao().insert(c);
        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class,
                new Intent().putExtra("CustomerId", c.getId())).setup().get();
        // Clicking the contact row opens RelationshipDialog for this customer.
        click(info.findViewById(R.id.customer_info_touch_rl));
        Intent open = started(info, RelationshipDialog.class);
        RelationshipDialog dialog = Robolectric.buildActivity(RelationshipDialog.class, open).setup().get();
        ListView offered = dialog.findViewById(R.id.relation_festival_set_lv);
        // The dialog offers every preset plus one birthday entry after them, at index
        // dates.length.
        assertEquals(dates.length + 1, offered.getAdapter().getCount());
        assertEquals("生日", ((FestivalSet) offered.getAdapter().getItem(dates.length)).getName());
        offered.performItemClick(null, dates.length, dates.length);    // tick the birthday
        if (dates.length > 0) {
            offered.performItemClick(null, 0, 0);                      // and a preset, for this customer only
        }
        // Back closes the dialog with its result, which is then passed to the info screen by hand.
        dialog.onBackPressed();
        shadowOf(info).receiveResult(open, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        StringBuilder kept = new StringBuilder();
        for (Relationship r : db().getRelationshipDao().loadAll()) {
            kept.append(r.getTitle()).append(r.getType()).append(' ').append(r.getDateTime()).append(';');
        }
        // Expected rows: preset 0 and 中秋节 with type 1, then the birthday with type 2, all at
        // 09:30:00. 中秋节 appears because it was ticked in the settings, even though the dialog
        // ticked only preset 0 and the birthday.
        assertEquals((dates.length > 0 ? names[0] + "1 " + dates[0] + " 09:30:00;中秋节1 " + dates[4] + " 09:30:00;" : "")
                + "生日2 " + year + "-12-31 09:30:00;", kept.toString());

        // 维护设置 opened again shows the stored ticks, not the dialog's toggle
        click(more.findViewById(R.id.more_festival_tv));
        FestivalSetActivity again = Robolectric.buildActivity(FestivalSetActivity.class,
                started(main, FestivalSetActivity.class)).setup().get();
        ListView shown = again.findViewById(R.id.festival_set_lv);
        StringBuilder shownTicks = new StringBuilder();
        for (int i = 0; i < dates.length; i++) {
            // Each row view is built from the adapter and its checkbox is read as 1 or 0, giving a
            // string that can be compared with storedTicks.
            shownTicks.append(((CheckBox) shown.getAdapter().getView(i, null, shown).findViewById(R.id.choose_chb)).isChecked() ? 1 : 0);
        }
        assertEquals(storedTicks.toString(), shownTicks.toString());
    }
}
