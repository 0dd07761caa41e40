package com.dorromex.xdkhgl.ui.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorromex.xdkhgl.ui.main.MainActivity;

/**
 * Launcher. Opens the main screen and closes; XdkhglApplication.resetDaoSession also restarts the
 * app through here, in a new task of a fresh process.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
