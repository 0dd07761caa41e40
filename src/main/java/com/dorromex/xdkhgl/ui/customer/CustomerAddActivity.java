/*
 * Collects one customer's details in a form and saves them, with the related houses, cars,
 * policies, housing fund, debts, credit check, loan wish, alarms and festival rows, through
 * greenDAO. onCreate picks the mode from the "FromType" extra: a blank add, a telesales add with
 * the phone prefilled, or an edit filled from serialized entities by setData. Dialogs and child
 * activities change the shared entity fields and the per-type lists. The save click validates the
 * form, copies it into the entities with getData, inserts the customer, then passes the new row id
 * to saveData, which writes the child rows and creates or refreshes their alarms.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.greendao.gen.AccfoundDao;
import com.dorromex.greendao.gen.AlarmCommonSetDao;
import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.CarDao;
import com.dorromex.greendao.gen.CreditCardDao;
import com.dorromex.greendao.gen.CreditCheckDao;
import com.dorromex.greendao.gen.CustomerDao;
import com.dorromex.greendao.gen.CustomerFestivalDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.GuaranteeDao;
import com.dorromex.greendao.gen.HouseDao;
import com.dorromex.greendao.gen.InsPolicyDao;
import com.dorromex.greendao.gen.LoanDao;
import com.dorromex.greendao.gen.LoanWishDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseActivity;
import com.dorromex.xdkhgl.entity.Accfound;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.entity.CreditCard;
import com.dorromex.xdkhgl.entity.CreditCheck;
import com.dorromex.xdkhgl.entity.Customer;
import com.dorromex.xdkhgl.entity.CustomerFestival;
import com.dorromex.xdkhgl.entity.CustomerInfo;
import com.dorromex.xdkhgl.entity.Guarantee;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.entity.InsPolicy;
import com.dorromex.xdkhgl.entity.Loan;
import com.dorromex.xdkhgl.entity.LoanWish;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.ui.notice.TextHelper;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.common.IdcardInfoExtractor;
import com.dorromex.xdkhgl.util.common.IdcardValidator;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.util.currency.PhoneUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The form's state lives in the entity fields below rather than only in the views. Dialogs write
 * into those entities directly, and the save path reads both the views and the entities, so the
 * two must agree when the save runs.
 */
