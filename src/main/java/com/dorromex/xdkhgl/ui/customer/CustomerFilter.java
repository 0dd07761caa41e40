/*
 * Shows a filter sheet pinned to the top of the screen, with nine single-choice label grids and
 * several free-text fields, and turns the choices into a JSON filter string. Each grid N ties
 * together a label array datasN, a Boolean list checkListN and a GridViewAdapter built with N.
 * checkPosition and resetCheckPosition change a list and then redraw its adapter, and the adapter
 * draws each cell from that list. onCreate must fill every list before its adapter is attached,
 * and onResume then reloads the stored string from XdkhglApplication through initFilter to
 * re-select grids and refill fields. The OK button encodes the screen into JSON, stores it on
 * XdkhglApplication, posts it on EventBus and closes; reset clears the screen and the stored
 * string.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.widget.AutoMeasureHeightGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 筛选页面
 */
public class CustomerFilter extends Activity {

    @BindView(R.id.filter_career_all_tv)
    TextView filterCareerAllTv;
    @BindView(R.id.filter_career_all_arrow_chb)
    CheckBox filterCareerAllArrowChb;
    @BindView(R.id.filter_career_grv)
    AutoMeasureHeightGridView filterCareerGrv;
    @BindView(R.id.filter_career_salary_et)
    EditText filterCareerSalaryEt;
    @BindView(R.id.filter_loan_house_months_tv)
    TextView filterLoanHouseMonthsTv;
    @BindView(R.id.filter_loan_house_months_chb)
    CheckBox filterLoanHouseMonthsChb;
    @BindView(R.id.filter_loan_house_months_grv)
    AutoMeasureHeightGridView filterLoanHouseMonthsGrv;
    @BindView(R.id.filter_loan_month_pay_above_et)
    EditText filterLoanMonthPayAboveEt;
    @BindView(R.id.filter_loan_house_bank_tv)
    TextView filterLoanHouseBankTv;
    @BindView(R.id.filter_loan_house_bank_chb)
    CheckBox filterLoanHouseBankChb;
    @BindView(R.id.filter_loan_house_bank_grv)
    AutoMeasureHeightGridView filterLoanHouseBankGrv;
    @BindView(R.id.et_house_address)
    EditText et_house_address;
    @BindView(R.id.filter_no_loan_house_cer_grv)
    AutoMeasureHeightGridView filterNoLoanHouseCerGrv;
    @BindView(R.id.filter_no_loan_house_prop_tv)
    TextView filterNoLoanHousePropTv;
    @BindView(R.id.filter_no_loan_house_prop_chb)
    CheckBox filterNoLoanHousePropChb;
    @BindView(R.id.filter_no_loan_house_prop_grv)
    AutoMeasureHeightGridView filterNoLoanHousePropGrv;
    @BindView(R.id.et_house_address2)
    EditText et_house_address2;
    @BindView(R.id.filter_policy_fee_period_tv)
    TextView filterPolicyFeePeriodTv;
    @BindView(R.id.filter_policy_fee_period_chb)
    CheckBox filterPolicyFeePeriodChb;
    @BindView(R.id.filter_policy_fee_period_grv)
    AutoMeasureHeightGridView filterPolicyFeePeriodGrv;
    @BindView(R.id.filter_policy_fee_above_et)
    EditText filterPolicyFeeAboveEt;
    @BindView(R.id.filter_policy_type_tv)
    TextView filterPolicyTypeTv;
    @BindView(R.id.filter_policy_type_chb)
    CheckBox filterPolicyTypeChb;
    @BindView(R.id.filter_policy_type_grv)
    AutoMeasureHeightGridView filterPolicyTypeGrv;
    @BindView(R.id.filter_policy_com_tv)
    TextView filterPolicyComTv;
    @BindView(R.id.filter_policy_com_chb)
    CheckBox filterPolicyComChb;
    @BindView(R.id.filter_policy_com_grv)
    AutoMeasureHeightGridView filterPolicyComGrv;
    @BindView(R.id.slide_reset_btn)
    Button slideResetBtn;
    @BindView(R.id.slide_ok_btn)
    Button slideOkBtn;
    @BindView(R.id.filter_acc_found_tv)
    TextView filterAccFoundTv;
    @BindView(R.id.filter_acc_found_chb)
    CheckBox filterAccFoundChb;
    @BindView(R.id.filter_acc_found_grv)
    AutoMeasureHeightGridView filterAccFoundGrv;
    @BindView(R.id.filter_acc_found_fee_above_et)
    EditText filterAccFoundFeeAboveEt;
    @BindView(R.id.filter_acc_found_base_above_et)
    EditText filterAccFoundBaseAboveEt;

