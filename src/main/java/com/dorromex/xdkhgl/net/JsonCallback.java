package com.dorromex.xdkhgl.net;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.dorromex.xdkhgl.util.currency.ToastUtils;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Parses the answer with fastjson into the subclass's type argument and calls back on the main thread.
 * A LazyResponse whose status is not 1 goes to onError with the server's info as the message; every
 * error message is non-null. (Activity, true) shows a progress dialog until the answer.
 * Members are private so they cannot shadow names the anonymous subclasses take from their screens.
 */
public abstract class JsonCallback<T> {
    private final Activity mActivity;
    private final boolean mShowDialog;
    private ProgressDialog mDialog;

    public JsonCallback() {
        this(null, false);
    }

    public JsonCallback(Activity activity, boolean isShowDialog) {
        mActivity = activity;
        mShowDialog = isShowDialog;
    }

    /** Called by OkGoRequest on the main thread. */
    void execute(Call call) {
        if (mShowDialog && mActivity != null && !mActivity.isFinishing()) {
            mDialog = new ProgressDialog(mActivity);
            mDialog.setMessage("请稍候...");
            mDialog.setCancelable(false);
            mDialog.show();
        }
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(c, null, null, e.getMessage() != null ? e : new IOException("网络连接失败: " + e, e));
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("服务器错误: " + response.code());
                    T t = JSON.parseObject(response.body().string(), type);
                    if (t == null) throw new IOException("服务器返回为空");
                    if (t instanceof LazyResponse && ((LazyResponse<?>) t).getStatus() != 1) {
                        String info = ((LazyResponse<?>) t).getInfo();
                        throw new Exception(info != null ? info : "请求失败: " + ((LazyResponse<?>) t).getStatus());
                    }
                    deliver(c, response, t, null);
                } catch (Exception e) {
                    deliver(c, response, null, e.getMessage() != null ? e : new Exception(e.toString(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(Call call, Response response, T t, Exception e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e == null) onSuccess(t, call, response);
            else onError(call, response, e);
        });
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mDialog = null;
    }

    public void onSuccess(T t, Call call, Response response) {
        dismissDialog();
    }

    public void onError(Call call, Response response, Exception e) {
        dismissDialog();
        ToastUtils.showShortToast(e.getMessage());
    }
}
