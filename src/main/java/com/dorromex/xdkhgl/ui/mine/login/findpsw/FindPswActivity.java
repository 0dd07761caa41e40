/*
 * Lets a user set a new password by phone. One button asks the server to text a verification code
 * and starts a countdown on its own label. The submit button sends the phone, code and new
 * password to the reset endpoint and closes the screen on success. The countdown lives in the
 * seconds field and the runnable, which reposts itself on the send-code view every second;
 * onViewClicked reads that view's label to refuse a new request while the countdown runs, and
 * onDestroy removes the pending tick.
 */
package com.dorromex.xdkhgl.ui.mine.login.findpsw;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.mine.login.LoginBean;
import com.dorromex.xdkhgl.util.currency.TimeUtils;
import com.dorromex.xdkhgl.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class FindPswActivity extends AppCompatActivity {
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
    @BindView(R.id.find_psw_phone_num)
    EditText findPswPhoneNum;
    @BindView(R.id.find_psw_check_code)
    EditText findPswCheckCode;
    @BindView(R.id.find_psw_send_check_code)
    TextView findPswSendCheckCode;
    @BindView(R.id.find_psw_new_psw)
    EditText findPswNewPsw;
    @BindView(R.id.find_psw_submit)
    Button findPswSubmit;

    /**
     * Countdown seconds left; set to 120 in onCreate and again when a countdown ends, so each
     * countdown starts from 120.
     */
    long seconds;

    /**
     * One countdown tick decrements first, so the first run after post shows 119. At 0 it restores
     * the idle label and reloads 120; otherwise it shows the remaining time and reposts itself
     * 1000 ms later. From 120 this shows 119 down to 1, then resets on the 120th run.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            seconds--;
            // Once the view field has been nulled, as the binding's unbind does, a late tick
            // touches no view and stops reposting.
            if (findPswSendCheckCode!=null) {
                if (seconds == 0) {
                    findPswSendCheckCode.removeCallbacks(runnable);
                    findPswSendCheckCode.setText("发送验证码");
                    seconds = 120;
                } else {
                    findPswSendCheckCode.setText(TimeUtils.getDaoJiShi(seconds));
                    findPswSendCheckCode.postDelayed(this, 1000);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_psw);
        ButterKnife.bind(this);
        seconds = 120;

        // FromType picks the title: 1 and 2 set their own headings, and any other value, including
        // a missing extra (default 0), keeps the layout's text.
        int from = getIntent().getIntExtra("FromType", 0);
        if (from == 1) {
            headText.setText("修改密码");
        } else if (from == 2) {
            headText.setText("找回密码");
        }

        // Prefills the phone field from the stored user, if there is one.
        LoginBean data = XdkhglApplication.getInstance().getUserinfo();
        if (data != null) {
            findPswPhoneNum.setText(data.getPhone());
        }
    }

    @OnClick({R.id.head_btn1, R.id.head_left_btn_ly, R.id.find_psw_send_check_code, R.id.find_psw_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_btn1:
            case R.id.head_left_btn_ly:
                finish();
                break;
            case R.id.find_psw_send_check_code:
                // This guard depends on the countdown text from TimeUtils.getDaoJiShi containing
                // 秒; the idle label does not, so a code can be requested again once the countdown
                // resets.
                if (findPswSendCheckCode.getText().toString().contains("秒")) {
                    ToastUtils.showShortToastSafe("请不要频繁发送验证码");
                    return;
                }
                if (TextUtils.isEmpty(findPswPhoneNum.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入手机号");
                    return;
                }

                HttpParams params = new HttpParams();
                params.put("phone", findPswPhoneNum.getText().toString());
                // type is 2 here, whereas the registration screen sends 1 to the same endpoint.
                params.put("type", 2);
                OkGoRequest.post("http://api.example/Api/Public/sendSmsCode", this, params, new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                        super.onSuccess(voidLazyResponse, call, response);
                        ToastUtils.showShortToastSafe("验证码已发送");
                        // The countdown starts only after the server accepts the request; on error
                        // the label stays idle, so the user can retry at once.
                        findPswSendCheckCode.post(runnable);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

                break;
            case R.id.find_psw_submit:
                // Checks stop at the first failure, so one message is shown per tap: phone, code,
                // new password, then no spaces in the password.
                if (TextUtils.isEmpty(findPswPhoneNum.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(findPswCheckCode.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(findPswNewPsw.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入新密码");
                    return;
                }
                if (findPswNewPsw.getText().toString().contains(" ")) {
                    ToastUtils.showShortToastSafe("输入的密码包含空格");
                    return;
                }

                HttpParams resetParams = new HttpParams();
                resetParams.put("phone", findPswPhoneNum.getText().toString());
                resetParams.put("password", findPswNewPsw.getText().toString());
                // repassword is filled from the same field as password, so the two always match.
                resetParams.put("repassword", findPswNewPsw.getText().toString());
                resetParams.put("code", findPswCheckCode.getText().toString());
                OkGoRequest.post("http://api.example/Api/Public/forgetPassword", this, resetParams, new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                        super.onSuccess(voidLazyResponse, call, response);
                        ToastUtils.showShortToastSafe("设置成功");
                        // Closes the screen only on success; on error the fields are kept for
                        // another try.
                        finish();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the runnable stops reposting after the screen is gone.
        findPswSendCheckCode.removeCallbacks(runnable);
    }
}
