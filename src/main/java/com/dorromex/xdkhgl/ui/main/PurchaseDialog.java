/*
 * Blocking purchase prompt. The "no" button starts disabled and greyed out, a one-second timer
 * counts down on screen and then enables it, and "ok" starts an Alipay payment. Back is swallowed,
 * so the screen closes only through "no" after the countdown or when an ALI_PAY_STATE event
 * arrives on EventBus. EventBus registration runs from onCreate to onDestroy.
 */
package com.dorromex.xdkhgl.ui.main;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.common.AlipayHelper;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseDialog extends Activity {
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.count_seconds)
    TextView countSeconds;
    @BindView(R.id.main_tip)
    TextView mainTip;

    Timer timer = new Timer();
    /**
     * Set to true only when the countdown ends. Together with the button's clickable flag, it
     * guards the finish on "no".
     */
    boolean cancel =false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_dialog);
        ButterKnife.bind(this);
        no.setFocusable(false);
        no.setClickable(false);
        no.setTextColor(getResources().getColor(R.color.form_text_color));

        setTimer();
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.no, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.no:
                // Before the countdown ends, a click on "no" does nothing.
                if (cancel)
                finish();
                break;
            case R.id.ok:
                AlipayHelper alipayHelper =new AlipayHelper(this);
                alipayHelper.pay();
                break;
        }
    }

    // Counts down before the "no" button becomes usable
    private void setTimer() {

        // Created on the main thread, so it updates views there, while the TimerTask runs on the
        // Timer's own thread and only sends it messages. Trace: ticks 1 to 6 show "6s" down to
        // "1s". Tick 7 sets "0s" and counter reaches -1, so the text is cleared, the timer stops
        // and "no" unlocks about seven seconds after onCreate.
        Handler handler = new Handler() {
            int counter = 6;
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    countSeconds.setText(counter+"s");
                    counter--;
                    if (counter==-1) {
                        countSeconds.setText(null);
                        timer.cancel();
                        cancel =true;
                        no.setClickable(true);
                        no.setFocusable(true);
                        no.setTextColor(getResources().getColor(R.color.black));
                    }
                }
                super.handleMessage(msg);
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
        // The first tick comes after one second, then one every second until the handler cancels
        // the timer.
        timer.schedule(timerTask,1000,1000);
    }


    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the first back key event and routes it to the empty onBackPressed, so back
        // never closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Constants.ALI_PAY_STATE state) {
        // Every payment outcome (success, error or other) closes the prompt the same way.
        switch (state) {
            case ON_SUCCESS:
                finish();
                break;
            case ON_ERROR:
                finish();
                break;
            case OTHER:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
