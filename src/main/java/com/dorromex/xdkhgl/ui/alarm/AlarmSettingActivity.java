/*
 * Shows and saves the one stored reminder-settings row, then shifts every pending reminder to
 * match it. On open, the first AlarmCommonSet row fills four month fields and a time label. Saving
 * is confirmed in a dialog, after which a background thread writes the form to that row and
 * rereads it. It then recomputes the date of each Alarm whose IsNoticed is 0 from its type's month
 * count and the chosen time. A Handler on the UI thread reports completion and closes the screen.
 */
package com.dorromex.xdkhgl.ui.alarm;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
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
import com.dorromex.xdkhgl.util.common.DateHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 提醒设置界面
 */

public class AlarmSettingActivity extends AppCompatActivity {

    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.head_left_btn_ly)
    LinearLayout headLeftBtnLy;
    @BindView(R.id.head_text)
    TextView headText;
    @BindView(R.id.head_btn2)
    Button headBtn2;
    @BindView(R.id.head_right_btn_ly)
    LinearLayout headRightBtnLy;
    /**
     * These four fields hold month counts as free text; updateAlarm parses them with monthOf, so
     * text that is not a whole number leaves an alarm's month unchanged.
     */
    @BindView(R.id.alarm_set_loan_house_et)
    EditText alarmSetLoanHouseEt;
    @BindView(R.id.alarm_set_policy_et)
    EditText alarmSetPolicyEt;
    @BindView(R.id.alarm_set_loan_car_et)
    EditText alarmSetLoanCarEt;
    @BindView(R.id.alarm_set_acc_found_et)
    EditText alarmSetAccFoundEt;
    /**
     * Holds the reminder time as "HH:mm", either from the saved row or from the picker;
     * updateAlarm appends ":00" to it after the new date.
     */
    @BindView(R.id.alarm_set_time_tv)
    TextView alarmSetTimeTv;
    @BindView(R.id.alarm_set_save_btn)
    Button alarmSetSaveBtn;
    @BindView(R.id.alarm_set_time_rl)
    RelativeLayout alarmSetTimeRl;

    /**
     * Checked for null before each query, but saveData and updateAlarm also call it unguarded.
     */
    private AlarmCommonSetDao alarmCommonSetDao;
    private DaoSession daoSession;

    /**
     * Written only when the table has no row yet: getAlarmCommonSet fills it from the form and
     * saveData inserts it.
     */
    AlarmCommonSet alarmCommonSet = new AlarmCommonSet();//提醒设置实体
    /**
     * Created with the activity on the main thread, so its messages are handled there even when
     * sent from the save thread.
     */
    MyHandler handler = new MyHandler();

    /**
     * The picker opens at these values; nothing shown assigns them, so they stay at 0 and it opens
     * at 00:00.
     */
    private int hourOfDay;//时间选择框的初始小时
    private int minute;//时间选择框的初始分钟

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_setting);
        ButterKnife.bind(this);

        headText.setText("提醒设置");
        // INVISIBLE rather than GONE keeps the right slot's space, so the title stays where the
        // layout puts it.
        headBtn2.setVisibility(View.INVISIBLE);
        headRightBtnLy.setVisibility(View.INVISIBLE);

        daoSession = XdkhglApplication.getInstance().getDaoSession();
        alarmCommonSetDao = daoSession.getAlarmCommonSetDao();

        // The DAO must be set before this, since setData queries through it.
        setData();
    }

    //获取数据并显示
    private void setData() {
        List<AlarmCommonSet> alarmCommonSetList = new ArrayList<>();
        if (alarmCommonSetDao != null) {
            alarmCommonSetList = alarmCommonSetDao.queryBuilder().list();
        }

        // Only the first row is read. With an empty table the fields keep their layout defaults.
        if (alarmCommonSetList.size() > 0) {
            AlarmCommonSet alarmCommonSet = alarmCommonSetList.get(0);
            alarmSetLoanHouseEt.setText(alarmCommonSet.getLoanHouse());
            alarmSetPolicyEt.setText(alarmCommonSet.getInsPolicy());
            alarmSetLoanCarEt.setText(alarmCommonSet.getLoanCar());
            alarmSetAccFoundEt.setText(alarmCommonSet.getAccFound());
            alarmSetTimeTv.setText(alarmCommonSet.getTime());
        }
    }

    /***
     * 保存提醒设置信息
     */

    private void saveData() {
        List<AlarmCommonSet> alarmCommonSetList = new ArrayList<>();
        if (alarmCommonSetDao != null) {
            alarmCommonSetList = alarmCommonSetDao.queryBuilder().list();
        }

        // An existing first row is overwritten in place with the form values, which keeps a single
        // settings row.
        if (alarmCommonSetList != null && alarmCommonSetList.size() > 0) {
            AlarmCommonSet commonSet = alarmCommonSetList.get(0);
            alarmCommonSetDao.update(getAlarmCommonSet(commonSet));
        } else {
            // Reached only when the table is empty; the member object is filled from the form and
            // stored as the new row.
            if (alarmCommonSetDao.insertOrReplace(getAlarmCommonSet(alarmCommonSet)) > 0) {

            }
        }
    }

    /***
     * 更新提醒
     */
    private void updateAlarm() {
        // Runs on the save thread after saveData, so the settings reread below already hold the
        // values just entered.
        AlarmDao alarmDao = daoSession.getAlarmDao();
        QueryBuilder<Alarm> alarmqb = alarmDao.queryBuilder();
        // Only alarms with IsNoticed equal to 0 are shifted; alarms already shown keep their
        // dates.
        alarmqb.where(AlarmDao.Properties.IsNoticed.eq(0));
        List<Alarm> alarmList = alarmqb.list();//未通知的提醒列表

        List<AlarmCommonSet> alarmSetList = null;//提醒设置
        if (alarmCommonSetDao != null) {
            alarmSetList = alarmCommonSetDao.queryBuilder().list();
        }

        // With no settings row nothing is updated, but the completion message below is still sent.
        if (alarmSetList != null && alarmSetList.size() > 0) {
          //有最新提醒设置数据，跟现有提醒
            AlarmCommonSet commonSet = alarmSetList.get(0);

            if (alarmList != null && alarmList.size() > 0) {
                for (int i = 0; i < alarmList.size(); i++) {
                    Alarm alarm = alarmList.get(i);
                    int m = alarm.getAlarmMonth();
                    // ftype picks the setting: 1 uses loanHouse, 2 loanCar, 3 insPolicy, 4
                    // accFound; any other type is skipped.
                    int type = alarm.getFtype();

                    switch (type) {
                        case 1:
                            // A field left empty or not a number keeps the alarm's own offset, so
                            // only the time of day changes.
                            int m1 = monthOf(commonSet.getLoanHouse(), m);//判断有没有变化
                            String newDateStr1;

                            // Each month of difference counts as 30 days. With a stored month of 3
                            // and a new setting of 6, addDay gets 90; with a setting of 1,
                            // specialSubDay gets 60. Equal months take the else branch with 0.
                            if (m1 > m) {
                                newDateStr1 = DateHelper.addDay(DateHelper.stampToymd(alarm.getDate()), (m1 - m) * 30);
                            } else {
                                newDateStr1 = DateHelper.specialSubDay(DateHelper.stampToymd(alarm.getDate()), (m - m1) * 30);
                            }

                            // For example, a time of "08:05" gives the new day followed by "
                            // 08:05:00".
                            String finalDateStr1 = newDateStr1 + " " + commonSet.getTime() + ":00";

                            // The stored month is updated too, so a later save measures its
                            // difference from this value.
                            alarm.setAlarmMonth(m1);
                            alarm.setDateTime(finalDateStr1);
                            // The timestamp is parsed from the same string stored in dateTime, so
                            // the two fields stay in step.
                            alarm.setDate(DateHelper.dateToStampLong(finalDateStr1));
                            alarmDao.update(alarm);
                            break;
                        case 2:
                            // Same steps as type 1, using the loanCar setting.
                            int m2 = monthOf(commonSet.getLoanCar(), m);
                            String newDateStr2;
                            if (m2 > m) {
                                newDateStr2 = DateHelper.addDay(DateHelper.stampToymd(alarm.getDate()), (m2 - m) * 30);
                            } else {
                                newDateStr2 = DateHelper.specialSubDay(DateHelper.stampToymd(alarm.getDate()), (m - m2) * 30);
                            }

                            String finalDateStr2 = newDateStr2 + " " + commonSet.getTime() + ":00";

                            alarm.setAlarmMonth(m2);
                            alarm.setDateTime(finalDateStr2);
                            alarm.setDate(DateHelper.dateToStampLong(finalDateStr2));
                            alarmDao.update(alarm);
                            break;
                        case 3:
                            // Same steps as type 1, using the insPolicy setting.
                            int m3 = monthOf(commonSet.getInsPolicy(), m);
                            String newDateStr3;
                            if (m3 > m) {
                                newDateStr3 = DateHelper.addDay(DateHelper.stampToymd(alarm.getDate()), (m3 - m) * 30);
                            } else {
                                newDateStr3 = DateHelper.specialSubDay(DateHelper.stampToymd(alarm.getDate()), (m - m3) * 30);
                            }

                            String finalDateStr3 = newDateStr3 + " " + commonSet.getTime() + ":00";

                            alarm.setAlarmMonth(m3);
                            alarm.setDateTime(finalDateStr3);
                            alarm.setDate(DateHelper.dateToStampLong(finalDateStr3));
                            alarmDao.update(alarm);
                            break;
                        case 4:
                            // Same steps as type 1, using the accFound setting.
                            int m4 = monthOf(commonSet.getAccFound(), m);
                            String newDateStr4;
                            if (m4 > m) {
                                newDateStr4 = DateHelper.addDay(DateHelper.stampToymd(alarm.getDate()), (m4 - m) * 30);
                            } else {
                                newDateStr4 = DateHelper.specialSubDay(DateHelper.stampToymd(alarm.getDate()), (m - m4) * 30);
                            }

                            String finalDateStr4 = newDateStr4 + " " + commonSet.getTime() + ":00";

                            alarm.setAlarmMonth(m4);
                            alarm.setDateTime(finalDateStr4);
                            alarm.setDate(DateHelper.dateToStampLong(finalDateStr4));
                            alarmDao.update(alarm);
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Sent from the background thread; MyHandler shows the toast and finishes the activity on
        // the UI thread.
        handler.sendEmptyMessage(0);
    }

    /**
     * The month field as a number, or m when it is empty or not a number.
     */
    private static int monthOf(String month, int m) {
        try {
            // Integer.parseInt throws NumberFormatException for null, an empty string, "3 " with a
            // space or "abc", and each of these returns m.
            return Integer.parseInt(month);
        } catch (NumberFormatException e) {
            return m;
        }
    }

    private AlarmCommonSet getAlarmCommonSet(AlarmCommonSet alarmCommonSet) {
        // Fills the object it is given with the current form text and returns that same object.
        if (alarmCommonSet == null) {
            alarmCommonSet = new AlarmCommonSet();
        }
        // Values are stored as raw text; no check that they are numbers is made here.
        alarmCommonSet.setLoanHouse(alarmSetLoanHouseEt.getText().toString());
        alarmCommonSet.setInsPolicy(alarmSetPolicyEt.getText().toString());
        alarmCommonSet.setLoanCar(alarmSetLoanCarEt.getText().toString());
        alarmCommonSet.setAccFound(alarmSetAccFoundEt.getText().toString());
        alarmCommonSet.setTime(alarmSetTimeTv.getText().toString());

        return alarmCommonSet;
    }

    @OnClick({R.id.alarm_set_time_rl, R.id.alarm_set_save_btn, R.id.head_btn1, R.id.head_left_btn_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                // Both the back button and its surrounding layout close the screen without saving.
                this.finish();
                break;
            case R.id.alarm_set_save_btn:
                // Saving goes through a confirmation dialog because it also rewrites pending
                // reminders.
                showSaveDialog();
                break;
            case R.id.alarm_set_time_rl:
                //选择时间
                TimePickerDialog timePickerDialog = new TimePickerDialog(AlarmSettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Pads single-digit parts with a leading zero, so 9 and 5 become "09:05",
                        // the form updateAlarm expects.
                        StringBuilder sb = new StringBuilder();
                        if (String.valueOf(hourOfDay).length() == 1) {
                            sb.append("0");
                        }
                        sb.append(hourOfDay);
                        sb.append(":");
                        if (String.valueOf(minute).length() == 1) {
                            sb.append("0");
                        }
                        sb.append(minute);

                        alarmSetTimeTv.setText(sb.toString());
                    }
                }, hourOfDay, minute, true);//true,TimePicker设定24小时制 ; false ,TimePicker设定12小时制;
                // The 24-hour flag passed above means hourOfDay ranges 0 to 23.
                timePickerDialog.show();
                break;
        }
    }

    private void showSaveDialog() {
        String text1 ="修改本页面数据会同步更新客户提醒数据，确定要保存所有数据并执行提醒数据更新操作吗?";//修改本页面数据会同步更新客户提醒数据，确定要保存所有数据并执行提醒数据更新操作？

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //自定义对话框标题
        builder.setTitle("提示").setMessage(text1);
        // Only this button triggers a save; the negative button just closes the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                //确定地操作
                try {
                    // Database work runs off the UI thread. saveData must run before updateAlarm,
                    // which reads the row it writes.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            saveData();
                            updateAlarm();
                        }
                    }).start();
                } catch (Exception e) {
                    // This catch covers only creating and starting the thread; exceptions thrown
                    // inside run are not caught here.
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {//如果不想取消的话，可以不写这句
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
       AlertDialog dialog = builder.create();
       // Back presses and outside touches do not dismiss the dialog, so the user must pick a
       // button.
       dialog.setCancelable(false);
       dialog.show();
    }

    /**
     * Receives what 0 after the save thread finishes, then reports to the user and closes the
     * activity.
     */
    private class MyHandler extends Handler {

        public MyHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Toast.makeText(AlarmSettingActivity.this, "数据保存与更新执行完毕", Toast.LENGTH_SHORT).show();
                    // The screen closes only after saving and updating have run, so its work is
                    // not cut short by leaving early.
                    AlarmSettingActivity.this.finish();
                    break;
            }
        }
    }

}
