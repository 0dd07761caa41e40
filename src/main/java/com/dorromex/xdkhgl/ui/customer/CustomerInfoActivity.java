/*
 * Shows one customer's stored record on a single detail screen and handles the actions offered
 * from it. onNewIntent loads the Customer, either by the "CustomerId" extra or from a serialized
 * "Customer" extra. setData then queries each per-customer table by its Cid column and turns the
 * rows into display strings. Those strings are mirrored into a CustomerInfo summary that the share
 * and edit screens receive. Clicks start dialing, messaging, contact sync, deletion and three
 * child dialogs whose results onActivityResult writes back to the database. Star toggles and call
 * counts persist through save(), which posts DATA_CHANGE on EventBus, while this screen reloads
 * only its alarm line on ALARM_DATA_CHANGE.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dorromex.greendao.gen.AccfoundDao;
import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.CarDao;
import com.dorromex.greendao.gen.ContactRecordDao;
import com.dorromex.greendao.gen.CreditCardDao;
import com.dorromex.greendao.gen.CreditCheckDao;
import com.dorromex.greendao.gen.CustomPropertyDao;
import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.GuaranteeDao;
import com.dorromex.greendao.gen.HouseDao;
import com.dorromex.greendao.gen.InsPolicyDao;
import com.dorromex.greendao.gen.LoanDao;
import com.dorromex.greendao.gen.LoanWishDao;
import com.dorromex.greendao.gen.RelationshipDao;
import com.dorromex.greendao.gen.TrackRecordDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Accfound;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.CreditCard;
import com.dorromex.xdkhgl.entity.CreditCheck;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.CustomerInfo;
import com.dorromex.xdkhgl.entity.FestivalSet;
import com.dorromex.xdkhgl.entity.Guarantee;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.entity.InsPolicy;
import com.dorromex.xdkhgl.entity.Loan;
import com.dorromex.xdkhgl.entity.LoanWish;
import com.dorromex.xdkhgl.entity.Relationship;
import com.dorromex.xdkhgl.entity.TrackRecord;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.common.NumberHelper;
import com.dorromex.xdkhgl.util.common.WeChatHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.util.currency.LogUtils;
import com.dorromex.xdkhgl.util.currency.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds the loaded customer and its related rows in fields, so that the click handlers, dialogs
 * and activity results can reuse what setData loaded without querying again. The order in onCreate
 * matters: bind views, load data, attach the star listener, then register with EventBus.
 */