    /**
     * The gap layout is bound here and also given a touch listener in onCreate; touching it closes
     * the sheet.
     */
    @BindView(R.id.filer_gap_ly)
    LinearLayout filerGapLy;
    /**
     * Each datasN array, myAdapterN adapter and checkListN list with the same N form one grid
     * group. The numbers 1 to 9 are also the which values that checkPosition, resetCheckPosition
     * and the adapter switch on, so a new group needs a case in each of those switches.
     */
    private String[] datas1;
    private GridViewAdapter myAdapter1;
    private String[] datas2;
    private GridViewAdapter myAdapter2;
    private String[] datas3;
    private GridViewAdapter myAdapter3;
    private String[] datas4;
    private GridViewAdapter myAdapter4;
    private String[] datas5;
    private GridViewAdapter myAdapter5;
    private String[] datas6;
    private GridViewAdapter myAdapter6;
    private String[] datas7;
    private GridViewAdapter myAdapter7;
    private String[] datas8;
    private GridViewAdapter myAdapter8;
    private String[] datas9;
    private GridViewAdapter myAdapter9;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every @BindView
        // id in the inflated view tree; the bound fields stay null until then.
        setContentView(R.layout.right_sideslip_layout);
        ButterKnife.bind(this);
        //软键盘默认隐藏
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        //上方隐藏区域点击关闭操作
        final Window win = getWindow();
        // Zero decor padding, MATCH_PARENT width, WRAP_CONTENT height and TOP gravity make the
        // window span the full screen width and hang from the top edge, rather than sit centred at
        // its default size.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        win.setAttributes(lp);
        findViewById(R.id.filer_gap_ly).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // finish runs on every touch event that reaches the gap, including the first down
                // event, so the sheet starts closing as soon as a finger lands there. Returning
                // false lets the view's own touch handling run as well.
                finish();
                return false;
            }
        });

        //只输入数字和小数点
        filterCareerSalaryEt.setKeyListener(DigitsKeyListener.getInstance("0123456789."));

        // Every grid is set up in the same three steps: load its labels, add one false entry per
        // label to the matching check list, then attach an adapter whose which number names that
        // list. getView indexes the list by grid position, so the list must be at least as long as
        // the label array before the adapter is attached.
        datas1 = getResources().getStringArray(R.array.customer_career);
        for (int i = 0; i < datas1.length; i++) {
            checkList1.add(false);
        }
        myAdapter1 = new GridViewAdapter(this, datas1, 1);
        filterCareerGrv.setAdapter(myAdapter1);

        // The OK handler maps this grid's positions to month counts rather than storing the label:
        // positions 0 to 4 become 3, 6, 12, 24 and 36.
        datas2 = getResources().getStringArray(R.array.above_months);
        for (int i = 0; i < datas2.length; i++) {
            checkList2.add(false);
        }
        myAdapter2 = new GridViewAdapter(this, datas2, 2);
        filterLoanHouseMonthsGrv.setAdapter(myAdapter2);

        datas3 = getResources().getStringArray(R.array.loan_bank);
        for (int i = 0; i < datas3.length; i++) {
            checkList3.add(false);
        }
        myAdapter3 = new GridViewAdapter(this, datas3, 3);
        filterLoanHouseBankGrv.setAdapter(myAdapter3);

        // This grid's position 0 or 1 is stored as one of two literal strings rather than as its
        // label, and initFilter maps those literals back to positions 0 and 1.
        datas4 = getResources().getStringArray(R.array.have_cer);
        for (int i = 0; i < datas4.length; i++) {
            checkList4.add(false);
        }
        myAdapter4 = new GridViewAdapter(this, datas4, 4);
        filterNoLoanHouseCerGrv.setAdapter(myAdapter4);

        datas5 = getResources().getStringArray(R.array.house_property);
        for (int i = 0; i < datas5.length; i++) {
            checkList5.add(false);
        }
        myAdapter5 = new GridViewAdapter(this, datas5, 5);
        filterNoLoanHousePropGrv.setAdapter(myAdapter5);


        // Group 6 reuses group 2's label array, but it has its own check list and adapter, so
        // selecting in one grid never changes the other.
        datas6 = getResources().getStringArray(R.array.above_months);
        for (int i = 0; i < datas6.length; i++) {
            checkList6.add(false);
        }
        myAdapter6 = new GridViewAdapter(this, datas6, 6);
        filterPolicyFeePeriodGrv.setAdapter(myAdapter6);

        datas7 = getResources().getStringArray(R.array.policy_type);
        for (int i = 0; i < datas7.length; i++) {
            checkList7.add(false);
        }
        myAdapter7 = new GridViewAdapter(this, datas7, 7);
        filterPolicyTypeGrv.setAdapter(myAdapter7);

        datas8 = getResources().getStringArray(R.array.insurance_company);
        for (int i = 0; i < datas8.length; i++) {
            checkList8.add(false);
        }
        myAdapter8 = new GridViewAdapter(this, datas8, 8);
        filterPolicyComGrv.setAdapter(myAdapter8);

        // Group 9 positions 0, 1 and 2 are stored as 6, 12 and 24 by the OK handler.
        datas9 = getResources().getStringArray(R.array.above_months2);
        for (int i = 0; i < datas9.length; i++) {
            checkList9.add(false);
        }
        myAdapter9 = new GridViewAdapter(this, datas9, 9);
        filterAccFoundGrv.setAdapter(myAdapter9);

    }

    @OnClick({R.id.filer_gap_ly, R.id.filter_career_all_tv, R.id.filter_loan_house_months_tv,
            R.id.filter_loan_house_bank_tv, R.id.filter_no_loan_house_prop_tv, R.id.filter_policy_fee_period_tv,
            R.id.filter_policy_type_tv, R.id.filter_policy_com_tv, R.id.filter_acc_found_tv, R.id.slide_reset_btn,
            R.id.slide_ok_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.slide_reset_btn:
                // Each resetCheckPosition call turns its group's true entries to false and redraws
                // that grid; the seven text fields are then emptied.
                resetCheckPosition(1);
                resetCheckPosition(2);
                resetCheckPosition(3);
                resetCheckPosition(4);
                resetCheckPosition(5);
                resetCheckPosition(6);
                resetCheckPosition(7);
                resetCheckPosition(8);
                resetCheckPosition(9);
                et_house_address.setText("");
                et_house_address2.setText("");
                filterAccFoundBaseAboveEt.setText("");
                filterAccFoundFeeAboveEt.setText("");
                filterCareerSalaryEt.setText("");
                filterLoanMonthPayAboveEt.setText("");
                filterPolicyFeeAboveEt.setText("");
                // Reset clears the screen and the filter kept on XdkhglApplication, which onResume
                // restores.
                XdkhglApplication.getInstance().setFilterValues("");
                break;
            case R.id.slide_ok_btn:
                //确定操作
                JSONObject json = new JSONObject();

                //职业
                if (getSelectItem(checkList1) != -1) {
                    // getSelectItem returns the first true index. Because checkPosition keeps at
                    // most one true entry per list, that index is the chosen label, and -1 leaves
                    // the key out.
                    json.put("career", datas1[getSelectItem(checkList1)]);
                }
                // The text is stored as typed, without trimming, and as a string, so 5000 is
                // written as "5000". Only the two address fields below are trimmed.
                if (!TextUtils.isEmpty(filterCareerSalaryEt.getText().toString())) {
                    json.put("CareerSalary", filterCareerSalaryEt.getText().toString());
                }
                //借款信息
                if (getSelectItem(checkList2) != -1) {
                    // The grid position becomes a month count. For example, selecting position 2
                    // writes house_month 12, and initFilter turns 12 back into position 2.
                    int house_month = 0;
                    int postion = getSelectItem(checkList2);
                    switch (postion) {
                        case 0:
                            house_month = 3;
                            break;
                        case 1:
                            house_month = 6;
                            break;
                        case 2:
                            house_month = 12;
                            break;
                        case 3:
                            house_month = 24;
                            break;
                        case 4:
                            house_month = 36;
                            break;
                    }
                    // put receives an int here, so the JSON holds a number rather than text.
                    json.put("house_month", house_month);
                }
                if (!TextUtils.isEmpty(filterLoanMonthPayAboveEt.getText().toString())) {
                    json.put("house_money", filterLoanMonthPayAboveEt.getText().toString());
                }
                if (getSelectItem(checkList3) != -1) {
                    json.put("house_bank", datas3[getSelectItem(checkList3)]);
                }
                // Trimming first means an address made only of spaces is left out rather than
                // stored.
                String address1 = et_house_address.getText().toString().trim();
                if (!TextUtils.isEmpty(address1)) {
                    json.put("address1", address1);
                }
                if (getSelectItem(checkList4) != -1) {
                    // Position 0 writes the first literal and position 1 the second. The label
                    // text in datas4 is not used, so changing that label array does not change
                    // what is stored.
                    String house_cer = "";
                    int postion = getSelectItem(checkList4);
                    switch (postion) {
                        case 0:
                            house_cer = "有";
                            break;
                        case 1:
                            house_cer = "无";
                            break;
                    }
                    json.put("house_cer", house_cer);
                }
                if (getSelectItem(checkList5) != -1) {
                    json.put("house_prop", datas5[getSelectItem(checkList5)]);
                }
                String address2 = et_house_address2.getText().toString().trim();
                if (!TextUtils.isEmpty(address2)) {
                    json.put("address2", address2);
                }
                if (getSelectItem(checkList6) != -1) {
                    // This uses the same position-to-months table as house_month, stored under
                    // policyFeePeriod; for example, position 4 writes 36.
                    int policyFeePeriod = 0;
                    int postion = getSelectItem(checkList6);
                    switch (postion) {
                        case 0:
                            policyFeePeriod = 3;
                            break;
                        case 1:
                            policyFeePeriod = 6;
                            break;
                        case 2:
                            policyFeePeriod = 12;
                            break;
                        case 3:
                            policyFeePeriod = 24;
                            break;
                        case 4:
                            policyFeePeriod = 36;
                            break;
                    }
                    json.put("policyFeePeriod", policyFeePeriod);
                }
                if (!TextUtils.isEmpty(filterPolicyFeeAboveEt.getText().toString())) {
                    json.put("policyFeeMoney", filterPolicyFeeAboveEt.getText().toString());
                }
                if (getSelectItem(checkList7) != -1) {
                    json.put("policyType", datas7[getSelectItem(checkList7)]);
                }
                if (getSelectItem(checkList8) != -1) {
                    json.put("policyCom", datas8[getSelectItem(checkList8)]);
                }
                if (getSelectItem(checkList9) != -1) {
                    // Group 9 has only three steps. Positions 0, 1 and 2 give 6, 12 and 24, so
                    // position 1 stores accFound_time 12.
                    int accFound_time = 0;
                    int postion = getSelectItem(checkList9);
                    switch (postion) {
                        case 0:
                            accFound_time = 6;
                            break;
                        case 1:
                            accFound_time = 12;
                            break;
                        case 2:
                            accFound_time = 24;
                            break;
                    }
                    json.put("accFound_time", accFound_time);
                }
                if (!TextUtils.isEmpty(filterAccFoundFeeAboveEt.getText().toString())) {
                    json.put("accFound_month", filterAccFoundFeeAboveEt.getText().toString());
                }
                if (!TextUtils.isEmpty(filterAccFoundBaseAboveEt.getText().toString())) {
                    json.put("accFound_money", filterAccFoundBaseAboveEt.getText().toString());
                }

                // The string is kept on the application object so that the next filter screen's
                // onResume can restore these choices.
                XdkhglApplication.getInstance().setFilterValues(json.toJSONString());

                // The same JSON text is posted as a plain String event, so any EventBus subscriber
                // that takes a String receives it.
                EventBus.getDefault().post(json.toJSONString());
                // The sheet closes once the filter has been both stored and posted.
                CustomerFilter.this.finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the label arrays, check lists and adapters all exist by
        // the time initFilter uses them. An empty stored string, such as the one reset leaves,
        // changes nothing on screen.
        String filter = XdkhglApplication.getInstance().getFilterValues();
        initFilter(filter);
    }

    private void initFilter(String filter) {
        if(!TextUtils.isEmpty(filter)){
            // getString returns null for a key that is missing, and TextUtils.isEmpty treats null
            // as empty, so only the keys that were written get applied. Numbers such as
            // house_month 12 come back as the text "12".
            JSONObject jo = JSON.parseObject(filter);
            String career = jo.getString("career");
            String CareerSalary = jo.getString("CareerSalary");
            String house_month = jo.getString("house_month");
            String house_money = jo.getString("house_money");
            String house_bank = jo.getString("house_bank");
            String address1 = jo.getString("address1");
            String house_cer = jo.getString("house_cer");
            String house_prop = jo.getString("house_prop");
            String address2 = jo.getString("address2");
            String policyFeePeriod = jo.getString("policyFeePeriod");
            String policyFeeMoney = jo.getString("policyFeeMoney");
            String policyType = jo.getString("policyType");
            String policyCom = jo.getString("policyCom");
            String accFound_time = jo.getString("accFound_time");
            String accFound_month = jo.getString("accFound_month");
            String accFound_money = jo.getString("accFound_money");

            // Label groups are restored by exact text match: getSelectItemByText finds the label's
            // index and checkPosition selects it. A label no longer in the array leaves the group
            // as it was.
            if(!TextUtils.isEmpty(career)){
                int item = getSelectItemByText(datas1, career);
                if (item != -1) {
                    checkPosition(item, 1);
                    myAdapter1.notifyDataSetChanged();
                }
            }
            if(!TextUtils.isEmpty(CareerSalary)){
                filterCareerSalaryEt.setText(CareerSalary);
            }
            // This reverses the OK handler's table: 3, 6, 12, 24 and 36 select positions 0 to 4,
            // so a stored 24 checks position 3.
            if(!TextUtils.isEmpty(house_month)){
                int item = 0;
                switch (Integer.parseInt(house_month)){
                    case 3:
                        item = 0;
                        break;
                    case 6:
                        item = 1;
                        break;
                    case 12:
                        item = 2;
                        break;
                    case 24:
                        item = 3;
                        break;
                    case 36:
                        item = 4;
                        break;
                }
                checkPosition(item, 2);
                myAdapter2.notifyDataSetChanged();
            }
            if(!TextUtils.isEmpty(house_money)){
                // Text values are copied back exactly as stored.
                filterLoanMonthPayAboveEt.setText(house_money);
            }
            if(!TextUtils.isEmpty(house_bank)){
                int item = getSelectItemByText(datas3, house_bank);
                if (item != -1) {
                    checkPosition(item, 3);
                    myAdapter3.notifyDataSetChanged();
                }
            }
            if(!TextUtils.isEmpty(address1)){
                et_house_address.setText(address1);
            }
            // These are the same two literals the OK handler writes, so the first checks position
            // 0 and the second checks position 1.
            if(!TextUtils.isEmpty(house_cer)){
                if(house_cer.equals("有")){
                    checkPosition(0, 4);
                }
                if(house_cer.equals("无")){
                    checkPosition(1, 4);
                }
                myAdapter4.notifyDataSetChanged();
            }
            if(!TextUtils.isEmpty(house_prop)){
                int item = getSelectItemByText(datas5, house_prop);
                if (item != -1) {
                    checkPosition(item, 5);
                }
                myAdapter5.notifyDataSetChanged();
            }
            if(!TextUtils.isEmpty(address2)){
                et_house_address2.setText(address2);
            }
            // A number outside the table keeps item at -1, so nothing is checked. For example, a
            // stored 6 selects position 1.
            if(!TextUtils.isEmpty(policyFeePeriod)){
                int newPolicyFeePeriod = Integer.parseInt(policyFeePeriod);
                int item = -1;
                switch (newPolicyFeePeriod){
                    case 3:
                        item = 0;
                        break;
                    case 6:
                        item = 1;
                        break;
                    case 12:
                        item = 2;
                        break;
                    case 24:
                        item = 3;
                        break;
                    case 36:
                        item = 4;
                        break;
                }
                if(item != -1){
                    checkPosition(item, 6);
                    myAdapter6.notifyDataSetChanged();

                }
            }
            if(!TextUtils.isEmpty(policyFeeMoney)){
                filterPolicyFeeAboveEt.setText(policyFeeMoney);
            }
            if(!TextUtils.isEmpty(policyType)){
                int item = getSelectItemByText(datas7, policyType);
                if (item != -1) {
                    checkPosition(item, 7);
                }
                myAdapter7.notifyDataSetChanged();
            }
            if(!TextUtils.isEmpty(policyCom)){
                int item = getSelectItemByText(datas8, policyCom);
                if (item != -1) {
                    checkPosition(item, 8);
                }
                myAdapter8.notifyDataSetChanged();
            }
            // A stored 6, 12 or 24 selects position 0, 1 or 2; for example, 24 checks position 2.
            if(!TextUtils.isEmpty(accFound_time)){
                int item = -1;
                switch (Integer.parseInt(accFound_time)){
                    case 6:
                        item = 0;
                        break;
                    case 12:
                        item = 1;
                        break;
                    case 24:
                        item = 2;
                        break;
                }
                if(item != -1){
                    checkPosition(item, 9);
                }
                myAdapter9.notifyDataSetChanged();

            }
            if(!TextUtils.isEmpty(accFound_month)){
                filterAccFoundFeeAboveEt.setText(accFound_month);
            }
            if(!TextUtils.isEmpty(accFound_money)){
                filterAccFoundBaseAboveEt.setText(accFound_money);
            }
        }

    }

    //需要手动保存状态的checkbox
    private List<Boolean> checkList1 = new ArrayList<>();
    /**
     * checkList2 to checkList9 follow the same rule as checkList1: one Boolean per label of the
     * array with the same number, added in onCreate, with at most one true entry. Field
     * initializers run when the instance is built, so these lists exist before onCreate even
     * though they are declared further down.
     */
    private List<Boolean> checkList2 = new ArrayList<>();
    private List<Boolean> checkList3 = new ArrayList<>();
    private List<Boolean> checkList4 = new ArrayList<>();
    private List<Boolean> checkList5 = new ArrayList<>();
    private List<Boolean> checkList6 = new ArrayList<>();
    private List<Boolean> checkList7 = new ArrayList<>();
    private List<Boolean> checkList8 = new ArrayList<>();
    private List<Boolean> checkList9 = new ArrayList<>();

    /**
     * 获得checkbox中被选的item，没有则返回-1
     */
    private int getSelectItem(List<Boolean> checkList) {
        // The scan starts at index 0 and stops at the first true entry. For example, [false, true,
        // false] gives 1, and an all-false or empty list gives -1.
        int index = -1;
        for (int i = 0; i < checkList.size(); i++) {
            if (checkList.get(i)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 获取字符串在数据源中的下标，没有则返回-1
     */
    private int getSelectItemByText(String[] datas, String text) {
        // String.equals makes the match exact and case-sensitive. If a label appears twice, the
        // lower index wins, and a null text never matches.
        int index = -1;
        for (int i = 0; i < datas.length; i++) {
            if (datas[i].equals(text)) {
                index = i;
                break;
            }
        }
        return index;
    }


    /*
     * 设置单选按钮的状态,根据点击item设置选中,根据which设置是哪一组
     */
    public void checkPosition(int position, int which) {
        // Only the entry at position is set to true and every other entry to false. This is the
        // only place an entry becomes true, which keeps each group to one selection. For example,
        // position 2 on a four-entry list gives [false, false, true, false]. A position outside
        // the list, such as -1, clears the whole group, and a which outside 1 to 9 changes
        // nothing.
        switch (which) {
            case 1:
                for (int i = 0; i < checkList1.size(); i++) {
                    if (position == i) {
                        checkList1.set(i, true);
                    } else {
                        checkList1.set(i, false);
                    }
                }
                // notifyDataSetChanged makes the grid call getView again for its visible cells,
                // and each cell re-reads its checked state from the list.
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
            case 3:
                for (int i = 0; i < checkList3.size(); i++) {
                    if (position == i) {
                        checkList3.set(i, true);
                    } else {
                        checkList3.set(i, false);
                    }
                }
                myAdapter3.notifyDataSetChanged();
                break;
            case 4:
                for (int i = 0; i < checkList4.size(); i++) {
                    if (position == i) {
                        checkList4.set(i, true);
                    } else {
                        checkList4.set(i, false);
                    }
                }
                myAdapter4.notifyDataSetChanged();
                break;
            case 5:
                for (int i = 0; i < checkList5.size(); i++) {
                    if (position == i) {
                        checkList5.set(i, true);
                    } else {
                        checkList5.set(i, false);
                    }
                }
                myAdapter5.notifyDataSetChanged();
                break;
            case 6:
                for (int i = 0; i < checkList6.size(); i++) {
                    if (position == i) {
                        checkList6.set(i, true);
                    } else {
                        checkList6.set(i, false);
                    }
                }
                myAdapter6.notifyDataSetChanged();
                break;
            case 7:
                for (int i = 0; i < checkList7.size(); i++) {
                    if (position == i) {
                        checkList7.set(i, true);
                    } else {
                        checkList7.set(i, false);
                    }
                }
                myAdapter7.notifyDataSetChanged();
                break;
            case 8:
                for (int i = 0; i < checkList8.size(); i++) {
                    if (position == i) {
                        checkList8.set(i, true);
                    } else {
                        checkList8.set(i, false);
                    }
                }
                myAdapter8.notifyDataSetChanged();
                break;
            case 9:
                for (int i = 0; i < checkList9.size(); i++) {
                    if (position == i) {
                        checkList9.set(i, true);
                    } else {
                        checkList9.set(i, false);
                    }
                }
                myAdapter9.notifyDataSetChanged();
                break;
        }

    }

    /*
     * 全部不选
     */
    public void resetCheckPosition(int which) {
        // Each true entry of the chosen group is rewritten to false and the grid is redrawn, so
        // the group then has no selection and getSelectItem returns -1 for it.
        switch (which) {
            case 1:
                for (int i = 0; i < checkList1.size(); i++) {
                    if (checkList1.get(i)) {
                        checkList1.set(i, false);
                    }
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case 2:
                for (int i = 0; i < checkList2.size(); i++) {
                    if (checkList2.get(i)) {
                        checkList2.set(i, false);
                    }
                }
                myAdapter2.notifyDataSetChanged();
                break;
            case 3:
                for (int i = 0; i < checkList3.size(); i++) {
                    if (checkList3.get(i)) {
                        checkList3.set(i, false);
                    }
                }
                myAdapter3.notifyDataSetChanged();
                break;
            case 4:
                for (int i = 0; i < checkList4.size(); i++) {
                    if (checkList4.get(i)) {
                        checkList4.set(i, false);
                    }
                }
                myAdapter4.notifyDataSetChanged();
            case 5:
                for (int i = 0; i < checkList5.size(); i++) {
                    if (checkList5.get(i)) {
                        checkList5.set(i, false);
                    }
                }
                myAdapter5.notifyDataSetChanged();
            case 6:
                for (int i = 0; i < checkList6.size(); i++) {
                    if (checkList6.get(i)) {
                        checkList6.set(i, false);
                    }
                }
                myAdapter6.notifyDataSetChanged();
                break;
            case 7:
                for (int i = 0; i < checkList7.size(); i++) {
                    if (checkList7.get(i)) {
                        checkList7.set(i, false);
                    }
                }
                myAdapter7.notifyDataSetChanged();
                break;
            case 8:
                for (int i = 0; i < checkList8.size(); i++) {
                    if (checkList8.get(i)) {
                        checkList8.set(i, false);
                    }
                }
                myAdapter8.notifyDataSetChanged();
                break;
            case 9:
                for (int i = 0; i < checkList9.size(); i++) {
                    if (checkList9.get(i)) {
                        checkList9.set(i, false);
                    }
                }
                myAdapter9.notifyDataSetChanged();
                break;
        }
    }

    /*
     * 单选网格的适配器，which表示是哪一组
     */
    private class GridViewAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater inflater;
        /**
         * mwhich picks which of the nine check lists getView reads and the listeners update. It
         * must equal the number used in onCreate for the same grid's label array and list.
         */
        private int mwhich;
        private String[] mdatas;

        public GridViewAdapter(Context context, String[] datas, int which) {
            mContext = context;
            mdatas = datas;
            inflater = LayoutInflater.from(context);
            mwhich = which;
        }

        @Override
        public int getCount() {
            // The grid's size comes from the label array alone, so the matching check list must
            // have at least this many entries, or getView's list lookup fails.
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
            final ViewHolder holder;
            // A new cell is inflated and its checkbox and icon are looked up once, then cached on
            // the view's tag; a reused cell takes them back from the tag instead of searching
            // again.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_layout, null);
                holder = new ViewHolder();
                holder.chb = convertView.findViewById(R.id.grid_item_text);
                holder.iv = convertView.findViewById(R.id.grid_item_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The label and checked state are applied each time a cell is bound, and a selected
            // entry also shows the icon and takes the accent text colour.
            holder.chb.setText(mdatas[position]);
            // These final copies let the listeners below refer to this cell's widgets and position
            // after getView returns.
            final CheckBox mchb = holder.chb;
            final ImageView miv = holder.iv;
            final int mposition = position;
            switch (mwhich) {
                case 1:
                    holder.chb.setChecked(checkList1.get(position));
                    if (checkList1.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 2:
                    holder.chb.setChecked(checkList2.get(position));
                    if (checkList2.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 3:
                    holder.chb.setChecked(checkList3.get(position));
                    if (checkList3.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 4:
                    holder.chb.setChecked(checkList4.get(position));
                    if (checkList4.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 5:
                    holder.chb.setChecked(checkList5.get(position));
                    if (checkList5.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 6:
                    holder.chb.setChecked(checkList6.get(position));
                    if (checkList6.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 7:
                    holder.chb.setChecked(checkList7.get(position));
                    if (checkList7.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 8:
                    holder.chb.setChecked(checkList8.get(position));
                    if (checkList8.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
                case 9:
                    holder.chb.setChecked(checkList9.get(position));
                    if (checkList9.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }
                    break;
            }
            // On a check change, the cell updates its own icon and text colour at once. Checking
            // goes through checkPosition, so the other entries in the group clear and the grid
            // redraws. Unchecking only sets this entry to false, with no redraw.
            holder.chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switch (mwhich) {
                        case 1:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 1);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList1.set(mposition, false);
                            }
                            break;
                        case 2:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 2);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList2.set(mposition, false);
                            }
                            break;
                        case 3:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 3);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList3.set(mposition, false);
                            }
                            break;
                        case 4:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 4);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList4.set(mposition, false);
                            }
                            break;
                        case 5:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 5);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList5.set(mposition, false);
                            }
                            break;
                        case 6:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 6);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList6.set(mposition, false);
                            }
                            break;
                        case 7:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 7);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList7.set(mposition, false);
                            }
                            break;
                        case 8:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 8);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList8.set(mposition, false);
                            }
                            break;
                        case 9:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 9);
                            } else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList9.set(mposition, false);
                            }
                            break;
                    }
                }
            });

            // CompoundButton.performClick toggles the state, which fires the change listener,
            // before it calls this click listener. After every tap, checkPosition therefore leaves
            // this position as the group's single true entry and redraws the grid from the list.
            holder.chb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition(mposition, mwhich);
                }
            });
            return convertView;
        }

        /**
         * Holds a cell's checkbox and icon so that getView can reach them from the tag without
         * calling findViewById again.
         */
        public final class ViewHolder {
            public CheckBox chb;
            public ImageView iv;
        }

    }

}
