/*
 * Lets the user browse, add, edit and delete a customer's insurance policies in a dialog-styled
 * activity anchored to the bottom of the screen. The list arrives in the launching intent under
 * "Policies" and is edited in memory. Editing uses five text fields plus two single-select grids,
 * for policy type and company, that fill two of those fields. The list goes back as the activity
 * result when the activity finishes. state1 and position1 track whether the form is adding a new
 * entry (1 and -1) or showing the entry at position1 (0); the popup list and the add, save and
 * delete handlers move between these states. Deleting also removes the policy and its linked
 * reminders from the greenDAO database when the entry has a stored id.
 */
package com.dorromex.xdkhgl.ui.customer;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.greendao.gen.AlarmCommonSetDao;
import com.dorromex.greendao.gen.AlarmDao;
import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.InsPolicyDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.InsPolicy;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.util.currency.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

//"保单"信息详细录入页面
//动态添加保单
public class PolicyDialog extends Activity {
    /**
     * Bound by ButterKnife.bind in onCreate and routed in onViewClicked: btn1 deletes the shown
     * entry, btn2 starts a new one and btn3 stores the form.
     */
    @BindView(R.id.customer_bottom_btn1)
    Button customerBottomBtn1;
    @BindView(R.id.customer_bottom_btn2)
    Button customerBottomBtn2;
    @BindView(R.id.policy_fee_year_et)
    EditText policyFeeYearEt;//保费(每年)
    @BindView(R.id.policy_sum_insured_et)
    EditText policySumInsuredEt;//保额
    @BindView(R.id.policy_type_rl)
    RelativeLayout policyTypeRl;
    @BindView(R.id.policy_type_et)
    EditText policyTypeEt;//险种
    /**
     * Checking this box hides policyCompanyRl and unchecking shows it; the "all companies" text
     * next to it toggles it.
     */
    @BindView(R.id.policy_company_all_arrow_chb)
    CheckBox policyCompanyAllArrowChb;
    @BindView(R.id.policy_company_all_tv)
    TextView policyCompanyAllTv;
    @BindView(R.id.policy_company_et)
    EditText policyCompanyEt;//保险公司
    @BindView(R.id.policy_company_rl)
    RelativeLayout policyCompanyRl;
    @BindView(R.id.policy_fee_period_et)
    EditText policyFeePeriodEt;//保费期限(月)
    /**
     * Filled from the first AlarmCommonSet row and made unfocusable in onCreate; setData and
     * setEmpty leave it alone, so every entry takes this shared value.
     */
    @BindView(R.id.policy_fee_month_et)
    EditText policyFeeMonthEt;//提前提醒
    @BindView(R.id.customer_policy_rl1)
    RelativeLayout customerPolicyRl1;//保单选择
    @BindView(R.id.customer_policy_tv1)
    TextView customerPolicyTv1;//labeL显示
    @BindView(R.id.tab_down_arrow1)
    ImageView tabDownArrow1;
    @BindView(R.id.tab_bottom_line1)
    View tabBottomLine1;
    @BindView(R.id.customer_policy_ly1)
    LinearLayout customerPolicyLy1;//保单选项背景区域
    @BindView(R.id.customer_bottom_btn3)
    Button customerBottomBtn3;//保存按钮

    ArrayList<InsPolicy> policies = new ArrayList();//接收Activity传递的保单信息集合

    private String[] datas1;//保单类型
    private String[] datas2;//保险公司
    /**
     * Adapter 1 draws datas1 against checkList1 and fills the type field; adapter 2 draws datas2
     * against checkList2 and fills the company field.
     */
    private GridViewAdapter myAdapter1;
    private GridViewAdapter myAdapter2;

    private DaoSession daoSession;

