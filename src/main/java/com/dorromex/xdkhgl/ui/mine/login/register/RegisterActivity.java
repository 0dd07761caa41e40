/*
 * Registers a new account by phone: the user requests an SMS verification code, then submits the
 * phone, code and password, and must tick the agreement box first. Two text links open the
 * registration and privacy agreements in WebViewCommonActivity, passing a title and a url extra.
 * The send-code button has a countdown that works as on the password-reset screen. The seconds
 * field and a self-reposting runnable tick once per second on the button's label. A guard in
 * onViewClicked reads that label, and onDestroy removes the pending tick.
 */
package com.dorromex.xdkhgl.ui.mine.login.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.more.WebViewCommonActivity;
import com.dorromex.xdkhgl.util.currency.TimeUtils;
import com.dorromex.xdkhgl.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.register_phone_num)
    EditText registerPhoneNum;
    @BindView(R.id.register_check_code)
    EditText registerCheckCode;
    @BindView(R.id.register_send_check_code)
    TextView registerSendCheckCode;
    @BindView(R.id.register_psw)
    EditText registerPsw;
    @BindView(R.id.register_is_agree)
    CheckBox registerIsAgree;
    @BindView(R.id.register_protocol_tv)
    TextView registerProtocolTv;
    @BindView(R.id.privace_protocol_tv)
    TextView privaceProtocolTv;
    @BindView(R.id.register_btn)
    Button registerBtn;

    /**
     * Countdown seconds left, set to 120 in onCreate and again whenever a countdown finishes.
     */
    long seconds;

    /**
     * Each run decrements before deciding. The post from onSuccess shows 119 at once, then reposts
     * every 1000 ms down to 1. The run that reaches 0 restores the idle label and reloads 120 for
     * the next request.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            seconds--;
            // A null view field means the bindings were cleared, so the tick does nothing and does
            // not repost.
            if (registerSendCheckCode!=null) {
                if (seconds == 0) {
                    registerSendCheckCode.removeCallbacks(runnable);
                    registerSendCheckCode.setText("发送验证码");
                    seconds = 120;
                } else {
                    registerSendCheckCode.setText(TimeUtils.getDaoJiShi(seconds));
                    registerSendCheckCode.postDelayed(this, 1000);
                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // Must be set before the first code request; left at 0, the first tick would go to -1 and
        // never reach 0.
        seconds = 120;
    }

    @OnClick({R.id.register_protocol_tv, R.id.privace_protocol_tv, R.id.register_btn, R.id.register_send_check_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.register_send_check_code:

                // Blocks a new request while the label shows countdown text; this relies on
                // TimeUtils.getDaoJiShi output containing 秒, which the idle label lacks.
                if (registerSendCheckCode.getText().toString().contains("秒")) {
                    ToastUtils.showShortToastSafe("请不要频繁发送验证码");
                    return;
                }
                if (TextUtils.isEmpty(registerPhoneNum.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入手机号");
                    return;
                }

                HttpParams params = new HttpParams();
                params.put("phone", registerPhoneNum.getText().toString());
                // type is 1 here, while the password-reset screen sends 2 to the same endpoint.
                params.put("type", 1);
                OkGoRequest.post("http://api.example/Api/Public/sendSmsCode", this, params, new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                        super.onSuccess(voidLazyResponse, call, response);
                        ToastUtils.showShortToastSafe("验证码已发送");
                        // Starts the countdown only once the server has accepted the request, so a
                        // failed send leaves the button ready for a retry.
                        registerSendCheckCode.post(runnable);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

                break;
            case R.id.register_protocol_tv:
                // Both agreement links reuse the generic web view screen; only the title and url
                // extras differ.
                Intent it = new Intent(this, WebViewCommonActivity.class);
                it.putExtra("title", "注册协议");
                it.putExtra("url", "http://api.example/Api/Index/agreement");
                startActivity(it);
                break;
            case R.id.privace_protocol_tv:
                Intent privacyIntent = new Intent(this, WebViewCommonActivity.class);
                privacyIntent.putExtra("title", "隐私协议");
                privacyIntent.putExtra("url", "http://api.example/Api/Index/privacy");
                startActivity(privacyIntent);
                break;
            case R.id.register_btn:
                // Checks stop at the first failure, so the user sees one message per tap: phone,
                // code, password, no spaces in the password, then the agreement box.
                if (TextUtils.isEmpty(registerPhoneNum.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(registerCheckCode.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(registerPsw.getText().toString())) {
                    ToastUtils.showShortToastSafe("请输入密码");
                    return;
                }
                if (registerPsw.getText().toString().contains(" ")) {
                    ToastUtils.showShortToastSafe("输入的密码包含空格");
                    return;
                }

                if (!registerIsAgree.isChecked()) {
                    ToastUtils.showShortToastSafe("请勾选同意注册协议和隐私协议");
                    return;
                }

                HttpParams registerParams = new HttpParams();
                registerParams.put("phone", registerPhoneNum.getText().toString());
                registerParams.put("password", registerPsw.getText().toString());
                registerParams.put("code", registerCheckCode.getText().toString());
                // Unlike the reset screen, no repeated-password field is sent.
                OkGoRequest.post("http://api.example/Api/Public/register", this, registerParams, new JsonCallback<LazyResponse<Void>>(this, true) {
                    @Override
                    public void onSuccess(LazyResponse<Void> voidLazyResponse, Call call, Response response) {
                        super.onSuccess(voidLazyResponse, call, response);
                        ToastUtils.showShortToastSafe("注册成功");
                        // Returns to the previous screen on success; errors keep the form as
                        // typed.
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
        // Cancels a pending tick so the runnable no longer reposts on this view after destruction.
        registerSendCheckCode.removeCallbacks(runnable);
    }
}
