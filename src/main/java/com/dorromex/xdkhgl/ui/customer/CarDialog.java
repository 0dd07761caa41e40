/*
 * Edits two lists of Car objects inside a bottom-anchored, dialog-styled activity: installment
 * cars on page 1 and full-payment cars on page 2. The lists arrive as the serializable extras
 * "Cars1" and "Cars2", are changed through the form fields, and are handed back under the same
 * keys with result code 1 when the activity finishes. The field location picks which page the
 * bottom buttons act on. stateN and positionN record whether that page's form shows an existing
 * list item (state 0, index ≥ 0) or a new entry (state 1, index -1). On page 1 a grid of bank
 * checkboxes is kept in step with the bank text field through checkList1. Deleting a car that has
 * a database id also removes it through the DaoSession.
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
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.Alarm;
import com.dorromex.xdkhgl.entity.AlarmCommonSet;
import com.dorromex.xdkhgl.entity.Car;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.util.currency.SizeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CarDialog extends Activity{
    @BindView(R.id.car_model_et)
    EditText carModelEt;
    @BindView(R.id.car_price_et)
    EditText carPriceEt;
    @BindView(R.id.car_age_et)
    EditText carAgeEt;
    @BindView(R.id.no_loan_car_mileage_et)
    EditText noLoanCarMileageEt;
    @BindView(R.id.loan_month_pay_et)
    EditText loanMonthPayEt;
    @BindView(R.id.loan_months_et)
    EditText loanMonthsEt;
    @BindView(R.id.car_mileage_et)
    EditText carMileageEt;
    @BindView(R.id.loan_car_bank_et)
    EditText loanCarBankEt;
    @BindView(R.id.loan_car_month_alarm)
    EditText loanCarMonthAlarm;
    @BindView(R.id.customer_bottom_btn1)
    Button customerBottomBtn1;
    @BindView(R.id.customer_bottom_btn2)
    Button customerBottomBtn2;
    @BindView(R.id.customer_bottom_btn3)
    Button customerBottomBtn3;
    @BindView(R.id.customer_car_tv1)
    TextView customerCarTv1;
    @BindView(R.id.tab_down_arrow1)
    ImageView tabDownArrow1;
    @BindView(R.id.tab_bottom_line1)
    View tabBottomLine1;
    @BindView(R.id.customer_car_rl1)
    RelativeLayout customerCarRl1;
    @BindView(R.id.customer_car_tv2)
    TextView customerCarTv2;
    @BindView(R.id.tab_down_arrow2)
    ImageView tabDownArrow2;
    @BindView(R.id.tab_bottom_line2)
    View tabBottomLine2;
    @BindView(R.id.customer_car_rl2)
    RelativeLayout customerCarRl2;
    @BindView(R.id.customer_car_ly1)
    LinearLayout customerCarLy1;
    @BindView(R.id.customer_car_ly2)
    LinearLayout customerCarLy2;
    @BindView(R.id.loan_bank_rl)
    RelativeLayout loanBankRl;
    @BindView(R.id.bank_all_arrow_chb)
    CheckBox bankAllArrowChb;

    /**
     * Bank names from the loan_bank array resource. Index i here is the same bank as index i in
     * checkList1 and cell i of the bank grid.
     */
    private String[] datas1;//银行
    private GridViewAdapter myAdapter1;//银行GridView
    private GridViewAdapter myAdapter2;


    /**
     * Working copies of the two car lists. onCreate replaces them with the incoming extras, and
     * saveData sends them back. Edits made in the form only reach these lists through the save
     * button.
     */
    ArrayList<Car> cars1 = new ArrayList<>();
    ArrayList<Car> cars2 = new ArrayList<>();
    private int location=1;//当前页面位置：1＝分期车页面    2＝全款车页面
    private int state1=1;//数据状态：0＝列表填充      1＝添加
    private  int state2=1;//数据状态：0＝列表填充      1＝添加
    /**
     * A value of -1 means the form is not bound to any list item, so delete is refused and save
     * cannot write back into the list. A value of 0 or more is an index into cars1 (or cars2 for
     * position2).
     */
    private int position1=-1;//当前点击item的下标
    private int position2=-1;//当前点击item的下标

    /**
     * Taken from the application in onCreate. It is used for the alarm-settings query and for
     * deleting cars and alarms.
     */
    private DaoSession daoSession;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind can find the views it injects.
        setContentView(R.layout.customer_add_car);
        ButterKnife.bind(this);

        // Turns the activity window into a bottom sheet. The window spans the full width, wraps
        // its content's height, sits at the bottom of the screen and keeps 30 px of padding on
        // every side.
        Window win = this.getWindow();
        win.getDecorView().setPadding(30, 30, 30, 30);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);

        daoSession = ((XdkhglApplication) getApplication()).getDaoSession();
        // While the box is checked the bank panel is hidden, and unchecking shows it again.
        // bank_all_tv toggles the same box in onViewClicked.
        bankAllArrowChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    loanBankRl.setVisibility(View.GONE);
                }else{
                    loanBankRl.setVisibility(View.VISIBLE);
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        // Without extras the exception is caught and both lists keep their empty initial values. A
        // missing key gives an empty list as well.
        try {
            // The cast is unchecked. Any other serializable type stored under these keys fails
            // here and is handled by the catch below.
            cars1= (ArrayList<Car>) bundle.getSerializable("Cars1");
            cars2= (ArrayList<Car>) bundle.getSerializable("Cars2");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A key that maps to null would otherwise leave a null list for every later size() call.
        if(cars1==null)
            cars1 = new ArrayList<>();
        if(cars2==null)
            cars2 = new ArrayList<>();
        //获取银行数据
        datas1 =getResources().getStringArray(R.array.loan_bank);
        GridView gridview1 = findViewById(R.id.loan_bank_grv);
        // Seeds one false entry per bank, so that checkList1 has the same length as datas1 before
        // the adapter reads checkList1.get(position).
        for(int i=0;i<datas1.length;i++){
            checkList1.add(false);
        }
        // The adapter gets which = 1, so it reads and writes checkList1 and copies the chosen bank
        // name into loanCarBankEt.
        myAdapter1 = new GridViewAdapter(this, datas1,1);
        gridview1.setAdapter(myAdapter1);


        // With at least one incoming installment car, the form opens on the first one in edit
        // state (position1 = 0, state1 = 0). The tab is titled with index 1, and the bank panel is
        // shown with the toggle unchecked.
        if (cars1 != null && cars1.size() > 0) {
            position1=0;
            state1=0;
            setData(1,cars1.get(0));
            customerCarTv1.setText("分期车1");
            loanBankRl.setVisibility(View.VISIBLE);
            bankAllArrowChb.setChecked(false);
        }

        // The first AlarmCommonSet row supplies the default alarm value shown in
        // loanCarMonthAlarm. With no rows, the field keeps whatever the layout gives it.
        AlarmCommonSetDao commonSetDao = daoSession.getAlarmCommonSetDao();
        QueryBuilder<AlarmCommonSet> qb = commonSetDao.queryBuilder();
        List<AlarmCommonSet> list = qb.list();
        if (list != null && list.size() > 0) {
            AlarmCommonSet commonSet = list.get(0);
            loanCarMonthAlarm.setText(commonSet.getLoanCar());
        }

        // Page 2 is also bound to its first car here, but it stays hidden because location is
        // still 1 until the user switches tabs.
        if (cars2 != null && cars2.size() > 0) {
            position2=0;
            state2=0;
            setData(2,cars2.get(0));
            customerCarTv2.setText("全款车1");
        }

        // The alarm field cannot take focus, so its text comes only from the common setting loaded
        // above.
        loanCarMonthAlarm.setFocusable(false);
    }

    /**
     * The exit is blocked only when both lists are empty and at least one form field has text. For
     * example, with no cars and only a mileage typed, b1 is true, the toast shows and the activity
     * stays open. In every other case the lists are returned and text that was never saved is not
     * included.
     */
    @Override
    public void onBackPressed() {
        boolean b1 = checkNotEmpty(1);
        boolean b2 = checkNotEmpty(2);

        if(cars1.size()==0 && cars2.size()==0){
            if (b1 || b2) {
                Toast.makeText(this, "还没有保存页面数据", Toast.LENGTH_SHORT).show();
            } else {
                saveData(2);//当前数据为空保存数据，返回页面
                super.onBackPressed();
            }
        }else{
            saveData(2);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Only the first key-down of a back press is sent to onBackPressed and consumed.
        // Auto-repeated back events and all other keys go to the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount()== 0){
            onBackPressed();
            flag=true;
        }else{
            flag=super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @OnClick({R.id.customer_bottom_btn1, R.id.customer_bottom_btn2, R.id.customer_bottom_btn3,R.id.customer_car_rl1,R.id.customer_car_rl2,R.id.bank_all_tv})
    public void onViewClicked(View view) {
        // Each button acts on the page chosen by location, using that page's stateN and positionN.
        switch (view.getId()) {
            case R.id.customer_bottom_btn1://删除
                // Delete needs the form to be bound to a list item. In new-entry mode (position
                // -1) the user gets a toast instead of the confirm dialog.
                if(location==1){
                    if(position1>=0) {
                        showDelDialog(1);
                    } else {
                        Toast.makeText(CarDialog.this,"当前操作无效",Toast.LENGTH_SHORT).show();
                    }
                }else if(location==2){
                    if(position2>=0) {
                        showDelDialog(2);
                    }else {
                        Toast.makeText(CarDialog.this,"当前操作无效",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.customer_bottom_btn2://添加
                // In edit state this clears the form and switches to new-entry mode with no
                // selected index. Pressing it again while already adding only shows a toast.
                if(location==1){
                    if(state1==0) {
                        setEmpty(1);
                        state1=1;
                        position1=-1;
                    }else if(state1==1){
                        Toast.makeText(CarDialog.this,"当前正在进行添加操作",Toast.LENGTH_SHORT).show();
                    }
                }else if(location==2){
                    if(state2==0) {
                        setEmpty(2);
                        state2=1;
                        position2=-1;
                    }else if(state2==1){
                        Toast.makeText(CarDialog.this,"当前正在进行添加操作",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.customer_bottom_btn3://保存
                if(location==1){
                    // In edit state, save writes the form into the selected car and then returns
                    // both lists. Both branches of saveData finish the activity, so this path
                    // always closes the dialog.
                    if(state1==0) {
                        if(cars1.size()>0||cars2.size()>0) {
                            // position1 can be -1 here after a delete, because delCar1 resets the
                            // index but leaves state1 at 0. In that case nothing is written back
                            // before returning.
                            if(position1>= 0){
                                Car car = cars1.get(position1);
                                Car car1 = saveCurrentData(1, car);

                                if (car1 != null) {
                                    cars1.set(position1, car1);
                                }

                            }
                            saveData(1);
                        }else{
                            saveData(2);
                        }
                    }else if(state1==1){
                        // A new entry is accepted when any one of the four page-1 fields has text,
                        // because checkNotEmpty combines them with OR.
                        boolean b = checkNotEmpty(1);
                        if(b) {
                            Car car = getData(1);
                            cars1.add(car);
                            state1=0;
                            // The new car becomes the selected item, so the next save updates it
                            // instead of adding a duplicate. For example, adding to a list of one
                            // car sets position1 to 1 and the title to the label plus "2".
                            position1=cars1.size()-1;
                            int size = cars1.size();
                            String title= "分期车" + size;
                            customerCarTv1.setText(title);
                            Toast.makeText(this, "数据已保存", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(CarDialog.this,"请填写必要信息",Toast.LENGTH_SHORT).show();
                        }
                    }

                }else if(location==2){
                    // Same write-back and return as on page 1, but the form data goes into cars2.
                    if(state2==0) {
                        if(cars1.size()>0||cars2.size()>0) {
                            if(position2>= 0){
                                Car car = cars2.get(position2);
                                Car car1 = saveCurrentData(2, car);
                                if (car1 != null) {
                                    cars2.set(position2, car1);
                                }

                            }
                            saveData(1);
                        }else{
                            saveData(2);
                        }
                    }else if(state2==1){
                        // Same rules as page 1: one filled field is enough, the car is appended,
                        // and the form switches to edit state on the new last index.
                        boolean b = checkNotEmpty(2);
                        if(b) {
                            Car car = getData(2);
                            cars2.add(car);
                            state2=0;
                            position2=cars2.size()-1;
                            int size = cars2.size();
                            String title= "全款车" + size;
                            customerCarTv2.setText(title);
                            Toast.makeText(this, "数据已保存", Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(CarDialog.this,"请填写必要信息",Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                break;
            //分页
            case R.id.customer_car_rl1:
                // Tapping the tab that is already active opens its car picker. Tapping the other
                // tab only switches pages and leaves each page's form and state unchanged.
                if(location==1){
                    showPopupWindow1();
                }else{
                    setTabState(1);
                }

                break;
            case R.id.customer_car_rl2:
                if(location==2){
                    showPopupWindow2();
                }else{
                    setTabState(2);
                }

                break;
            case R.id.bank_all_tv:
                // Flipping the checkbox runs its listener from onCreate, which hides or shows the
                // bank panel.
                if(bankAllArrowChb.isChecked()){
                    bankAllArrowChb.setChecked(false);
                }else{
                    bankAllArrowChb.setChecked(true);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Sets location and restyles both tabs: text colour, arrow, underline colour and which form
     * layout is visible. Any value other than 1 or 2 changes nothing.
     */
    private void setTabState(int which) {
        switch (which){
            case 1:
                location=1;
                customerCarTv1.setTextColor(getResources().getColor(R.color.colorAccent));
                customerCarTv2.setTextColor(getResources().getColor(R.color.form_text_color));
                tabDownArrow1.setVisibility(View.VISIBLE);
                tabDownArrow2.setVisibility(View.GONE);
                tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
                customerCarLy1.setVisibility(View.VISIBLE);
                customerCarLy2.setVisibility(View.GONE);
                break;
            case 2:
                location=2;
                customerCarTv1.setTextColor(getResources().getColor(R.color.form_text_color));
                customerCarTv2.setTextColor(getResources().getColor(R.color.colorAccent));
                tabDownArrow1.setVisibility(View.GONE);
                tabDownArrow2.setVisibility(View.VISIBLE);
                tabBottomLine1.setBackgroundColor(getResources().getColor(R.color.color_line_thin));
                tabBottomLine2.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                customerCarLy1.setVisibility(View.GONE);
                customerCarLy2.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    /**
     *  gridview适配器
     */
    private ArrayList checkList1 = new ArrayList<>();//checkbox选择状态
    private ArrayList checkList2 = new ArrayList<>();//checkbox选择状态
    /**
     * Shows each string as a checkbox cell with a marker image. mwhich chooses which selection
     * list the cell reads and updates. getItem returns null and getItemId returns 0, so callers
     * identify cells only by position.
     */
    private class GridViewAdapter extends BaseAdapter {


        private LayoutInflater inflater;
        private String[]  mdatas;
        private Context mContext;
        private int mwhich;

        /**
         * Keeps a reference to the given array, so getCount follows that array's length.
         */
        public GridViewAdapter(Context context, String[]  datas,int which) {
            this.mContext = context;
            this.mdatas  = datas;
            inflater = LayoutInflater.from(context);
            mwhich = which;
        }

        @Override
        public int getCount() {
            return mdatas.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A new cell is inflated only when no recycled view is offered. The holder is stored
            // as the view's tag so that later binds can skip findViewById.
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
            final int mposition = position;
            final CheckBox mchb = holder.chb;
            final ImageView miv =holder.iv;
            // A recycled cell still carries the listener of the position it showed before, so it
            // is removed before setChecked.
            holder.chb.setOnCheckedChangeListener(null);
            // The cell's checked state, marker visibility and text colour are restored from the
            // selection list while no listener is attached. Because of this, rebinding never
            // writes back into the list or into the bank field.
            switch (mwhich){
                case 1:
                    holder.chb.setChecked((boolean)checkList1.get(position));
                    if((boolean)checkList1.get(position)){
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }else {
                        miv.setVisibility(View.INVISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                    }
                    break;
                case 2:
                    holder.chb.setChecked((boolean)checkList2.get(position));
                    if((boolean)checkList2.get(position)){
                        miv.setVisibility(View.VISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    }else {
                        miv.setVisibility(View.INVISIBLE);
                        mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                    }
                    break;
                default:
                    break;
            }


            // Checking a cell makes it the only selection through checkPosition, which redraws the
            // grid. On page 1 it also copies the bank name into loanCarBankEt. Unchecking clears
            // only this cell's entry and leaves the bank text as it was.
            holder.chb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switch (mwhich){
                        case 1:
                            if (isChecked){
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition,1);
                                loanCarBankEt.setText(mdatas[mposition]);
                            }else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList1.set(mposition,false);
                            }
                            break;
                        case 2:
                            if (isChecked){
                                miv.setVisibility(View.VISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                                checkPosition(mposition,2);
                            }else {
                                miv.setVisibility(View.INVISIBLE);
                                mchb.setTextColor(mContext.getResources().getColor(R.color.color_text));
                                checkList2.set(mposition,false);
                            }
                            break;
                        default:
                            break;
                    }


                }
            });
            // CompoundButton toggles its state before calling the click listener, so this call
            // runs after onCheckedChanged. Tapping an already-selected bank first unchecks it and
            // then checkPosition marks it selected again, so the selection stays in place after
            // the grid redraws.
            holder.chb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPosition(mposition,mwhich);
                }
            });
            return convertView;
        }
        //convertView的Tag
        /**
         * 存放列表项控件句柄
         */
        public final class ViewHolder {

            public CheckBox chb;

            public ImageView iv;
        }
    }
    /**
     * Turns the selection into a single choice: only the entry at position becomes true. With five
     * banks and position 2, the list becomes [false, false, true, false, false]. A position
     * outside the list leaves every entry false. The adapter is then told to redraw.
     */
    public void checkPosition(int position,int which){
        switch (which){
            case 1:
                for(int i=0;i<checkList1.size();i++){
                    if(position==i)
                        checkList1.set(i,true);
                    else
                        checkList1.set(i,false);
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case 2:
                for(int i=0;i<checkList2.size();i++){
                    if(position==i)
                        checkList2.set(i,true);
                    else
                        checkList2.set(i,false);
                }
                myAdapter2.notifyDataSetChanged();
                break;
            default:
                break;
        }

    }
    /**
     * Clears every selection for the page, and after the redraw no cell is checked. setEmpty calls
     * this so that a cleared form shows no bank.
     */
    private void resetCheckPosition(int which){
        switch (which){
            case 1:
                for(int i=0;i<checkList1.size();i++){
                    if((boolean)checkList1.get(i))
                        checkList1.set(i,false);
                }
                myAdapter1.notifyDataSetChanged();
                break;
            case 2:
                for(int i=0;i<checkList2.size();i++){
                    if((boolean)checkList2.get(i))
                        checkList2.set(i,false);
                }
                myAdapter2.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * A car with a positive database id is deleted from the Car table. When its cid is positive,
     * the Alarm rows with that cid, fid equal to the car id and ftype 2 are deleted too. A car
     * that was never stored is only removed from the list. If any step throws, the toast shows and
     * the list and form are left as they were.
     */
    private void delCar1(){
        try {
            if(cars1.get(position1).getId()!=null && cars1.get(position1).getId()>0){
                daoSession.getCarDao().delete(cars1.get(position1));//已存入数据库的车辆，从数据库中删除
                if (cars1.get(position1).getCid() > 0) {
                    AlarmDao alarmDao = daoSession.getAlarmDao();
                    QueryBuilder<Alarm> qb = alarmDao.queryBuilder();
                    qb.where(AlarmDao.Properties.Cid.in(cars1.get(position1).getCid()), AlarmDao.Properties.Fid.eq(cars1.get(position1).getId()),
                            AlarmDao.Properties.Ftype.eq(2));
                    List<Alarm> list = qb.list();
                    if (list != null) {
                        for (Alarm alarm : list) {
                            alarmDao.delete(alarm);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(CarDialog.this,"删除失败",Toast.LENGTH_SHORT).show();
            return;
        }
        // After removing the car, the form is cleared and unbound, but state1 is not changed.
        cars1.remove(position1);
        setEmpty(1);
        position1=-1;
        customerCarTv1.setText("分期车");
    }
    /**
     * Same as delCar1 for the full-payment list, without the alarm cleanup.
     */
    private void delCar2(){
        try {
            if(cars2.get(position2).getId()!=null && cars2.get(position2).getId()>0){
                daoSession.getCarDao().delete(cars2.get(position2));//已存入数据库的车辆，从数据库中删除
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(CarDialog.this,"删除失败",Toast.LENGTH_SHORT).show();
            return;
        }
        cars2.remove(position2);
        setEmpty(2);
        position2=-1;
        customerCarTv2.setText("全款车");
    }


    /**
     * The dialog cannot be cancelled with back or an outside tap, so only its two buttons close
     * it. The negative button does nothing else.
     */
    private void showDelDialog(final int which) {
        final String text1="确定要删除本条数据吗?";
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示").setMessage(text1);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(which==1)
                    delCar1();
                else if(which==2)
                    delCar2();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog dialog=builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
    /**
     * which = 1 shows the save-all message and any other value shows the nothing-to-save message.
     * Confirming calls saveData with the same value.
     */
    private void  showSaveDialog(final int which){
        final String text1="确定要保存所有数据并退出本页面吗?";
        final String text2="没有需要保存的数据,确定要退出本页面吗?";
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        if(which==1)
            builder.setTitle("提示").setMessage(text1);
        else
            builder.setTitle("提示").setMessage(text2);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if(which==1)
                    saveData(1);
                else if(which==2)
                    saveData(2);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        AlertDialog dialog=builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
    //数据处理
    private void saveData(int which){
        switch (which){
            case 1:
                Intent intent1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("Cars1", cars1);
                bundle1.putSerializable("Cars2", cars2);
                intent1.putExtras(bundle1);
                setResult(1, intent1);
                finish();
                break;
            case 2:
                Intent intent2 = new Intent();
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("Cars1", cars1);
                bundle2.putSerializable("Cars2", cars2);
                intent2.putExtras(bundle2);
                setResult(1, intent2);
                finish();
                break;

            default:
                break;
        }
    }
    /**
     * Changes the given car in place, marks it modified and overwrites its fields from the page's
     * form, then returns the same object. Page 1 stamps today as the save date. If months = 12 and
     * alarm = 36, subMonth is 24 and DateHelper.nowAddDay gets 720, counting 30 days per month. An
     * alarm of 12 months or less gives today as the alarm date. A parse error is caught, so the
     * fields set before it keep their new values and the alarm date is left unchanged.
     */
    private Car saveCurrentData(int which,Car car) {

        car.setModified(true);
        try {
            switch (which) {
                case 1:
                    car.setMpay(loanMonthPayEt.getText().toString());//必填
                    car.setMileage(carMileageEt.getText().toString());//必填
                    car.setBank(loanCarBankEt.getText().toString());//必填
                    String months = loanMonthsEt.getText().toString();
                    car.setMonths(months);
                    String alarm = loanCarMonthAlarm.getText().toString();
                    car.setAlarm(alarm);

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String currdate = format.format(new java.util.Date());
                    car.setSaveDate(currdate);

                    if (EmptyUtils.isNotEmpty(months) && EmptyUtils.isNotEmpty(alarm)) {
                        int month = Integer.parseInt(months);
                        int almonth = Integer.parseInt(alarm);

                        int subMonth = almonth - month;

                        if (subMonth > 0) {
                            String alarmDate = DateHelper.nowAddDay(subMonth * 30);
                            car.setAlarmDate(alarmDate);
                        } else {
                            car.setAlarmDate(currdate);
                        }
                    }
                    car.setType(1);
                    break;
                case 2:
                    car.setModel(carModelEt.getText().toString());//必填
                    car.setPrice(carPriceEt.getText().toString());//必填
                    car.setAge(carAgeEt.getText().toString());//必填
                    car.setMileage(noLoanCarMileageEt.getText().toString());//必填
                    car.setType(2);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return car;
    }
    /**
     * Builds a new Car from the page's form with the same field mapping as saveCurrentData. The
     * new car has no modified flag set and no database id.
     */
    private Car getData(int which) {

        Car car = new Car();
        try {
            switch (which) {
                case 1:
                    car.setMpay(loanMonthPayEt.getText().toString());//必填
                    car.setMileage(carMileageEt.getText().toString());//必填
                    car.setBank(loanCarBankEt.getText().toString());//必填
                    String months = loanMonthsEt.getText().toString();
                    car.setMonths(months);
                    String alarm = loanCarMonthAlarm.getText().toString();

                    car.setAlarm(alarm);

                    car.setType(1);
                    // The save date is only set on this path. A new car gets no save date when
                    // months or the alarm setting is empty or not a number.
                    if (EmptyUtils.isNotEmpty(months) && EmptyUtils.isNotEmpty(alarm)) {
                        int month = Integer.parseInt(months);
                        int almonth = Integer.parseInt(alarm);

                        int subMonth = almonth - month;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        String currdate = format.format(new java.util.Date());
                        car.setSaveDate(currdate);
                        if (subMonth > 0) {
                            String alarmDate = DateHelper.nowAddDay(subMonth * 30);
                            car.setAlarmDate(alarmDate);
                        } else {
                            car.setAlarmDate(currdate);
                        }
                    }

                    break;
                case 2:
                    car.setModel(carModelEt.getText().toString());//必填
                    car.setPrice(carPriceEt.getText().toString());//必填
                    car.setAge(carAgeEt.getText().toString());//必填
                    car.setMileage(noLoanCarMileageEt.getText().toString());//必填
                    car.setType(2);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return car;
    }

    /**
     * Fills the page's form from a car. On page 1, each bank is compared with the car's bank name,
     * that result is recorded in checkList1, and the grid is redrawn. Page 2 sets only the model,
     * price, age and mileage fields.
     */
    private void setData(int which,Car car) {
        switch (which){
            case 1:
                loanMonthPayEt.setText(car.getMpayStr());
                loanMonthsEt.setText(car.getMonthsStr());
                carMileageEt.setText(car.getMileage());
                loanCarBankEt.setText(car.getBank());
                for(int i=0;i<datas1.length;i++){
                    if(car.getBank().equals(datas1[i])){
                        checkList1.add(i,true);
                    }else{
                        checkList1.add(i,false);
                    }

                }
                myAdapter1.notifyDataSetChanged();
                break;
            case 2:
                carModelEt.setText(car.getModel());
                carPriceEt.setText(car.getPrice());
                carAgeEt.setText(car.getAge());
                noLoanCarMileageEt.setText(car.getMileage());
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when all four required fields of the page have text. The month-alarm field
     * does not affect the result, and any which other than 1 or 2 gives false.
     */
    private boolean checkEmpty(int which) {
        boolean value = false;
        switch (which) {
            case 1:
                boolean a1 = EmptyUtils.isEmpty(loanMonthPayEt.getText().toString());
                boolean a2 = EmptyUtils.isEmpty(loanMonthsEt.getText().toString());
                boolean a3 = EmptyUtils.isEmpty(carMileageEt.getText().toString());
                boolean a4 = EmptyUtils.isEmpty(loanCarBankEt.getText().toString());
                EmptyUtils.isEmpty(loanCarMonthAlarm.getText().toString());

                if (a1 || a2 || a3 || a4) {
                    value = false;
                } else {
                    value = true;
                }
                break;
            case 2:
                boolean b1 = EmptyUtils.isEmpty(carModelEt.getText().toString());
                boolean b2 = EmptyUtils.isEmpty(carPriceEt.getText().toString());
                boolean b3 = EmptyUtils.isEmpty(carAgeEt.getText().toString());
                boolean b4 = EmptyUtils.isEmpty(noLoanCarMileageEt.getText().toString());


                if (b1 || b2 || b3 || b4) {
                    value = false;
                } else {
                    value = true;
                }
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Returns true when at least one of the page's four fields has text. The add path and
     * onBackPressed use it to detect input that has not been saved yet.
     */
    private boolean checkNotEmpty(int which) {
        boolean value = false;
        switch (which) {
            case 1:
                boolean a1 = EmptyUtils.isNotEmpty(loanMonthPayEt.getText().toString());
                boolean a2 = EmptyUtils.isNotEmpty(loanMonthsEt.getText().toString());
                boolean a3 = EmptyUtils.isNotEmpty(carMileageEt.getText().toString());
                boolean a4 = EmptyUtils.isNotEmpty(loanCarBankEt.getText().toString());
                EmptyUtils.isNotEmpty(loanCarMonthAlarm.getText().toString());

                if (a1 || a2 || a3 || a4) {
                    value = true;
                } else {
                    value = false;
                }
                break;
            case 2:
                boolean b1 = EmptyUtils.isNotEmpty(carModelEt.getText().toString());
                boolean b2 = EmptyUtils.isNotEmpty(carPriceEt.getText().toString());
                boolean b3 = EmptyUtils.isNotEmpty(carAgeEt.getText().toString());
                boolean b4 = EmptyUtils.isNotEmpty(noLoanCarMileageEt.getText().toString());


                if (b1 || b2 || b3 || b4) {
                    value = true;
                } else {
                    value = false;
                }
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Clears the page's input fields and resets the tab title to the label without a number. Page
     * 1 also clears the bank selection. The alarm field is not cleared, so the default setting
     * stays.
     */
    private void setEmpty(int which) {
        switch (which) {
            case 1:
                loanMonthPayEt.setText("");
                loanMonthsEt.setText("");
                carMileageEt.setText("");
                loanCarBankEt.setText("");
                resetCheckPosition(1);
                customerCarTv1.setText("分期车");
                break;
            case 2:
                carModelEt.setText("");
                carPriceEt.setText("");
                carAgeEt.setText("");
                noLoanCarMileageEt.setText("");
                customerCarTv2.setText("全款车");
                break;
            default:
                break;
        }
    }

    PopupWindow mPopWindow1;

    /**
     * Opens a picker under the installment tab that lists one label per car in cars1, numbered
     * from 1. Picking an entry binds the form to that car in edit state.
     */
    private void showPopupWindow1() {

        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout, null);

        mPopWindow1 = new PopupWindow(contentView);
        // 获取屏幕和PopupWindow的width
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int offx = 10;
        int offy = 60;
        int border = SizeUtils.dp2px(this, 10);

        // The popup is half the screen width minus 10 dp. For example, on a 1080 px wide screen at
        // 3x density it is 540 - 30 = 510 px wide.
        mPopWindow1.setWidth(mScreenWidth / 2 - border);
        mPopWindow1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        mPopWindow1.setBackgroundDrawable(new ColorDrawable(0));
        //窗口外部不可触摸
        mPopWindow1.setOutsideTouchable(false);
        // 设置此参数获得焦点，否则无法点击
        mPopWindow1.setFocusable(true);
        mPopWindow1.showAtLocation(tabBottomLine1, Gravity.NO_GRAVITY, SizeUtils.dp2px(this, offx), SizeUtils.dp2px(this, offy));


        // Labels are built in the same order as cars1, so a list row index is also an index into
        // cars1.
        final ArrayList<String> list1 = new ArrayList<>();
        int size = cars1.size();
        for(int i=0;i<size;i++){
            list1.add("分期车"+(i+1));
        }
        ListView lv1 = contentView.findViewById(R.id.popup_lv);
        lv1.setAdapter(new PopListViewAdapter(this, list1, 1));

        if (list1.size() > 0)
            mPopWindow1.showAsDropDown(tabBottomLine1);

        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Selecting a row leaves new-entry mode and overwrites the form, so any unsaved
                // new-entry text is replaced by the chosen car's data.
                position1=position;
                if(state1==1){
                    state1=0;
                }
                setData(1,cars1.get(position));
                customerCarTv1.setText(list1.get(position));
                mPopWindow1.dismiss();

            }
        });
    }
    PopupWindow mPopWindow2;
    /**
     * Same picker for the full-payment list. Its x offset is half the screen width, so it starts
     * under the second tab.
     */
    private void showPopupWindow2() {

        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popuplayout, null);

        mPopWindow2 = new PopupWindow(contentView);
        // 获取屏幕和PopupWindow的width
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        int offy = 60;
        int border = SizeUtils.dp2px(this, 10);

        mPopWindow2.setWidth(mScreenWidth / 2 - border);
        mPopWindow2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 需要设置一下此参数，点击外边可消失
        mPopWindow2.setBackgroundDrawable(new ColorDrawable(0));
        //窗口外部不可触摸
        mPopWindow2.setOutsideTouchable(false);
        // 设置此参数获得焦点，否则无法点击
        mPopWindow2.setFocusable(true);
        mPopWindow2.showAtLocation(tabBottomLine2, Gravity.NO_GRAVITY, mScreenWidth / 2, SizeUtils.dp2px(this, offy));


        final ArrayList<String> list2 = new ArrayList<>();
        int size = cars2.size();
        for(int i=0;i<size;i++){
            list2.add("全款车"+(i+1));
        }
        ListView lv2 = contentView.findViewById(R.id.popup_lv);
        lv2.setAdapter(new PopListViewAdapter(this, list2, 1));

        if (list2.size() > 0)
            mPopWindow2.showAsDropDown(tabBottomLine2);

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The row index is used directly as the index into cars2, in the same way as in
                // showPopupWindow1.
                position2=position;
                if(state2==1){
                    state2=0;
                }
                setData(2,cars2.get(position));
                customerCarTv2.setText(list2.get(position));
                mPopWindow2.dismiss();

            }
        });
    }
    /**
     *  listview列表适配器
     */
    private class PopListViewAdapter extends BaseAdapter {


        private LayoutInflater inflater;
        private ArrayList<String>  mdatas;
        private Context mContext;
        private int mwhich;

        /**
         * Keeps a reference to the label list, so getCount and getView follow that list. getItem
         * returns null and getItemId returns 0, so rows are identified only by position.
         */
        public PopListViewAdapter(Context context, ArrayList<String>  datas,int which) {
            this.mContext = context;
            this.mdatas  = datas;
            inflater = LayoutInflater.from(context);
            mwhich = which;
        }

        @Override
        public int getCount() {
            return mdatas.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Uses the same recycling pattern as the bank grid: the holder is stored as the view's
            // tag, and each bind only sets the label text.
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
        //convertView的Tag
        /**
         * 存放列表项控件句柄
         */
        public final class ViewHolder {

            public TextView tv;
        }
    }
}
