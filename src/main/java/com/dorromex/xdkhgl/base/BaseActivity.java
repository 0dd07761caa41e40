package com.dorromex.xdkhgl.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * onCreate sets ctx, then runs loadViewLayout (content view, bindings) and processLogic.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The Activity itself, so dialogs can use it. */
    protected Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        loadViewLayout();
        processLogic();
    }

    protected abstract void loadViewLayout();

    protected abstract void processLogic();

    protected void gotoActivity(Class<?> cls) {
        gotoActivity(cls, false);
    }

    /** Starts cls; finish closes this Activity too. */
    protected void gotoActivity(Class<?> cls, boolean finish) {
        startActivity(new Intent(this, cls));
        if (finish) {
            finish();
        }
    }
}
