/*
 * Dials the stored numbers whose tag is 0 one after another, with a one-second countdown between
 * calls. When the countdown ends it checks the start box, and that box's listener places an
 * ACTION_CALL for the list entry at index amount, marks the row tag 1 with today's date and, for
 * non-buyers, writes a PhoneNumFree row. PhoneStateService reports call state over EventBus; a
 * PHONE_ON followed by PHONE_NONE advances amount and sends message 0 to handler, which refreshes
 * the counts and starts the next countdown. The lock flag gates setTimer, so every path that
 * pauses, opens a dialog or leaves the screen sets it and cancels the timer. Non-buyers are held
 * to num_limit and num_today, both computed from the free table in onCreate.
 */
package com.dorromex.xdkhgl.ui.dial;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.greendao.gen.PhoneNumFreeDao;
import com.dorromex.greendao.gen.PhoneNumTempDao;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.entity.PhoneNumFree;
import com.dorromex.xdkhgl.entity.PhoneNumTemp;
import com.dorromex.xdkhgl.ui.customer.CustomerAddActivity;
import com.dorromex.xdkhgl.ui.dialog.DeleteDialog;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.PreferencesUtils;
import com.dorromex.xdkhgl.util.common.DateHelper;
import com.dorromex.xdkhgl.util.service.PhoneStateService;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Every counter and flag below is shared by the start box listener, the handler, setTimer, the
 * permission callback and the EventBus subscriber, so changing one means checking all of these
 * readers.
 */
public class DialActivity extends Activity {
    private static final String TAG = "DialActivity";
    /**
     * ButterKnife.bind in onCreate fills these views, so none of them may be used before that
     * call.
     */
    @BindView(R.id.handsfree_chb)
    CheckBox handsfreeChb;
    @BindView(R.id.start_chb)
    CheckBox startChb;
    @BindView(R.id.brightness_chb)
    CheckBox brightnessChb;
    @BindView(R.id.dial_timer_tv)
    TextView dialTimerTv;
    @BindView(R.id.dial_phone_num_tv)
    TextView dialPhoneNum;
    @BindView(R.id.dial_back_ly)
    LinearLayout dialBackLy;
    @BindView(R.id.head_btn1)
    Button headBtn1;
    @BindView(R.id.dial_phone_num_result_tv)
    TextView dialPhoneNumResultTv;
    @BindView(R.id.dial_num_add_ly)
    LinearLayout dialNumAddLy;
    @BindView(R.id.dial_num_del_ly)
    LinearLayout dialNumDelLy;
    @BindView(R.id.screen_on_ly)
    LinearLayout screenOnLy;
    @BindView(R.id.dial_num_list_ly)
    LinearLayout dialNumListLy;
    @BindView(R.id.dial_phone_state_tv)
    TextView dialPhoneStateTv;
    @BindView(R.id.start_tv)
    TextView startTv;

    /**
     * Every row whose tag is not 2, loaded once in onCreate; its size gives the opening total.
     */
    List<PhoneNumTemp> mlist;
    /**
     * Rows with tag 0 at load time; it is never reloaded, so rows marked tag 1 after dialing stay
     * in it and amount keeps indexing into the same order.
     */
    List<PhoneNumTemp> list;
    /**
     * Shared session from the application; both DAOs below come from it.
     */
    DaoSession daoSession;
    PhoneNumTempDao tempDao;
    PhoneNumFreeDao freeDao;

    /**
     * Countdown for the current wait; setTimer replaces it and pause, dialog, finish and destroy
     * cancel it.
     */
    Timer timer;
    /**
     * Index in list of the next number to dial, and also the count of calls seen to end;
     * onMessageEvent increments it.
     */
    int amount = 0;
    /**
     * Set by PHONE_ON so that only a PHONE_NONE which follows a call counts as a finished call.
     */
    boolean isCircle = false;
    boolean isComing = false;
    boolean isStop = true;
    /**
     * While true, setTimer does nothing, so no countdown can start and re-check the start box.
     */
    private boolean lock = false;

    /**
     * Countdown length in seconds that setTimer uses when isFirst is false.
     */
    int seconds = 4;
    /**
     * size is the tag 0 count at load, vsize the shown total of rows not tagged 2, and msize that
     * total at load.
     */
    int size = 0;
    int vsize = 0;
    int msize = 0;