public class CustomerInfoActivity extends AppCompatActivity {
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.customer_info_name)
    TextView customerInfoName;
    @BindView(R.id.customer_info_phone)
    TextView customerInfoPhone;
    @BindView(R.id.dial_rl)
    RelativeLayout dialRl;
    @BindView(R.id.send_msg_rl)
    RelativeLayout sendMsgRl;
    @BindView(R.id.customer_info_age)
    TextView customerInfoAge;
    @BindView(R.id.customer_info_from)
    TextView customerInfoFrom;
    @BindView(R.id.customer_info_gender)
    TextView customerInfoGender;
    @BindView(R.id.customer_info_marriage)
    TextView customerInfoMarriage;
    @BindView(R.id.customer_info_star_chb)
    CheckBox customerInfoStarChb;
    @BindView(R.id.customer_info_career_tv)
    TextView customerInfoCareerTv;
    @BindView(R.id.sync_to_contacts_btn)
    Button syncToContactsBtn;
    @BindView(R.id.customer_info_star_ly)
    LinearLayout customerInfoStarLy;
    @BindView(R.id.customer_info_id_card_num_tv)
    TextView customerInfoIdCardNumTv;
    @BindView(R.id.customer_info_loan_amount)
    TextView customerInfoLoanAmount;
    @BindView(R.id.customer_info_long_to_use_tv)
    TextView customerInfoLongToUseTv;
    @BindView(R.id.customer_info_loan_usage_tv)
    TextView customerInfoLoanUsageTv;
    @BindView(R.id.customer_info_loan_house_tv)
    TextView customerInfoLoanHouseTv;
    @BindView(R.id.customer_info_house_tv)
    TextView customerInfoHouseTv;
    @BindView(R.id.customer_info_loan_car_tv)
    TextView customerInfoLoanCarTv;
    @BindView(R.id.customer_info_car_tv)
    TextView customerInfoCarTv;
    @BindView(R.id.customer_info_ins_policy_tv)
    TextView customerInfoInsPolicyTv;
    @BindView(R.id.customer_info_debt_tv)
    TextView customerInfoDebtTv;
    @BindView(R.id.customer_info_acc_found_tv)
    TextView customerInfoAccFoundTv;
    @BindView(R.id.customer_info_credit_check_tv)
    TextView customerInfoCreditCheckTv;
    @BindView(R.id.customer_info_track_record_tv)
    TextView customerInfoTrackRecordTv;
    @BindView(R.id.customer_info_touch_tv)
    TextView customerInfoTouchTv;
    @BindView(R.id.customer_info_alarm_tv)
    TextView customerInfoAlarmTv;
    @BindView(R.id.del_customer_info_btn)
    Button delCustomerInfoBtn;
    @BindView(R.id.customer_info_note_tv)
    TextView customerInfoNoteTv;
    @BindView(R.id.customer_info_touch_rl)
    RelativeLayout customerInfoTouchRl;
    @BindView(R.id.customer_info_alarm_rl)
    RelativeLayout customerInfoAlarmRl;
    @BindView(R.id.contact_record_rl)
    RelativeLayout contactRecordRl;
    @BindView(R.id.wx_msg_rl)
    RelativeLayout wxMsgRl;
    @BindView(R.id.pyq_rl)
    RelativeLayout pyqRl;
    @BindView(R.id.customer_info_note_rl)
    RelativeLayout customerInfoNoteRl;
    @BindView(R.id.customer_info_track_record_rl)
    RelativeLayout customerInfoTrackRecordRl;
    @BindView(R.id.send_to_mate_rl)
    RelativeLayout sendToMateRl;

    /**
     * Session from the application object; each DAO used in this class is taken from it on demand
     * rather than cached.
     */
    private DaoSession daoSession;

    /**
     * The customer currently shown; set only in onNewIntent and read by save, the click handlers,
     * the dialogs and the query helpers, several of which guard against null.
     */
    Customer customer;
    /**
     * Loaded by setData and kept so the edit button can forward them unchanged and the note dialog
     * can update loanWish in place.
     */
    LoanWish loanWish;
    ArrayList<Loan> loans;
    ArrayList<House> houses;
    ArrayList<Car> cars;
    ArrayList<InsPolicy> policies;
    ArrayList<TrackRecord> records;
    Accfound accfound;
    CreditCard creditCard;
    Guarantee guarantee;
    CreditCheck creditCheck;
    /**
     * Summary rebuilt on each setData call and handed whole to the share screens and the edit
     * screen, so every text section setData builds is copied into it.
     */
    CustomerInfo customerInfo = new CustomerInfo();
    /**
     * Alarm list shared by getAlarms, showAlarmDialog and result code 3; it is cleared and
     * refilled rather than replaced, so the same list object is passed to the alarm dialog.
     */
    ArrayList<Alarm> alarms1 = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Request code for the call permission; it must differ from the code 0 that addContact uses
     * for WRITE_CONTACTS, because onRequestPermissionsResult tells the two apart by this value
     * alone.
     */
    private static final int PERMISSIONS_CALL_PHONE = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_info);
        // Binding must come before the header text is set below, since headText and headBtn2 are
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this);
        headText.setText("客户详情");
        headBtn2.setText("编辑");

        // The session is fetched before onNewIntent, because loading by id queries the customer
        // DAO.
        daoSession = XdkhglApplication.getInstance().getDaoSession();
        LogUtils.e(getClass().getSimpleName() + ":onCreate");
        // Routes the launch intent through the same path as later intents, so both first start and
        // redelivery load the customer and call setData.
        onNewIntent(getIntent());

        // Attached only after onNewIntent has run setData, so setting the checkbox from the stored
        // isStar does not save or show a toast on load. Later setData calls that change the
        // checked state do trigger it.
        customerInfoStarChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes 1 or 0 to isStar, the two values setData maps back to the checkbox, then
                // persists at once through save().
                if (isChecked) {
                    customer.setIsStar(1);
                    Toast.makeText(CustomerInfoActivity.this, "已经添加星标", Toast.LENGTH_SHORT).show();
                } else {
                    customer.setIsStar(0);
                    Toast.makeText(CustomerInfoActivity.this, "已经取消星标", Toast.LENGTH_SHORT).show();
                }
                save();
            }
        });

        // Tapping anywhere on the star row flips the checkbox, which in turn fires the listener
        // above, so the row and the box share one save path.
        customerInfoStarLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerInfoStarChb.isChecked()) {
                    customerInfoStarChb.setChecked(false);
                } else {
                    customerInfoStarChb.setChecked(true);
                }
            }
        });

        // Registration is paired with unregister in onDestroy; only onMessageEvent receives events
        // here.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // Reads the extras that either carry a database id or a serialized Customer; a null bundle
        // throws inside the try and is only printed.
        Bundle bundle = intent.getExtras();
        // Keeps the method usable on its own, in case it runs before onCreate has stored the
        // session.
        if (daoSession == null) {
            daoSession = XdkhglApplication.getInstance().getDaoSession();
        }
        try {
            // getLong returns 0 when the key is absent, so an intent with only the "Customer"
            // extra falls to the serialized branch below.
            long id = bundle.getLong("CustomerId");
            LogUtils.e(getClass().getSimpleName() + ":onNewIntent-id:" + id);
            if (id > 0) {
                // greenDAO's unique() returns null when no row matches the id, which the null
                // check below turns into a toast and finish().
                customer = daoSession.getCustomerDao().queryBuilder()
                        .where(CustomerDao.Properties.Id.eq(id))
                        .build().unique();
            } else {
                // The serialized object is used as is, without a database read, so it may hold
                // values that differ from the stored row.
                customer = (Customer) bundle.getSerializable("Customer");
            }

            // finish() plus return skips setData, so none of the views are filled for a customer
            // that could not be loaded.
            if (customer == null) {
                LogUtils.d("customer is null");
                ToastUtils.showShortToast("加载的数据有误");
                finish();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setData(customer);

        super.onNewIntent(intent);
    }

    /**
     * Writes the current customer with greenDAO save, which inserts or updates depending on
     * whether the entity has a key. It then posts DATA_CHANGE so other subscribers can refresh.
     * This class's own subscriber acts only on ALARM_DATA_CHANGE, so the post does not reload this
     * screen.
     */
    private void save() {
        CustomerDao customerDao = daoSession.getCustomerDao();
        if (customer != null) {
            customerDao.save(customer);
            EventBus.getDefault().post(Constants.DATA_STATE.DATA_CHANGE);
        }
    }

    /**
     * Fills every section of the screen in a fixed order: personal line, loan wish, houses, cars,
     * policies, debts, fund, credit check, latest record, contact date and alarms. Each section
     * comes from a helper that queries by the customer id and returns a fresh, unsaved entity or
     * an empty list when nothing is stored. Each string is written both to its TextView and to
     * customerInfo.
     */
    private void setData(Customer customer) {
        if (customer != null) {
            // Rebuilding the summary from the customer drops any fields set by an earlier setData
            // call before the sections below refill them.
            customerInfo = new CustomerInfo(customer);
            customerInfoName.setText(customer.getName());
            customerInfoPhone.setText(customer.getPhone());

            // Age is the stored age plus whole 365-day periods counted from the creation stamp;
            // the code treats a positive day count as time already passed. For example, an age of
            // 30 with a count of 800 gives 800 / 365 = 2 and shows "32岁".
            if (EmptyUtils.isNotEmpty(customer.getAge()) && customer.getAge() != 0) {
                int days = DateHelper.daysCurrentDate(DateHelper.stampToymd(customer.getCdate()));
                int years = 0;
                if (days > 0) {
                    years = days / 365;
                }
                customerInfoAge.setText(String.valueOf(customer.getAge() + years) + "岁");
            }

            customerInfoFrom.setText(customer.getFrom());
            customerInfoGender.setText(customer.getGender());
            customerInfoMarriage.setText(customer.getMarriage());

            // Only 0 and 1 change the checkbox; any other stored value leaves it in its current
            // state.
            int star = customer.getIsStar();
            if (star == 0) {
                customerInfoStarChb.setChecked(false);
            } else if (star == 1) {
                customerInfoStarChb.setChecked(true);
            }

            String career = customer.getCareer();
            String compName = customer.getCompName();
            String salary = customer.getSalaryString();
            StringBuilder sb = new StringBuilder();

            if (EmptyUtils.isNotEmpty(career)) {
                sb.append(career);
            }

            // Each 、 separator here depends on whether anything has been written so far. The
            // summaries below put it only when the field just before it is present. For example,
            // career X, company Y and salary Z give "X、工作单位Y、月薪Z元", and X with Z alone
            // gives "X、月薪Z元".
            if (EmptyUtils.isNotEmpty(compName)) {
                if (EmptyUtils.isNotEmpty(career)) {
                    sb.append("、");
                    sb.append("工作单位");
                    sb.append(compName);
                } else {
                    sb.append("工作单位");
                    sb.append(compName);
                }
            }

            if (EmptyUtils.isNotEmpty(salary)) {
                if (sb.length() > 0) {
                    sb.append("、");
                    sb.append("月薪");
                    sb.append(salary);
                    sb.append("元");
                } else {
                    sb.append("月薪");
                    sb.append(salary);
                    sb.append("元");
                }
            }
            customerInfoCareerTv.setText(sb.toString());
            // The same joined career text goes to the summary, so the share screens show exactly
            // what this screen shows.
            customerInfo.setCareerAll(sb.toString());

            // Normalises an empty id number to "", so consumers of the summary get a string rather
            // than null.
            if (EmptyUtils.isEmpty(customerInfo.getIdNum())) {
                customerInfo.setIdNum("");
            }

        }

        // Kept in the field, so the note dialog edits this same object and saves it under the same
        // key.
        loanWish = getLoanWish();

        // The note view is only overwritten when a note exists, so an empty note keeps the
        // layout's default text.
        if (EmptyUtils.isNotEmpty(loanWish.getNote())) {
            customerInfoNoteTv.setText(loanWish.getNote());
        }

        // amount stays "" when there is no sum, and that empty value is what setLoanAmount stores
        // below. For example, a sum of 50 shows as "50万".
        String amount = "";
        if (EmptyUtils.isNotEmpty(loanWish.getSumStr())) {
            amount = loanWish.getSum() + "万";
            customerInfoLoanAmount.setText(amount);
        }

        customerInfoLoanUsageTv.setText(loanWish.getUsage());

        String t1 = loanWish.getTouse1Str();
        String t2 = loanWish.getTouse2Str();
        boolean b1 = EmptyUtils.isNotEmpty(t1);
        boolean b2 = EmptyUtils.isNotEmpty(t2);
        String toUse = "";
        // t1 is in days, t2 in months (30 days each)
        if (b1 && b2) {
            // Both parts are parsed with Integer.parseInt, so a non-integer string throws here.
            // For example, t1 "10" and t2 "2" give 10 + 2 * 30 = 70 and show "70天后用款".
            int days = Integer.parseInt(t1) + Integer.parseInt(t2) * 30;
            toUse = days + "天后用款";
        } else if (b1) {
            toUse = t1 + "天后用款";
        } else if (b2) {
            toUse = t2 + "月后用款";
        }

        // A stored alarm date takes precedence over the day and month counts above, and toUse is
        // used only when no alarm date is present.
        if (EmptyUtils.isNotEmpty(loanWish.getAlarmDate())) {
            // The sign of the result picks the text: positive shows "已过期", zero shows "今天用款", and
            // a negative count such as -5 becomes "5天后用款".
            int day = DateHelper.daysCurrentDate(loanWish.getAlarmDate());
            if (day > 0) {
                customerInfoLongToUseTv.setText("已过期");
                customerInfo.setLongToUse("已过期");
            } else if (day == 0) {
                customerInfoLongToUseTv.setText("今天用款");
                customerInfo.setLongToUse("今天用款");
            } else {
                day = Math.abs(day);
                customerInfoLongToUseTv.setText(day + "天后用款");
                customerInfo.setLongToUse(Math.abs(day) + "天后用款");
            }
        } else {
            customerInfoLongToUseTv.setText(toUse);
            customerInfo.setLongToUse(toUse);
        }

        // The id number shown here comes from the loan wish, not from the customer.
        customerInfoIdCardNumTv.setText(loanWish.getIdNum());

        // Loan usage is copied to the summary only when present, so an empty usage leaves the
        // field as the CustomerInfo constructor set it.
        if (EmptyUtils.isNotEmpty(loanWish.getUsage())) {
            customerInfo.setLoanUsage(loanWish.getUsage());
        }
        customerInfo.setLoanAmount(amount);

        // Houses are split by type, 1 into mortgages and 2 into others; rows with any other type
        // appear in neither text.
        houses = getHouses();

        StringBuilder houseMortgage = new StringBuilder();
        StringBuilder houseOther = new StringBuilder();

        ArrayList<House> mortgages = new ArrayList<>();
        ArrayList<House> others = new ArrayList<>();

        for (House house : houses) {
            switch (house.getType()) {
                case 1:
                    mortgages.add(house);
                    break;
                case 2:
                    others.add(house);
                    break;
            }
        }

        // Builds one line per mortgaged house. The "第…套：" prefix appears only when there are two
        // or more, numbered from 1 through NumberHelper.numberToChinese(i + 1). Each "、" separator
        // is written only when the field just before it is present.
        for (int i = 0; i < mortgages.size(); i++) {
            House house = mortgages.get(i);

            String bank = house.getBank();
            String mpay = house.getMpayStr();
            String location = house.getLocation();

            if (houseMortgage.length() > 0) {
                houseMortgage.append("");
            }
            if (mortgages.size() > 1) {
                houseMortgage.append("第");
                houseMortgage.append(NumberHelper.numberToChinese(i + 1));
                houseMortgage.append("套：");
            }
            if (EmptyUtils.isNotEmpty(bank)) {
                houseMortgage.append(bank + "房贷");
            }
            // The separator before the monthly payment depends on the bank being present, so bank
            // B with payment 3000 gives "B房贷、月供3000元".
            if (EmptyUtils.isNotEmpty(mpay)) {
                if (EmptyUtils.isNotEmpty(bank)) {
                    houseMortgage.append("、月供" + mpay);
                    houseMortgage.append("元");
                } else {
                    houseMortgage.append("月供" + mpay);
                    houseMortgage.append("元");
                }
            }

            // Months repaid is the stored count plus whole 30-day periods since saveDate. For
            // example, a stored "12" with a count of 95 days gives 12 + 95 / 30 = 15 and shows
            // "已还15个月". A non-integer count string makes parseInt throw.
            int monthDB = 0;
            int monthPass = 0;
            String ms = house.getMonthsStr();
            if (EmptyUtils.isNotEmpty(ms)) {
                monthDB = Integer.parseInt(ms);
            }
            if (EmptyUtils.isNotEmpty(house.getSaveDate())) {
                int d = DateHelper.daysCurrentDate(house.getSaveDate());
                if (d > 0) {
                    monthPass = d / 30;
                }
            }
            int month = monthDB + monthPass;

            if (month > 0) {
                if (EmptyUtils.isNotEmpty(mpay)) {
                    houseMortgage.append("、已还" + month + "个月");
                } else {
                    houseMortgage.append("已还" + month + "个月");
                }
            }

            // The location's separator keys on whether a month count was written, not on earlier
            // fields.
            if (EmptyUtils.isNotEmpty(location)) {
                if (month > 0) {
                    houseMortgage.append("、");
                    houseMortgage.append("在");
                    houseMortgage.append(location);
                } else {
                    houseMortgage.append("在");
                    houseMortgage.append(location);
                }
            }
            // Every house line ends with a newline, so a non-empty text always carries a trailing
            // line break.
            houseMortgage.append("\n");
        }

        // Builds one line per type-2 house with the same numbering rule, listing area, valuation,
        // age, location, certificate and property in that order.
        for (int i = 0; i < others.size(); i++) {
            House house = others.get(i);

            String location = house.getLocation();
            String area = house.getArea();
            String value = house.getValue();
            String isHaveCer = house.getIsHaveCer();
            String property = house.getProperty();

            if (houseOther.length() > 0) {
                houseOther.append("");
            }
            if (others.size() > 1) {
                houseOther.append("第");
                houseOther.append(NumberHelper.numberToChinese(i + 1));
                houseOther.append("套：");
            }
            if (EmptyUtils.isNotEmpty(area)) {
                houseOther.append(area + "平方米");
            }
            if (EmptyUtils.isNotEmpty(value)) {
                if (EmptyUtils.isNotEmpty(area)) {
                    houseOther.append("、");
                    houseOther.append("估价" + value + "万");
                } else {
                    houseOther.append("估价");
                    houseOther.append(value + "万");
                }
            }

            // House age is the stored integer years plus whole 365-day periods since saveDate. For
            // example, an age of 5 with a count of 400 days gives 5 + 1 = 6 and shows "房龄6年".
            int yearDB = house.getAge();
            int yearPass = 0;
            if (EmptyUtils.isNotEmpty(house.getSaveDate())) {
                int d = DateHelper.daysCurrentDate(house.getSaveDate());
                if (d > 0) {
                    yearPass = d / 365;
                }
            }
            int year = yearDB + yearPass;

            if (year > 0) {
                if (EmptyUtils.isNotEmpty(value)) {
                    houseOther.append("、房龄" + year + "年");
                } else {
                    houseOther.append("房龄" + year + "年");
                }
            }
            if (EmptyUtils.isNotEmpty(location)) {
                if (year > 0) {
                    houseOther.append("、");
                    houseOther.append("在" + location);
                } else {
                    houseOther.append("在");
                    houseOther.append(location);
                }
            }
            // The certificate text is appended right before "房产证", with a "、" only when a location
            // was written just before it.
            if (EmptyUtils.isNotEmpty(isHaveCer)) {
                if (EmptyUtils.isNotEmpty(location)) {
                    houseOther.append("、" + isHaveCer + "房产证");
                } else {
                    houseOther.append(isHaveCer + "房产证");
                }
            }
            if (EmptyUtils.isNotEmpty(property)) {
                if (EmptyUtils.isNotEmpty(isHaveCer)) {
                    houseOther.append("、" + property);
                } else {
                    houseOther.append(property);
                }
            }
            houseOther.append("\n");
        }

        // Both house texts go to their views and to the summary unchanged, trailing newlines
        // included.
        customerInfoLoanHouseTv.setText(houseMortgage.toString());
        customerInfoHouseTv.setText(houseOther.toString());

        customerInfo.setLoanHouse(houseMortgage.toString());
        customerInfo.setHouse(houseOther.toString());

        // Cars follow the house pattern: type 1 goes to cars1 and type 2 to cars2, and other types
        // are left out.
        cars = getCars();

        StringBuilder carMortgage = new StringBuilder();
        StringBuilder carOther = new StringBuilder();

        ArrayList<Car> cars1 = new ArrayList<>();
        ArrayList<Car> cars2 = new ArrayList<>();

        for (Car car : cars) {
            switch (car.getType()) {
                case 1:
                    cars1.add(car);
                    break;
                case 2:
                    cars2.add(car);
                    break;
            }
        }

        // Each type-1 car line lists bank, monthly payment, months repaid and mileage, and is
        // numbered with "第…辆：" only when there are two or more.
        for (int i = 0; i < cars1.size(); i++) {
            Car car = cars1.get(i);
            String bank = car.getBank();
            String mpay = car.getMpayStr();
            String mileage = car.getMileage();

            if (carMortgage.length() > 0) {
                carMortgage.append("");
            }
            if (cars1.size() > 1) {
                carMortgage.append("第");
                carMortgage.append(NumberHelper.numberToChinese(i + 1));
                carMortgage.append("辆：");
            }

            if (EmptyUtils.isNotEmpty(bank)) {
                carMortgage.append(bank + "车贷");
            }

            if (EmptyUtils.isNotEmpty(mpay)) {
                if (EmptyUtils.isNotEmpty(bank)) {
                    carMortgage.append("、月供" + mpay);
                    carMortgage.append("元");
                } else {
                    carMortgage.append("月供" + mpay);
                    carMortgage.append("元");
                }
            }

            // Months repaid is computed as for houses, from the stored month string plus whole
            // 30-day periods since the car's saveDate.
            int monthDB = 0;
            int monthPass = 0;
            String ms = car.getMonthsStr();
            if (EmptyUtils.isNotEmpty(ms)) {
                monthDB = Integer.parseInt(ms);
            }
            if (EmptyUtils.isNotEmpty(car.getSaveDate())) {
                int d = DateHelper.daysCurrentDate(car.getSaveDate());
                if (d > 0) {
                    monthPass = d / 30;
                }
            }
            int month = monthDB + monthPass;

            if (month > 0) {
                if (EmptyUtils.isNotEmpty(mpay)) {
                    carMortgage.append("、已还" + month + "个月");
                } else {
                    carMortgage.append("已还" + month + "个月");
                }
            }

            // Mileage is shown in units of "万公里", with a "、" only when a month count was written
            // just before it.
            if (EmptyUtils.isNotEmpty(mileage)) {
                if (month > 0) {
                    carMortgage.append("、行程" + mileage + "万公里");
                } else {
                    carMortgage.append("行程" + mileage + "万公里");
                }
            }
            carMortgage.append("\n");
        }

        // Each type-2 car line lists model, price, age and mileage in that order.
        for (int i = 0; i < cars2.size(); i++) {
            Car car = cars2.get(i);
            String mileage = car.getMileage();
            String model = car.getModel();
            String price = car.getPrice();

            if (carOther.length() > 0) {
                carOther.append("");
            }
            if (cars2.size() > 1) {
                carOther.append("第");
                carOther.append(NumberHelper.numberToChinese(i + 1));
                carOther.append("辆：");
            }

            if (EmptyUtils.isNotEmpty(model)) {
                carOther.append(model);
            }

            if (EmptyUtils.isNotEmpty(price)) {
                if (EmptyUtils.isNotEmpty(model)) {
                    carOther.append("、");
                    carOther.append("车价" + price + "万");
                } else {
                    carOther.append("车价");
                    carOther.append(price + "万");
                }
            }

            // Car age is stored as a string, parsed with Integer.parseInt, then combined with
            // whole 365-day periods since saveDate. For example, "3" with a count of 730 days
            // gives 5 and shows "车龄5年".
            int yearDB = 0;
            int yearPass = 0;
            String age = car.getAge();
            if (EmptyUtils.isNotEmpty(age)) {
                yearDB = Integer.parseInt(age);
            }
            if (EmptyUtils.isNotEmpty(car.getSaveDate())) {
                int d = DateHelper.daysCurrentDate(car.getSaveDate());
                if (d > 0) {
                    yearPass = d / 365;
                }
            }
            int year = yearDB + yearPass;

            if (year > 0) {
                if (EmptyUtils.isNotEmpty(price)) {
                    carOther.append("、");
                    carOther.append("车龄" + year + "年");
                } else {
                    carOther.append("车龄");
                    carOther.append(year + "年");
                }
            }

            if (EmptyUtils.isNotEmpty(mileage)) {
                if (EmptyUtils.isNotEmpty(age)) {
                    carOther.append("、行程" + mileage + "万公里");
                } else {
                    carOther.append("行程" + mileage + "万公里");
                }
            }

            carOther.append("\n");
        }

        customerInfoLoanCarTv.setText(carMortgage.toString());
        customerInfoCarTv.setText(carOther.toString());

        customerInfo.setLoanCar(carMortgage.toString());
        customerInfo.setCar(carOther.toString());

        // Every policy is listed, with no split by type, numbered "第…份：" when there are two or
        // more.
        policies = getInsPolicy();

        StringBuilder insBuild = new StringBuilder();
        for (int i = 0; i < policies.size(); i++) {
            InsPolicy insPolicy = policies.get(i);
            String inscompany = insPolicy.getInscompany();
            String type = insPolicy.getType();
            String fee = insPolicy.getFeeStr();
            String coverage = insPolicy.getCoverageStr();
            String ms = insPolicy.getMonthsStr();

            if (insBuild.length() > 0) {
                insBuild.append("");
            }
            if (policies.size() > 1) {
                insBuild.append("第");
                insBuild.append(NumberHelper.numberToChinese(i + 1));
                insBuild.append("份：");
            }

            if (EmptyUtils.isNotEmpty(inscompany)) {
                insBuild.append(inscompany);
            }

            if (EmptyUtils.isNotEmpty(type)) {
                if (EmptyUtils.isNotEmpty(inscompany)) {
                    insBuild.append("、" + type);
                } else {
                    insBuild.append(type);
                }
            }

            // The annual premium's separator keys on the policy type, so company C, type T and fee
            // 2000 give "C、T、年缴保费2000元".
            if (EmptyUtils.isNotEmpty(fee)) {
                if (EmptyUtils.isNotEmpty(type)) {
                    insBuild.append("、年缴保费" + fee + "元");
                } else {
                    insBuild.append("年缴保费" + fee + "元");
                }
            }

            // Months paid is the stored count plus whole 30-day periods since the policy's
            // saveDate, as with houses and cars.
            int monthDB = 0;
            int monthPass = 0;
            if (EmptyUtils.isNotEmpty(ms)) {
                monthDB = Integer.parseInt(ms);
            }
            if (EmptyUtils.isNotEmpty(insPolicy.getSaveDate())) {
                int d = DateHelper.daysCurrentDate(insPolicy.getSaveDate());
                if (d > 0) {
                    monthPass = d / 30;
                }
            }
            int month = monthDB + monthPass;

            if (month > 0) {
                if (EmptyUtils.isNotEmpty(fee)) {
                    insBuild.append("、已缴" + month + "个月");
                } else {
                    insBuild.append("已缴" + month + "个月");
                }
            }

            // Coverage is shown in "万", with a "、" only when a paid-month count was written just
            // before it.
            if (EmptyUtils.isNotEmpty(coverage)) {
                if (month > 0) {
                    insBuild.append("、保额" + coverage + "万");
                } else {
                    insBuild.append("保额" + coverage + "万");
                }
            }

            insBuild.append("\n");
        }

        customerInfoInsPolicyTv.setText(insBuild.toString());
        customerInfo.setPolicy(insBuild.toString());


        // Loans, the credit card summary and the guarantee summary are all loaded here and merged
        // into one debt text in sb.
        loans = getLoans();
        ArrayList<Loan> loans1 = new ArrayList<>();
        ArrayList<Loan> loans2 = new ArrayList<>();

        creditCard = getCreditCard();
        String sum = creditCard.getSum();
        int amount1 = creditCard.getAmount();
        int cardCount = creditCard.getOrgs();
        String average = creditCard.getAverage();
        String usage = creditCard.getUsage();

        guarantee = getGuarantee();
        String sum2 = guarantee.getSum();
        int amount2 = guarantee.getAmount();

        StringBuilder sb = new StringBuilder();
        // Running totals per loan type; they are summed through add(), which uses BigDecimal,
        // rather than by plain double addition.
        Double bankSum = 0.0;
        Double minSum = 0.0;

        // Type 1 loans add to bankSum and type 2 to minSum; other types are neither summed nor
        // listed. A sum string that is not a decimal number makes BigDecimal throw, and nothing
        // here catches it.
        for (int i = 0; i < loans.size(); i++) {

            Loan loan = loans.get(i);
            int type = loan.getType();
            String sumStr = loan.getSum();

            switch (type) {
                case 1:
                    bankSum = add(bankSum, sumStr);
                    loans1.add(loans.get(i));
                    break;
                case 2:
                    minSum = add(minSum, sumStr);
                    loans2.add(loans.get(i));
                    break;
            }
        }

        // The bank line appears only when the total is positive. For example, loans A "30" and B
        // "20.5" give "银行负债总额50.5万：A30万、B20.5万" and a newline.
        if (bankSum > 0) {
            sb.append("银行负债总额");
            sb.append(bankSum);
            sb.append("万");
            sb.append("：");

            for (int i = 0; i < loans1.size(); i++) {
                if (i > 0) {
                    sb.append("、");
                }
                sb.append(loans1.get(i).getName());
                sb.append(loans1.get(i).getSum());
                sb.append("万");
            }
            sb.append("\n");
        }

        // The small-loan line follows the same format as the bank line and appears only when its
        // total is positive.
        if (minSum > 0) {
            sb.append("");
            sb.append("小贷负债总额");
            sb.append(minSum);
            sb.append("万");
            sb.append("：");
            for (int i = 0; i < loans2.size(); i++) {
                if (i > 0) {
                    sb.append("、");
                }
                sb.append(loans2.get(i).getName());
                sb.append(loans2.get(i).getSum());
                sb.append("万");
            }
            sb.append("\n");
        }

        // The credit card line is written if any one of its five fields has a value, and it ends
        // with a single newline.
        if (EmptyUtils.isNotEmpty(sum) || amount1 > 0 ||
                cardCount > 0 || EmptyUtils.isNotEmpty(average) ||
                EmptyUtils.isNotEmpty(usage)) {

            if (EmptyUtils.isNotEmpty(sum)) {
                sb.append("");
                sb.append("信用卡总额度");
                sb.append(sum);
                sb.append("万");
            }

            // Each separator keys on the field just before it. For example, sum "5" and a card
            // count of 3 give "信用卡总额度5万、持卡数量3张".
            if (amount1 > 0) {
                if (EmptyUtils.isNotEmpty(sum)) {
                    sb.append("、");
                    sb.append("持卡数量");
                    sb.append(amount1 + "张");
                } else {
                    sb.append("持卡数量");
                    sb.append(amount1 + "张");
                }
            }

            if (cardCount > 0) {
                if (amount1 > 0) {
                    sb.append("、");
                    sb.append("发卡机构");
                    sb.append(cardCount + "家");
                } else {
                    sb.append("发卡机构");
                    sb.append(cardCount + "家");
                }
            }

            if (EmptyUtils.isNotEmpty(average)) {
                if (cardCount > 0) {
                    sb.append("、");
                    sb.append("近6个月平均使用额度");
                    sb.append(average + "万");
                } else {
                    sb.append("近6个月平均使用额度");
                    sb.append(average + "万");
                }
            }

            if (EmptyUtils.isNotEmpty(usage)) {
                if (EmptyUtils.isNotEmpty(average)) {
                    sb.append("、");
                    sb.append("使用率");
                    sb.append(usage);
                } else {
                    sb.append("使用率");
                    sb.append(usage);
                }
            }

            sb.append("\n");
        }

        // The guarantee part has no newline after it. For example, 2 guarantees with a sum of
        // "100" give "担保2笔共100万".
        if (amount2 > 0 || EmptyUtils.isNotEmpty(sum2)) {
            if (amount2 > 0) {
                sb.append("担保");
                sb.append(amount2);
                sb.append("笔");
            }
            if (EmptyUtils.isNotEmpty(sum2)) {
                sb.append("共");
                sb.append(sum2);
                sb.append("万");
            }
        }

        // The whole debt text goes to the view and the summary, and bankSum is also stored in
        // Double.toString form, so no bank loans gives "0.0".
        customerInfoDebtTv.setText(sb.toString());
        customerInfo.setDebt(sb.toString());
        customerInfo.setBankDebtAmount(Double.toString(bankSum));


        // The fund line lists the paying unit, the monthly amount, the base and the months paid,
        // with each separator keyed on the field before it.
        accfound = getAccfound();
        StringBuilder sb2 = new StringBuilder();
        String feecompany = accfound.getFeecompany();
        String fee = accfound.getFeeStr();
        String base = accfound.getBaseStr();

        if (EmptyUtils.isNotEmpty(feecompany)) {
            sb2.append("缴费单位");
            sb2.append(feecompany);
        }
        if (EmptyUtils.isNotEmpty(fee)) {
            if (EmptyUtils.isNotEmpty(feecompany)) {
                sb2.append("、月缴" + fee + "元");
            } else {
                sb2.append("月缴" + fee + "元");
            }
        }
        if (EmptyUtils.isNotEmpty(base)) {
            if (EmptyUtils.isNotEmpty(fee)) {
                sb2.append("、基数" + base);
            } else {
                sb2.append("基数" + base);
            }
        }

        // Months paid uses the same rule as the other sections: stored count plus whole 30-day
        // periods since saveDate.
        int monthDB = 0;
        int monthPass = 0;
        String ms = accfound.getMonthsStr();
        if (EmptyUtils.isNotEmpty(ms)) {
            monthDB = Integer.parseInt(ms);
        }
        if (EmptyUtils.isNotEmpty(accfound.getSaveDate())) {
            int d = DateHelper.daysCurrentDate(accfound.getSaveDate());
            if (d > 0) {
                monthPass = d / 30;
            }
        }
        int month = monthDB + monthPass;

        // The separator before the paid months keys on the base, so fee 500 with 24 months and no
        // base gives "月缴500元已缴24个月".
        if (month > 0) {
            if (EmptyUtils.isNotEmpty(base)) {
                sb2.append("、已缴" + month + "个月");
            } else {
                sb2.append("已缴" + month + "个月");
            }
        }


        customerInfoAccFoundTv.setText(sb2.toString());
        customerInfo.setAccfound(sb2.toString());


        // Builds one credit-check line from the check date, four overdue counts and three query
        // counts.
        creditCheck = getCreditCheck();
        String checkDate = creditCheck.getCheckDate();
        String check1 = creditCheck.getCheck1();
        String check2 = creditCheck.getCheck2();
        String check3 = creditCheck.getCheck3();
        String over1 = creditCheck.getOver1();
        String over2 = creditCheck.getOver2();
        String over3 = creditCheck.getOver3();
        String over4 = creditCheck.getOver4();

        StringBuilder sb3 = new StringBuilder();

        // When a check date is present it leads the line with "前征信情况：", and the first overdue
        // count follows it with no separator.
        if (EmptyUtils.isNotEmpty(checkDate)) {
            sb3.append(checkDate);
            sb3.append("前征信情况");
            sb3.append("：");
        }
        if (EmptyUtils.isNotEmpty(over1)) {
            if (EmptyUtils.isNotEmpty(checkDate)) {
                sb3.append("30天以内逾期" + over1 + "次");
            } else {
                sb3.append("30天以内逾期" + over1 + "次");
            }
        }
        if (EmptyUtils.isNotEmpty(over2)) {
            if (EmptyUtils.isNotEmpty(over1)) {
                sb3.append("、");
                sb3.append("30-60天逾期" + over2 + "次");
            } else {
                sb3.append("30-60天逾期" + over2 + "次");
            }
        }

        if (EmptyUtils.isNotEmpty(over3)) {
            if (EmptyUtils.isNotEmpty(over2)) {
                sb3.append("、");
                sb3.append("60-90天逾期" + over3 + "次");
            } else {
                sb3.append("60-90天逾期" + over3 + "次");
            }
        }

        if (EmptyUtils.isNotEmpty(over4)) {
            if (EmptyUtils.isNotEmpty(over3)) {
                sb3.append("、");
                sb3.append("90天以上逾期" + over4 + "次");
            } else {
                sb3.append("90天以上逾期" + over4 + "次");
            }
        }

        // A single space, not "、", separates the query counts from the overdue counts that come
        // before them.
        if (EmptyUtils.isNotEmpty(check1)) {
            sb3.append(" ");
            sb3.append("近2个月查询" + check1 + "次");
        }

        if (EmptyUtils.isNotEmpty(check2)) {
            if (EmptyUtils.isNotEmpty(check1)) {
                sb3.append("、");
                sb3.append("近6个月查询" + check2 + "次");
            } else {
                sb3.append("近6个月查询" + check2 + "次");
            }
        }

        if (EmptyUtils.isNotEmpty(check3)) {
            if (EmptyUtils.isNotEmpty(check2)) {
                sb3.append("、");
                sb3.append("近1年查询" + check3 + "次");
            } else {
                sb3.append("近1年查询" + check3 + "次");
            }
        }

        // The view and the summary are only set when some credit-check field exists, so an empty
        // record leaves both untouched.
        if (sb3.length() > 0) {
            customerInfoCreditCheckTv.setText(sb3.toString());
            customerInfo.setCreditCheck(sb3.toString());
        }

        // Shows only the first record the query returns; no ordering is set on the query, so
        // "first" is whatever order the database yields.
        records = getRecords();
        if (records.size() > 0) {
            TrackRecord record = records.get(0);
            customerInfoTrackRecordTv.setText(record.getDateTime() + record.getContent());
        }

        // Only the current year's rows are loaded, and the loop stops after writing the first one.
        ArrayList<Relationship> relationships = getRelationships();

        if (relationships.size() > 0) {

            for (Relationship rl : relationships) {
                // The date is a stamp formatted with DateHelper.stampToymd, joined to the title by
                // one space.
                String text = rl.getTitle() + " " + DateHelper.stampToymd(rl.getDate());
                customerInfoTouchTv.setText(text);
                break;
            }
        }

        // Runs last because it relies on customer being non-null; it reads customer.getId()
        // without a null check.
        getAlarms();
    }

    /**
     * Loads this customer's alarms into alarms1, numbering titles per ftype, then shows the first
     * alarm with type 1 and isNoticed 0. EventBus also calls it on ALARM_DATA_CHANGE.
     */
    private void getAlarms() {
        AlarmDao alarmDao = daoSession.getAlarmDao();
        QueryBuilder<Alarm> alarmqb = alarmDao.queryBuilder();
        // An in() with a single id works as an equality test on the Cid column.
        alarmqb.where(AlarmDao.Properties.Cid.in(customer.getId()));
        List<Alarm> alarmList = alarmqb.list();
        // Clearing first keeps repeated calls, from onMessageEvent for example, from duplicating
        // entries in the shared list.
        alarms1.clear();
        if (alarmList != null && alarmList.size() > 0) {
            int houseAlarmNo = 0;
            int carAlarmNo = 0;
            int policyAlarmNo = 0;
            for (int i = 0; i < alarmList.size(); i++) {
                Alarm alarm = alarmList.get(i);
                // Each ftype keeps its own counter. For example, alarms with ftype 1, 1 and 2 get
                // title2 "提醒1", "提醒2" and "提醒1", while other ftypes keep their title2 as stored.
                switch (alarm.getFtype()) {
                    case 1:
                        houseAlarmNo++;
                        alarm.setTitle2("提醒" + houseAlarmNo);
                        break;
                    case 2:
                        carAlarmNo++;
                        alarm.setTitle2("提醒" + carAlarmNo);
                        break;
                    case 3:
                        policyAlarmNo++;
                        alarm.setTitle2("提醒" + policyAlarmNo);
                        break;
                }
                alarms1.add(alarm);
            }

            // Stops at the first alarm with type 1 and isNoticed 0. Any alarm before it that does
            // not match clears the view, and an empty list leaves the view as it was.
            for (Alarm a : alarms1) {
                if (a.getType() == 1 && a.getIsNoticed() == 0) {
                    String text;
                    if (EmptyUtils.isNotEmpty(a.getTitle2())) {
                        // Drops the last three characters of dateTime, so a value ending in
                        // 09:30:00 shows as 09:30; a value shorter than three characters would
                        // make substring throw.
                        text = a.getTitle() + a.getTitle2() + " " + a.getDateTime().substring(0, a.getDateTime().length() - 3);
                    } else {
                        text = a.getTitle() + " " + a.getDateTime().substring(0, a.getDateTime().length() - 3);
                    }
                    customerInfoAlarmTv.setText(text);
                    return;
                } else {
                    customerInfoAlarmTv.setText(null);
                }
            }
        }
    }

    @OnClick({R.id.dial_rl, R.id.del_customer_info_btn,
            R.id.send_msg_rl, R.id.customer_info_alarm_rl,
            R.id.customer_info_touch_rl, R.id.head_left_btn_ly,
            R.id.head_right_btn_ly, R.id.head_btn1, R.id.head_btn2,
            R.id.customer_info_note_rl, R.id.contact_record_rl,
            R.id.wx_msg_rl, R.id.pyq_rl, R.id.customer_info_track_record_rl,
            R.id.sync_to_contacts_btn, R.id.send_to_mate_rl
    })
    public void onViewClicked(View view) {
        // Single ButterKnife click entry for every listed view id; the switch below must have a
        // case for each id in the annotation to act on it.
        Bundle bundle;
        switch (view.getId()) {
            case R.id.dial_rl:
                // Without CALL_PHONE, the request goes out with code PERMISSIONS_CALL_PHONE, and
                // onRequestPermissionsResult places the call once it is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                            PERMISSIONS_CALL_PHONE);
                } else {
                    call(customer.getPhone());
                }
                break;
            case R.id.send_msg_rl:
                // The phone number is passed under "num"; the contact record screen below receives
                // the same key together with "name".
                Intent intent = new Intent();
                intent.setClass(CustomerInfoActivity.this, SendMsgActivity.class);
                intent.putExtra("num", customer.getPhone());
                startActivity(intent);
                break;
            case R.id.contact_record_rl:
                Intent recordIntent = new Intent();
                recordIntent.putExtra("name", customer.getName());
                recordIntent.putExtra("num", customer.getPhone());
                recordIntent.setClass(CustomerInfoActivity.this, ContactRecordActivity.class);
                startActivity(recordIntent);
                break;
            case R.id.send_to_mate_rl:
                showBottomDialog();
                break;
            // weChat(1) opens a chat and weChat(2) opens the timeline for the customer's phone
            // number.
            case R.id.wx_msg_rl:
                weChat(1);
                break;
            case R.id.pyq_rl:
                weChat(2);
                break;
            case R.id.customer_info_alarm_rl:
                showAlarmDialog();
                break;
            case R.id.customer_info_touch_rl:
                showRelationshipDialog();
                break;
            case R.id.customer_info_note_rl:
                showNoteDialog();
                break;
            case R.id.customer_info_track_record_rl:
                showTrackRecordDialog();
                break;
            case R.id.del_customer_info_btn:
                showDelConfirmDialog();
                break;
            case R.id.sync_to_contacts_btn:
                showConfirmDialog();
                break;
            // The header's left area and its first button both just close this screen.
            case R.id.head_left_btn_ly:
            case R.id.head_btn1:
                finish();
                break;
            case R.id.head_right_btn_ly:
            case R.id.head_btn2:

                // Forwards the customer, the summary and every loaded section to
                // CustomerAddActivity. The lists are ArrayList fields, so they can go through
                // putSerializable. FromType 1 marks this screen as the caller.
                Intent editIntent = new Intent();
                editIntent.putExtra("FromType", 1);    //FromType == 1: CustomerInfoActivity
                bundle = new Bundle();
                bundle.putSerializable("Customer", customer);
                bundle.putSerializable("CustomerInfo", customerInfo);
                bundle.putSerializable("LoanWish", loanWish);
                bundle.putSerializable("Loans", loans);
                bundle.putSerializable("Houses", houses);
                bundle.putSerializable("Cars", cars);
                bundle.putSerializable("Policies", policies);
                bundle.putSerializable("Accfound", accfound);
                bundle.putSerializable("CreditCheck", creditCheck);
                bundle.putSerializable("Guarantee", guarantee);
                bundle.putSerializable("CreditCard",creditCard);
                editIntent.putExtras(bundle);
                editIntent.setClass(CustomerInfoActivity.this, CustomerAddActivity.class);
                startActivity(editIntent);
                // finish() removes this detail screen once the edit screen starts, so it is not
                // left behind the editor.
                finish();
                break;
        }
    }

    /**
     * Both chat ids are looked up on every call, whichever type is asked for. An id of 0 is
     * treated as not found and shows the long toast s instead of opening anything.
     */
    private void weChat(int type) {
        String s = "请确定该客户是您的微信好友,请检查本软件读取联系人的权限,或尝试将此客户同步到通讯录再试";
        int cid1 = WeChatHelper.getChattingID(this, customer.getPhone(), "vnd.android.cursor.item/vnd.com.tencent.mm.chatting.profile");
        int cid2 = WeChatHelper.getChattingID(this, customer.getPhone(), "vnd.android.cursor.item/vnd.com.tencent.mm.plugin.sns.timeline");
        switch (type) {
            case 1:
                if (cid1 != 0) {
                    WeChatHelper.goChatting(CustomerInfoActivity.this, cid1);
                } else
                    Toast.makeText(CustomerInfoActivity.this, s, Toast.LENGTH_LONG).show();
                break;
            case 2:
                if (cid2 != 0) {
                    WeChatHelper.goTimeLine(CustomerInfoActivity.this, cid2);
                } else
                    Toast.makeText(CustomerInfoActivity.this, s, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Asks before copying the customer's name and up to three numbers into the system contacts.
     * setCancelable(false) means only the two buttons close the dialog.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("确定要同步到通讯录吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                addContact(customer.getName(),
                        customer.getPhone(),
                        customer.getSecondPhone(),
                        customer.getThirdPhone());
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Asks before erasing the customer and every related table; cancelling does nothing.
     */
    private void showDelConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("确定要删除该客户的所有信息吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Deletes, closes the screen, then posts DATA_CHANGE so other EventBus subscribers
                // can refresh after the rows are gone.
                deleteAllCustomerInfo();
                finish();
                EventBus.getDefault().post(Constants.DATA_STATE.DATA_CHANGE);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Deletes the customer row, then every row whose Cid equals the customer's id in the fourteen
     * related tables. An exception at any step is printed and the deletes after it are skipped.
     */
    private void deleteAllCustomerInfo() {
        try {
            CustomerDao customerDao = daoSession.getCustomerDao();
            AccfoundDao accfoundDao = daoSession.getAccfoundDao();
            AlarmDao alarmDao = daoSession.getAlarmDao();
            CarDao carDao = daoSession.getCarDao();
            ContactRecordDao contactRecordDao = daoSession.getContactRecordDao();
            CreditCardDao creditCardDao = daoSession.getCreditCardDao();
            CreditCheckDao creditCheckDao = daoSession.getCreditCheckDao();
            CustomPropertyDao customPropertyDao = daoSession.getCustomPropertyDao();
            GuaranteeDao guaranteeDao = daoSession.getGuaranteeDao();
            HouseDao houseDao = daoSession.getHouseDao();
            InsPolicyDao insPolicyDao = daoSession.getInsPolicyDao();
            LoanDao loanDao = daoSession.getLoanDao();
            LoanWishDao loanWishDao = daoSession.getLoanWishDao();
            RelationshipDao relationshipDao = daoSession.getRelationshipDao();
            TrackRecordDao trackRecordDao = daoSession.getTrackRecordDao();

            if (customer != null) {
                customerDao.delete(customer);

                // The child deletes run only when the id is present, because each one filters on
                // that id.
                if (EmptyUtils.isNotEmpty(customer.getId())) {
                    // Each delete runs as a single SQL DELETE per table; greenDAO's
                    // WithoutDetachingEntities variant leaves any cached entity objects in its
                    // identity scope.
                    accfoundDao.queryBuilder().where(AccfoundDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    alarmDao.queryBuilder().where(AlarmDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    carDao.queryBuilder().where(CarDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    contactRecordDao.queryBuilder().where(ContactRecordDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    creditCardDao.queryBuilder().where(CreditCardDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    creditCheckDao.queryBuilder().where(CreditCheckDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    customPropertyDao.queryBuilder().where(CustomPropertyDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    guaranteeDao.queryBuilder().where(GuaranteeDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    houseDao.queryBuilder().where(HouseDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    insPolicyDao.queryBuilder().where(InsPolicyDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    loanDao.queryBuilder().where(LoanDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    loanWishDao.queryBuilder().where(LoanWishDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    relationshipDao.queryBuilder().where(RelationshipDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();

                    trackRecordDao.queryBuilder().where(TrackRecordDao.Properties.Cid.eq(customer.getId()))
                            .buildDelete().executeDeleteWithoutDetachingEntities();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet with two share targets; each starts its screen with the current customerInfo,
     * then dismisses the sheet.
     */
    private void showBottomDialog() {
        final Dialog shareDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.share_dialog, null);

        // The "from_wx_ly" entry opens WeixinSendActivity and the "from_dx_ly" entry below opens
        // MessageSendActivity, both with the same summary bundle.
        root.findViewById(R.id.from_wx_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CustomerInfoActivity.this, WeixinSendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerInfo", customerInfo);
                intent.putExtras(bundle);
                startActivity(intent);

                shareDialog.dismiss();
            }
        });

        root.findViewById(R.id.from_dx_ly).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(CustomerInfoActivity.this, MessageSendActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("CustomerInfo", customerInfo);
                intent.putExtras(bundle);
                startActivity(intent);

                shareDialog.dismiss();
            }
        });

        shareDialog.setCancelable(true);
        shareDialog.setCanceledOnTouchOutside(true);
        shareDialog.setContentView(root);

        Window dialogWindow = shareDialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_style); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) measures the root with an unspecified spec, so lp.height becomes the
        // content's natural height while the width spans the screen.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度

        dialogWindow.setAttributes(lp);
        shareDialog.show();
    }

    @SuppressLint("MissingPermission")
    private void call(String tel) {
        if (EmptyUtils.isNotEmpty(tel)) {
            Intent telIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // The call count and time are saved before the dialer starts. For example, times 4
                // becomes 5, with tdate set to now in milliseconds.
                if (customer != null) {
                    int times = customer.getTimes();
                    times += 1;
                    customer.setTimes(times);
                    customer.setTdate(System.currentTimeMillis());
                    save();
                }
                startActivity(telIntent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The call request is handled here, and a granted contact request (code 0) runs the sync
        // again. Anything else goes to super.
        if (requestCode == PERMISSIONS_CALL_PHONE) {
            // Only grantResults[0] is checked, since each request in this class asks for a single
            // permission.
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-reads the phone from customer, so the number dialed is the one current when
                // the grant arrives.
                call(customer.getPhone());
            } else {
                Toast.makeText(this, "请开启应用直接拨打电话权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 0 && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addContact(customer.getName(), customer.getPhone(), customer.getSecondPhone(), customer.getThirdPhone());
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns the first loan-wish row stored for this customer, or a new empty LoanWish, so
     * callers never get null. When several rows share the Cid, the rest are ignored.
     */
    private LoanWish getLoanWish() {
        LoanWish loanWish = new LoanWish();
        LoanWishDao loanWishDao = daoSession.getLoanWishDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = loanWishDao.queryBuilder();
            qb.where(LoanWishDao.Properties.Cid.in(cid));
            List<LoanWish> list = qb.list();
            Log.e("query", "LoanWish size():" + list.size());
            if (list.size() > 0) {
                loanWish = list.get(0);
            }
        }
        return loanWish;
    }

    /**
     * Copies every matching house into a new ArrayList, the type the houses field and the edit
     * bundle carry. An unset customer gives an empty list.
     */
    private ArrayList<House> getHouses() {
        ArrayList<House> houses = new ArrayList<>();
        HouseDao houseDao = daoSession.getHouseDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = houseDao.queryBuilder();
            qb.where(HouseDao.Properties.Cid.in(cid));
            List<House> list = qb.list();
            Log.e("query", "House size():" + list.size());
            if (list.size() > 0) {
                for (House s : list) {
                    houses.add(s);
                }
            }
        }
        return houses;
    }


    /**
     * Same pattern as getHouses for the car table: all rows with this Cid, or an empty list.
     */
    private ArrayList<Car> getCars() {
        ArrayList<Car> cars = new ArrayList<>();
        CarDao carDao = daoSession.getCarDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = carDao.queryBuilder();
            qb.where(CarDao.Properties.Cid.in(cid));
            List<Car> list = qb.list();
            Log.e("query", "Car size():" + list.size());
            if (list.size() > 0) {
                for (Car s : list) {
                    cars.add(s);
                }
            }
        }
        return cars;
    }

    /**
     * Same pattern for insurance policies; setData lists every returned policy.
     */
    private ArrayList<InsPolicy> getInsPolicy() {
        ArrayList<InsPolicy> policies = new ArrayList<>();
        InsPolicyDao insPolicyDao = daoSession.getInsPolicyDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = insPolicyDao.queryBuilder();
            qb.where(InsPolicyDao.Properties.Cid.in(cid));
            List<InsPolicy> list = qb.list();
            Log.e("query", "InsPolicy size():" + list.size());
            if (list.size() > 0) {
                for (InsPolicy s : list) {
                    policies.add(s);
                }
            }
        }
        return policies;
    }

    /**
     * Same pattern for loans; setData later splits them by type 1 and 2.
     */
    private ArrayList<Loan> getLoans() {
        ArrayList<Loan> loans = new ArrayList<>();
        LoanDao loanDao = daoSession.getLoanDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = loanDao.queryBuilder();
            qb.where(LoanDao.Properties.Cid.in(cid));
            List<Loan> list = qb.list();
            Log.e("query", "Loan size():" + list.size());
            if (list.size() > 0) {
                for (Loan s : list) {
                    loans.add(s);
                }
            }
        }
        return loans;
    }

    /**
     * Single-row lookup like getLoanWish: the first fund row for this Cid, or a fresh Accfound
     * whose fields are unset.
     */
    private Accfound getAccfound() {
        Accfound accfound = new Accfound();
        AccfoundDao accfoundDao = daoSession.getAccfoundDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = accfoundDao.queryBuilder();
            qb.where(AccfoundDao.Properties.Cid.in(cid));
            List<Accfound> list = qb.list();
            Log.e("query", "Accfound size():" + list.size());
            if (list.size() > 0) {
                accfound = list.get(0);
            }
        }
        return accfound;
    }

    /**
     * First credit card summary for this customer, or a fresh one. setData tests its sum and
     * average strings and the amount and orgs counts.
     */
    private CreditCard getCreditCard() {
        CreditCard creditCard = new CreditCard();
        CreditCardDao creditCardDao = daoSession.getCreditCardDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = creditCardDao.queryBuilder();
            qb.where(CreditCardDao.Properties.Cid.in(cid));
            List<CreditCard> list = qb.list();
            Log.e("query", "CreditCard size():" + list.size());
            if (list.size() > 0) {
                creditCard = list.get(0);
            }
        }
        return creditCard;
    }

    /**
     * First guarantee row, or a fresh one; its amount and sum drive the "担保" part of the debt
     * text.
     */
    private Guarantee getGuarantee() {
        Guarantee guarantee = new Guarantee();
        GuaranteeDao guaranteeDao = daoSession.getGuaranteeDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = guaranteeDao.queryBuilder();
            qb.where(GuaranteeDao.Properties.Cid.in(cid));
            List<Guarantee> list = qb.list();
            Log.e("query", "Guarantee size():" + list.size());
            if (list.size() > 0) {
                guarantee = list.get(0);
            }
        }
        return guarantee;
    }

    /**
     * First credit-check row, or a fresh one whose empty fields leave the credit-check view
     * untouched.
     */
    private CreditCheck getCreditCheck() {
        CreditCheck creditCheck = new CreditCheck();
        CreditCheckDao creditCheckDao = daoSession.getCreditCheckDao();

        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = creditCheckDao.queryBuilder();
            qb.where(CreditCheckDao.Properties.Cid.in(cid));
            List<CreditCheck> list = qb.list();
            Log.e("query", "CreditCheck size():" + list.size());
            if (list.size() > 0) {
                creditCheck = list.get(0);
            }
        }
        return creditCheck;
    }

    /**
     * All track records for the customer in query order. It is also called on its own by
     * showTrackRecordDialog, so that dialog gets a fresh read.
     */
    private ArrayList<TrackRecord> getRecords() {
        ArrayList<TrackRecord> records = new ArrayList<>();
        TrackRecordDao recordDao = daoSession.getTrackRecordDao();
        if (customer != null) {
            long cid = customer.getId();
            QueryBuilder qb = recordDao.queryBuilder();
            qb.where(TrackRecordDao.Properties.Cid.in(cid));
            List<TrackRecord> list = qb.list();
            Log.e("query", "TrackRecord size():" + list.size());
            if (list.size() > 0) {
                for (TrackRecord s : list) {
                    records.add(s);
                }
            }
        }
        return records;
    }

    /**
     * Loads only the rows whose Year equals the current calendar year as a string, so earlier
     * years' contact dates never appear on this screen.
     */
    private ArrayList<Relationship> getRelationships() {
        ArrayList<Relationship> relationships = new ArrayList<>();
        RelationshipDao relationshipDao = daoSession.getRelationshipDao();
        QueryBuilder qb = relationshipDao.queryBuilder();
        if (customer != null) {
            long cid = customer.getId();
            qb.where(RelationshipDao.Properties.Cid.in(cid),
                    RelationshipDao.Properties.Year.eq(String.valueOf(Calendar.getInstance().get(java.util.Calendar.YEAR))));
            List<Relationship> list = qb.list();
            if (list.size() > 0) {
                for (Relationship rl : list) {
                    relationships.add(rl);
                }
            }
        }
        return relationships;
    }

    /**
     * Adds a decimal string to a running total through BigDecimal built from Double.toString,
     * which avoids binary drift. For example, 0.1 plus "0.2" gives 0.3, not 0.30000000000000004. A
     * null value2 or one that is not a number throws.
     */
    private double add(double value1, String value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(value2);
        return b1.add(b2).doubleValue();
    }

    /**
     * Writes a new system contact with a name, a mobile number, up to two extra numbers and an
     * empty work email. It does this through raw inserts into the contacts provider and first asks
     * for WRITE_CONTACTS when that is missing.
     */
    public void addContact(String name, String phoneNumber, String numberSecond, String numberThird) {
        // Fixed data URI with id 0, used only in the final check that compares it with the
        // returned row URIs.
        Uri uri = Uri.parse("content://com.android.contacts/data/0");
        try {
            // Both name and main number are required; otherwise nothing is inserted and a toast
            // explains that the data can't be added.
            if (EmptyUtils.isNotEmpty(name) && EmptyUtils.isNotEmpty(phoneNumber)) {
                // Must stay 0, the value onRequestPermissionsResult checks before calling this
                // method again.
                final int CONTACT_REQUEST_CODE = 0;   //写入联系人权限对应的权限申请码
                int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 权限还没有授予，需要在这里写申请权限的代码
                    String[] permissions = {Manifest.permission.WRITE_CONTACTS};
                    // The permission request is asynchronous, so nothing is inserted now.
                    // onRequestPermissionsResult runs the sync again once request code 0 is granted.
                    ActivityCompat.requestPermissions(this, permissions, CONTACT_REQUEST_CODE);// 弹窗需要上下文对象
                    return;
                }
                ContentValues values = new ContentValues();
                // 首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
                Uri rawContactUri = getContentResolver().insert(RawContacts.CONTENT_URI, values);
                // If the insert returns null, parseId fails, the catch below runs and the
                // permission toast is shown.
                long rawContactId = ContentUris.parseId(rawContactUri);
                values.clear();
                // The name row links to the raw contact through RAW_CONTACT_ID and stores the
                // whole name as GIVEN_NAME.
                values.put(StructuredName.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE,
                        StructuredName.CONTENT_ITEM_TYPE);
                values.put(StructuredName.GIVEN_NAME, name);
                // 向联系人URI添加第一组值
                Uri uri1 = getContentResolver().insert(
                        Data.CONTENT_URI, values);
                // Values are cleared between rows, so no column from one data row leaks into the
                // next.
                values.clear();

                // The main number is stored as a mobile phone row; uri2 keeps its result for the
                // success check.
                values.put(Phone.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE,
                        Phone.CONTENT_ITEM_TYPE);
                values.put(Phone.NUMBER, phoneNumber);
                values.put(Phone.TYPE, Phone.TYPE_MOBILE);
                Uri uri2 = getContentResolver().insert(
                        Data.CONTENT_URI, values);
                values.clear();
                // The second and third numbers are added as further mobile rows only when present,
                // and their insert results are not checked.
                if (EmptyUtils.isNotEmpty(numberSecond)) {
                    values.put(Phone.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE,
                            Phone.CONTENT_ITEM_TYPE);
                    values.put(Phone.NUMBER, numberSecond);
                    values.put(Phone.TYPE, Phone.TYPE_MOBILE);
                    getContentResolver().insert(
                            Data.CONTENT_URI, values);
                    values.clear();
                }
                if (EmptyUtils.isNotEmpty(numberThird)) {
                    values.put(Phone.RAW_CONTACT_ID, rawContactId);
                    values.put(ContactsContract.Data.MIMETYPE,
                            Phone.CONTENT_ITEM_TYPE);
                    values.put(Phone.NUMBER, numberThird);
                    values.put(Phone.TYPE, Phone.TYPE_MOBILE);
                    getContentResolver().insert(
                            Data.CONTENT_URI, values);
                    values.clear();
                }
                // An email row with empty data and the work type is always added.
                values.put(Email.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE,
                        Email.CONTENT_ITEM_TYPE);
                values.put(Email.DATA, "");
                values.put(Email.TYPE, Email.TYPE_WORK);
                getContentResolver().insert(Data.CONTENT_URI, values);

                // Success is judged only on the name and phone rows; a URI equal to the fixed id-0
                // URI shows the failure toast.
                if (uri.equals(uri1) || uri.equals(uri2)) {
                    Toast.makeText(this, "联系人添加失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "联系人添加成功", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "无法添加联系人数据", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure, including a refused provider write, shows the toast asking for contact
            // write access.
            e.printStackTrace();
            Toast.makeText(this, "无法添加联系人数据,请打开本软件的写入联系人权限", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request code 1 matches the track-record case in onActivityResult, which saves the records
     * the dialog returns.
     */
    private void showTrackRecordDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerInfoActivity.this, TrackRecordDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Customer", customer);
        bundle.putSerializable("Records", getRecords());
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2 matches the case that replaces this year's contact dates with the festivals
     * the dialog returns.
     */
    private void showRelationshipDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerInfoActivity.this, RelationshipDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Customer", customer);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    /**
     * Passes the shared alarms1 list; request code 3 matches the case that updates alarms and
     * reloads alarms1.
     */
    private void showAlarmDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerInfoActivity.this, AlarmDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Customer", customer);
        bundle.putSerializable("Alarms", alarms1);
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

    /**
     * Edits the note on the loanWish field and saves it directly. It prefills the box when a note
     * already exists.
     */
    private void showNoteDialog() {
        final Dialog mDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_note, null);
        final EditText content = root.findViewById(R.id.customer_note_content_et);

        Button sure = root.findViewById(R.id.customer_note_sure_btn);

        if (EmptyUtils.isNotEmpty(loanWish.getNote())) {
            content.setText(loanWish.getNote());
        }
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A LoanWish made fresh by getLoanWish has no Cid yet, so it is tied to this
                    // customer before saving; this is how a first note creates the row.
                    if (EmptyUtils.isEmpty(loanWish.getCid())) {
                        loanWish.setCid(customer.getId());
                    }
                    loanWish.setNote(content.getText().toString());
                    LoanWishDao loanWishDao = daoSession.getLoanWishDao();
                    // insertOrReplace inserts a new row or overwrites the row with the same key,
                    // so repeated saves update one record.
                    loanWishDao.insertOrReplace(loanWish);
                    Toast.makeText(CustomerInfoActivity.this, "数据已保存", Toast.LENGTH_SHORT).show();
                    customerInfoNoteTv.setText(loanWish.getNote());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mDialog.dismiss();
            }
        });
        // Type 2 places the note dialog at the bottom; only type 1 centers a dialog.
        setDialog(mDialog, root, 2);
    }

    /**
     * Shared layout for bottom or centered dialogs: full screen width, height from measuring the
     * root, cancelable by back press or an outside touch.
     */
    private void setDialog(Dialog mDialog, ViewGroup root, int type) {
        mDialog.setContentView(root);
        Window dialogWindow = mDialog.getWindow();
        if (type == 1) {
            dialogWindow.setGravity(Gravity.CENTER);
        } else {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        dialogWindow.setWindowAnimations(R.style.dialog_style); // 添加动画

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度

        dialogWindow.setAttributes(lp);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1:
                //联系记录
                if (data != null) {
                    try {
                        Bundle bundle = data.getExtras();
                        // Each returned record is tied to this customer and inserted or replaced
                        // by key; the first one in the returned list becomes the shown record.
                        List<TrackRecord> records = (ArrayList<TrackRecord>) bundle.getSerializable("TrackRecords");
                        if (records != null && records.size() > 0) {
                            TrackRecordDao recordDao = daoSession.getTrackRecordDao();
                            for (TrackRecord r : records) {
                                r.setCid(customer.getId());
                                recordDao.insertOrReplace(r);
                            }
                            TrackRecord r = records.get(0);
                            customerInfoTrackRecordTv.setText(r.getDateTime() + r.getContent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (data != null) {
                    try {
                        Bundle bundle = data.getExtras();
                        // Festival sets from the relationship dialog; an empty or null list only
                        // clears the contact-date view.
                        List<FestivalSet> list = (ArrayList<FestivalSet>) bundle.getSerializable("FestivalSets");

                        // Fixed time of day appended to each festival date before it is turned
                        // into a stamp.
                        String time = "09:30:00";
                        customerInfoTouchTv.setText(null);
                        if (list != null) {
                            RelationshipDao relationshipDao = daoSession.getRelationshipDao();
                            QueryBuilder qb = relationshipDao.queryBuilder();
                            qb.where(RelationshipDao.Properties.Cid.in(customer.getId()),
                                    RelationshipDao.Properties.Year.eq(String.valueOf(Calendar.getInstance().get(java.util.Calendar.YEAR))));
                            List<Relationship> relationships = qb.list();

                            // Only a non-empty list replaces data: all of this year's relationship
                            // rows are deleted before the type-1 festivals are inserted.
                            if (list.size() > 0) {
                                if (relationships != null && relationships.size() > 0) {
                                    for (Relationship rl : relationships) {
                                        relationshipDao.delete(rl);
                                    }
                                }
                                for (FestivalSet f : list) {
                                    // Shows the first type-1 festival as "name date", the same
                                    // shape setData builds from stored rows.
                                    if (f.getType() == 1) {
                                        customerInfoTouchTv.setText(f.getName() + " " + f.getDate());
                                        break;
                                    }
                                }

                                for (FestivalSet f : list) {
                                    if (f.getType() == 1) {
                                        Relationship rp = new Relationship();
                                        rp.setCid(customer.getId());
                                        String t = f.getName();
                                        rp.setTitle(t);

                                        // "生日" maps to relationship type 2, "教师节" to type 3 and
                                        // any other name to type 1. A null name would make this
                                        // string switch throw.
                                        switch (t) {
                                            case "生日":
                                                rp.setType(2);
                                                break;
                                            case "教师节":
                                                rp.setType(3);
                                                break;
                                            default:
                                                rp.setType(1);
                                                break;
                                        }

                                        // For example, a date string D becomes "D 09:30:00", which
                                        // sets both the stamp through dateToStampLong and the
                                        // stored dateTime.
                                        String date = f.getDate();
                                        String dT = date + " " + time;
                                        rp.setYear(f.getYear());
                                        rp.setDate(DateHelper.dateToStampLong(dT));
                                        rp.setDateTime(dT);

                                        relationshipDao.insertOrReplace(rp);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                //提示
                if (data != null) {
                    try {
                        Bundle bundle = data.getExtras();
                        // Alarms edited in the dialog; a null or empty list leaves both the
                        // database and the view unchanged.
                        ArrayList<Alarm> alarms = (ArrayList<Alarm>) bundle.getSerializable("Alarms");
                        bundle.getString("Time", "09:30");
                        AlarmDao alarmDao = daoSession.getAlarmDao();
                        if (alarms != null && alarms.size() > 0) {
                            customerInfoAlarmTv.setText("");

                            // Picks the first alarm with type 1 and isNoticed 0 for display, using
                            // the same three-character trim as getAlarms.
                            for (Alarm a : alarms) {
                                if (a.getType() == 1 && a.getIsNoticed() == 0) {
                                    String text;
                                    if (EmptyUtils.isNotEmpty(a.getTitle2())) {
                                        text = a.getTitle() + a.getTitle2() + " " + a.getDateTime().substring(0, a.getDateTime().length() - 3);
                                    } else {
                                        text = a.getTitle() + " " + a.getDateTime().substring(0, a.getDateTime().length() - 3);
                                    }
                                    customerInfoAlarmTv.setText(text);
                                    break;
                                }
                            }

                            // update requires each alarm to already have a key; alarms are only
                            // changed here, never inserted.
                            for (Alarm alarm : alarms) {
                                alarmDao.update(alarm);
                            }

                            // Reloads this customer's alarms into the shared list; alarms1 is only
                            // cleared when the reload finds at least one row.
                            QueryBuilder<Alarm> alarmqb = alarmDao.queryBuilder();
                            alarmqb.where(AlarmDao.Properties.Cid.in(customer.getId()));
                            List<Alarm> alarmList = alarmqb.list();
                            if (alarmList != null && alarmList.size() > 0) {
                                alarms1.clear();
                                for (Alarm a : alarmList) {
                                    alarms1.add(a);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so it may touch views; only ALARM_DATA_CHANGE triggers a refresh of
     * the alarm line.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Constants.DATA_STATE state) {
        switch (state) {
            case ALARM_DATA_CHANGE:
                getAlarms();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Unbinding and unregistering here match the bind and register calls in onCreate, so no
        // view or event reaches this screen after it is gone.
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
