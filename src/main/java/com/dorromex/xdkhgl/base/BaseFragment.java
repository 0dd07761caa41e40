/*
 * Template for fragments: a subclass supplies the inflated layout and its logic, and may override
 * two empty hooks for view lookup and listener setup. The context field holds the host Activity
 * for use in those steps.
 */
package com.dorromex.xdkhgl.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * onCreateView runs getLayout, findViewById, setListener and processLogic in that order and
 * returns the view getLayout built. Subclasses bind ButterKnife themselves.
 */
public abstract class BaseFragment extends Fragment {
    protected Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before getLayout, so the layout step and every later hook can use the host
        // Activity.
        context = getActivity();
        View view = getLayout(inflater);
        findViewById(view);
        setListener();
        processLogic();
        return view;
    }

    public abstract View getLayout(LayoutInflater inflater);

    /**
     * Empty by default; override it to look up views in the layout that getLayout returned.
     */
    protected void findViewById(View view) {
    }

    /**
     * Empty by default; override it to attach listeners once the views are found.
     */
    protected void setListener() {
    }

    protected abstract void processLogic();

    protected void gotoActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