    /**
     * Request code used only by checkPermission; its result falls through to the superclass
     * handler.
     */
    private static final int CALL_PHONE_PERMISSION_REQUEST_CODE = 0x004c;
    /**
     * Request code for the buyer dial path; the result handler then dials without writing a
     * free-table row.
     */
    private static final int PERMISSIONS_CALL_PHONE1 = 0x01;
    /**
     * Request code for the non-buyer dial path; the result handler also writes the PhoneNumFree
     * row.
     */
    private static final int PERMISSIONS_CALL_PHONE2 = 0x02;

    /**
     * True while the free table holds fewer than 300 tag 1 rows, or none; a non-buyer may dial
     * only while it is true.
     */
    private boolean num_limit = false;
    /**
     * Free dials left today, from 30 minus today's tag 1 free rows and floored at zero; reduced by
     * one per finished call.
     */
    int num_today = 0;
    /**
     * True when the login info's buy_app is "1"; both limits are then skipped.
     */
    private boolean isBuy = false;


    /**
     * Runs on the main thread after a call ends, when amount has already moved on. Example: five
     * tag 0 rows with amount 2 show three remaining, and the remainder is clamped at zero.
     * Clearing lock lets setTimer start the next countdown; the lock is cleared only while the
     * start box is checked and the screen is neither closing nor destroyed, so a pause, an open
     * dialog or a closing screen keeps it. A non-buyer with no allowance left gets the start box
     * unchecked and no timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    int remain = 0;
                    // list keeps its load-time size, and amount counts finished calls, so their
                    // difference is what is left to dial.
                    int nsize = list.size();
                    if (nsize - amount > 0) {
                        remain = nsize - amount;
                    }
                    // Queried again so that rows deleted through the dialog drop out of the shown
                    // total.
                    vsize = getSize();
                    dialPhoneNumResultTv.setText("共" + vsize + "个号码,剩余" + remain + "个");
                    dialPhoneStateTv.setText(null);
                    if (startChb.isChecked() && !isFinishing() && !isDestroyed()) {
                        lock = false;
                    }
                    // setTimer(false) starts a countdown only if the lock was cleared just above;
                    // otherwise the screen waits for a tap.
                    if (isBuy) {
                        setTimer(false);
                        if (list.size() > amount) {
                            dialPhoneNum.setText(list.get(amount).getPhone());
                            dialPhoneStateTv.setText("准备拨号...");
                        }
                    } else {
                        if (num_today > 0) {
                            if (list.size() > amount) {
                                dialPhoneNum.setText(list.get(amount).getPhone());
                                dialPhoneStateTv.setText("准备拨号...");
                            }
                            setTimer(false);
                        } else {
                            startChb.setChecked(false);
                            startTv.setText("开始");
                            Toast.makeText(DialActivity.this, "今日能拨打的号码已超限,请购买本软件解除限制", Toast.LENGTH_SHORT).show();

                        }

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dial);
        ButterKnife.bind(this);
        // Any exception during setup is only printed, and the screen keeps whatever state was set
        // before it.
        try {
            EventBus.getDefault().register(this);
            // The screen is kept on from the start; the brightness box can later clear this flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The service started here is stopped in onDestroy; its EventBus posts drive
            // onMessageEvent.
            Intent intent = new Intent();
            intent.setClass(DialActivity.this, PhoneStateService.class);
            DialActivity.this.startService(intent);

            daoSession = XdkhglApplication.getInstance().getDaoSession();

            freeDao = daoSession.getPhoneNumFreeDao();
            // detachAll clears the session's cached PhoneNumFree objects, so the counts below come
            // from database rows.
            freeDao.detachAll();
            // fqb1 selects every tag 1 free row; fqb2 limits that to rows stamped with today's
            // date.
            QueryBuilder<PhoneNumFree> fqb1 = freeDao.queryBuilder();
            fqb1.where(PhoneNumFreeDao.Properties.Tag.in(1));
            QueryBuilder<PhoneNumFree> fqb2 = freeDao.queryBuilder();
            fqb2.where(PhoneNumFreeDao.Properties.Tag.in(1), PhoneNumFreeDao.Properties.Date.eq(DateHelper.nowToYmdStamp()));
            List<PhoneNumFree> list1 = fqb1.list();
            List<PhoneNumFree> list2 = fqb2.list();
            // Example: 120 rows give num_limit true, 300 or more give false, and no rows give
            // true.
            if (list1 != null && list1.size() > 0) {
                if (list1.size() < 300) {
                    num_limit = true;
                } else {
                    num_limit = false;
                }
            } else {
                num_limit = true;
            }
            // Example: 12 rows today leave num_today at 18; 35 rows leave 0 instead of a negative
            // value.
            if (list2 != null && list2.size() > 0) {
                num_today = 30 - list2.size() > 0 ? 30 - list2.size() : 0;
            } else {
                num_today = 30;
            }

            // If FIRST_INSTALL is false or missing, both allowances are zeroed, so a non-buyer
            // cannot dial at all.
            boolean first = PreferencesUtils.getBoolean(DialActivity.this, "FIRST_INSTALL", false);
            if (!first) {
                num_limit = false;
                num_today = 0;
            }

            tempDao = daoSession.getPhoneNumTempDao();
            // qb keeps rows not deleted (tag 2) for the total, and qb1 keeps undialed rows (tag 0)
            // for the dialing order.
            QueryBuilder<PhoneNumTemp> qb = tempDao.queryBuilder();

            QueryBuilder<PhoneNumTemp> qb1 = tempDao.queryBuilder();
            QueryBuilder<PhoneNumTemp> qb2 = tempDao.queryBuilder();
            qb1.where(PhoneNumTempDao.Properties.Tag.in(0));
            qb2.where(PhoneNumTempDao.Properties.Tag.in(1));
            qb.where(PhoneNumTempDao.Properties.Tag.notIn(2));
            mlist = qb.list();
            list = qb1.list();
            // Only buy_app is read from the login info; a null info is treated as a non-buyer.
            LoginBean info = XdkhglApplication.getInstance().getUserinfo();
            // Auto-start: a buyer gets a countdown of seconds, and a non-buyer with allowance gets
            // the fixed four-second first countdown; otherwise only a toast appears and nothing
            // starts. lock is still false here, so setTimer proceeds.
            if (list != null && list.size() > 0) {
                size = list.size();
                if (info != null && "1".equals(info.getBuy_app())) {
                    isBuy = true;
                    seconds = 4;
                    setTimer(false);
                } else {
                    seconds = 4;
                    if (num_limit) {
                        if (num_today > 0) {
                            setTimer(true);
                        } else {
                            Toast.makeText(DialActivity.this, "今日能拨打的号码已超限,请购买本软件解除限制", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DialActivity.this, "能够拨打的号码已超限,请购买本软件后继续使用", Toast.LENGTH_SHORT).show();
                    }
                }
            }
            if (mlist != null && mlist.size() > 0) {
                msize = mlist.size();
                vsize = msize;
            }
            // amount is still 0 here, so remain equals size.
            int remain = 0;
            if (size - amount > 0) {
                remain = size - amount;
            }
            dialPhoneNumResultTv.setText("共" + msize + "个号码,剩余" + remain + "个");
            if (list != null && list.size() > 0) {
                // amount is 0 and list is not empty, so index 0 exists.
                dialPhoneNum.setText(list.get(amount).getPhone());
                dialPhoneStateTv.setText("准备拨号...");
            }

            // The brightness box only toggles the keep-screen-on window flag.
            brightnessChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            });

            // Does the actual dialing, both for user taps and for the setChecked(true) that ends
            // each countdown. lock is set before dialing so no countdown runs during the call;
            // handler message 0 clears it after the call ends.
            startChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        try {
                            dialTimerTv.setText(null);
                            startTv.setText("暂停");
                            // Cancelling first stops a running countdown from toggling the box
                            // again in the middle of a call.
                            if (timer != null) {
                                timer.cancel();
                            }
                            lock = true;
                            dialTimerTv.setText(null);
                            // When amount has reached the list size, every loaded number has been
                            // handled and the box is reset instead.
                            if (list.size() > amount) {
                                if (isBuy) {
                                    int checkPermission = ContextCompat.checkSelfPermission(DialActivity.this, Manifest.permission.CALL_PHONE);
                                    // Without CALL_PHONE the dial is deferred to
                                    // onRequestPermissionsResult with this request code, and
                                    // amount stays unchanged until then.
                                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(DialActivity.this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_CALL_PHONE1);
                                    } else {
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(amount).getPhone()));
                                        dialPhoneNum.setText(list.get(amount).getPhone());
                                        dialPhoneStateTv.setText("正在拨号...");
                                        // The row is marked tag 1 and dated before the call
                                        // starts, so a later load leaves it out of the tag 0 list.
                                        list.get(amount).setTag(1);
                                        list.get(amount).setDate(DateHelper.nowToYmdStamp());
                                        tempDao.update(list.get(amount));
                                        startActivity(intent);
                                    }
                                } else {
                                    if (num_limit) {
                                        if (num_today > 0) {
                                            int checkPermission = ContextCompat.checkSelfPermission(DialActivity.this, Manifest.permission.CALL_PHONE);
                                            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                                                ActivityCompat.requestPermissions(DialActivity.this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSIONS_CALL_PHONE2);
                                            } else {
                                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(amount).getPhone()));
                                                dialPhoneNum.setText(list.get(amount).getPhone());
                                                dialPhoneStateTv.setText("正在拨号...");
                                                list.get(amount).setTag(1);
                                                list.get(amount).setDate(DateHelper.nowToYmdStamp());
                                                tempDao.update(list.get(amount));
                                                // This row is what the next onCreate counts toward
                                                // the 300 total and the daily 30 allowance.
                                                PhoneNumFree pf = new PhoneNumFree();
                                                pf.setPhone(list.get(amount).getPhone());
                                                pf.setTag(1);
                                                pf.setDate(DateHelper.nowToYmdStamp());
                                                freeDao.insertOrReplace(pf);
                                                startActivity(intent);
                                            }
                                        } else {
                                            Toast.makeText(DialActivity.this, "今日能拨打的号码已超限,请购买本软件解除限制", Toast.LENGTH_SHORT).show();
                                            // Unchecking here fires this listener again with
                                            // false, which only resets the label.
                                            startChb.setChecked(false);
                                            startTv.setText("开始");
                                        }
                                    } else {
                                        Toast.makeText(DialActivity.this, "能够拨打的号码已超限,请购买本软件后继续使用", Toast.LENGTH_SHORT).show();
                                        startChb.setChecked(false);
                                        startTv.setText("开始");
                                    }
                                }
                            } else {
                                Toast.makeText(DialActivity.this.getApplicationContext(), "所有号码已经拨打完毕", Toast.LENGTH_SHORT).show();
                                startChb.setChecked(false);
                                startTv.setText("开始");
                                dialPhoneStateTv.setText("拨号完毕");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Unchecking only changes the label; the click listener below cancels the
                        // countdown for user taps.
                        startTv.setText("开始");
                    }
                }
            });

            // For a user tap this runs after the checked-change listener. A tap to start therefore
            // leaves lock false, and a tap to pause cancels the countdown and leaves lock true.
            // setChecked calls from code do not reach it.
            startChb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (startChb.isChecked()) {
                        lock = false;
                    } else {
                        if (timer != null) {
                            timer.cancel();
                        }
                        lock = true;
                        dialTimerTv.setText(null);
                    }

                }
            });
            // Speaker changes are only posted as SPEAKER_ON or SPEAKER_OFF events on EventBus.
            handsfreeChb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        EventBus.getDefault().post(Constants.SPEAKER_STATE.SPEAKER_ON);
                    } else {
                        EventBus.getDefault().post(Constants.SPEAKER_STATE.SPEAKER_OFF);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts rows not tagged 2 with a fresh query and returns 0 when there are none.
     */
    private int getSize() {
        int size = 0;
        QueryBuilder<PhoneNumTemp> qb = tempDao.queryBuilder();
        qb.where(PhoneNumTempDao.Properties.Tag.notIn(2));
        List<PhoneNumTemp> mlist = qb.list();
        if (mlist != null && mlist.size() > 0) {
            size = mlist.size();
        }
        return size;
    }