public class CustomerAddActivity extends BaseActivity {


    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_center_title_ly)
    LinearLayout headCenterTitleLy;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    @BindView(R.id.custom_add_head_ly)
    LinearLayout customAddHeadLy;
    @BindView(R.id.customer_name)
    EditText customerName;
    @BindView(R.id.customer_phone)
    EditText customerPhone;
    @BindView(R.id.customer_age)
    EditText customerAge;
    @BindView(R.id.customer_add_phone_ly)
    LinearLayout customerAddPhoneLy;
    @BindView(R.id.customer_second_phone_et)
    EditText customerSecondPhoneEt;
    @BindView(R.id.customer_second_phone_ly)
    LinearLayout customerSecondPhoneLy;
    @BindView(R.id.customer_third_phone_et)
    EditText customerThirdPhoneEt;
    @BindView(R.id.customer_third_phone_ly)
    LinearLayout customerThirdPhoneLy;
    @BindView(R.id.customer_gender_tv)
    TextView customerGenderTv;
    @BindView(R.id.customer_gender_rl)
    RelativeLayout customerGenderRl;
    @BindView(R.id.customer_marriage_state_tv)
    TextView customerMarriageTv;
    @BindView(R.id.customer_marriage_rl)
    RelativeLayout customerMarriageRl;
    @BindView(R.id.customer_from_state_tv)
    TextView customerFromTv;
    @BindView(R.id.customer_from_rl)
    RelativeLayout customerFromRl;
    @BindView(R.id.customer_career_state_tv)
    TextView customerCareerTv;
    @BindView(R.id.customer_career_rl)
    RelativeLayout customerCareerRl;
    @BindView(R.id.customer_career)
    EditText customerCareer;
    @BindView(R.id.customer_gender)
    EditText customerGender;
    @BindView(R.id.customer_marriage)
    EditText customerMarriage;
    @BindView(R.id.customer_from)
    EditText customerFrom;
    @BindView(R.id.customer_house)
    TextView customerHouse;
    @BindView(R.id.customer_house_rl)
    RelativeLayout customerHouseRl;
    @BindView(R.id.customer_car)
    TextView customerCar;
    @BindView(R.id.customer_car_rl)
    RelativeLayout customerCarRl;
    @BindView(R.id.customer_policy)
    TextView customerPolicy;
    @BindView(R.id.customer_policy_rl)
    RelativeLayout customerPolicyRl;

    @BindView(R.id.customer_acc_fund)
    TextView customerAccFund;
    @BindView(R.id.customer_acc_fund_rl)
    RelativeLayout customerAccFundRl;
    @BindView(R.id.customer_credit_inv)
    TextView customerCreditInv;
    @BindView(R.id.customer_credit_inv_rl)
    RelativeLayout customerCreditInvRl;
    @BindView(R.id.customer_debt)
    TextView customerDebt;
    @BindView(R.id.customer_debt_rl)
    RelativeLayout customerDebtRl;
    @BindView(R.id.customer_loan_amount)
    EditText customerLoanAmount;
    @BindView(R.id.customer_loan_amount_rl)
    RelativeLayout customerLoanAmountRl;
    @BindView(R.id.customer_loan_usage)
    EditText customerLoanUsage;
    @BindView(R.id.customer_loan_usage_rl)
    RelativeLayout customerLoanUsageRl;
    @BindView(R.id.customer_loan_to_use)
    EditText customerLoanToUse;
    @BindView(R.id.customer_loan_to_use_rl)
    RelativeLayout customerLoanToUseRl;
    @BindView(R.id.customer_loan_to_use_dtv)
    TextView loanToUseTv;
    @BindView(R.id.customer_id_num)
    EditText customerIdNum;
    @BindView(R.id.customer_id_num_ly)
    RelativeLayout customerIdNumLy;
    @BindView(R.id.customer_note)
    TextView customerNote;
    @BindView(R.id.customer_note_rl)
    RelativeLayout customerNoteRl;
    @BindView(R.id.customer_add_item_btn)
    Button customerAddItemBtn;
    @BindView(R.id.customer_edit_bottom_btn1)
    Button customerEditBottomBtn1;
    @BindView(R.id.customer_edit_bottom_btn2)
    Button customerEditBottomBtn2;
    @BindView(R.id.customer_edit_bottom_btn3)
    Button customerEditBottomBtn3;
    @BindView(R.id.customer_add_item_ly)
    FrameLayout customerAddItemLy;
    @BindView(R.id.customer_add_item_bottom_ly)
    LinearLayout customerAddItemBottomLy;
    @BindView(R.id.customer_edit_item_bottom_ly)
    LinearLayout customerEditItemBottomLy;

    /**
     * Kept as a field rather than a local because MyHandler has to dismiss this dialog after a
     * source option is picked in its grid.
     */
    Dialog customerFromDialog;
    /**
     * The time of day appended to every alarm date in saveData. It is read from the first
     * AlarmCommonSet row, or "09:30" when that table is empty.
     */
    String timeStr;
    /**
     * Created during field initialisation on the UI thread, so the no-argument Handler constructor
     * binds it to that thread's looper. Its messages therefore run on the UI thread after the
     * current callback returns.
     */
    MyHandler handler = new MyHandler();
    /**
     * A blank entity in add mode. In edit mode it is replaced by the bundle's "Customer" object,
     * whose id makes insertOrReplace overwrite the existing row instead of adding one.
     */
    private Customer customer = new Customer();
    private CustomerInfo customerInfo = new CustomerInfo();
    /**
     * The raw list from the edit bundle. setData sorts it into houses1 (type 1, instalment) and
     * houses2 (type 2, paid in full), and only those two lists are shown, passed to HouseDialog
     * and saved.
     */
    private ArrayList<House> houses = new ArrayList<>();
    private ArrayList<House> houses1 = new ArrayList<>();
    private ArrayList<House> houses2 = new ArrayList<>();
    /**
     * Works the same way as the house lists: cars holds the incoming list, cars1 holds type 1
     * instalment cars and cars2 holds type 2 cars paid in full.
     */
    private ArrayList<Car> cars = new ArrayList<>();
    private ArrayList<Car> cars1 = new ArrayList<>();
    private ArrayList<Car> cars2 = new ArrayList<>();
    /**
     * ipls is the incoming policy list and iplsList holds the same policies after setData has aged
     * their month counts. After a PolicyDialog result, both fields point to the returned list.
     */
    private ArrayList<InsPolicy> ipls = new ArrayList<>();
    private ArrayList<InsPolicy> iplsList = new ArrayList<>();
    private Accfound accfound = new Accfound();
    /**
     * loans holds the incoming debts. loans1 receives type 1 (bank) and loans2 receives type 2
     * (small lender), and only the split lists are summed, shown and saved.
     */
    private ArrayList<Loan> loans = new ArrayList<>();
    private ArrayList<Loan> loans1 = new ArrayList<>();
    private ArrayList<Loan> loans2 = new ArrayList<>();
    private CreditCard creditCard = new CreditCard();
    private Guarantee guarantee = new Guarantee();
    private CreditCheck creditCheck = new CreditCheck();
    private LoanWish loanWish = new LoanWish();
    /**
     * 0 means a plain add, 1 means editing an existing customer and 2 means a telesales entry with
     * a phone passed in. The value decides the title, the prefill and whether the 40-customer cap
     * applies on save.
     */
    private int fromType = 0;// 1-编辑,2-电销录入
    ArrayList<Alarm> alarms = new ArrayList<>();
    private GridViewAdapter myAdapter1;
    private GridViewAdapter myAdapter2;
    /**
     * One Boolean per option of the customer-source grid (checkList1) and the career grid
     * (checkList2). GridViewAdapter reads these flags to draw check state, and checkPosition keeps
     * at most one of them true.
     */
    private ArrayList checkList1 = new ArrayList();
    private ArrayList checkList2 = new ArrayList();
    /**
     * Fetched at the end of onCreate. Every database use happens later in click or result
     * handlers, so the session is always set by the time it is needed.
     */
    private DaoSession daoSession;

    /**
     * This hook and processLogic are left empty because onCreate sets the content view and fills
     * the form itself.
     */
    @Override
    protected void loadViewLayout() {
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_add);
        ButterKnife.bind(this);
        // A missing extra gives 0, so an intent without "FromType" opens the plain add form.
        fromType = getIntent().getIntExtra("FromType", 0);
        Bundle bundle = getIntent().getExtras();
        // In edit mode both bottom button bars are hidden, which leaves the header's right button
        // as the only way to save.
        if (fromType == 1) {
            headText.setText(getResources().getString(R.string.edit_customer));// 设置标题
            customerAddItemBottomLy.setVisibility(View.GONE);
            customerEditItemBottomLy.setVisibility(View.GONE);
            // The keys must match the ones the caller put in the bundle, and a missing key gives a
            // null field. Any exception, such as a missing extras bundle or a wrong type, is only
            // printed, and fields assigned before the failure keep their new values.
            try {
                customer = (Customer) bundle.getSerializable("Customer");
                customerInfo = (CustomerInfo) bundle.getSerializable("CustomerInfo");
                houses = (ArrayList<House>) bundle.getSerializable("Houses");
                cars = (ArrayList<Car>) bundle.getSerializable("Cars");
                ipls = (ArrayList<InsPolicy>) bundle.getSerializable("Policies");
                loanWish = (LoanWish) bundle.getSerializable("LoanWish");
                accfound = (Accfound) bundle.getSerializable("Accfound");
                creditCheck = (CreditCheck) bundle.getSerializable("CreditCheck");
                creditCard = (CreditCard) bundle.getSerializable("CreditCard");
                guarantee = (Guarantee) bundle.getSerializable("Guarantee");
                loans = (ArrayList<Loan>) bundle.getSerializable("Loans");
                // Runs only after every field above has been assigned, because it reads all of
                // them to build the summary texts and the per-type lists.
                setData();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The source is written to both the label and the entity. getData later re-reads the
            // label, and the source dialog preselects from the entity.
            if (fromType == 2) {
                String phone = getIntent().getStringExtra("Phone");
                customerPhone.setText(phone);
                customerFromTv.setText("电销");
                customer.setFrom("电销");
            }
            headText.setText(getResources().getString(R.string.add_customer));// 设置标题
        }
        daoSession = XdkhglApplication.getInstance().getDaoSession();

    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.head_right_btn_ly, R.id.customer_gender_rl,
            R.id.customer_marriage_rl, R.id.customer_from_rl, R.id.customer_career_rl, R.id.customer_house_rl,
            R.id.customer_car_rl, R.id.customer_policy_rl, R.id.customer_acc_fund_rl, R.id.customer_debt_rl,
            R.id.customer_credit_inv_rl, R.id.customer_loan_amount_rl, R.id.customer_loan_usage_rl,
            R.id.customer_loan_to_use_rl, R.id.customer_id_num_ly, R.id.customer_note_rl, R.id.customer_add_item_ly,
            R.id.customer_add_item_btn, R.id.customer_edit_bottom_btn1, R.id.customer_add_phone_ly,
            R.id.customer_edit_bottom_btn2, R.id.customer_edit_bottom_btn3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each extra phone row is flipped on its own current visibility. isShown also needs
            // every ancestor to be visible, so a row inside a hidden parent counts as hidden and
            // gets set to VISIBLE.
            case R.id.customer_add_phone_ly:
                if (customerSecondPhoneLy.isShown()) {
                    customerSecondPhoneLy.setVisibility(View.GONE);
                } else {
                    customerSecondPhoneLy.setVisibility(View.VISIBLE);
                }
                if (customerThirdPhoneLy.isShown()) {
                    customerThirdPhoneLy.setVisibility(View.GONE);
                } else {
                    customerThirdPhoneLy.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.customer_gender_rl:
                showGenderDialog();
                break;

            case R.id.customer_marriage_rl:
                showMarriageDialog();
                break;

            case R.id.customer_from_rl:
                showCustomerFromDialog();
                break;

            case R.id.customer_career_rl:
                showCustomerCareerDialog();
                break;

            case R.id.customer_house_rl:
                showHouseDialog();
                break;

            case R.id.customer_car_rl:
                showCarDialog();
                break;

            case R.id.customer_policy_rl:
                showPolicyDialog();
                break;

            case R.id.customer_acc_fund_rl:
                showAccFoundDialog();
                break;

            case R.id.customer_debt_rl:
                showDebtDialog();
                break;

            case R.id.customer_credit_inv_rl:
                showCreditDialog();
                break;

            case R.id.customer_loan_to_use_rl:
                showLoanUseDialog();
                break;

            case R.id.customer_note_rl:
                showNoteDialog();
                break;

            // Both header back controls go through onBackPressed, so the discard confirmation also
            // applies to them.
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                onBackPressed();
                break;

            // The checks run in a fixed order: required fields, then spaces in the name, then
            // phone format, then the ID number. Only the first failing check shows its toast.
            // checkIdCardNum can rewrite the age and gender views, and it runs before getData, so
            // the derived values are what get stored.
            case R.id.head_right_btn_ly:
                try {
                    if (checkEmpty()) {
                        if (checkName()) {
                            if (checkPhoneNum()) {
                                if (checkIdCardNum()) {
                                    // Editing an existing customer never counts against the
                                    // 40-record limit, because the row already exists and
                                    // insertOrReplace only overwrites it.
                                    if (fromType == 1) {//编辑客户,可以无限制保存
                                        getData();
                                        CustomerDao customerDao = daoSession.getCustomerDao();
                                        // The entry timestamp is set only once, when it is unset
                                        // (0 or less). Edits keep the original value, which
                                        // setData uses as the base for adding elapsed years to the
                                        // stored age.
                                        if (customer.getCdate() <= 0) {
                                            customer.setCdate(System.currentTimeMillis());//录入时间
                                        }
                                        // insertOrReplace returns the row id. The same id becomes
                                        // cid, the foreign key that every child row and alarm
                                        // written by saveData points to.
                                        long cid = customerDao.insertOrReplace(customer);
                                        Toast.makeText(CustomerAddActivity.this, "保存数据成功", Toast.LENGTH_SHORT)
                                                .show();
                                        // finish() only schedules the activity to close. saveData
                                        // and the DATA_CHANGE post below still run to completion
                                        // inside this same click.
                                        finish();
                                        if (cid > 0) {
                                            saveData(cid);
                                            // Subscribers to this EventBus event reload their
                                            // customer data, so it is posted only after saveData
                                            // has written the children.
                                            EventBus.getDefault().post(Constants.DATA_STATE.DATA_CHANGE);
                                        } else {
                                            Toast.makeText(CustomerAddActivity.this, "保存数据失败", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    } else {
                                        // Users whose login info has buy_app equal to "1" are not
                                        // limited. A null login info falls through to the limited
                                        // branch.
                                        LoginBean info = XdkhglApplication.getInstance().getUserinfo();
                                        CustomerDao customerDao = daoSession.getCustomerDao();
                                        if (info != null && "1".equals(info.getBuy_app())) {//已经购买,可以无限制保存
                                            getData();
                                            if (customer.getCdate() <= 0) {
                                                customer.setCdate(System.currentTimeMillis());//录入时间
                                            }
                                            long cid = customerDao.insertOrReplace(customer);
                                            Toast.makeText(CustomerAddActivity.this, "保存数据成功",
                                                    Toast.LENGTH_SHORT).show();
                                            finish();
                                            if (cid > 0) {
                                                saveData(cid);
                                                EventBus.getDefault().post(Constants.DATA_STATE.DATA_CHANGE);
                                            } else {
                                                Toast.makeText(CustomerAddActivity.this, "保存数据失败",
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        } else {//未购买,限制条数保存
                                            // Counts all stored customers and gives the number of
                                            // free slots out of 40. For example, 37 stored rows
                                            // gives timeLimit 3 and the save goes ahead, while 40
                                            // or more gives 0 and the save is refused with a
                                            // toast. A null list is treated as empty and gives the
                                            // full 40.
                                            List<Customer> list = customerDao.queryBuilder().list();
                                            int timeLimit = 0;
                                            if (list != null && list.size() >= 0) {
                                                int listSize = list.size();
                                                if (40 - listSize > 0) {
                                                    timeLimit = 40 - listSize;
                                                }
                                            } else {
                                                timeLimit = 40;
                                            }
                                            if (timeLimit > 0) {//40条以内
                                                getData();
                                                if (customer.getCdate() <= 0) {
                                                    customer.setCdate(System.currentTimeMillis());//录入时间
                                                }
                                                long cid = customerDao.insertOrReplace(customer);
                                                Toast.makeText(CustomerAddActivity.this, "保存数据成功",
                                                        Toast.LENGTH_SHORT).show();
                                                finish();
                                                if (cid > 0) {
                                                    saveData(cid);
                                                    EventBus.getDefault().post(Constants.DATA_STATE.DATA_CHANGE);
                                                } else {
                                                    Toast.makeText(CustomerAddActivity.this, "保存数据失败",
                                                            Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(CustomerAddActivity.this, "客户数据录入条数已超限," + "请购买本软件后解锁更多功能", Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(CustomerAddActivity.this, "输入的身份证号校验失败", Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                Toast.makeText(CustomerAddActivity.this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CustomerAddActivity.this, "姓名字段含有空格", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CustomerAddActivity.this, "请填写必填项", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // The first edit-bar button only confirms that the form is already editable.
            case R.id.customer_edit_bottom_btn1:
                Toast.makeText(this, "已经处于编辑状态", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Fills the form from the edit bundle's entities. Values that grow with time are advanced by
     * the days since they were saved: the age, the instalment months on houses, cars, policies and
     * the housing fund, and the days left until the loan is used.
     */
    private void setData() {
        if (customer != null) {
            customerName.setText(customer.getName());
            customerPhone.setText(customer.getPhone());
            // Age is stored as it was at entry time, and whole 365-day years since cdate are
            // added. For example, a stored 30 with cdate 800 days ago gives 800 / 365 = 2, so 32
            // is shown. An age of 0 leaves the field blank.
            if (EmptyUtils.isNotEmpty(customer.getAge()) && customer.getAge() != 0) {
                String entryDate = DateHelper.stampToymd(customer.getCdate());
                int days = DateHelper.daysCurrentDate(entryDate);
                int years = 0;
                if (days > 0) {
                    years = days / 365;
                }
                customerAge.setText(String.valueOf(customer.getAge() + years));
            }
            if (EmptyUtils.isNotEmpty(customer.getSecondPhone())) {
                customerSecondPhoneEt.setText(customer.getSecondPhone());
                customerSecondPhoneLy.setVisibility(View.VISIBLE);
            }
            if (EmptyUtils.isNotEmpty(customer.getThirdPhone())) {
                customerThirdPhoneEt.setText(customer.getThirdPhone());
                customerThirdPhoneLy.setVisibility(View.VISIBLE);
            }
            customerGenderTv.setText(customer.getGender());
            customerMarriageTv.setText(customer.getMarriage());
            customerFromTv.setText(customer.getFrom());
            customerCareerTv.setText(customer.getCareer());
        }
        if (loanWish != null) {
            customerLoanAmount.setText(loanWish.getSumStr());
            customerLoanUsage.setText(loanWish.getUsage());
            customerIdNum.setText(loanWish.getIdNum());
            customerNote.setText(loanWish.getNote());
            String touse1 = loanWish.getTouse1Str();
            String touse2 = loanWish.getTouse2Str();
            String date = "";
            // With both a day part and a month part, a month counts as 30 days. For example,
            // touse1 "5" and touse2 "2" give 5 + 60 = 65, shown as "65天后用款". With only one part
            // filled, that value is shown with its own unit.
            if (EmptyUtils.isNotEmpty(touse1) && EmptyUtils.isNotEmpty(touse2)) {
                int t1 = Integer.parseInt(touse1);
                int t2 = Integer.parseInt(touse2);
                int day = t1 + t2 * 30;
                date = day + "天后用款";
            } else {
                if (EmptyUtils.isNotEmpty(touse1)) {
                    date = touse1 + "天后用款";
                } else if (EmptyUtils.isNotEmpty(touse2)) {
                    date = touse2 + "月后用款";
                }
            }
            // A stored alarm date takes precedence over the computed text. daysCurrentDate is zero
            // or negative for today or a future date, so -4 shows "4天后用款", 0 shows "今天用款", and a
            // positive value (a past date) shows "已过期".
            if (EmptyUtils.isNotEmpty(loanWish.getAlarmDate())) {
                int days = DateHelper.daysCurrentDate(loanWish.getAlarmDate());
                if (days <= 0) {
                    if (days == 0) {
                        loanToUseTv.setText("今天用款");
                    } else {
                        days = Math.abs(days);
                        loanToUseTv.setText(days + "天后用款");
                    }
                } else {
                    loanToUseTv.setText("已过期");
                }
            } else {
                loanToUseTv.setText(date);
            }
        }
        // Only types 1 and 2 are sorted into the split lists. Any other type is dropped from
        // houses1 and houses2 and is therefore neither shown, passed to HouseDialog nor saved.
        if (houses != null && houses.size() > 0) {
            int house1 = 0;
            int house2 = 0;
            for (House house : houses) {
                int type = house.getType();
                switch (type) {
                    case 1:
                        // The stored paid-months count is advanced by whole 30-day periods since
                        // saveDate. For example, 12 months saved 95 days ago gives 12 + 3 = 15.
                        // Only the in-memory object changes here, and saveData stamps today's
                        // date, so the next load counts from that save.
                        String months = house.getMonthsStr();
                        int m1 = 0;
                        int m2 = 0;
                        int days = 0;
                        if (EmptyUtils.isNotEmpty(months)) {
                            m1 = Integer.parseInt(months);
                        }
                        if (EmptyUtils.isNotEmpty(house.getSaveDate())) {
                            days = DateHelper.daysCurrentDate(house.getSaveDate());
                        }
                        if (days > 0) {
                            m2 = days / 30;
                        }
                        int month = m1 + m2;
                        house.setMonths(String.valueOf(month));//缓存中修改月
                        houses1.add(house);
                        house1++;
                        break;

                    case 2:
                        houses2.add(house);
                        house2++;
                        break;

                    default:
                        break;
                }
            }
            // Builds text like "分期房2套,全款房1套", adding the comma only when both kinds are present.
            // If the house list is empty, the label keeps its layout text.
            StringBuilder hsb = new StringBuilder();
            if (house1 > 0) {
                hsb.append("分期房").append(house1).append("套");
            }
            if (house2 > 0) {
                if (house1 > 0) {
                    hsb.append(",");
                }
                hsb.append("全款房").append(house2).append("套");
            }
            customerHouse.setText(hsb.toString());
        }
        // Mirrors the house handling: type 1 cars have their months aged and go to cars1, type 2
        // cars go to cars2, and any other type is dropped.
        if (cars != null && cars.size() > 0) {
            int car1 = 0;
            int car2 = 0;
            for (Car car : cars) {
                int type = car.getType();
                switch (type) {
                    case 1:
                        String months = car.getMonthsStr();
                        int m1 = 0;
                        int m2 = 0;
                        int days = 0;
                        if (EmptyUtils.isNotEmpty(months)) {
                            m1 = Integer.parseInt(months);
                        }
                        if (EmptyUtils.isNotEmpty(car.getSaveDate())) {
                            days = DateHelper.daysCurrentDate(car.getSaveDate());
                        }
                        if (days > 0) {
                            m2 = days / 30;
                        }
                        int month = m1 + m2;
                        car.setMonths(String.valueOf(month));//缓存中修改月
                        cars1.add(car);
                        car1++;
                        break;

                    case 2:
                        cars2.add(car);
                        car2++;
                        break;

                    default:
                        break;
                }
            }
            // The summary counts each kind, for example "分期车1辆" alone or "分期车1辆,全款车2辆".
            StringBuilder csb = new StringBuilder();
            if (car1 > 0) {
                csb.append("分期车").append(car1).append("辆");
            }
            if (car2 > 0) {
                if (car1 > 0) {
                    csb.append(",");
                }
                csb.append("全款车").append(car2).append("辆");
            }
            customerCar.setText(csb.toString());
        }
        // Every policy is aged the same way as the instalment houses and copied into iplsList,
        // which is what PolicyDialog receives. The summary label shows only the number of
        // policies.
        if (ipls != null && ipls.size() > 0) {
            for (InsPolicy ipl : ipls) {
                String months = ipl.getMonthsStr();
                int im1 = 0;
                int im2 = 0;
                int days = 0;
                if (EmptyUtils.isNotEmpty(months)) {
                    im1 = Integer.parseInt(months);
                }
                if (EmptyUtils.isNotEmpty(ipl.getSaveDate())) {
                    days = DateHelper.daysCurrentDate(ipl.getSaveDate());
                }
                if (days > 0) {
                    im2 = days / 30;
                }
                int month = im1 + im2;
                ipl.setMonths(String.valueOf(month));//缓存中修改月
                iplsList.add(ipl);
            }
            InsPolicy insPolicy = ipls.get(0);
            String fee = insPolicy.getFeeStr();
            String imonths = insPolicy.getMonthsStr();
            StringBuilder sb = new StringBuilder();
            if (EmptyUtils.isNotEmpty(fee)) {
                sb.append("年缴").append(fee).append("元");
            }
            if (EmptyUtils.isNotEmpty(imonths)) {
                sb.append(",已缴").append(imonths).append("个月");
            }
            customerPolicy.setText("保单" + ipls.size() + "份");
        }
        // The housing-fund month count is aged only when the record has a save date. A stored
        // count of 0 or less starts from 0 before the 30-day periods are added.
        if (EmptyUtils.isNotEmpty(accfound.getSaveDate())) {
            int months = accfound.getMonths();
            int afm1 = 0;
            int afm2 = 0;
            int days = 0;
            if (months > 0) {
                afm1 = months;
            }
            days = DateHelper.daysCurrentDate(accfound.getSaveDate());
            if (days > 0) {
                afm2 = days / 30;
            }
            int month = afm1 + afm2;
            accfound.setMonths(String.valueOf(month));
        }
        // The summary shows at most two parts, in priority order: the monthly fee, then months
        // paid, then the base, then the paying employer. For example, fee 500, months 0 and base
        // 8000 give "月缴500元,基数8000", and months 6 with no fee or base but a company set give
        // "已缴6个月,单位" followed by the company.
        StringBuilder sb = new StringBuilder();
        if (accfound.getFee() > 0) {
            sb.append("月缴").append(accfound.getFee()).append("元");
            if (accfound.getMonths() > 0) {
                sb.append(",").append("已缴").append(accfound.getMonths()).append("个月");
            } else {
                if (accfound.getBase() > 0) {//基数也是数字
                    sb.append(",").append("基数").append(accfound.getBase());
                } else {
                    if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                        sb.append(",").append("缴费单位").append(accfound.getFeecompany());
                    }
                }
            }
        } else {
            if (accfound.getMonths() > 0) {//次数
                sb.append("已缴").append(accfound.getMonths()).append("个月");
                if (accfound.getBase() > 0) {//基数也是数字
                    sb.append(",").append("基数").append(accfound.getBase());
                } else {
                    if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                        sb.append(",").append("单位").append(accfound.getFeecompany());
                    }
                }
            } else {
                if (accfound.getBase() > 0) {//基数
                    sb.append("基数").append(accfound.getBase());
                    if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                        sb.append(",").append("缴费单位").append(accfound.getFeecompany());
                    }
                } else {
                    if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                        sb.append("缴费单位").append(accfound.getFeecompany());
                    }
                }
            }
        }
        // When no field is set, the label keeps whatever text it already had.
        if (EmptyUtils.isNotEmpty(sb.toString())) {
            customerAccFund.setText(sb.toString());
        }
        // Splits debts by lender type, 1 for a bank and 2 for a small lender. Any other type is
        // left out of both lists and so is neither summed nor saved.
        for (Loan loan : loans) {
            int lty = loan.getType();
            switch (lty) {
                case 1:// 银行
                    loans1.add(loan);
                    break;

                case 2:// 小贷
                    loans2.add(loan);
                    break;

                default:
                    break;
            }
        }
        // Totals each lender type through add, which sums the decimal strings in BigDecimal so
        // that amounts like 0.1 and 0.2 total exactly 0.3. A null or non-numeric sum throws, and
        // that propagates out of setData into the catch in onCreate.
        Double loan1 = 0.0;
        Double loan2 = 0.0;
        //相加
        for (int i = 0; i < loans1.size(); i++) {
            Loan loan = loans1.get(i);
            String sum = loan.getSum();
            loan1 = add(loan1, sum);
        }
        for (int i = 0; i < loans2.size(); i++) {
            Loan loan = loans2.get(i);
            String sum = loan.getSum();
            loan2 = add(loan2, sum);
        }
        // Only one debt figure is shown, chosen in this priority: bank total, small-lender total,
        // credit-card limit, then guarantee amount. For example, bank sums "10" and "5.5" give
        // "银行总负债15.5万" even when card or guarantee data exists.
        if (loan1 > 0) {//银行贷款不为空
            customerDebt.setText("银行总负债" + loan1 + "万");
        } else if (loan2 > 0) {//小贷不为空
            customerDebt.setText("小贷总负债" + loan2 + "万");
        } else {
            if (creditCard != null && EmptyUtils.isNotEmpty(creditCard.getSum())) {
                customerDebt.setText("信用卡总额度" + creditCard.getSum() + "万");
            } else if (guarantee != null && EmptyUtils.isNotEmpty(guarantee.getSum())) {
                customerDebt.setText("担保总额" + guarantee.getSum() + "万");
            } else {
                customerDebt.setText(null);
            }
        }
        // The credit-check label is set only when the record has a check date and at least one of
        // its seven detail fields is filled, which is the same rule saveData uses before writing
        // the record.
        if (creditCheck != null && EmptyUtils.isNotEmpty(creditCheck.getCheckDate()) && creditCheckNotEmpty
                (creditCheck)) {
            customerCreditInv.setText(creditCheck.getCheckDate() + " 前征信情况");
        }
    }

    /**
     * Copies the form into customer and loanWish just before the insert. Gender, marriage, source
     * and career are re-read from their labels, so values placed there by the telesales prefill or
     * by checkIdCardNum are what get stored.
     */
    private void getData() {
        customer.setName(customerName.getText().toString());//姓名
        customer.setPhone(customerPhone.getText().toString());//手机号
        // A blank age is stored as 0, which setData treats as having no age. Non-numeric text
        // makes parseInt throw, and the save click's catch then skips the insert.
        if (EmptyUtils.isNotEmpty(customerAge.getText().toString())) {
            customer.setAge(Integer.parseInt(customerAge.getText().toString()));
        } else {
            customer.setAge(0);
        }
        // A secondary phone is copied only when it is non-empty and passes the China phone check.
        // An invalid or cleared field leaves the value the entity already had unchanged.
        if (EmptyUtils.isNotEmpty(customerSecondPhoneEt.getText().toString()) && PhoneUtils.isChinaPhoneLegal
                (customerSecondPhoneEt.getText().toString())) {
            customer.setSecondPhone(customerSecondPhoneEt.getText().toString());
        }
        if (EmptyUtils.isNotEmpty(customerThirdPhoneEt.getText().toString()) && PhoneUtils.isChinaPhoneLegal
                (customerThirdPhoneEt.getText().toString())) {
            customer.setThirdPhone(customerThirdPhoneEt.getText().toString());
        }
        customer.setGender(customerGenderTv.getText().toString());
        customer.setMarriage(customerMarriageTv.getText().toString());
        customer.setFrom(customerFromTv.getText().toString());
        customer.setCareer(customerCareerTv.getText().toString());
        // The ID number goes onto both the customer and the loan wish, so each record carries its
        // own copy.
        customer.setIdNum(customerIdNum.getText().toString());
        loanWish.setSum(customerLoanAmount.getText().toString());
        loanWish.setUsage(customerLoanUsage.getText().toString());
        loanWish.setIdNum(customerIdNum.getText().toString());
        loanWish.setNote(customerNote.getText().toString());
    }


    /**
     * Name and phone are the required fields. The method returns true only when both contain text.
     */
    private boolean checkEmpty() {//必填项,不能为空
        boolean checkName = EmptyUtils.isEmpty(customerName.getText().toString());
        boolean checkPhone = EmptyUtils.isEmpty(customerPhone.getText().toString());
        return !(checkName || checkPhone);
    }

    /**
     * The looser test used by onBackPressed: true as soon as either the name or the phone has
     * text, which is when leaving would discard input.
     */
    private boolean checkNotEmpty() {//姓名或手机号是否已填写
        boolean checkName = EmptyUtils.isNotEmpty(customerName.getText().toString());
        boolean checkPhone = EmptyUtils.isNotEmpty(customerPhone.getText().toString());
        return checkName || checkPhone;
    }

    /**
     * Rejects a name containing an ASCII space anywhere. For example, "Li Ming" fails, while names
     * with other whitespace characters pass this check.
     */
    private boolean checkName() {
        boolean b = true;
        String name = customerName.getText().toString();
        if (name.contains(" ")) {
            b = false;
        }
        return b;
    }

    /**
     * Delegates the main phone's format rule to PhoneUtils.isChinaPhoneLegal. The two optional
     * phones are tested with the same rule in getData, where failing only skips them.
     */
    private boolean checkPhoneNum() {
        boolean b = true;
        String phone = customerPhone.getText().toString();
        b = PhoneUtils.isChinaPhoneLegal(phone);
        return b;
    }

    /**
     * A blank ID number passes. A filled one must validate, and then the age and gender derived
     * from it replace whatever was typed. In effect a valid ID always decides both fields, because
     * the empty and the differing branches both set the derived value.
     */
    private boolean checkIdCardNum() {
        boolean b = true;
        if (EmptyUtils.isNotEmpty(customerIdNum.getText().toString())) {
            b = IdcardValidator.isValidatedAllIdcard(customerIdNum.getText().toString());// 校验身份证号
            if (b) {// 根据身份证号码获取其它基本信息(年龄,性别)
                IdcardInfoExtractor ie = new IdcardInfoExtractor(customerIdNum.getText().toString());
                if (EmptyUtils.isEmpty(customerAge.getText().toString())) {// 年龄输入框为空，则自动填充身份证号获取的年龄值
                    customerAge.setText(Integer.toString(ie.getAge()));
                } else {
                    if (ie.getAge() != Integer.valueOf(customerAge.getText().toString())) {// 年龄不同覆盖年龄
                        customerAge.setText(Integer.toString(ie.getAge()));
                    }
                }
                if (EmptyUtils.isEmpty(customerGenderTv.getText().toString())) {// 性别输入为空，则自动填充身份证号获取的性别值
                    customerGenderTv.setText(ie.getGender());
                } else {
                    if (!customerGenderTv.getText().toString().equals(ie.getGender())) {// 性别不同覆盖性别
                        customerGenderTv.setText(ie.getGender());
                    }
                }
            }
        }
        return b;
    }


    /**
     * Finds the alarm already stored for a child row, matched on its row id (fid) and the kind
     * code saveData uses: 1 house, 2 car, 3 policy, 4 housing fund, 5 loan wish. A matching alarm
     * is flagged with setHave(true). Without a match a fresh unflagged Alarm comes back, which
     * saveData takes as the signal to insert a new one.
     */
    private Alarm checkAlarm(List<Alarm> alarms, long fid, int ftype) {
        Alarm alarm = new Alarm();
        if (alarms != null) {
            for (Alarm alm : alarms) {
                if (alm.getFid().longValue() == fid && alm.getFtype() == ftype) {
                    alarm = alm;
                    alarm.setHave(true);
                }
            }
        }
        return alarm;
    }

    /**
     * Writes every child record under cid and stamps each with today's date, so the next setData
     * ages month counts from this save. The customer's existing alarms are loaded once and looked
     * up by checkAlarm for each dated item. An existing alarm is refreshed only when its item was
     * changed in this session, and a missing one is created.
     */
    private void saveData(long cid) {
        try {
            HouseDao houseDao = daoSession.getHouseDao();
            CarDao carDao = daoSession.getCarDao();
            InsPolicyDao insPolicyDao = daoSession.getInsPolicyDao();
            AccfoundDao accfoundDao = daoSession.getAccfoundDao();
            LoanWishDao loanWishDao = daoSession.getLoanWishDao();
            LoanDao loanDao = daoSession.getLoanDao();
            CreditCardDao creditCardDao = daoSession.getCreditCardDao();
            GuaranteeDao guaranteeDao = daoSession.getGuaranteeDao();
            CreditCheckDao creditCheckDao = daoSession.getCreditCheckDao();
            CustomerFestivalDao festivalDao = daoSession.getCustomerFestivalDao();
            // The date is formatted as "yyyy-MM-dd", the same pattern as the dialogs' save dates
            // and the alarm-date strings this method combines with timeStr.
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
            String currdate = sf.format(new Date());
            // Only the first common-settings row is read, and its time string must be "HH:mm" so
            // that appending ":00" yields a full seconds-level time.
            List<AlarmCommonSet> mlist = daoSession.getAlarmCommonSetDao().queryBuilder().list();
            if (mlist != null && mlist.size() > 0) {
                AlarmCommonSet commonSet = mlist.get(0);
                timeStr = commonSet.getTime();
            } else {
                timeStr = "09:30";
            }
            AlarmDao alarmDao = daoSession.getAlarmDao();
            // For a brand-new customer this query finds nothing, so every dated item below gets a
            // newly inserted alarm.
            QueryBuilder<Alarm> qb = alarmDao.queryBuilder();
            qb.where(AlarmDao.Properties.Cid.in(cid));
            List<Alarm> list = qb.list();
            if (houses1 != null && houses1.size() > 0) {//分期房
                for (int i = 0; i < houses1.size(); i++) {
                    House house = houses1.get(i);
                    house.setCid(cid);
                    house.setSaveDate(currdate);//保存日期
                    long hid = houseDao.insertOrReplace(house);
                    if (EmptyUtils.isNotEmpty(house.getAlarmDate())) {//存在提醒
                        Alarm alarm = checkAlarm(list, hid, 1);
                        String dateStr = house.getAlarmDate();
                        //智能排序时间使用格式:yyyy-MM-dd HH:mm:ss
                        String dateTimeStr = dateStr + " " + timeStr + ":" + "00";
                        // Builds a "yyyy-MM-dd HH:mm:ss" string, for example the alarm date
                        // followed by " 09:30:00", and DateHelper turns it into the epoch value
                        // stored with the alarm.
                        if (alarm.isHave()) {//存在提醒,看是否需要刷新提醒
                            // isModified is set by the house dialog when the item is edited.
                            // Resetting isNoticed to 0 lets the refreshed alarm fire again even if
                            // the old one had already gone off.
                            if (house.isModified()) {//修改过期时间,刷新提醒时间
                                alarm.setIsNoticed(0);
                                alarm.setType(0);
                                alarm.setDateTime(dateTimeStr);
                                alarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                                alarmDao.update(alarm);
                            }
                        } else {//不存在提醒,存入数据库
                            Alarm newAlarm = new Alarm();
                            newAlarm.setTitle("分期房");
                            newAlarm.setDateTime(dateTimeStr);
                            newAlarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                            newAlarm.setType(0);
                            newAlarm.setCid(cid);
                            newAlarm.setFid(hid);
                            newAlarm.setFtype(1);
                            // The item's alarm field holds a month count. It is copied only when
                            // present, and non-numeric text would throw into the outer catch.
                            if (EmptyUtils.isNotEmpty(house.getAlarm())) {
                                newAlarm.setAlarmMonth(Integer.parseInt(house.getAlarm()));
                            }
                            alarmDao.insertOrReplace(newAlarm);
                        }
                    }
                }
            }
            // Houses paid in full carry no payment schedule, so they are saved without any alarm.
            if (houses2 != null && houses2.size() > 0) {
                for (House house : houses2) {//全款房
                    house.setCid(cid);
                    house.setSaveDate(currdate);//保存日期
                    houseDao.insertOrReplace(house);
                }
            }
            // Instalment cars follow the house pattern, with alarm kind code 2 and the title
            // "分期车".
            if (cars1 != null && cars1.size() > 0) {//分期车
                for (int i = 0; i < cars1.size(); i++) {
                    Car car = cars1.get(i);
                    car.setCid(cid);
                    car.setSaveDate(currdate);//保存日期
                    long carid = carDao.insertOrReplace(car);
                    if (EmptyUtils.isNotEmpty(car.getAlarmDate())) {//存在提醒
                        Alarm alarm = checkAlarm(list, carid, 2);
                        String dateStr = car.getAlarmDate();
                        String dateTimeStr = dateStr + " " + timeStr + ":" + "00";
                        if (alarm.isHave()) {//存在提醒,看是否需要刷新提醒
                            if (car.isModified()) {//修改过期时间,刷新提醒时间
                                alarm.setIsNoticed(0);
                                alarm.setType(0);
                                alarm.setDateTime(dateTimeStr);
                                alarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                                alarmDao.update(alarm);
                            }
                        } else {//不存在提醒,存入数据库
                            Alarm newAlarm = new Alarm();
                            newAlarm.setTitle("分期车");
                            newAlarm.setDateTime(dateTimeStr);
                            newAlarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                            newAlarm.setType(0);
                            newAlarm.setCid(cid);
                            newAlarm.setFid(carid);
                            newAlarm.setFtype(2);
                            if (EmptyUtils.isNotEmpty(car.getAlarm())) {
                                newAlarm.setAlarmMonth(Integer.parseInt(car.getAlarm()));
                            }
                            alarmDao.insertOrReplace(newAlarm);
                        }
                    }
                }
            }
            if (cars2 != null && cars2.size() > 0) {//全款车
                for (Car car : cars2) {
                    car.setCid(cid);
                    car.setSaveDate(currdate);//保存日期
                    carDao.insertOrReplace(car);
                }
            }
            // Policies are saved from ipls, which after a PolicyDialog result is the same list as
            // iplsList. Their alarms use kind code 3.
            if (ipls != null && ipls.size() > 0) {
                for (int i = 0; i < ipls.size(); i++) {
                    InsPolicy insPolicy = ipls.get(i);
                    insPolicy.setCid(cid);
                    insPolicy.setSaveDate(currdate);//保存日期
                    long pid = insPolicyDao.insertOrReplace(insPolicy);
                    if (EmptyUtils.isNotEmpty(insPolicy.getAlarmDate())) {//存在提醒
                        Alarm alarm = checkAlarm(list, pid, 3);
                        String dateStr = insPolicy.getAlarmDate();
                        String dateTimeStr = dateStr + " " + timeStr + ":" + "00";
                        if (alarm.isHave()) {//存在提醒,看是否需要刷新提醒
                            if (insPolicy.isModified()) {//修改过期时间,刷新提醒时间
                                alarm.setIsNoticed(0);
                                alarm.setType(0);
                                alarm.setDateTime(dateTimeStr);
                                alarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                                alarmDao.update(alarm);
                            }
                        } else {//不存在提醒,存入数据库
                            Alarm newAlarm = new Alarm();
                            newAlarm.setTitle("保单");
                            newAlarm.setDateTime(dateTimeStr);
                            newAlarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                            newAlarm.setType(0);
                            newAlarm.setCid(cid);
                            newAlarm.setFid(pid);
                            newAlarm.setFtype(3);
                            if (EmptyUtils.isNotEmpty(insPolicy.getAlarm())) {
                                newAlarm.setAlarmMonth(Integer.parseInt(insPolicy.getAlarm()));
                            }
                            alarmDao.insertOrReplace(newAlarm);
                        }
                    }
                }
            }
            // Both lender types go into the same Loan table, and their type field keeps them apart
            // when they are loaded again.
            if (loans1 != null && loans1.size() > 0) {
                for (Loan loan : loans1) {
                    loan.setCid(cid);
                    loanDao.insertOrReplace(loan);
                }
            }
            if (loans2 != null && loans2.size() > 0) {
                for (Loan loan : loans2) {
                    loan.setCid(cid);
                    loanDao.insertOrReplace(loan);
                }
            }
            //不为空才保存
            //缴费信息或者缴费次数或者缴费基数
            if (accfound != null && (EmptyUtils.isNotEmpty(accfound.getFeeStr()) || EmptyUtils.isNotEmpty(accfound
                    .getMonthsStr()) || accfound.getBase() > 0 || EmptyUtils.isNotEmpty(accfound.getFeecompany()))) {//公积金
                // The housing-fund record is written only when at least one of fee, months, base
                // or employer is filled. Its alarm uses kind code 4 and is refreshed when the fund
                // dialog marked it modified.
                accfound.setCid(cid);
                accfound.setSaveDate(currdate);//保存日期
                long afid = accfoundDao.insertOrReplace(accfound);
                if (EmptyUtils.isNotEmpty(accfound.getAlarmDate())) {//存在提醒
                    Alarm alarm = checkAlarm(list, afid, 4);
                    String dateStr = accfound.getAlarmDate();
                    String dateTimeStr = dateStr + " " + timeStr + ":" + "00";
                    if (alarm.isHave()) {//存在提醒,看是否需要刷新提醒
                        if (accfound.isModified()) {//修改过期时间,刷新提醒时间
                            alarm.setIsNoticed(0);
                            alarm.setType(0);
                            alarm.setDateTime(dateTimeStr);
                            alarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                            alarmDao.update(alarm);
                        }
                    } else {//不存在提醒,存入数据库
                        Alarm newAlarm = new Alarm();
                        newAlarm.setTitle("公积金提醒");
                        newAlarm.setDateTime(dateTimeStr);
                        newAlarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                        newAlarm.setCid(cid);
                        newAlarm.setFid(afid);
                        newAlarm.setType(0);
                        newAlarm.setFtype(4);
                        if (EmptyUtils.isNotEmpty(accfound.getAlarm())) {
                            newAlarm.setAlarmMonth(Integer.parseInt(accfound.getAlarm()));
                        }
                        alarmDao.insertOrReplace(newAlarm);
                    }
                }
            }
            // Credit card and guarantee are written whenever the objects are non-null, even when
            // every field is blank. Each customer therefore usually gets one row of each.
            if (creditCard != null) {
                creditCard.setCid(cid);
                creditCardDao.insertOrReplace(creditCard);
            }
            // Uses the same filled-in rule as the label in setData, so an undated or all-blank
            // credit check is never stored.
            if (creditCheck != null && EmptyUtils.isNotEmpty(creditCheck.getCheckDate()) && creditCheckNotEmpty
                    (creditCheck)) {
                creditCheck.setCid(cid);
                creditCheckDao.insertOrReplace(creditCheck);
            }
            if (guarantee != null) {
                guarantee.setCid(cid);
                guaranteeDao.insertOrReplace(guarantee);
            }
            // The loan wish is saved only when an amount was entered. A note or usage typed
            // without an amount is therefore not written.
            if (loanWish != null && EmptyUtils.isNotEmpty(loanWish.getSum())) {
                loanWish.setCid(cid);
                long lid = loanWishDao.insertOrReplace(loanWish);
                if (EmptyUtils.isNotEmpty(loanWish.getAlarmDate())) {//存在提醒
                    Alarm alarm = checkAlarm(list, lid, 5);
                    String dateStr = loanWish.getAlarmDate();
                    String dateTimeStr = dateStr + " " + timeStr + ":" + "00";
                    if (alarm.isHave()) {//存在提醒,看是否需要刷新提醒
                        // The loan-use alarm is refreshed by comparing its date-time text rather
                        // than a modified flag. The same string means nothing changed, and a
                        // different one resets isNoticed and the timestamp.
                        if (alarm.getDateTime().equals(dateTimeStr)) {//不需要刷新
                        } else {//需要刷新时间
                            alarm.setIsNoticed(0);
                            alarm.setDateTime(dateTimeStr);
                            alarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                            alarmDao.update(alarm);
                        }
                    } else {//不存在提醒,存入数据库
                        Alarm newAlarm = new Alarm();
                        newAlarm.setTitle("用款时间提醒");
                        newAlarm.setDateTime(dateTimeStr);
                        newAlarm.setDate(DateHelper.dateToStampLong(dateTimeStr));
                        newAlarm.setCid(cid);
                        newAlarm.setFid(lid);
                        // Type 1 marks this as a loan-use alarm, while every other alarm written
                        // here uses type 0.
                        newAlarm.setType(1);// 用于用款智能排序
                        newAlarm.setFtype(5);
                        alarmDao.insertOrReplace(newAlarm);
                    }
                }
            }
            // Festival rows are created only the first time a customer is saved. On later saves,
            // rows that already exist are only ever switched on: teacher's day when the career is
            // "教师" and the birthday when one is set. Nothing here switches them off again.
            QueryBuilder<CustomerFestival> fqb = festivalDao.queryBuilder();
            fqb.where(CustomerFestivalDao.Properties.Cid.in(cid));
            List<CustomerFestival> flist = fqb.list();
            String career = customer.getCareer();
            String birth = customer.getBirthday();
            if (flist != null && flist.size() > 0) {
                for (CustomerFestival cf : flist) {
                    if (career != null && career.equals("教师") && cf.getName().equals("教师节")) {
                        cf.setShow(1);
                        festivalDao.update(cf);
                    }
                    if (EmptyUtils.isNotEmpty(birth) && cf.getName().equals("生日")) {
                        cf.setShow(1);
                        festivalDao.update(cf);
                    }
                }
            } else {
                // The first save adds one visible row for each entry of the tra_festivals array,
                // then a teacher's-day row and a birthday row whose show flag depends on the
                // career and birthday.
                String[] festivals = getResources().getStringArray(R.array.tra_festivals);
                for (int i = 0; i < festivals.length; i++) {
                    CustomerFestival festival = new CustomerFestival();
                    festival.setCid(cid);
                    festival.setName(festivals[i]);
                    festival.setType(1);
                    festival.setShow(1);
                    festivalDao.insertOrReplace(festival);
                }
                if (career != null && career.equals("教师")) {
                    CustomerFestival festival = new CustomerFestival();
                    festival.setCid(cid);
                    festival.setName("教师节");
                    festival.setType(1);
                    festival.setShow(1);
                    festivalDao.insertOrReplace(festival);
                } else {
                    CustomerFestival festival = new CustomerFestival();
                    festival.setCid(cid);
                    festival.setName("教师节");
                    festival.setType(1);
                    festival.setShow(0);
                    festivalDao.insertOrReplace(festival);
                }
                if (EmptyUtils.isNotEmpty(birth)) {
                    CustomerFestival festival = new CustomerFestival();
                    festival.setCid(cid);
                    festival.setName("生日");
                    festival.setType(1);
                    festival.setShow(1);
                    festivalDao.insertOrReplace(festival);
                } else {
                    CustomerFestival festival = new CustomerFestival();
                    festival.setCid(cid);
                    festival.setName("生日");
                    festival.setType(1);
                    festival.setShow(0);
                    festivalDao.insertOrReplace(festival);
                }
            }
        } catch (Exception e) {
            // Exceptions are only printed, and no transaction wraps the writes in this method, so
            // rows written before the failure stay in place.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is built every time, but it is shown only when name or phone has text.
        // Otherwise the page closes at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage("确定要退出本页面吗?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        if (checkNotEmpty()) {
            AlertDialog alertDialog = builder.create();
            // Not cancelable, so the user must choose either confirm or cancel, and a tap outside
            // cannot dismiss the prompt.
            alertDialog.setCancelable(false);
            alertDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press (repeat count 0) is routed through the confirmation. Auto-repeated
        // key events fall back to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a dialog at full screen width and at the height its content measures to. Type 1
     * centres it, which the gender and marriage pickers use, and any other value anchors it at the
     * bottom.
     */
    private void setDialog(Dialog mDialog, ViewGroup root, int type) {
        mDialog.setContentView(root);
        Window dialogWindow = mDialog.getWindow();
        if (type == 1) {
            dialogWindow.setGravity(Gravity.CENTER);
        } else {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;// 新位置X坐标
        lp.y = -20; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels; // 宽度
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the content's natural height,
        // which then becomes the window height.
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * Makes a grid act like radio buttons: only the flag at position stays true and all others
     * become false, then the grid redraws from the flags. which 1 is the source grid and 2 is the
     * career grid.
     */
    public void checkPosition(int position, int which) {
        switch (which) {
            case 1:
                for (int i = 0; i < checkList1.size(); i++) {
                    if (position == i) {
                        checkList1.set(i, true);
                    } else {
                        checkList1.set(i, false);
                    }
                }
                myAdapter1.notifyDataSetChanged();
                break;

            case 2:
                for (int i = 0; i < checkList2.size(); i++) {
                    if (position == i) {
                        checkList2.set(i, true);
                    } else {
                        checkList2.set(i, false);
                    }
                }
                myAdapter2.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Preselects the button that matches the customer's stored gender. A change updates both the
     * label and the entity and closes the dialog.
     */
    private void showGenderDialog() {
        final Dialog mDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_gender, null);
        RadioGroup rg = root.findViewById(R.id.gender_rg);
        final RadioButton rb1 = root.findViewById(R.id.gender_rb1);
        final RadioButton rb2 = root.findViewById(R.id.gender_rb2);
        String gender = customer.getGender();
        if (EmptyUtils.isNotEmpty(gender)) {
            if (gender.equals("男")) {
                rb1.setChecked(true);
            } else if (gender.equals("女")) {
                rb2.setChecked(true);
            }
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mDialog.dismiss();
                if (rb1.getId() == checkedId) {
                    customerGenderTv.setText(rb1.getText());
                    customer.setGender(rb1.getText().toString());
                } else if (rb2.getId() == checkedId) {
                    customerGenderTv.setText(rb2.getText());
                    customer.setGender(rb2.getText().toString());
                }
            }
        });
        // A click also dismisses, which covers tapping the button that is already checked, since
        // that fires no checked-change event.
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        };
        rb1.setOnClickListener(onClickListener);
        rb2.setOnClickListener(onClickListener);
        setDialog(mDialog, root, 1);
    }

    /**
     * Same pattern as the gender picker with three states. A stored value outside the three labels
     * leaves nothing preselected.
     */
    private void showMarriageDialog() {
        final Dialog mDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_marriage, null);
        RadioGroup rg = root.findViewById(R.id.marriage_rg);
        final RadioButton rb1 = root.findViewById(R.id.marriage_rb1);
        final RadioButton rb2 = root.findViewById(R.id.marriage_rb2);
        final RadioButton rb3 = root.findViewById(R.id.marriage_rb3);
        String marriage = customer.getMarriage();
        if (EmptyUtils.isNotEmpty(marriage)) {
            switch (marriage) {
                case "未婚":
                    rb1.setChecked(true);
                    break;

                case "已婚":
                    rb2.setChecked(true);
                    break;

                case "离异":
                    rb3.setChecked(true);
                    break;
            }
        }
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mDialog.dismiss();
                if (rb1.getId() == checkedId) {
                    customerMarriageTv.setText(rb1.getText());
                    customer.setMarriage(rb1.getText().toString());
                } else if (rb2.getId() == checkedId) {
                    customerMarriageTv.setText(rb2.getText());
                    customer.setMarriage(rb2.getText().toString());
                } else if (rb3.getId() == checkedId) {
                    customerMarriageTv.setText(rb3.getText());
                    customer.setMarriage(rb3.getText().toString());
                }
            }
        });
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        };
        rb1.setOnClickListener(onClickListener);
        rb2.setOnClickListener(onClickListener);
        rb3.setOnClickListener(onClickListener);
        setDialog(mDialog, root, 1);
    }

    /**
     * The source options come from the customer_from array. The flag matching the entity's current
     * source starts true. Choosing an option does not close the dialog directly: the adapter posts
     * message 1 and MyHandler dismisses the dialog.
     */
    private void showCustomerFromDialog() {
        customerFromDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_from, null);
        String[] datas = getResources().getStringArray(R.array.customer_from);
        GridView gridview = root.findViewById(R.id.customer_from_grv);
        String pre = customer.getFrom();
        if (EmptyUtils.isNotEmpty(pre)) {
            for (int i = 0; i < datas.length; i++) {
                if (pre.equals(datas[i])) {
                    checkList1.add(i, true);
                } else {
                    checkList1.add(i, false);
                }
            }
        } else {
            for (int i = 0; i < datas.length; i++) {
                checkList1.add(false);
            }
        }
        myAdapter1 = new GridViewAdapter(this, datas, 1);
        gridview.setAdapter(myAdapter1);
        setDialog(customerFromDialog, root, 2);
    }

    /**
     * Company name and salary reach the customer only when the confirm button is pressed. A career
     * picked in the grid updates the career label immediately and leaves the dialog open.
     */
    private void showCustomerCareerDialog() {
        final Dialog mDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_career, null);
        final EditText cname = root.findViewById(R.id.customer_company_name);
        final EditText salary = root.findViewById(R.id.customer_salary);
        Button sure = root.findViewById(R.id.customer_career_btn);
        cname.setText(customer.getCompName());// 设置公司名称
        salary.setText(customer.getSalaryString());// 设置工资
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                customer.setCompName(cname.getText().toString());// 公司名称，缓存中变化
                customer.setSalary(salary.getText().toString());// 月薪，缓存中变化
                mDialog.dismiss();
            }
        });
        String pre = customer.getCareer();
        String[] datas = getResources().getStringArray(R.array.customer_career);
        GridView gridview = root.findViewById(R.id.customer_career_grv);
        if (EmptyUtils.isNotEmpty(pre)) {
            for (int i = 0; i < datas.length; i++) {
                if (pre.equals(datas[i])) {
                    checkList2.add(i, true);
                } else {
                    checkList2.add(i, false);
                }
            }
        } else {
            for (int i = 0; i < datas.length; i++) {
                checkList2.add(false);
            }
        }
        myAdapter2 = new GridViewAdapter(this, datas, 2);
        gridview.setAdapter(myAdapter2);
        setDialog(mDialog, root, 2);
    }

    private void showAccFoundDialog() {
        final Dialog mDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_acfound,
                null);
        // The fund dialog's five input fields: monthly fee, months paid, base, paying employer and
        // the alarm threshold.
        final EditText fee =
                root.findViewById(R.id.acc_fund_fee_month_et);
        final EditText months =
                root.findViewById(R.id.acc_fund_fee_period_et);
        final EditText base =
                root.findViewById(R.id.acc_fund_base_num_et);
        final EditText feecompany =
                root.findViewById(R.id.acc_fund_company_et);
        final EditText alarm =
                root.findViewById(R.id.acc_found_alarm_et);
        // The alarm field cannot be focused for editing. It shows the months threshold from the
        // first common-settings row, which is then used to compute the reminder date.
        alarm.setFocusable(false);
        if (accfound != null) {
            fee.setText(accfound.getFeeStr());
            base.setText(accfound.getBaseStr());// 基数
            feecompany.setText(accfound.getFeecompany());// 单位
            months.setText(accfound.getMonthsStr());
            AlarmCommonSetDao commonSetDao = daoSession.getAlarmCommonSetDao();
            QueryBuilder<AlarmCommonSet> qb = commonSetDao.queryBuilder();
            List<AlarmCommonSet> list = qb.list();
            if (list != null && list.size() > 0) {
                AlarmCommonSet commonSet = list.get(0);
                alarm.setText(commonSet.getAccFound());
            }
        }
        Button sure = root.findViewById(R.id.acc_found_sure_btn);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm every field is copied into the fund record, today becomes its save
                // date, and the record is marked modified so that saveData refreshes an existing
                // alarm.
                accfound.setFee(fee.getText().toString());//月缴
                accfound.setMonths(months.getText().toString());//月数
                accfound.setBase(base.getText().toString());//基数
                accfound.setFeecompany(feecompany.getText().toString());//缴费单位
                accfound.setAlarm(alarm.getText().toString());
                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                String currdate = sf.format(new Date());
                accfound.setSaveDate(currdate);//保存日期
                accfound.setModified(true);
                // The reminder falls when the paid months reach the threshold, with a month
                // counted as 30 days. For example, threshold 6 and 4 months paid give 2, so the
                // alarm is set 60 days from today. Already at or past the threshold sets the alarm
                // to today.
                if (EmptyUtils.isNotEmpty(months.getText().toString()) && EmptyUtils.isNotEmpty(alarm
                        .getText().toString())) {
                    int month = Integer.parseInt(months.getText().toString());
                    int almonth = Integer.parseInt(alarm.getText().toString());
                    int subMonth = almonth - month;
                    if (subMonth > 0) {//未到提醒月数,按剩余月数推算提醒日期
                        String alarmDate = DateHelper.nowAddDay(subMonth * 30);
                        accfound.setAlarmDate(alarmDate);
                    } else {
                        accfound.setAlarmDate(currdate);
                    }
                }
                mDialog.dismiss();
                // Rebuilds the summary with the same priority rules setData uses, so the label
                // reads the same after an edit as after reloading the record.
                StringBuilder sb = new StringBuilder();
                if (accfound.getFee() > 0) {
                    sb.append("月缴").append(accfound.getFee()).append("元");
                    if (accfound.getMonths() > 0) {
                        sb.append(",").append("已缴").append(accfound.getMonths()).append("个月");
                    } else {
                        if (accfound.getBase() > 0) {//基数也是数字
                            sb.append(",").append("基数").append(accfound.getBase());
                        } else {
                            if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                                sb.append(",").append("缴费单位").append(accfound.getFeecompany());
                            }
                        }
                    }
                } else {
                    if (accfound.getMonths() > 0) {//次数
                        sb.append("已缴").append(accfound.getMonths()).append("个月");
                        if (accfound.getBase() > 0) {//基数也是数字
                            sb.append(",").append("基数").append(accfound.getBase());
                        } else {
                            if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                                sb.append(",").append("单位").append(accfound.getFeecompany());
                            }
                        }
                    } else {
                        if (accfound.getBase() > 0) {//基数
                            sb.append("基数").append(accfound.getBase());
                            if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                                sb.append(",").append("缴费单位").append(accfound.getFeecompany());
                            }
                        } else {
                            if (EmptyUtils.isNotEmpty(accfound.getFeecompany())) {
                                sb.append("缴费单位").append(accfound.getFeecompany());
                            }
                        }
                    }
                }
                if (EmptyUtils.isNotEmpty(sb.toString())) {
                    customerAccFund.setText(sb.toString());
                }
            }
        });
        setDialog(mDialog, root, 2);
    }

    /**
     * If the loan wish has an alarm date today or ahead, the day field is prefilled with the days
     * remaining. A past date leaves both fields blank. Without an alarm date, the raw day and
     * month parts are shown.
     */
    private void showLoanUseDialog() {
        final Dialog mDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_use, null);
        final EditText day = root.findViewById(R.id.loan_to_use_day_et);
        final EditText month = root.findViewById(R.id.loan_to_use_month_et);
        final CheckBox chb = root.findViewById(R.id.customer_use_alarm_chb);
        final TextView view = root.findViewById(R.id.customer_use_alarm_tv);
        if (EmptyUtils.isNotEmpty(loanWish.getAlarmDate())) {
            int days = DateHelper.daysCurrentDate(loanWish.getAlarmDate());
            if (days <= 0) {//未过期
                day.setText(String.valueOf(Math.abs(days)));
            }
        } else {
            day.setText(loanWish.getTouse1Str());
            month.setText(loanWish.getTouse2Str());
        }
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        final String currdate = sf.format(new Date());
        // The checkbox works as the confirm control. It stores the parts, shows the text, stamps
        // today and sets the alarm date with a month counted as 30 days. For example, 10 days and
        // 1 month give 40, so the alarm is set 40 days from today. With both fields empty it
        // unchecks and reports there is nothing to save.
        chb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1 = day.getText().toString();
                String s2 = month.getText().toString();
                boolean b1 = EmptyUtils.isNotEmpty(s1);
                boolean b2 = EmptyUtils.isNotEmpty(s2);
                if (b1 && b2) {
                    chb.setChecked(true);
                    loanWish.setTouse1(s1);
                    loanWish.setTouse2(s2);
                    int t1 = Integer.parseInt(s1);
                    int t2 = Integer.parseInt(s2);
                    int day = t1 + t2 * 30;
                    loanToUseTv.setText(day + "天后用款");
                    loanWish.setSaveDate(currdate);
                    loanWish.setAlarmDate(DateHelper.nowAddDay(day));
                } else if (b1) {
                    chb.setChecked(true);
                    loanWish.setTouse1(s1);
                    loanToUseTv.setText(s1 + "天后用款");
                    loanWish.setSaveDate(currdate);
                    int t1 = Integer.parseInt(s1);
                    loanWish.setAlarmDate(DateHelper.nowAddDay(t1));
                } else if (b2) {
                    chb.setChecked(true);
                    loanWish.setTouse2(s2);
                    loanToUseTv.setText(s2 + "月后用款");
                    loanWish.setSaveDate(currdate);
                    int t2 = Integer.parseInt(s2);
                    int t = t2 * 30;
                    loanWish.setAlarmDate(DateHelper.nowAddDay(t));
                } else {
                    chb.setChecked(false);
                    Toast.makeText(CustomerAddActivity.this, "暂无需要保存数据", Toast.LENGTH_SHORT).show();
                }
                mDialog.dismiss();
            }
        });
        setDialog(mDialog, root, 2);
    }

    private void showNoteDialog() {
        final Dialog mDialog = new Dialog(this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.customer_add_note, null);
        final EditText content = root.findViewById(R.id.customer_note_content_et);
        Button sure = root.findViewById(R.id.customer_note_sure_btn);
        if (EmptyUtils.isNotEmpty(loanWish.getNote())) {
            content.setText(loanWish.getNote());
        }
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank content clears the note to null rather than saving an empty string, and
                // the label is cleared to match.
                if (EmptyUtils.isNotEmpty(content.getText().toString())) {
                    loanWish.setNote(content.getText().toString());
                    customerNote.setText(loanWish.getNote());
                } else {
                    loanWish.setNote(null);
                    customerNote.setText(null);
                }
                mDialog.dismiss();
            }
        });
        setDialog(mDialog, root, 2);
    }

    /**
     * Opens the house editor with the two split lists. Request code 1 routes the result to the
     * house case of onActivityResult.
     */
    private void showHouseDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerAddActivity.this, HouseDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Houses1", houses1);
        bundle.putSerializable("Houses2", houses2);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);
    }

    /**
     * Request code 2, handled by the car case, which reads "Cars1" and "Cars2" back.
     */
    private void showCarDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerAddActivity.this, CarDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Cars1", cars1);
        bundle.putSerializable("Cars2", cars2);
        intent.putExtras(bundle);
        startActivityForResult(intent, 2);
    }

    /**
     * Passes iplsList, which holds the policies with their aged months, rather than the raw
     * incoming list. Request code 3.
     */
    private void showPolicyDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerAddActivity.this, PolicyDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Policies", iplsList);
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);
    }

    /**
     * Passes both lender lists along with the guarantee and credit card. Request code 4 recomputes
     * the debt summary when the result comes back.
     */
    private void showDebtDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerAddActivity.this, DebtDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Loans1", loans1);
        bundle.putSerializable("Loans2", loans2);
        bundle.putSerializable("Guarantee", guarantee);
        bundle.putSerializable("CreditCard", creditCard);
        intent.putExtras(bundle);
        startActivityForResult(intent, 4);
    }

    /**
     * Request code 5, whose result replaces creditCheck and refreshes the credit label.
     */
    private void showCreditDialog() {
        Intent intent = new Intent();
        intent.setClass(CustomerAddActivity.this, CreditCheckDialog.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CreditCheck", creditCheck);
        intent.putExtras(bundle);
        startActivityForResult(intent, 5);
    }

    /**
     * The house and car results are applied only when resultCode is 1. The policy, debt and
     * credit-check results are applied whenever data comes back, and the returned lists replace
     * the fields that saveData later writes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        switch (requestCode) {
            case 1:
                if (data != null) {
                    bundle = data.getExtras();
                    if (resultCode == 1) {
                        houses1 = (ArrayList<House>) bundle.getSerializable("Houses1");
                        houses2 = (ArrayList<House>) bundle.getSerializable("Houses2");
                        StringBuilder hsb = new StringBuilder();
                        // Counts come straight from the returned lists. When both lists are empty
                        // the label is cleared to null rather than left at an empty string.
                        if (houses1.size() > 0) {
                            hsb.append("分期房").append(houses1.size()).append("套");
                        }
                        if (houses2.size() > 0) {
                            if (houses1.size() > 0) {
                                hsb.append(",");
                            }
                            hsb.append("全款房").append(houses2.size()).append("套");
                        }
                        customerHouse.setText(hsb.toString());
                        if (houses1.size() <= 0 && houses2.size() <= 0) {
                            customerHouse.setText(null);
                        }
                    }
                }
                break;

            case 2:
                if (data != null) {
                    bundle = data.getExtras();
                    if (resultCode == 1) {
                        cars1 = (ArrayList<Car>) bundle.getSerializable("Cars1");
                        cars2 = (ArrayList<Car>) bundle.getSerializable("Cars2");
                        StringBuilder csb = new StringBuilder();
                        if (cars1.size() > 0) {
                            csb.append("分期车").append(cars1.size()).append("辆");
                        }
                        if (cars2.size() > 0) {
                            if (cars1.size() > 0) {
                                csb.append(",");
                            }
                            csb.append("全款车").append(cars2.size()).append("辆");
                        }
                        customerCar.setText(csb.toString());
                        if (cars1.size() <= 0 && cars2.size() <= 0) {
                            customerCar.setText(null);
                        }
                    }
                }
                break;

            case 3:// 保单
                if (data != null) {
                    bundle = data.getExtras();
                    // Both fields point to the same returned list from here on, so the next
                    // PolicyDialog and saveData see the same policies.
                    ipls = (ArrayList<InsPolicy>) bundle.getSerializable("Policies");
                    iplsList = ipls;
                    if (ipls.size() > 0) {
                        InsPolicy insPolicy = ipls.get(0);
                        String fee = insPolicy.getFeeStr();
                        String months = insPolicy.getMonthsStr();
                        StringBuilder sb = new StringBuilder();
                        if (EmptyUtils.isNotEmpty(fee)) {// 年缴数字
                            sb.append("年缴").append(fee).append("元");
                        }
                        if (EmptyUtils.isNotEmpty(months)) {// 已缴个数
                            sb.append(",已缴").append(months).append("个月");
                        }
                        customerPolicy.setText("保单" + ipls.size() + "份");
                    } else {
                        customerPolicy.setText(null);
                    }
                }
                break;

            case 4:
                if (data != null) {
                    bundle = data.getExtras();
                    loans1 = (ArrayList<Loan>) bundle.getSerializable("Loans1");
                    loans2 = (ArrayList<Loan>) bundle.getSerializable("Loans2");
                    creditCard = (CreditCard) bundle.getSerializable("Card");
                    guarantee = (Guarantee) bundle.getSerializable("Guarantee");
                    // Recomputes the one-line debt summary with the same priority as setData. The
                    // bank and small-lender totals pass through TextHelper.no_dot0 before display.
                    Double loan1 = 0.0;
                    Double loan2 = 0.0;
                    for (int i = 0; i < loans1.size(); i++) {
                        Loan loan = loans1.get(i);
                        String sum = loan.getSum();
                        loan1 = add(loan1, sum);
                    }
                    for (int i = 0; i < loans2.size(); i++) {
                        Loan loan = loans2.get(i);
                        String sum = loan.getSum();
                        loan2 = add(loan2, sum);
                    }
                    if (loan1 > 0) {// 银行贷款不为空
                        customerDebt.setText("银行总负债" + TextHelper.no_dot0(loan1) + "万");
                    } else if (loan2 > 0) {// 小贷不为空
                        customerDebt.setText("小贷总负债" + TextHelper.no_dot0(loan2) + "万");
                    } else {
                        if (creditCard != null && EmptyUtils.isNotEmpty(creditCard.getSum())) {
                            customerDebt.setText("信用卡总额度" + creditCard.getSum() + "万");
                        } else if (guarantee != null && EmptyUtils.isNotEmpty(guarantee
                                .getSum())) {
                            customerDebt.setText("担保总额" + guarantee.getSum() + "万");
                        } else {
                            customerDebt.setText(null);
                        }
                    }
                }
                break;

            case 5:
                if (data != null) {
                    bundle = data.getExtras();
                    creditCheck = (CreditCheck) bundle.getSerializable("CreditCheck");
                }
                // Runs even when no data came back, in which case it re-applies the label from the
                // previous creditCheck.
                if (creditCheck != null && EmptyUtils.isNotEmpty(creditCheck.getCheckDate()) &&
                        creditCheckNotEmpty(creditCheck)) {
                    customerCreditInv.setText(creditCheck.getCheckDate() + " 前征信情况");
                }
                break;
        }
    }

    /**
     * Message 1 closes the source dialog. The adapter posts it once an option is chosen, so the
     * dismissal runs after the checked-change callback has finished.
     */
    private class MyHandler extends Handler {
        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    customerFromDialog.dismiss();
                    break;
            }
        }
    }

    /**
     * One adapter serves both selection grids. mwhich picks which flag list to read and which
     * labels to update: 1 for source, 2 for career.
     */
    private class GridViewAdapter extends BaseAdapter {
        private String[] mdatas;
        private Context mContext;
        private LayoutInflater inflater;
        private int mwhich;

        public GridViewAdapter(Context context, String[] datas, int which) {
            this.mContext = context;
            this.mdatas = datas;
            inflater = LayoutInflater.from(context);
            this.mwhich = which;
        }

        @Override
        public int getCount() {
            // Each grid has one cell per string in the array passed in. getItem and getItemId are
            // not used for selection, because position indexes the flag lists directly.
            return mdatas.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled cells keep their views in a ViewHolder tag, so findViewById runs only when
            // a cell is first inflated.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_layout, null);
                viewHolder = new ViewHolder();
                viewHolder.chb = convertView.findViewById(R.id.grid_item_text);
                viewHolder.iv = convertView.findViewById(R.id.grid_item_iv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.chb.setText(mdatas[position]);
            final CheckBox mchb = viewHolder.chb;
            final ImageView miv = viewHolder.iv;
            final int mposition = position;
            switch (mwhich) {
                case 1:
                    // The check state and highlight are drawn from the flag list, so the flags
                    // decide what shows after checkPosition calls notifyDataSetChanged.
                    viewHolder.chb.setChecked((Boolean) checkList1.get(position));
                    if ((Boolean) checkList1.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 2:
                    viewHolder.chb.setChecked((Boolean) checkList2.get(position));
                    if ((Boolean) checkList2.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
            }
            viewHolder.chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switch (mwhich) {
                        case 1:
                            // Checking a source option writes its text to the source label, makes
                            // it the only true flag, and posts message 1 so that MyHandler closes
                            // the dialog.
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                customerFromTv.setText(mchb.getText());
                                customerCareer.setText(mchb.getText());
                                checkPosition(mposition, 1);
                                handler.sendEmptyMessage(1);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList1.set(mposition, false);
                            }
                            break;
                        case 2:
                            // Checking a career option updates the career label and the flags but
                            // leaves the dialog open, since it also holds the company and salary
                            // fields.
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                customerCareerTv.setText(mchb.getText());
                                checkPosition(mposition, 2);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList2.set(mposition, false);
                            }
                            break;
                    }
                }
            });
            // CompoundButton toggles the check before the click listener runs. Tapping the option
            // that is already selected therefore first clears its flag, then checkPosition sets it
            // true again, and after the redraw it still shows as selected.
            viewHolder.chb.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition(mposition, mwhich);
                }
            });
            return convertView;
        }

        /**
         * Holds the cell's highlight image and checkbox for reuse by recycled cells.
         */
        public final class ViewHolder {
            public ImageView iv;
            public CheckBox chb;
        }
    }


    /**
     * Sums in BigDecimal, going through Double.toString so the running total enters as its short
     * decimal form rather than its exact binary expansion. For example, 0.1 plus "0.2" gives 0.3.
     * A null v2 throws NullPointerException and non-numeric text throws NumberFormatException.
     */
    private double add(double v1, String v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * Returns true when any of the three check fields or the four overdue fields has text, and
     * false when all seven are empty.
     */
    private boolean creditCheckNotEmpty(CreditCheck creditCheck) {
        boolean result = false;
        boolean b1 = EmptyUtils.isNotEmpty(creditCheck.getCheck1());
        boolean b2 = EmptyUtils.isNotEmpty(creditCheck.getCheck2());
        boolean b3 = EmptyUtils.isNotEmpty(creditCheck.getCheck3());
        boolean b4 = EmptyUtils.isNotEmpty(creditCheck.getOver1());
        boolean b5 = EmptyUtils.isNotEmpty(creditCheck.getOver2());
        boolean b6 = EmptyUtils.isNotEmpty(creditCheck.getOver3());
        boolean b7 = EmptyUtils.isNotEmpty(creditCheck.getOver4());
        if (b1 || b2 || b3 || b4 || b5 || b6 || b7) {
            result = true;
        }
        return result;
    }
}
