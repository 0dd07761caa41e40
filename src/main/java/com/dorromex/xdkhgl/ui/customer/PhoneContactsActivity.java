/*
 * Once the contacts permission is held, every phone-number row on the device is read into a shared
 * list, and the ticked entries are shown in a list below. The isChecked flag on those CustomerInfo
 * objects is the only record of the choice, and getChosen reads it afresh each time. The confirm
 * button either returns the ticked entries or inserts them through the greenDAO session, with a
 * customer limit for users who have not bought the app.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.CustomerInfo;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.util.Constants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Chooser over the phone's contacts. ContactAllListFragment lists them to tick; choosePhoneContactsLv
 * shows the ticked ones. With "FromType" 1 the ticked ones go back as result 1 under "Contacts";
 * otherwise they are saved as customers.
 */
public class PhoneContactsActivity extends AppCompatActivity {
    private static final int PERMISSIONS_READ_CONTACTS = 1;

    @BindView(R.id.choose_phone_contacts_lv)
    ListView choosePhoneContactsLv;

    /**
     * Filled by loadContacts and never cleared here. Ticks are flags on these same objects, so
     * rows must be ticked on these instances and not on copies.
     */
    final ArrayList<CustomerInfo> contacts = new ArrayList<>();
    private ArrayAdapter<String> chosenAdapter;
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_contacts);
        ButterKnife.bind(this);
        // A missing extra gives 0, which takes the save-as-customers path in sure.
        fromType = getIntent().getIntExtra("FromType", 0);
        ((TextView) findViewById(R.id.head_text)).setText("选择联系人");
        ((Button) findViewById(R.id.head_btn2)).setText("确定");
        // Each side of the header has both a layout and a button, and one shared listener covers
        // both, so a tap on either part works.
        View.OnClickListener back = v -> finish(), ok = v -> sure();
        findViewById(R.id.head_left_btn_ly).setOnClickListener(back);
        findViewById(R.id.head_btn1).setOnClickListener(back);
        findViewById(R.id.head_right_btn_ly).setOnClickListener(ok);
        findViewById(R.id.head_btn2).setOnClickListener(ok);
        chosenAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        choosePhoneContactsLv.setAdapter(chosenAdapter);
        // Without the permission, loading waits for onRequestPermissionsResult; with it, the list
        // loads at once.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_READ_CONTACTS);
        } else {
            loadContacts();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as a denial, so only the toast is shown.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            Toast.makeText(this, "请检查本软件读取联系人的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadContacts() {
        // Rows are sorted by display name, and each phone row becomes its own entry, so a contact
        // with two numbers appears twice. The column indexes below follow this projection order.
        Cursor c = getContentResolver().query(Phone.CONTENT_URI, new String[]{Phone.DISPLAY_NAME, Phone.NUMBER},
                null, null, Phone.DISPLAY_NAME);
        // With no cursor, nothing is loaded and the fragment is not refreshed.
        if (c == null) return;
        while (c.moveToNext()) {
            CustomerInfo ci = new CustomerInfo();
            ci.setName(c.getString(0));
            // Spaces and hyphens are removed, so "12 34-56" is stored as "123456".
            ci.setPhone(c.getString(1).replaceAll("[\\s-]", ""));
            contacts.add(ci);
        }
        // The fragment is refreshed only after all rows are in the list. The cast requires
        // contact_all_list_fm to be a ContactAllListFragment in this layout.
        c.close();
        ((ContactAllListFragment) getSupportFragmentManager().findFragmentById(R.id.contact_all_list_fm)).refresh();
    }

    /** Called by the list when a row is ticked or unticked. */
    void showChosen() {
        // Rebuilt from scratch on every change, in the name order of contacts.
        chosenAdapter.clear();
        for (CustomerInfo ci : getChosen()) {
            chosenAdapter.add(ci.getName() + "  " + ci.getPhone());
        }
    }

    private ArrayList<CustomerInfo> getChosen() {
        ArrayList<CustomerInfo> list = new ArrayList<>();
        for (CustomerInfo ci : contacts) {
            if (ci.isChecked()) list.add(ci);
        }
        return list;
    }

    private void sure() {
        ArrayList<CustomerInfo> chosen = getChosen();
        if (chosen.isEmpty()) {
            Toast.makeText(this, "请选择联系人", Toast.LENGTH_SHORT).show();
            return;
        }
        if (fromType == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Contacts", chosen);
            // The result code is 1, not RESULT_OK, so the caller must check for 1. The list
            // travels as a Serializable, which needs CustomerInfo to be serializable.
            setResult(1, new Intent().putExtras(bundle));
        } else {
            saveCustomers(chosen);
        }
        finish();
    }

    private void saveCustomers(ArrayList<CustomerInfo> chosen) {
        CustomerDao customerDao = XdkhglApplication.getInstance().getDaoSession().getCustomerDao();
        LoginBean info = XdkhglApplication.getInstance().getUserinfo();
        int n = chosen.size();
        // Same limit as CustomerAddActivity: without the buy flag at most 40 customers are stored.
        if (info == null || !"1".equals(info.getBuy_app())) {
            // Free slots are 40 minus the stored count, floored at 0. With 35 stored and 10
            // ticked, n is 5; with 42 stored, n is 0. A null user counts as not bought.
            n = Math.min(n, Math.max(0, 40 - (int) customerDao.count()));
        }
        // Only the first n ticked entries, in list order, are inserted; the rest are dropped.
        for (int i = 0; i < n; i++) {
            Customer customer = new Customer();
            customer.setName(chosen.get(i).getName());
            customer.setPhone(chosen.get(i).getPhone());
            customer.setCdate(System.currentTimeMillis());
            customerDao.insertOrReplace(customer);
        }
        // The limit message appears whenever any entry was dropped, including when none fit.
        Toast.makeText(this, n < chosen.size() ? "客户数据录入条数已超限,请购买本软件后解锁更多功能" : "保存数据成功",
                Toast.LENGTH_SHORT).show();
        // The change event is posted only if at least one customer was inserted.
        if (n > 0) EventBus.getDefault().post(Constants.DATA_STATE.DATA_CHANGE);
    }
}