    /**
     * Asks for CALL_PHONE only on API 23 and later and only when it is missing; no dial follows
     * its result.
     */
    private void checkPermission() {
        //权限还没有授予，需要在这里写申请权限的代码
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= 23) {

            // This Activity method exists only from API 23, which the SDK check above guarantees.
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                    CALL_PHONE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Finishes a dial deferred by the start box listener, for the same entry at index amount,
     * since amount cannot advance without a call. Code 1 is the buyer path; code 2 also records
     * the free-table row.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == PERMISSIONS_CALL_PHONE1) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(amount).getPhone()));
                dialPhoneNum.setText(list.get(amount).getPhone());
                dialPhoneStateTv.setText("正在拨号...");
                if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    list.get(amount).setTag(1);
                    list.get(amount).setDate(DateHelper.nowToYmdStamp());
                    tempDao.update(list.get(amount));
                    startActivity(intent);
                }

            } else {
                // On denial only a toast appears; lock stays set and the box stays checked, so no
                // countdown resumes until the user taps again.
                Toast.makeText(this, "请开启应用直接拨打电话权限", Toast.LENGTH_SHORT).show();
            }

        } else if (requestCode == PERMISSIONS_CALL_PHONE2) {
            if (grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + list.get(amount).getPhone()));
                dialPhoneNum.setText(list.get(amount).getPhone());
                dialPhoneStateTv.setText("正在拨号...");
                list.get(amount).setTag(1);
                list.get(amount).setDate(DateHelper.nowToYmdStamp());
                tempDao.update(list.get(amount));
                PhoneNumFree pf = new PhoneNumFree();
                pf.setPhone(list.get(amount).getPhone());
                pf.setTag(1);
                pf.setDate(DateHelper.nowToYmdStamp());
                freeDao.insertOrReplace(pf);
                startActivity(intent);

            } else {
                Toast.makeText(this, "请开启应用直接拨打电话权限", Toast.LENGTH_SHORT).show();
            }

        } else {
            // Other codes, including CALL_PHONE_PERMISSION_REQUEST_CODE, go to the superclass.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    /**
     * Each action except back first locks and cancels the countdown so it cannot dial while the
     * screen changes.
     */
    @OnClick({R.id.dial_back_ly, R.id.head_btn1, R.id.dial_num_del_ly, R.id.dial_num_add_ly, R.id.dial_num_list_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dial_back_ly:
            case R.id.head_btn1:
                finish();
                break;
            // Unchecking fires the checked-change listener, which only resets the label; the
            // dialog then decides whether the countdown resumes.
            case R.id.dial_num_del_ly:
                lock = true;
                if (timer != null) {
                    timer.cancel();
                }
                startChb.setChecked(false);
                dialTimerTv.setText(null);
                alarmDialogShow();

                break;
            case R.id.dial_num_add_ly:
                try {
                    lock = true;
                    if (timer != null) {
                        timer.cancel();
                    }
                    dialTimerTv.setText(null);
                    startChb.setChecked(false);
                    // i is the last dialed entry, amount minus one and clamped at zero. Example:
                    // amount 3 gives 2, and amount 1 or 0 gives 0.
                    int i = 0;
                    if (amount - 1 > 0) {
                        i = amount - 1;
                    }
                    // lock stays set after the customer screen opens, so dialing resumes only when
                    // the start box is tapped again.
                    if (list != null && list.size() > 0) {
                        PhoneNumTemp pn = list.get(i);
                        Intent intent = new Intent();
                        intent.putExtra("Phone", pn.getPhone());
                        intent.putExtra("FromType", 2);
                        intent.setClass(DialActivity.this, CustomerAddActivity.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(DialActivity.this, "无法添加", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Posts NUM_DATA_CHANGE so that subscribers refresh the number list before this screen
            // closes.
            case R.id.dial_num_list_ly:
                lock = true;
                if (timer != null) {
                    timer.cancel();
                }
                EventBus.getDefault().post(Constants.DATA_STATE.NUM_DATA_CHANGE);
                DialActivity.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * ASYNC delivery runs this off the main thread, so all view work goes through handler message
     * 0.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMessageEvent(Constants.PHONE_STATE message) {
        switch (message) {
            case PHONE_ON:
                isCircle = true;
                break;
            // Example: PHONE_ON then PHONE_NONE moves amount from 0 to 1 and sends message 0; a
            // second PHONE_NONE without a new PHONE_ON changes nothing.
            case PHONE_NONE:
                if (isCircle) {
                    isComing = false;
                    amount++;
                    handler.sendEmptyMessage(0);
                    isCircle = false;
                    // A non-buyer's daily allowance drops by one for each finished call.
                    if (!isBuy) {
                        num_today--;
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * The confirm action tags the last dialed row (index amount minus one, clamped at zero) as 2
     * and recounts. The row stays in list, so amount and remain keep their meaning.
     * cancelable(false) forces the user to pick one of the two actions.
     */
    private void alarmDialogShow() {
        DeleteDialog dialog = new DeleteDialog(DialActivity.this);
        dialog.cancelable(false);
        dialog.setActionListener(new DeleteDialog.ActionLisenter() {
            @Override
            public void sureAction() {
                try {
                    int remain = 0;
                    int i = 0;
                    if (amount - 1 > 0) {
                        i = amount - 1;
                    }
                    PhoneNumTemp pnt = list.get(i);
                    pnt.setTag(2);
                    pnt.setDate(DateHelper.nowToYmdStamp());
                    tempDao.update(pnt);
                    vsize = getSize();
                    int nsize = list.size();
                    if (nsize - amount > 0) {
                        remain = nsize - amount;
                    }
                    // remain is capped at the shown total. Example: 4 rows left undeleted, 5 in
                    // list and amount 0 give remain 5, capped to 4.
                    if (vsize - remain < 0) {
                        remain = vsize;
                    }
                    dialPhoneNumResultTv.setText("共" + vsize + "个号码,剩余" + remain + "个");
                    // Confirming clears the lock but starts no countdown; a tap or the next call
                    // ending resumes dialing.
                    lock = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Cancelling clears the lock and starts the four-second first countdown.
            @Override
            public void cancelAction() {
                lock = false;
                setTimer(true);
            }
        });
        dialog.show();
    }

    /**
     * Does nothing while lock is set. Otherwise it schedules a Timer whose background ticks are
     * posted to a Handler created on the calling main thread, where the count and the start box
     * toggle take place.
     */
    private void setTimer(boolean isFirst) {
        if (!lock) {
            timer = new Timer();
            // This local handler shadows the field handler and only receives what=1 ticks from
            // this timer.
            Handler handler = new Handler() {
                int counter = 0;
                int count = 0;

                @Override
                public void handleMessage(Message message) {
                    if (message.what == 1) {
                        counter++;
                        // count is 4 for a first countdown and seconds otherwise. Example with 4:
                        // the label shows 3s, 2s and 1s, and the fourth tick triggers the dial.
                        if (isFirst) {
                            count = 4;
                        } else {
                            count = seconds;
                        }
                        int remain = 0;
                        if (count - counter > 0) {
                            remain = count - counter;
                        }
                        if (remain > 0) {
                            dialTimerTv.setText(remain + "s");
                        }

                        if (counter == count) {
                            // setChecked with an unchanged value fires no listener, so the box is
                            // unchecked first to make setChecked(true) always reach the dialing
                            // listener.
                            if (startChb.isChecked()) {
                                startChb.setChecked(false);
                            }
                            startChb.setChecked(true);
                            timer.cancel();
                        }
                    }
                    super.handleMessage(message);
                }
            };
            TimerTask timerTask = new TimerTask() {


                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            // The first tick comes after one second and then one every second, until the final
            // tick cancels the timer.
            timer.schedule(timerTask, 1000, 1000);
        }

    }

    /**
     * Locking and cancelling before closing stops a pending tick from re-checking the box and
     * dialing after the screen is gone.
     */
    @Override
    public void finish() {
        lock = true;
        if (timer != null) {
            timer.cancel();
        }

        super.finish();
    }

    /**
     * Notifies subscribers with NUM_DATA_CHANGE, then closes through finish, which also stops the
     * countdown.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(Constants.DATA_STATE.NUM_DATA_CHANGE);
        DialActivity.this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key press is routed to onBackPressed; repeated presses go to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            onBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops the PhoneStateService started in onCreate and ends the EventBus registration made
     * there. A destroy without finish, such as a rotation, also locks and cancels the countdown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        lock = true;
        if (timer != null) {
            timer.cancel();
        }
        Intent intent = new Intent();
        intent.setClass(DialActivity.this, PhoneStateService.class);
        DialActivity.this.stopService(intent);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }



}
