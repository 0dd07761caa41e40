/*
 * Hosts five tab fragments and their tab buttons, shows one at a time, and remembers the last
 * shown index in preferences under "whichIsShow". The view arrays are filled by findViewById from
 * loadViewLayout. processLogic then styles the buttons, restores the saved tab, checks the
 * purchase state and handles the launch intent through the same path as onNewIntent. The activity
 * is subscribed to EventBus from onCreate to onDestroy so it can reset the database session on
 * logout, and leaving it takes two back presses.
 */
package com.dorromex.xdkhgl.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorromex.greendao.gen.DaoSession;
import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseActivity;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.mine.login.LoginActivity;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.ui.more.LogoutMessage;
import com.dorromex.xdkhgl.ui.relationship.RelationshipMessage;
import com.dorromex.xdkhgl.util.PreferencesUtils;
import com.dorromex.xdkhgl.util.currency.LogUtils;
import com.dorromex.xdkhgl.widget.NativeTabButton;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.xutils.common.util.LogUtil;

public class MainActivity extends BaseActivity {
    private NativeTabButton[] mTabButtons;
    private Fragment[] mFragments;
    private static final int BACK_PRESSED_INTERVAL = 2000;// Quit if double key presses are pressed in this time interval
    /**
     * Time of the last back press that showed the exit toast. At 0 the difference always exceeds
     * the interval, so the first press only shows the toast.
     */
    private long currentBackPressedTime = 0;

    /**
     * Selected and unselected icons for each tab. Index i in both arrays belongs to
     * mTabButtons[i], so their order must match the order in findViewById.
     */
    private int[] checkImage = {R.mipmap.zidongbohao_l,
            R.mipmap.kehuguanli_l,
            R.mipmap.naozhong_l,
            R.mipmap.weihu_l,
            R.mipmap.gengduo_l};
    private int[] unCheckImage = {R.mipmap.zidongbohao,
            R.mipmap.kehuguanli,
            R.mipmap.naozhong,
            R.mipmap.weihu,
            R.mipmap.gengduo};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaoSession daoSession = XdkhglApplication.getInstance().getDaoSession();
        daoSession.getCustomerDao();
        // Registered here and unregistered in onDestroy, so onLogout receives LogoutMessage events
        // for the whole life of the activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        findViewById();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle b = intent.getExtras();
        // Only an intent that carries a "festival" string switches to tab 3 and forwards that
        // value as a RelationshipMessage. Any other intent leaves the shown tab as it is.
        if (b != null) {
            String festival = b.getString("festival");
            if (festival != null) {
                setFragmentShow(3);
                EventBus.getDefault().post(new RelationshipMessage(festival));
            }
        }
    }

    @Override
    protected void processLogic() {
        // Needs mTabButtons and mFragments already filled by findViewById in loadViewLayout;
        // otherwise this loop and setFragmentShow would meet null arrays.
        for (int i = 0; i < mTabButtons.length; i++) {
            mTabButtons[i].setIndex(i);
            mTabButtons[i].setSelectedImage(getResources().getDrawable(checkImage[i]));
            mTabButtons[i].setUnselectedImage(getResources().getDrawable(unCheckImage[i]));
        }
        // Restores the last tab shown, or tab 0 when nothing was saved.
        int which = PreferencesUtils.getInt(ctx, "whichIsShow", 0);
        setFragmentShow(which);
        checkIfBuyApp();
        // Runs after the saved tab is restored, so a launch intent with a "festival" extra
        // overrides it with tab 3.
        onNewIntent(getIntent());

    }


    private void checkIfBuyApp() {
        LoginBean info = XdkhglApplication.getInstance().getUserinfo();
        // The purchase screen opens at once when no user is cached or the cached buy_app is not
        // "1", judged before the server replies. When a user is cached, the server is asked as
        // well, and an answer of "1" is stored in the cached user info so the next check passes.
        if (info == null || !"1".equals(info.getBuy_app())) {
            alarmDialogShow();
        }
        if (info != null) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("token", info.getToken(), new boolean[0]);
            OkGoRequest.post("http://crm.example/Api/Member/buy_app", "buy_app", httpParams, new JsonCallback<LazyResponse<String>>() {
                @Override
                public void onSuccess(LazyResponse<String> stringLazyResponse, Call call, Response response) {
                    super.onSuccess(stringLazyResponse, call, response);
                    String s = stringLazyResponse.getData();
                    if (s.equals("1")) {
                        LogUtils.d("已购买");
                        info.setBuy_app(s);
                        XdkhglApplication.getInstance().setUserinfo(info);
                    } else
                        LogUtils.d("未购买");
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    // A failure whose message contains the token-verification error text sends the
                    // user to the login screen; other errors only reach the base callback.
                    if (e.getMessage().contains("token验证失败")) {
                        gotoActivity(LoginActivity.class);
                    }
                }
            });
        }
    }


    protected void findViewById() {
        mFragments = new Fragment[5];
        mTabButtons = new NativeTabButton[5];

        mFragments[0] = getSupportFragmentManager().findFragmentById(R.id.fm_dial);
        mFragments[1] = getSupportFragmentManager().findFragmentById(R.id.fm_customer);
        mFragments[2] = getSupportFragmentManager().findFragmentById(R.id.fm_alarm);
        mFragments[3] = getSupportFragmentManager().findFragmentById(R.id.fm_touch);
        mFragments[4] = getSupportFragmentManager().findFragmentById(R.id.fm_more);

        mTabButtons[0] = findViewById(R.id.tab_dial);
        mTabButtons[1] = findViewById(R.id.tab_customer);
        mTabButtons[2] = findViewById(R.id.tab_alarm);
        mTabButtons[3] = findViewById(R.id.tab_touch);
        mTabButtons[4] = findViewById(R.id.tab_more);
    }

    /**
     * Hides all five fragments and shows the chosen one in a single transaction, then marks only
     * its button as selected and saves the index. An index outside 0..4 throws at
     * mFragments[which] before commit. For which = 5, nothing changes and the saved index stays,
     * and the catch only prints the trace.
     */
    public void setFragmentShow(int which) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .hide(mFragments[0])
                    .hide(mFragments[1])
                    .hide(mFragments[2])
                    .hide(mFragments[3])
                    .hide(mFragments[4])
                    .show(mFragments[which]).commit();

            mTabButtons[0].setSelectedButton(false);
            mTabButtons[1].setSelectedButton(false);
            mTabButtons[2].setSelectedButton(false);
            mTabButtons[3].setSelectedButton(false);
            mTabButtons[4].setSelectedButton(false);
            mTabButtons[which].setSelectedButton(true);
            PreferencesUtils.putInt(ctx, "whichIsShow", which);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void alarmDialogShow() {
        startActivity(new Intent().setClass(this,PurchaseDialog.class));
    }

    @Subscribe
    public void onLogout(LogoutMessage msg) {
        // Only type 1 resets the DAO session; other logout types are ignored here.
        if (msg.type == 1) {
            LogUtil.e("LogoutMessage");
            XdkhglApplication.getInstance().resetDaoSession(this);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at t = 0 shows the toast and records the time. A press at t = 1500 ms
        // falls within 2000 ms and finishes the activity. A press at t = 3000 ms would instead
        // show the toast again and start a new window.
        if (System.currentTimeMillis() - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT).show();
        } else
            finish();
    }
}
