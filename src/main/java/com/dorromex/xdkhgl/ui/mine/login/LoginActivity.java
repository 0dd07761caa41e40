/*
 * Login screen that prefills the saved phone number and password, checks that both are entered,
 * and posts them to the login endpoint. On success it caches the returned token, purchase flag,
 * phone and photo path in preferences and replaces the application's user info. On a first login
 * it also moves the default database directory into the user's directory. It then resets the DAO
 * session. The screen also links to password recovery and registration.
 */
package com.dorromex.xdkhgl.ui.mine.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorromex.xdkhgl.R;
import com.dorromex.xdkhgl.XdkhglApplication;
import com.dorromex.xdkhgl.base.BaseActivity;
import com.dorromex.xdkhgl.net.JsonCallback;
import com.dorromex.xdkhgl.net.LazyResponse;
import com.dorromex.xdkhgl.net.OkGoRequest;
import com.dorromex.xdkhgl.ui.mine.login.findpsw.FindPswActivity;
import com.dorromex.xdkhgl.ui.mine.login.register.RegisterActivity;
import com.dorromex.xdkhgl.util.PreferencesUtils;
import com.dorromex.xdkhgl.util.currency.EmptyUtils;
import com.dorromex.xdkhgl.util.currency.FileUtils;
import com.dorromex.xdkhgl.util.currency.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.util.LogUtil;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.login_phone_num)
    EditText loginPhoneNum;
    @BindView(R.id.login_psw)
    EditText loginPsw;
    @BindView(R.id.login_forget_tv)
    TextView loginForgetTv;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.login_to_register)
    Button loginToRegister;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound after super.onCreate, and the prefill below needs them bound.
        ButterKnife.bind(this);
        String name = PreferencesUtils.getString(this,"name");
        String psw = PreferencesUtils.getString(this,"psw");
        // Each field is filled only when its saved value is not empty, so a missing key leaves the
        // field blank.
        if (EmptyUtils.isNotEmpty(name))
        loginPhoneNum.setText(name);
        if (EmptyUtils.isNotEmpty(psw))
        loginPsw.setText(psw);

    }


    @OnClick({R.id.login_forget_tv, R.id.login_btn, R.id.login_to_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget_tv:
                Intent i = new Intent();
                i.putExtra("FromType",2);
                i.setClass(this,FindPswActivity.class);
                startActivity(i);
                break;
            case R.id.login_btn:
                doLogin();
                break;
            case R.id.login_to_register:
                gotoActivity(RegisterActivity.class, false);
                break;
        }
    }

    private void doLogin() {
        // The phone is checked before the password, so with both empty only the phone toast
        // appears and no request is sent.
        if (TextUtils.isEmpty(loginPhoneNum.getText().toString())) {
            ToastUtils.showShortToastSafe("请输入手机号");
        } else if (TextUtils.isEmpty(loginPsw.getText().toString())) {
            ToastUtils.showShortToastSafe("请输入登录密码");
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("username",loginPhoneNum.getText().toString(),new boolean[0]);
            httpParams.put("password",loginPsw.getText().toString(),new boolean[0]);
            OkGoRequest.post("http://crm.example/Api/Public/login" , this, httpParams, new JsonCallback<LazyResponse<LoginBean>>(this,true) {
                @Override
                public void onSuccess(LazyResponse<LoginBean> res, Call call, Response response) {
                    super.onSuccess(res, call, response);
                    LoginBean loginBean = res.getData();
                    PreferencesUtils.putString(LoginActivity.this, "token", loginBean.getToken());
                    PreferencesUtils.putString(LoginActivity.this,"buy_app",loginBean.getBuy_app());
                    PreferencesUtils.putString(LoginActivity.this,"phone",loginBean.getPhone());
                    PreferencesUtils.putString(LoginActivity.this,"photo_path",loginBean.getPhoto_path());
                    // "name" stores what the user typed, not a server field, so the next visit
                    // prefills the same phone number.
                    PreferencesUtils.putString(LoginActivity.this,"name",loginPhoneNum.getText().toString());
                    // The saved password is blanked, so later visits do not prefill it.
                    PreferencesUtils.putString(LoginActivity.this,"psw","");

                    // Read before setUserinfo replaces it, so localInfo is null only when no user
                    // was cached before this login; that is what marks the first login below.
                    LoginBean localInfo = XdkhglApplication.getInstance().getUserinfo();
                    XdkhglApplication.getInstance().setUserinfo(loginBean);

                    // First login: move the default database into the user's database directory
                    if (localInfo == null) {
                        File dafaultPath = new File(XdkhglApplication.getInstance().getDefaultDatabaseFilePath(false));
                        File newPath = new File(XdkhglApplication.getInstance().getDatabaseFilePath(false));
                        LogUtil.d(dafaultPath.getParentFile().getAbsolutePath());
                        LogUtil.d(newPath.getParentFile().getAbsolutePath());
                        // The move runs only when the user's database file does not exist yet, so
                        // an existing per-user database is never overwritten. moveDir works on the
                        // parent directories of both files.
                        if (!newPath.exists()) {
                            FileUtils.moveDir(dafaultPath.getParentFile().getAbsolutePath(), newPath.getParentFile().getAbsolutePath());
                        }
                    }
                    // Runs on every successful login, after the user info is replaced and after
                    // any move, so the DAO session is rebuilt once the new user is stored.
                    XdkhglApplication.getInstance().resetDaoSession(LoginActivity.this);

                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                }
            });
        }
    }

}