    //保单popupWindow
    PopupWindow mPopWindow1;
    /**
     * 1 means the form holds a new, unsaved entry; 0 means it shows an entry picked from policies,
     * or none after a delete.
     */
    private int state1 = 1;
    /**
     * Index in policies of the entry on screen, or -1 when none; delete and the edit branch of
     * save act only when it is 0 or more.
     */
    private int position1 = -1;
    /**
     * Boolean flags indexed by grid position, read by GridViewAdapter.getView to draw the checked
     * state; checkPosition leaves only the picked index true.
     */
    private ArrayList checkList1 = new ArrayList();
    private ArrayList checkList2 = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_add_policy);
        ButterKnife.bind(this);
        //窗口宽度铺满,底部显示
        Window win = this.getWindow();
        // The decor padding keeps a 30px margin around the content while the window spans the
        // screen width and sits at the bottom.
        win.getDecorView().setPadding(30, 30, 30, 30);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        //得到DaoSession
        daoSession = ((XdkhglApplication) getApplication()).getDaoSession();

        Bundle bundle = this.getIntent().getExtras();
        // If the intent carries no extras at all, the exception is caught and the empty list from
        // the field initializer stays in use.
        try {
            policies = (ArrayList) bundle.getSerializable("Policies");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //险种
        datas1 = this.getResources().getStringArray(R.array.policy_type);

        GridView gridview1 = findViewById(R.id.policy_type_grv);
        // One false flag per type entry is added before setAdapter, so the list covers every grid
        // position when the adapter first reads it.
        for (int i = 0; i < datas1.length; i++) {
            checkList1.add(false);
        }
        myAdapter1 = new GridViewAdapter(this, datas1, 1);
        gridview1.setAdapter(myAdapter1);
        //保险公司
        datas2 = this.getResources().getStringArray(R.array.insurance_company);

        GridView gridview2 = findViewById(R.id.policy_company_grv);
        for (int i = 0; i < datas2.length; i++) {
            checkList2.add(false);
        }
        myAdapter2 = new GridViewAdapter(this, datas2, 2);
        gridview2.setAdapter(myAdapter2);

        policyCompanyAllArrowChb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    policyCompanyRl.setVisibility(View.GONE);
                } else {
                    policyCompanyRl.setVisibility(View.VISIBLE);
                }
            }
        });

        // Opening with stored policies selects the first one in edit mode; otherwise the form
        // starts in add mode, with state1 1 and position1 -1 from the field initializers.
        if (policies.size() > 0) {
            //如果存在保单信息，则默认显示首条
            setData(policies.get(0));
            customerPolicyTv1.setText("保单1");
            policyCompanyAllArrowChb.setChecked(false);
            policyCompanyRl.setVisibility(View.VISIBLE);
            state1 = 0;
            position1 = 0;
        }


        // Only the first AlarmCommonSet row is read; with no rows the reminder field stays
        // unchanged.
        AlarmCommonSetDao commonSetDao = daoSession.getAlarmCommonSetDao();
        QueryBuilder<AlarmCommonSet> qb = commonSetDao.queryBuilder();
        List<AlarmCommonSet> list = qb.list();
        if (list != null && list.size() > 0) {
            AlarmCommonSet commonSet = list.get(0);
            policyFeeMonthEt.setText(commonSet.getInsPolicy());
        }
        policyFeeMonthEt.setFocusable(false);//屏蔽输入
    }

    @Override
    public void onBackPressed() {
        // With nothing stored yet, leaving is refused while any of the five fields has text, so a
        // typed but unsaved entry is not dropped silently. Once the list holds entries, back
        // always returns the list as it is, and changes on screen that were not stored with btn3
        // are lost.
        boolean b1 = checkNotEmpty();
        if (policies.size() == 0) {
            if (b1) {
                Toast.makeText(PolicyDialog.this, "还没有保存页面数据", Toast.LENGTH_SHORT).show();
            } else {
                saveData(2);
                super.onBackPressed();
            }
        } else {
            saveData(2);
            super.onBackPressed();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is routed to onBackPressed and consumed; repeats from a
        // held key fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.customer_bottom_btn1, R.id.customer_bottom_btn2, R.id.customer_policy_rl1, R.id.customer_bottom_btn3, R.id.policy_company_all_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.customer_bottom_btn1://删除
                if (position1 >= 0) {//修改情况下才允许删除
                    showDelDialog();
                } else {
                    Toast.makeText(PolicyDialog.this, "当前操作无效", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.customer_bottom_btn2://添加
                // From edit mode the form is cleared and switched to add mode; a second press
                // while already adding only shows a toast.
                if (state1 == 0) {
                    setEmpty();
                    state1 = 1;
                    position1 = -1;//添加，则无需删除
                } else if (state1 == 1) {
                    Toast.makeText(PolicyDialog.this, "当前正在进行添加操作", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.customer_policy_rl1://选择保单
                showPopupWindow1();
                break;
            case R.id.customer_bottom_btn3://保存所有数据
                // In edit mode, save writes the form into the selected entry and then finishes
                // with the list; after a delete (position1 -1) it finishes without writing. With
                // an empty list it finishes the same way through saveData(2).
                if (state1 == 0) {
                    if (policies.size() > 0) {
                        if (position1 >= 0) {//修改情况
                            InsPolicy insPolicy = policies.get(position1);
                            InsPolicy ipls = saveCurrentData(insPolicy);
                            if (ipls != null) {
                                policies.set(position1, ipls);
                            }
                        }
                        saveData(1);
                    } else {
                        saveData(2);
                    }
                } else if (state1 == 1) {
                    // In add mode the entry is appended when at least one of the five fields has
                    // text; the check does not require all of them, and the activity stays open.
                    if (checkNotEmpty()) {
                        InsPolicy policy = getData();
                        policies.add(policy);
                        // The appended entry becomes the selected one, so it can be edited or
                        // deleted here at once. The title number equals the new list size,
                        // matching the 1-based popup labels.
                        state1 = 0;
                        position1 = policies.size() - 1;
                        int size = policies.size();
                        String title = "保单" + size;
                        customerPolicyTv1.setText(title);
                        Toast.makeText(PolicyDialog.this, "数据已保存", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(PolicyDialog.this, "请填写必要信息", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            case R.id.policy_company_all_tv://全部保险公司
                // Changing the checkbox runs its change listener, which shows or hides the company
                // grid.
                if (policyCompanyAllArrowChb.isChecked()) {
                    policyCompanyAllArrowChb.setChecked(false);
                } else {
                    policyCompanyAllArrowChb.setChecked(true);
                }
                break;
        }
    }

    //gridview checkList、单选管理
    public void checkPosition(int position, int which) {
        // Sets only the given position to true in the chosen grid's list and redraws that grid.
        // For example, position 2 with four entries gives false, false, true, false; a position
        // outside the list leaves every flag false.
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

    //重置可能存在的gridView选中状态
    private void resetCheckPosition(int which) {
        // Clears every flag of the chosen grid and redraws it, so no item shows as selected.
        switch (which) {
            case 1:
                for (int i = 0; i < checkList1.size(); i++) {
                    if ((Boolean) checkList1.get(i)) {
                        checkList1.set(i, false);
                    }
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case 2:
                for (int i = 0; i < checkList2.size(); i++) {
                    if ((Boolean) checkList2.get(i)) {
                        checkList2.set(i, false);
                    }
                }
                myAdapter2.notifyDataSetChanged();
                break;
        }
    }

    //删除数据表中的保单
    private void delPolicy() {
        try {
            InsPolicyDao policyDao = daoSession.getInsPolicyDao();
            // An entry with a null or non-positive id is treated as not in the table, so only the
            // in-memory removal below applies to it.
            if (policies.get(position1).getId() != null && policies.get(position1).getId() > 0) {//是否数据表中存在
                policyDao.delete(policies.get(position1));
                if (policies.get(position1).getCid() > 0) {//是否绑定用户
                    //删除保单的同时将相关提醒一并删除
                    AlarmDao alarmDao = daoSession.getAlarmDao();
                    QueryBuilder<Alarm> qb = alarmDao.queryBuilder();
                    // Reminders match on the policy's cid, on fid equal to the policy id and on
                    // ftype 3; each match is then deleted one at a time.
                    qb.where(AlarmDao.Properties.Cid.in(policies.get(position1).getCid())
                            , AlarmDao.Properties.Fid.eq(policies.get(position1).getId())
                            , AlarmDao.Properties.Ftype.eq(3));
                    List<Alarm> list = qb.list();
                    if (list != null) {
                        for (Alarm alarm : list) {
                            alarmDao.delete(alarm);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the database steps shows a failure toast and returns before the
            // list is touched, so policies and position1 stay as they were.
            e.printStackTrace();
            Toast.makeText(PolicyDialog.this, "删除失败", Toast.LENGTH_SHORT).show();
            return;
        }
        //仅在数据库删除成功情况下,从数据集合中删除
        policies.remove(position1);

        // state1 stays 0, so the form is empty with no entry selected; add, save and the popup all
        // still work from here.
        setEmpty();
        position1 = -1;//清空指针
        customerPolicyTv1.setText("保单");
    }

    //显示确定删除信息
    private void showDelDialog() {
        String text1 = "确定要删除本条数据吗?";
        AlertDialog.Builder builder = new AlertDialog.Builder(PolicyDialog.this);
        builder.setTitle("提示").setMessage(text1);
        // Confirm runs delPolicy on the entry at position1; cancel only closes the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                delPolicy();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                return;
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);//使对话框独立存在
        dialog.show();
    }

    private void showSaveDialog(int type) {
        String text1 = "确定要保存所有数据并退出本页面吗?";
        String text2 = "没有需要保存的数据,确定要退出本页面吗?";

        AlertDialog.Builder builder = new AlertDialog.Builder(PolicyDialog.this);
        if (type == 1) {//需要保存
            builder.setTitle("提示").setMessage(text1);
        } else {//不需要保存
            builder.setTitle("提示").setMessage(text2);
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if (type == 1) {
                    saveData(1);
                } else if (type == 2) {
                    saveData(2);
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                return;
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);//使对话框独立存在
        dialog.show();
    }

    //退出时，回传数据
    private void saveData(int type) {
        // Both types build the same result: the current list under "Policies" with result code 1,
        // then finish. Added and edited entries reach the caller only through this list; this
        // class writes no rows to the database besides the deletions.
        switch (type) {
            case 1://保存退出
                Intent it1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Policies", policies);
                it1.putExtras(bundle1);
                this.setResult(1, it1);
                this.finish();
                break;
            case 2://无需保存退出
                Intent it2 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("Policies", policies);
                it2.putExtras(bundle2);
                this.setResult(1, it2);
                this.finish();
                break;
        }
    }

    //保存当前正在修改的数据
    private InsPolicy saveCurrentData(InsPolicy ipl) {
        // ipl is the caller's list entry itself, so it is updated in place. policies.set at the
        // caller then stores that same reference again.

        ipl.setModified(true);

        // Each form value is copied before the month parse. A non-numeric period or reminder then
        // throws NumberFormatException, which is caught, so these fields are updated while the
        // alarm date keeps its old value.
        try {
            ipl.setFee(policyFeeYearEt.getText().toString());
            ipl.setCoverage(policySumInsuredEt.getText().toString());
            ipl.setType(policyTypeEt.getText().toString());
            ipl.setInscompany(policyCompanyEt.getText().toString());
            String months = policyFeePeriodEt.getText().toString();
            ipl.setMonths(months);
            String alarm = policyFeeMonthEt.getText().toString();
            ipl.setAlarm(alarm);

            // The save date is always today's date as yyyy-MM-dd, even when no alarm date is
            // computed below.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String currdate = format.format(new Date());
            ipl.setSaveDate(currdate);

            // subMonth is the reminder value minus the period. For example, period 12 and reminder
            // 15 give 3, so 90 is passed to DateHelper.nowAddDay; period 12 and reminder 1 give
            // -11, and the alarm date becomes today's save date.
            if (EmptyUtils.isNotEmpty(months) && EmptyUtils.isNotEmpty(alarm)) {
                int month = Integer.parseInt(months);
                int almonth = Integer.parseInt(alarm);
                int subMonth = almonth - month;

                if (subMonth > 0) {
                    String alarmDate = DateHelper.nowAddDay(subMonth * 30);
                    ipl.setAlarmDate(alarmDate);
                } else {
                    ipl.setAlarmDate(currdate);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return ipl;
    }

    //返回新建数据
    private InsPolicy getData() {
        // Builds a fresh entry and sets no id here. Unlike saveCurrentData it does not set
        // modified, and it sets the save date only inside the month branch, so an entry without
        // both month values gets no save date from this method.
        InsPolicy ipl = new InsPolicy();

        try {
            ipl.setFee(policyFeeYearEt.getText().toString());
            ipl.setCoverage(policySumInsuredEt.getText().toString());
            ipl.setType(policyTypeEt.getText().toString());
            ipl.setInscompany(policyCompanyEt.getText().toString());
            String months = policyFeePeriodEt.getText().toString();
            ipl.setMonths(months);
            String alarm = policyFeeMonthEt.getText().toString();
            ipl.setAlarm(alarm);

            // Same rule as in saveCurrentData: for example, period 6 and reminder 6 give 0, so the
            // alarm date is today.
            if (EmptyUtils.isNotEmpty(months) && EmptyUtils.isNotEmpty(alarm)) {
                int month = Integer.parseInt(months);
                int almonth = Integer.parseInt(alarm);
                int subMonth = almonth - month;
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String currdate = format.format(new Date());
                ipl.setSaveDate(currdate);

                if (subMonth > 0) {
                    String alarmDate = DateHelper.nowAddDay(subMonth * 30);
                    ipl.setAlarmDate(alarmDate);
                } else {
                    ipl.setAlarmDate(currdate);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return ipl;
    }

    /**
     * One instance per grid; mwhich picks which check list and EditText it works with, and getView
     * rebinds each cell's checked state from the flags on every redraw.
     */
    private class GridViewAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater inflater;
        private String[] mdatas;
        private int mwhich;

        public GridViewAdapter(Context context, String[] datas, int which) {
            mContext = context;
            mdatas = datas;
            inflater = LayoutInflater.from(context);
            mwhich = which;
        }

        @Override
        public int getCount() {
            return mdatas.length;
        }

        @Override
        public Object getItem(int position) {
            // The grid is driven only by position, so no items or ids are provided.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Cells are inflated once and reused; the holder kept in the tag saves repeated view
            // lookups.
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
            // Final copies let the listeners below use this cell's position and views after
            // getView returns.
            final int mposition = position;
            final CheckBox mchb = holder.chb;
            final ImageView miv = holder.iv;

            // mwhich 1 is the insurance-type grid and 2 is the company grid. Each reads its own
            // check list, and selecting an item copies its text into the matching EditText. A
            // recycled cell still carries the listener of the position it showed before, so it is
            // removed before setChecked.
            holder.chb.setOnCheckedChangeListener(null);
            switch (mwhich) {
                case 1:
                    // The checked state is restored while no listener is attached, so a redraw
                    // never copies text into the EditText or changes the flags.
                    holder.chb.setChecked((boolean) checkList1.get(position));
                    if ((boolean) checkList1.get(position) == true) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    } else {
                        miv.setVisibility(View.INVISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                    }
                    break;
                case 2:
                    holder.chb.setChecked((boolean) checkList2.get(position));
                    if ((boolean) checkList2.get(position) == true) {
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    } else {
                        miv.setVisibility(View.INVISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                    }
                    break;
            }
            holder.chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    switch (mwhich) {
                        case 1:
                            // Checking a type cell makes it the only selected one and copies its
                            // text into the type field; checkPosition redraws the grid, which
                            // rebinds every cell.
                            if (isChecked) {
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition, 1);
                                policyTypeEt.setText(mdatas[mposition]);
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
                                // The company text is copied before checkPosition redraws the
                                // grid, the reverse of the type case; the result is the same.
                                policyCompanyEt.setText(mdatas[mposition]);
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

            // CompoundButton toggles before the click listener runs. Tapping the selected cell
            // therefore first unchecks it, and this call selects it again, so a tap can move the
            // choice but never clear it.
            holder.chb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition(mposition, mwhich);
                }
            });

            return convertView;
        }


        /**
         * Holds the cell's checkbox, which shows the text, and the marker image that is visible
         * only while the cell is checked.
         */
        public final class ViewHolder {
            public CheckBox chb;
            public ImageView iv;
        }
    }

    private void setData(InsPolicy ipl) {
        // Fills the five fields from a stored entry; the reminder field keeps the value loaded in
        // onCreate.
        policyFeeYearEt.setText(ipl.getFeeStr());
        policyFeePeriodEt.setText(ipl.getMonthsStr());
        policySumInsuredEt.setText(ipl.getCoverageStr());
        policyTypeEt.setText(ipl.getType());
        policyCompanyEt.setText(ipl.getInscompany());

        //勾选相关checkBox
        for (int i = 0; i < datas1.length; i++) {
            // Matching is by exact text. A type not in the resource array gives no true flag among
            // the first datas1.length positions, which are the ones the grid reads.
            if (ipl.getType().equals(datas1[i])) {
                checkList1.add(i, true);
            } else {
                checkList1.add(i, false);
            }
        }
        myAdapter1.notifyDataSetChanged();

        for (int j = 0; j < datas2.length; j++) {
            // Same matching for the company, so a company outside the array leaves that grid with
            // nothing selected.
            if (ipl.getInscompany().equals(datas2[j])) {
                checkList2.add(j, true);
            } else {
                checkList2.add(j, false);
            }
        }
        myAdapter2.notifyDataSetChanged();
    }

    //判断数据是否为空
    private boolean checkEmpty() {
        boolean value = false;
        boolean a1 = EmptyUtils.isEmpty(policyFeeYearEt.getText().toString());
        boolean a2 = EmptyUtils.isEmpty(policyFeePeriodEt.getText().toString());
        boolean a3 = EmptyUtils.isEmpty(policySumInsuredEt.getText().toString());
        boolean a4 = EmptyUtils.isEmpty(policyTypeEt.getText().toString());
        boolean a5 = EmptyUtils.isEmpty(policyCompanyEt.getText().toString());
        if (a1 || a2 || a3 || a4 || a5) {
            value = false;
        } else {
            value = true;
        }
        return value;
    }

    /**
     * True when any of the five fields has text; the preset reminder field is not checked.
     */
    private boolean checkNotEmpty() {
        boolean value = false;
        boolean a1 = EmptyUtils.isNotEmpty(policyFeeYearEt.getText().toString());
        boolean a2 = EmptyUtils.isNotEmpty(policyFeePeriodEt.getText().toString());
        boolean a3 = EmptyUtils.isNotEmpty(policySumInsuredEt.getText().toString());
        boolean a4 = EmptyUtils.isNotEmpty(policyTypeEt.getText().toString());
        boolean a5 = EmptyUtils.isNotEmpty(policyCompanyEt.getText().toString());
        if (a1 || a2 || a3 || a4 || a5) {
            value = true;
        } else {
            value = false;
        }
        return value;
    }

    //重置保单信息数据
    private void setEmpty() {
        // The reminder field is not cleared, so a new entry keeps the shared reminder value.
        policyFeeYearEt.setText(null);
        policyFeePeriodEt.setText(null);
        policySumInsuredEt.setText(null);
        policyTypeEt.setText(null);
        policyCompanyEt.setText(null);
        resetCheckPosition(1);
        resetCheckPosition(2);

        customerPolicyTv1.setText("保单");
    }


    //显示保单ListView popup
    private void showPopupWindow1() {
        //加载popupWindow视图
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout, null);
        // A new popup is built on every call, and mPopWindow1 always points at the latest one for
        // the dismiss in the item listener.
        mPopWindow1 = new PopupWindow(contentView);

        //设置寬\高
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // The width is half the screen plus 10dp, and x centers it horizontally. For example,
        // 1080px at 3x density gives a 30px border, a width of 570 and x = (540 - 30) / 2 = 255.
        int border = SizeUtils.dp2px(PolicyDialog.this, 10);
        mPopWindow1.setWidth(screenWidth / 2 + border);
        mPopWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        mPopWindow1.setBackgroundDrawable(new ColorDrawable(0));
        //外部不可点击
        mPopWindow1.setOutsideTouchable(false);
        // A focusable popup receives touches and key events before the activity does.
        mPopWindow1.setFocusable(true);
        int x = (screenWidth / 2 - border) / 2;
        mPopWindow1.showAtLocation(tabBottomLine1, Gravity.NO_GRAVITY, x, SizeUtils.dp2px(PolicyDialog.this, 60));

        ArrayList<String> list1 = new ArrayList<>();
        //获取保单条数
        int size = policies.size();
        // Labels are 1-based, so list position 0 shows 保单1, matching the titles set in onCreate
        // and on save.
        for (int i = 0; i < size; i++) {
            list1.add("保单" + (i + 1));
        }
        //添加ListView代码
        ListView lv1 = contentView.findViewById(R.id.popup_lv);
        lv1.setAdapter(new PopListViewAdapter(this, list1, 1));

        //显示PopupWindow
        if (list1.size() > 0) {
            mPopWindow1.showAsDropDown(tabBottomLine1);
        }

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an entry leaves add mode and loads it; any text typed for an unsaved new
                // entry is overwritten by setData.
                position1 = position;
                if (state1 == 1) {
                    state1 = 0;//正常状态
                }
                setData(policies.get(position));
                customerPolicyTv1.setText(list1.get(position));
                mPopWindow1.dismiss();
            }
        });
    }

    //保单ListView Adapter
    private class PopListViewAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater inflater;
        private ArrayList<String> mdatas;
        private int mwhich;

        public PopListViewAdapter(Context context, ArrayList<String> datas, int which) {
            mContext = context;
            mdatas = datas;
            inflater = LayoutInflater.from(context);
            mwhich = which;
        }

        @Override
        public int getCount() {
            return mdatas.size();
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
            // Each row shows only its label; the click listener maps the row position straight to
            // the same index in policies.
            holder.tv.setText(mdatas.get(position));

            return convertView;
        }

        public final class ViewHolder {
            public TextView tv;
        }
    }
}
