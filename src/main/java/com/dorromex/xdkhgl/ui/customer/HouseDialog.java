/*
 * Runs as a bottom-anchored dialog-style activity for editing two lists of House records, one per
 * tab: loan houses (type 1) and fully paid houses (type 2). The caller passes both lists as
 * serializable extras, and onCreate loads them. A popup on each tab header picks a record into
 * that tab's form, and the bottom buttons delete a record, start a new one, or save. The fields
 * location, state1/state2 and position1/position2 are shared by every handler and decide which tab
 * and which record a button acts on. Leaving by save or by back returns both lists to the caller
 * with result code 1 and finishes the activity.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.greendao.gen.AlarmCommonSetDao;
import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.House;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.util.currency.SizeUtils;
import com.dorromex.xdkhgl.widget.AutoMeasureHeightGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HouseDialog extends Activity {
    /**
     * Header of the loan tab; onViewClicked either switches to this tab or, if it is already
     * active, opens its record popup.
     */
    @BindView(R.id.customer_house_rl1)
    RelativeLayout customerHouseRl1;
    @BindView(R.id.customer_house_tv1)
    TextView customerHouseTv1;
    @BindView(R.id.tab_bottom_line1)
    View tabBottomLine1;
    @BindView(R.id.tab_down_arrow1)
    ImageView tabDownArrow1;
    @BindView(R.id.customer_house_rl2)
    RelativeLayout customerHouseRl2;
    @BindView(R.id.customer_house_tv2)
    TextView customerHouseTv2;
    @BindView(R.id.tab_bottom_line2)
    View tabBottomLine2;
    @BindView(R.id.tab_down_arrow2)
    ImageView tabDownArrow2;
    /**
     * Form containers of the two tabs; setTabState shows one and hides the other.
     */
    @BindView(R.id.customer_house_ly1)
    LinearLayout customer_house_ly1;
    @BindView(R.id.customer_house_ly2)
    LinearLayout customer_house_ly2;
    @BindView(R.id.loan_month_pay_et)
    EditText loanMonthPayEt;
    @BindView(R.id.loan_house_location_et)
    EditText loanHouseLocationEt;
    @BindView(R.id.loan_house_bank_et)
    EditText loanHouseBankEt;
    @BindView(R.id.loan_months_et)
    EditText loanMonthsEt;
    /**
     * Grid of bank labels from R.array.loan_bank; ticking a cell copies its text into
     * loanHouseBankEt.
     */
    @BindView(R.id.loan_bank_grv)
    AutoMeasureHeightGridView loanBankGrv;
    @BindView(R.id.bank_all_tc)
    TextView bankAllTc;
    /**
     * Checked means the bank grid is collapsed: the listener set in onCreate hides loan_bank_rl
     * when checked and shows it when unchecked.
     */
    @BindView(R.id.bank_all_arrow_chb)
    CheckBox bankAllArrowChb;
    @BindView(R.id.loan_bank_rl)
    RelativeLayout loan_bank_rl;
    @BindView(R.id.house_areas_et)
    EditText houseAreasEt;
    @BindView(R.id.house_assessed_value_et)
    EditText houseAssessedValueEt;
    @BindView(R.id.house_age_et)
    EditText houseAgeEt;
    @BindView(R.id.house_location_et)
    EditText houseLocationEt;
    @BindView(R.id.house_certificate_et)
    EditText houseCertificateEt;
    /**
     * Holds the certificate option picked in showHaveCerDialog; it is a TextView, so it is only
     * set from that dialog, from setData or blanked by setEmpty.
     */
    @BindView(R.id.house_certificate_state_tv)
    TextView cerTv;
    @BindView(R.id.house_property_et)
    EditText housePropertyEt;
    @BindView(R.id.customer_bottom_btn1)
    Button customerBottomBtn1;
    @BindView(R.id.customer_bottom_btn2)
    Button customerBottomBtn2;
    @BindView(R.id.customer_bottom_btn3)
    Button customerBottomBtn3;
    @BindView(R.id.loan_house_bank_tv)
    TextView loanHouseBankTv;
    /**
     * Filled in onCreate from the first AlarmCommonSet row and made non-focusable there. getData
     * and saveCurrentData read it to compute the alarm date, and setEmpty does not clear it, so
     * its value carries over from record to record.
     */
    @BindView(R.id.loan_house_month_alarm)
    EditText loanHouseMonthAlarm;
    @BindView(R.id.property_all_tv)
    TextView propertyAllTv;
    @BindView(R.id.property_all_arrow_chb)
    CheckBox propertyAllArrowChb;
    @BindView(R.id.house_property_rl)
    RelativeLayout house_property_rl;
    /**
     * Replaced in onCreate by the lists passed in. If the extras bundle is null, the cast throws,
     * the exception is caught, and these stay as empty lists. A missing key also leaves an empty
     * list.
     */
    ArrayList<House> houses1 = new ArrayList<House>();
    /**
     * Fully paid house list, filled and defaulted the same way as houses1 and returned to the
     * caller in saveData.
     */
    ArrayList<House> houses2 = new ArrayList<House>();

    /**
     * A new popup is built on each tap of the active tab header; the item click handler dismisses
     * it.
     */
    PopupWindow mPopWindow1;
    PopupWindow mPopWindow2;

    private GridViewAdapter myAdapter1;
    private GridViewAdapter myAdapter2;
    /**
     * Preset grid labels; their lengths fix how many entries checkList1 and checkList2 get in
     * onCreate.
     */
    private String datas1[];
    private String datas2[];
    /**
     * Tab the bottom buttons act on: 1 for the loan tab, 2 for the fully paid tab. Only
     * setTabState changes it.
     */
    private int location = 1;
    /**
     * 0 means the form shows the existing record at position1 and save updates it; 1 means add
     * mode, where save appends a new record. It starts at 1, so an empty list opens in add mode.
     */
    private int state1 = 1;
    private int state2 = 1;
    /**
     * Index into houses1 of the record shown in the form, or -1 when none is selected; the delete
     * button refuses to act while it is negative.
     */
    private int position1 = -1;
    private int position2 = -1;
    /**
     * One Boolean per grid cell, read by GridViewAdapter.getView at the same index; checkPosition
     * leaves at most one entry true.
     */
    private ArrayList checkList1 = new ArrayList();
    private ArrayList checkList2 = new ArrayList();
    /**
     * Taken from the application in onCreate and used for the alarm-setting query and by the
     * delete handlers.
     */
    private DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_add_house);
        // Binding must follow setContentView so the @BindView fields exist before any of them is
        // used below.
        ButterKnife.bind(this);
        // Lays the window out like a bottom sheet: full screen width, as tall as its content,
        // pinned to the bottom, with 30 px padding on the decor view.
        Window win = this.getWindow();
        win.getDecorView().setPadding(30, 30, 30, 30);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        daoSession = ((XdkhglApplication) getApplication()).getDaoSession();
        // If the extras bundle is null, the getSerializable call throws inside the try and the
        // catch only logs. The null checks below then keep both lists non-null, so later code
        // calls size() without further checks.
        Bundle bundle = getIntent().getExtras();
        try {
            houses1 = ((ArrayList<House>) bundle.getSerializable("Houses1"));
            houses2 = ((ArrayList<House>) bundle.getSerializable("Houses2"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (houses1 == null) {
            houses1 = new ArrayList<House>();
        }
        if (houses2 == null) {
            houses2 = new ArrayList<House>();
        }

        // Each checkList must hold one false per label before its adapter is set, because getView
        // casts checkList1.get(position) for every visible cell.
        datas1 = getResources().getStringArray(R.array.loan_bank);
        GridView gridview1 = findViewById(R.id.loan_bank_grv);
        for (int i = 0; i < datas1.length; i++) {
            checkList1.add(false);
        }
        // The third argument tells the adapter which checkList and which target field the grid
        // uses: 1 for bank, 2 for property.
        myAdapter1 = new GridViewAdapter(HouseDialog.this, datas1, 1);
        gridview1.setAdapter(myAdapter1);
        datas2 = getResources().getStringArray(R.array.house_property);
        GridView gridview2 = findViewById(R.id.house_property_grv);
        for (int i = 0; i < datas2.length; i++) {
            checkList2.add(false);
        }
        myAdapter2 = new GridViewAdapter(HouseDialog.this, datas2, 2);
        gridview2.setAdapter(myAdapter2);

        // Collapse toggle: checked hides the grid container and unchecked shows it. Tapping the
        // text view bank_all_tc flips this box in onViewClicked.
        bankAllArrowChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    loan_bank_rl.setVisibility(View.GONE);
                } else {
                    loan_bank_rl.setVisibility(View.VISIBLE);
                }
            }
        });
        propertyAllArrowChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    house_property_rl.setVisibility(View.GONE);
                } else {
                    house_property_rl.setVisibility(View.VISIBLE);
                }
            }
        });
        //初始化
        if (houses1 != null && houses1.size() > 0) {
            position1 = 0;
            state1 = 0;
            setData(1, houses1.get(0));
            customerHouseTv1.setText("分期房1");
            loan_bank_rl.setVisibility(View.VISIBLE);
            bankAllArrowChb.setChecked(false);


        }
        // Only the first AlarmCommonSet row is used; with no rows, the alarm field keeps whatever
        // the layout gives it.
        AlarmCommonSetDao commonSetDao = daoSession.getAlarmCommonSetDao();
        QueryBuilder<AlarmCommonSet> qb = commonSetDao.queryBuilder();
        List<AlarmCommonSet> acList = qb.list();
        if(acList != null && acList.size() >0){
            AlarmCommonSet alarmCommonSet = acList.get(0);
            loanHouseMonthAlarm.setText(alarmCommonSet.getLoanHouse());
        }
        // Same preselection for the fully paid tab, using houses2.
        if (houses2 != null && houses2.size() > 0) {
            position2 = 0;
            state2 = 0;
            setData(2, houses2.get(0));
            customerHouseTv2.setText("全款房1");
            house_property_rl.setVisibility(View.VISIBLE);
            propertyAllArrowChb.setChecked(false);
        }
        // Non-focusable, so the alarm value cannot be typed here; it comes only from the stored
        // setting.
        loanHouseMonthAlarm.setFocusable(false);
    }

    @Override
    public void onBackPressed() {
        // Back is blocked only when both lists are empty and either tab form has text, so that
        // typed input is not silently dropped. In every other case both lists go back through
        // saveData(2), which sets the result and finishes. Text typed while a list is non-empty is
        // returned only if it was saved into a record first.
        boolean b1 = checkNotEmpty(1);
        boolean b2 = checkNotEmpty(2);
        if (houses1.size() == 0 && houses2.size() == 0) {
            if (b1 || b2) {
                Toast.makeText(this, "还没有保存页面数据", Toast.LENGTH_SHORT).show();
                return;
            } else {
                saveData(2);
            }
        } else {
            saveData(2);
        }
        super.onBackPressed();
    }

    /**
     * Sends the first back key press to onBackPressed and consumes it; repeat events from a held
     * key fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Makes a grid single-choice: sets true only at position in the chosen list and false
     * everywhere else, then redraws that grid. Example: position 2 in a five-cell list gives
     * false, false, true, false, false. A position outside the list leaves every entry false.
     */
    private void checkPosition(int position, int which) {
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
     * Clears every tick in the chosen grid and redraws it; setEmpty calls it when a form is
     * blanked.
     */
    private void resetCheckPosition(int which) {
        switch (which) {
            case 1:
                for (int i = 0; i < checkList1.size(); i++) {
                    if ((boolean) checkList1.get(i)) {
                        checkList1.set(i, false);
                    }
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case 2:
                for (int i = 0; i < checkList2.size(); i++) {
                    if ((boolean) checkList2.get(i)) {
                        checkList2.set(i, false);
                    }
                }
                myAdapter2.notifyDataSetChanged();
                break;
        }
    }

    /**
     * One handler for the tab headers, the bottom buttons, the grid toggles and the certificate
     * row, chosen by view id. Each bottom button acts on the tab given by location.
     */
    @OnClick({R.id.customer_bottom_btn2, R.id.customer_bottom_btn1, R.id.customer_bottom_btn3, R.id.bank_all_tc,
            R.id.house_certificate_rl, R.id.property_all_tv, R.id.customer_house_rl1, R.id.customer_house_rl2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the active tab opens its record popup; tapping the other tab only switches
            // to it.
            case R.id.customer_house_rl1:
                if (location == 1) {
                    showPopupWindow1();
                } else {
                    setTabState(1);
                }
                break;
            case R.id.customer_house_rl2:
                if (location == 2) {
                    showPopupWindow2();
                } else {
                    setTabState(2);
                }
                break;
            // Delete button: asks for confirmation only when a record is selected; in add mode,
            // where position is -1, it shows a toast and does nothing else.
            case R.id.customer_bottom_btn1:
                if (location == 1) {
                    if (position1 >= 0) {
                        delDialog(1);
                    } else {
                        Toast.makeText(HouseDialog.this, "当前操作无效", Toast.LENGTH_SHORT).show();
                    }
                } else if (location == 2) {
                    if (position2 >= 0) {
                        delDialog(2);
                    } else {
                        Toast.makeText(HouseDialog.this, "当前操作无效", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // New button: from edit mode it blanks the form and enters add mode with no selection;
            // if add mode is already on, it only shows a toast.
            case R.id.customer_bottom_btn2:
                if (location == 1) {
                    if (state1 == 0) {
                        setEmpty(1);
                        state1 = 1;
                        position1 = -1;
                    } else if (state1 == 1) {
                        Toast.makeText(HouseDialog.this, "当前正在进行添加操作", Toast.LENGTH_SHORT).show();
                    }
                } else if (location == 2) {
                    if (state2 == 0) {
                        setEmpty(2);
                        state2 = 1;
                        position2 = -1;
                    } else if (state2 == 1) {
                        Toast.makeText(HouseDialog.this, "当前正在进行添加操作", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Save button in edit mode: copies the form into the selected record, then returns
            // both lists to the caller and finishes. When both lists are empty, for example after
            // the last record was deleted, nothing is updated and the lists are returned as they
            // are.
            case R.id.customer_bottom_btn3:
                if (location == 1) {
                    if (state1 == 0) {
                        if (houses1.size() > 0 || houses2.size() > 0) {
                            if (position1 >= 0) {
                                // saveCurrentData writes into this same object, so the list entry
                                // already changes; the set call stores it back at the same index.
                                House temp = houses1.get(position1);
                                House house1 = saveCurrentData(1, temp);
                                if (house1 != null) {
                                    houses1.set(position1, house1);
                                }
                            }
                            saveData(1);
                        } else {
                            saveData(2);
                        }
                    } else if (state1 == 1) {
                        // Add mode: checkNotEmpty passes if any one loan field has text, not all
                        // of them. The new record is appended and becomes the selected one, so its
                        // label number equals the new list size (e.g. a third record is labelled
                        // 3), which matches the popup's i + 1 numbering.
                        if (checkNotEmpty(1)) {
                            House house1 = getData(1);
                            houses1.add(house1);
                            state1 = 0;
                            position1 = houses1.size() - 1;
                            int size = houses1.size();
                            String str = "分期房" + size;
                            customerHouseTv1.setText(str);
                            Toast.makeText(HouseDialog.this, "数据已保存", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HouseDialog.this, "请填写必要信息", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (location == 2) {
                    // Same save flow for the fully paid tab, working on houses2 and position2 and
                    // labelling new records with the second tab's base text.
                    if (state2 == 0) {
                        if (houses1.size() > 0 || houses2.size() > 0) {
                            if (position2 >= 0) {
                                House temp = houses2.get(position2);
                                House house2 = saveCurrentData(2, temp);
                                if (house2 != null) {
                                    houses2.set(position2, house2);
                                }
                            }
                            saveData(1);
                        } else {
                            saveData(2);
                        }
                    } else if (state2 == 1) {
                        if (checkNotEmpty(2)) {
                            House house2 = getData(2);
                            houses2.add(house2);
                            state2 = 0;
                            position2 = houses2.size() - 1;
                            int size = houses2.size();
                            String str = "全款房" + size;
                            customerHouseTv2.setText(str);
                            Toast.makeText(HouseDialog.this, "数据已保存", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HouseDialog.this, "请填写必要信息", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                break;
            // The text beside the arrow flips the collapse checkbox, whose listener in onCreate
            // shows or hides the grid.
            case R.id.bank_all_tc:
                if (bankAllArrowChb.isChecked()) {
                    bankAllArrowChb.setChecked(false);
                } else {
                    bankAllArrowChb.setChecked(true);
                }
                break;
            case R.id.property_all_tv:
                if (propertyAllArrowChb.isChecked()) {
                    propertyAllArrowChb.setChecked(false);
                } else {
                    propertyAllArrowChb.setChecked(true);
                }
                break;
            // The certificate row opens the two-option picker, which writes its choice into cerTv.
            case R.id.house_certificate_rl:
                showHaveCerDialog();
                break;
        }

    }

    /**
     * List adapter for the record popups: one text row per label, with views reused through a
     * ViewHolder tag. getItem returns null and getItemId returns 0, so the click handlers work
     * only from the position index.
     */
    private class PopListViewAdapter extends BaseAdapter {

        private ArrayList<String> mdatas;
        private Context mContext;
        private LayoutInflater inflater;
        private int mwhich;


        public PopListViewAdapter(Context context, ArrayList<String> datas, int which) {
            this.mContext = context;
            this.mdatas = datas;
            this.inflater = LayoutInflater.from(mContext);
            this.mwhich = which;
        }

        public int getCount() {
            return mdatas.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates pop_item_layout only when no view is passed for reuse; otherwise it takes the
         * holder from the tag and just sets the label text.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.pop_item_layout, null);
                holder = new ViewHolder();
                holder.tv = convertView.findViewById(R.id.pop_item_name_tv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv.setText(mdatas.get(position));
            return convertView;
        }

        public final class ViewHolder {
            public TextView tv;
        }
    }


    /**
     * Adapter for the two preset grids. mwhich picks the checkList and the target EditText a cell
     * uses (1 for bank, 2 for property). Each cell is a CheckBox plus a mark image that is shown
     * only while the box is checked.
     */
    private class GridViewAdapter extends BaseAdapter {

        private String[] mdatas;
        private Context mContext;
        private LayoutInflater inflater;
        private int mwhich;

        public GridViewAdapter(Context context, String[] datas, int which) {
            this.mContext = context;
            this.mdatas = datas;
            this.inflater = LayoutInflater.from(mContext);
            this.mwhich = which;
        }

        public int getCount() {
            return mdatas.length;
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates grid_item_layout only when no view is passed for reuse, keeping the CheckBox
         * and image in a tagged holder so a reused cell skips the lookups.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grid_item_layout, null);
                holder = new ViewHolder();
                holder.chb = convertView.findViewById(R.id.grid_item_text);
                holder.iv = convertView.findViewById(R.id.grid_item_iv);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.chb.setText(mdatas[position]);
            // Final copies let the listeners below capture this cell's position and views.
            final int mposition = position;
            final CheckBox mchb = holder.chb;
            final ImageView miv = holder.iv;
            // A recycled cell still carries the listener of the position it showed before, so it
            // is removed before setChecked.
            holder.chb.setOnCheckedChangeListener(null);
            // Restores tick, mark image and text colour from the shared list, since a reused cell
            // may still show another position's state.
            switch (mwhich) {
                case 1:
                    holder.chb.setChecked((boolean) checkList1.get(position));
                    if ((boolean) checkList1.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    } else {
                        miv.setVisibility(View.INVISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                    }
                    break;
                case 2:
                    holder.chb.setChecked((boolean) checkList2.get(position));
                    if ((boolean) checkList2.get(position)) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    } else {
                        miv.setVisibility(View.INVISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                    }
                    break;
            }

            // Ticking copies the label into the linked EditText and unticks every other cell
            // through checkPosition; unticking clears only this entry and leaves the text in the
            // field.
            holder.chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switch (mwhich) {
                        case 1:
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 1);
                                loanHouseBankEt.setText(mdatas[mposition]);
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
                                housePropertyEt.setText(mdatas[mposition]);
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

            // CompoundButton toggles before it calls the click listener. So tapping the ticked
            // cell unticks it first, then checkPosition sets it true again and the redraw restores
            // the tick. Tapping a ticked cell therefore never leaves the grid empty.
            holder.chb.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    checkPosition(mposition, mwhich);
                }
            });
            return convertView;
        }

        public final class ViewHolder {
            public CheckBox chb;
            public ImageView iv;
        }
    }


    /**
     * Deletes the record at position1. A record with a positive id is first deleted from the
     * database. When its Cid is positive, alarms whose Cid matches, whose Fid equals the house id
     * and whose Ftype is 1 are deleted too. A record without such an id is only removed from the
     * list. Any exception shows a toast and returns before the list and the form are touched.
     */
    private void delHouse1() {

        try {
            if (houses1.get(position1).getId() != null && houses1.get(position1).getId() > 0) {
                daoSession.getHouseDao().delete(houses1.get(position1));
                if(houses1.get(position1).getCid() > 0){
                    AlarmDao alarmDao = daoSession.getAlarmDao();
                    QueryBuilder<Alarm> qb = alarmDao.queryBuilder();
                    qb.where(AlarmDao.Properties.Cid.in(houses1.get(position1).getCid()),AlarmDao.Properties.Fid.eq(houses1.get(position1).getId()),AlarmDao.Properties.Ftype.eq(1));
                    List<Alarm> alarms = qb.list();
                    if(alarms != null){
                        for (Alarm alarm: alarms) {
                            alarmDao.delete(alarm);
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(HouseDialog.this, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Removing shifts later records down one index. The popup rebuilds its labels from the
        // list size on each open, so the numbering stays consecutive. state1 stays 0 here, so a
        // later save takes the edit path with position1 at -1.
        houses1.remove(position1);
        setEmpty(1);
        position1 = -1;
        customerHouseTv1.setText("分期房");
    }

    /**
     * Same as delHouse1 for houses2 and position2, but no alarm rows are looked up or deleted.
     */
    private void delHouse2() {

        try {
            if (houses2.get(position2).getId() != null && houses2.get(position2).getId() > 0) {
                daoSession.getHouseDao().delete(houses2.get(position2));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(HouseDialog.this, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        houses2.remove(position2);
        setEmpty(2);
        position2 = -1;
        customerHouseTv2.setText("全款房");
    }

    private void showSaveDialog(final int type) {
        String title = "提示";
        String positiveText = "确定";
        String negativeText = "取消";
        String message = "确定要保存所有数据并退出本页面吗?";
        String noSaveMessage = "没有需要保存的数据,确定要退出本页面吗?";

        AlertDialog.Builder builder = new AlertDialog.Builder(HouseDialog.this);
        if (type == 1) {
            builder.setTitle(title).setMessage(message);
        } else {
            builder.setTitle(title).setMessage(noSaveMessage);
        }

        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (type == 1) {
                    saveData(1);
                } else if (type == 2) {
                    saveData(2);
                }
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Non-cancelable confirmation. Only the positive button deletes, calling delHouse1 or
     * delHouse2 according to which; the negative button just closes the dialog.
     */
    private void delDialog(final int which) {
        String title = "提示";
        String positiveText = "确定";
        String negativeText = "取消";
        String message = "确定要删除本条数据吗?";

        AlertDialog.Builder builder = new AlertDialog.Builder(HouseDialog.this);
        builder.setTitle(title).setMessage(message);


        builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (which == 1) {
                    delHouse1();
                } else if (which == 2) {
                    delHouse2();
                }
            }
        });
        builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Puts both lists into a new intent under the same keys onCreate reads, sets result code 1 and
     * finishes. Both cases build the same result.
     */
    private void saveData(int which) {
        switch (which) {
            case 1:
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Houses1", houses1);
                bundle1.putSerializable("Houses2", houses2);
                intent1.putExtras(bundle1);
                setResult(1, intent1);
                finish();
                break;
            case 2:
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("Houses1", houses1);
                bundle2.putSerializable("Houses2", houses2);
                intent2.putExtras(bundle2);
                setResult(1, intent2);
                finish();
                break;
        }
    }

    /**
     * Copies the active tab's form into an existing record and returns that same object, which the
     * caller stores back at the selected index. The modified flag is set before anything else, so
     * the record is flagged even if the copy below fails partway.
     */
    private House saveCurrentData(int which, House mhouse) {
        mhouse.setModified(true);
        House h = null;
        switch (which) {
            case 1:
                try {
                    mhouse.setMpay(loanMonthPayEt.getText().toString());
                    mhouse.setLocation(loanHouseLocationEt.getText().toString());
                    mhouse.setBank(loanHouseBankEt.getText().toString());
                    String months = loanMonthsEt.getText().toString();
                    mhouse.setMonths(months);

                    // The save date is today, formatted as yyyy-MM-dd in the device's default time
                    // zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
                    String currdate = formatter.format(new Date());
                    mhouse.setSaveDate(currdate);
                    String alarm = loanHouseMonthAlarm.getText().toString();
                    mhouse.setAlarm(alarm);
                    // Alarm date: when both months and alarm are filled, their difference is
                    // turned into days at 30 per month and added to today. Example: months 24 and
                    // alarm 36 give 12, so nowAddDay(360); alarm 12 against months 24 gives -12,
                    // and the date is today. Non-integer text makes parseInt throw; the catch only
                    // logs, so the alarm date and type are not set in that call.
                    if(EmptyUtils.isNotEmpty(months) && EmptyUtils.isNotEmpty(alarm)){
                        int month = Integer.parseInt(months);
                        int almonth = Integer.parseInt(alarm);
                        int subMonth = almonth - month;
                        if(subMonth > 0){
                            String alarmDate = DateHelper.nowAddDay(subMonth * 30);
                            mhouse.setAlarmDate(alarmDate);
                        }else{
                            mhouse.setAlarmDate(currdate);
                        }

                    }

                    mhouse.setType(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                h = mhouse;
                break;
            case 2:
                try {
                    // Fully paid fields; the certificate text comes from cerTv and is stored
                    // through setIsHaveCer.
                    mhouse.setArea(houseAreasEt.getText().toString());
                    mhouse.setValue(houseAssessedValueEt.getText().toString());
                    mhouse.setAge(houseAgeEt.getText().toString());
                    mhouse.setLocation(houseLocationEt.getText().toString());
                    mhouse.setIsHaveCer(cerTv.getText().toString());
                    mhouse.setProperty(housePropertyEt.getText().toString());
                    mhouse.setType(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                h = mhouse;
                break;
            default:
                h = mhouse;
                break;
        }
        return h;
    }

    /**
     * Builds a new House from the active tab's form, with the same fields and the same alarm-date
     * rule as saveCurrentData. It sets no modified flag and no id, and while the id is null the
     * delete handlers only remove the record from the list. An unknown which returns a House with
     * no fields set.
     */
    private House getData(int which) {
        House h = new House();
        switch (which) {
            case 1:
                try {
                    h.setMpay(loanMonthPayEt.getText().toString());
                    h.setLocation(loanHouseLocationEt.getText().toString());
                    h.setBank(loanHouseBankEt.getText().toString());
                    String months = loanMonthsEt.getText().toString();
                    h.setMonths(months);
                    String alarm = loanHouseMonthAlarm.getText().toString();
                    h.setAlarm(alarm);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");// 设置日期格式
                    String currdate = formatter.format(new Date());
                    h.setSaveDate(currdate);
                    if(EmptyUtils.isNotEmpty(months) && EmptyUtils.isNotEmpty(alarm)){
                        int month = Integer.parseInt(months);
                        int almonth = Integer.parseInt(alarm);
                        int subMonth = almonth - month;
                        if(subMonth > 0){
                            String alarmDate = DateHelper.nowAddDay(subMonth * 30);
                            h.setAlarmDate(alarmDate);
                        }else{
                            h.setAlarmDate(currdate);
                        }

                    }
                    h.setType(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    h.setArea(houseAreasEt.getText().toString());
                    h.setValue(houseAssessedValueEt.getText().toString());
                    h.setAge(houseAgeEt.getText().toString());
                    h.setLocation(houseLocationEt.getText().toString());
                    h.setIsHaveCer(cerTv.getText().toString());
                    h.setProperty(housePropertyEt.getText().toString());
                    h.setType(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        return h;
    }

    /**
     * Fills the given tab's form from a record, then compares its bank or property text with each
     * preset label to tick the matching grid cell, and redraws the grid.
     */
    private void setData(int which, House h) {
        switch (which) {
            case 1:
                loanMonthPayEt.setText(h.getMpayStr());
                loanMonthsEt.setText(h.getMonthsStr());
                loanHouseLocationEt.setText(h.getLocation());
                loanHouseBankEt.setText(h.getBank());
                for (int i = 0; i < datas1.length; i++) {
                    if (h.getBank().equals(datas1[i])) {
                        checkList1.add(i, true);
                    } else {
                        checkList1.add(i, false);
                    }
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case 2:
                houseAreasEt.setText(h.getArea());
                houseAssessedValueEt.setText(h.getValue());
                houseAgeEt.setText(h.getAgeStr());
                houseLocationEt.setText(h.getLocation());
                cerTv.setText(h.getIsHaveCer());
                housePropertyEt.setText(h.getProperty());
                for (int i = 0; i < datas2.length; i++) {
                    if (h.getProperty().equals(datas2[i])) {
                        checkList2.add(i, true);
                    } else {
                        checkList2.add(i, false);
                    }
                }
                myAdapter2.notifyDataSetChanged();
                break;
        }
    }

    private boolean checkEmpty(int which) {
        boolean ret = false;
        switch (which) {
            case 1:
                boolean e1 = EmptyUtils.isEmpty(loanMonthPayEt.getText().toString());
                boolean e2 = EmptyUtils.isEmpty(loanMonthsEt.getText().toString());
                boolean e3 = EmptyUtils.isEmpty(loanHouseLocationEt.getText().toString());
                boolean e4 = EmptyUtils.isEmpty(loanHouseBankEt.getText().toString());
                boolean e5 = EmptyUtils.isEmpty(loanHouseMonthAlarm.getText().toString());
                if (e1 || e2 || e3 || e4) {
                    ret = false;
                } else {
                    ret = true;
                }
                break;
            case 2:
                boolean t1 = EmptyUtils.isEmpty(houseAreasEt.getText().toString());
                boolean t2 = EmptyUtils.isEmpty(houseAssessedValueEt.getText().toString());
                boolean t3 = EmptyUtils.isEmpty(houseAgeEt.getText().toString());
                boolean t4 = EmptyUtils.isEmpty(houseLocationEt.getText().toString());
                boolean t5 = EmptyUtils.isEmpty(cerTv.getText().toString());
                boolean t6 = EmptyUtils.isEmpty(housePropertyEt.getText().toString());
                if (t1 || t2 || t3 || t4 || t5 || t6) {
                    ret = false;
                } else {
                    ret = true;
                }
                break;
        }
        return ret;
    }

    /**
     * True when at least one field of the tab's form has text: the first four loan fields for tab
     * 1, where the alarm field does not count, or any of the six fully paid fields for tab 2.
     * Example: only a location typed gives true. Any other value of which gives false.
     */
    private boolean checkNotEmpty(int which) {
        boolean ret = false;
        switch (which) {
            case 1:
                boolean e1 = EmptyUtils.isNotEmpty(loanMonthPayEt.getText().toString());
                boolean e2 = EmptyUtils.isNotEmpty(loanMonthsEt.getText().toString());
                boolean e3 = EmptyUtils.isNotEmpty(loanHouseLocationEt.getText().toString());
                boolean e4 = EmptyUtils.isNotEmpty(loanHouseBankEt.getText().toString());
                boolean e5 = EmptyUtils.isNotEmpty(loanHouseMonthAlarm.getText().toString());
                if (e1 || e2 || e3 || e4) {
                    ret = true;
                } else {
                    ret = false;
                }
                break;
            case 2:
                boolean t1 = EmptyUtils.isNotEmpty(houseAreasEt.getText().toString());
                boolean t2 = EmptyUtils.isNotEmpty(houseAssessedValueEt.getText().toString());
                boolean t3 = EmptyUtils.isNotEmpty(houseAgeEt.getText().toString());
                boolean t4 = EmptyUtils.isNotEmpty(houseLocationEt.getText().toString());
                boolean t5 = EmptyUtils.isNotEmpty(cerTv.getText().toString());
                boolean t6 = EmptyUtils.isNotEmpty(housePropertyEt.getText().toString());
                if (t1 || t2 || t3 || t4 || t5 || t6) {
                    ret = true;
                } else {
                    ret = false;
                }
                break;
        }
        return ret;
    }


    /**
     * Blanks the tab's form, clears its grid ticks and resets the tab label to its base text
     * without a number. It changes neither state nor position; the callers do that.
     */
    private void setEmpty(int which) {
        switch (which) {
            case 1:
                loanMonthPayEt.setText("");
                loanMonthsEt.setText("");
                loanHouseLocationEt.setText("");
                loanHouseBankEt.setText("");
                resetCheckPosition(1);
                customerHouseTv1.setText("分期房");
                break;
            case 2:
                houseAreasEt.setText("");
                houseAssessedValueEt.setText("");
                houseAgeEt.setText("");
                houseLocationEt.setText("");
                cerTv.setText("");
                housePropertyEt.setText("");
                resetCheckPosition(2);
                customerHouseTv2.setText("全款房");
                break;
        }
    }


    /**
     * Switches the active tab: sets location, which the bottom buttons read, highlights the chosen
     * label and underline, shows the arrow only on that tab, and shows only that tab's form
     * container.
     */
    private void setTabState(int which) {
        switch (which) {
            case 1:
                location = 1;
                customerHouseTv1.setTextColor(getResources().getColor(R.color.colorAccent));
                customerHouseTv2.setTextColor(getResources().getColor(R.color.form_text_color));
                tabDownArrow1.setVisibility(View.VISIBLE);
                tabDownArrow2.setVisibility(View.GONE);
                tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
                customer_house_ly1.setVisibility(View.VISIBLE);
                customer_house_ly2.setVisibility(View.GONE);
                break;
            case 2:
                location = 2;
                customerHouseTv1.setTextColor(getResources().getColor(R.color.form_text_color));
                customerHouseTv2.setTextColor(getResources().getColor(R.color.colorAccent));
                tabDownArrow1.setVisibility(View.GONE);
                tabDownArrow2.setVisibility(View.VISIBLE);
                tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
                tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                customer_house_ly1.setVisibility(View.GONE);
                customer_house_ly2.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds a fresh record picker under the first tab each time it opens. Its width is half the
     * screen minus a 10 dp border: with a 1080 px screen and a 30 px border, the width is 510 px.
     * It is focusable, and outside touches are turned off.
     */
    private void showPopupWindow1() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout, null);
        mPopWindow1 = new PopupWindow(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int border = SizeUtils.dp2px(this, 10);
        mPopWindow1.setWidth(screenWidth / 2 - border);
        mPopWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow1.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow1.setOutsideTouchable(false);
        mPopWindow1.setFocusable(true);
        mPopWindow1.showAtLocation(this.tabBottomLine1, Gravity.NO_GRAVITY, SizeUtils.dp2px(this, 10), SizeUtils.dp2px(this, 60));
        // Labels are numbered from 1, so row i maps to houses1.get(i), in line with the label
        // given when a record is added.
        final ArrayList<String> list1 = new ArrayList<String>();
        int size = houses1.size();
        for (int i = 0; i < size; i++) {
            list1.add("分期房" + (i + 1));
        }
        ListView lv1 = contentView.findViewById(R.id.popup_lv);
        lv1.setAdapter(new PopListViewAdapter(HouseDialog.this, list1, 1));
        if (list1.size() > 0) {
            mPopWindow1.showAsDropDown(this.tabBottomLine1);
        }

        // Picking a row selects that record and leaves add mode. Any text typed in add mode is
        // replaced when setData loads the record; the tab then shows the row's label.
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position1 = position;
                if (state1 == 1) {
                    state1 = 0;
                }
                setData(1, houses1.get(position));
                customerHouseTv1.setText(list1.get(position));
                mPopWindow1.dismiss();
            }
        });
    }

    /**
     * Same picker for the second tab, placed from the middle of the screen under tabBottomLine2.
     * It lists houses2 and sets position2 and state2.
     */
    private void showPopupWindow2() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout, null);
        mPopWindow2 = new PopupWindow(contentView);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int border = SizeUtils.dp2px(this, 10);
        mPopWindow2.setWidth(screenWidth / 2 - border);

        mPopWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        mPopWindow2.setBackgroundDrawable(new ColorDrawable(0));
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.setFocusable(true);
        mPopWindow2.showAtLocation(tabBottomLine2, Gravity.NO_GRAVITY, screenWidth / 2, SizeUtils.dp2px(this, 60));
        final ArrayList<String> list2 = new ArrayList<String>();
        int size = houses2.size();
        for (int i = 0; i < size; i++) {
            list2.add("全款房" + (i + 1));
        }
        ListView lv2 = contentView.findViewById(R.id.popup_lv);
        lv2.setAdapter(new PopListViewAdapter(HouseDialog.this, list2, 1));
        if (list2.size() > 0) {
            mPopWindow2.showAsDropDown(tabBottomLine2);
        }
        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                position2 = position;
                if (state2 == 1) {
                    state2 = 0;
                }
                setData(2, houses2.get(position));
                customerHouseTv2.setText(list2.get(position));
                mPopWindow2.dismiss();
            }
        });
    }

    /**
     * Shows a centred two-option dialog. Picking either option dismisses it and copies that
     * option's text into cerTv.
     */
    private void showHaveCerDialog() {

        final Dialog mDialog = new Dialog(HouseDialog.this, R.style.my_dialog);
        LinearLayout root = (LinearLayout) LayoutInflater.from(HouseDialog.this).inflate(R.layout.customer_add_certificate, null);
        RadioGroup rg = root.findViewById(R.id.cer_rg);
        final RadioButton rb1 = root.findViewById(R.id.cer_rb1);
        final RadioButton rb2 = root.findViewById(R.id.cer_rb2);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                mDialog.dismiss();
                if (rb1.getId() == checkedId) {
                    cerTv.setText(rb1.getText());
                } else if (rb2.getId() == checkedId) {
                    cerTv.setText(rb2.getText());
                }
            }
        });
        setDialog(mDialog, root, 1);

    }

    /**
     * Shows a dialog with the given content: type 1 centres it and any other type anchors it at
     * the bottom. Its width is the full screen width. measure(0, 0) passes UNSPECIFIED specs, so
     * the height is the content's natural height. The y offset of -20 moves it 20 px from its
     * gravity position, and the back key can cancel it.
     */
    private void setDialog(Dialog mDialog, ViewGroup root, int type) {
        mDialog.setContentView(root);
        //获取对话框所在的窗体
        Window dialogWindow = mDialog.getWindow();
        if (type == 1) {
            dialogWindow.setGravity(Gravity.CENTER);
        } else {
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
        //设置Window弹出动画
        dialogWindow.setWindowAnimations(R.style.dialog_style);
        //获得窗体属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = -20;
        lp.width = this.getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        //透明度
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        mDialog.setCancelable(true);
        mDialog.show();
    }

}
